/*
 * One level row with the same eight fields as IBClientsObj, but built from this package's own
 * nested types, so the two cannot be swapped for each other. The nested objects stay null until
 * set and must be null-checked before use. The numeric fields read 0 or 0.0 when unset.
 */
package cn.com.valbenia.profile.bean.iBLevel;

public class IBLevelObj {

	private IBLevelObjMt4Users mt4Users;
	private IBLevelObjAccountMt4 accountMt4;
	private IBLevelObjUser user;
	/**
	 * Int counts sit beside the double totals, so a fractional count cannot be stored.
	 */
	private int accountMt4SubCount;
	private double volume;
	private double pipCommission;
	private double profitCount;
	private int loginCount;
	
	public IBLevelObjMt4Users getMt4Users() {
		return mt4Users;
	}
	public void setMt4Users(IBLevelObjMt4Users mt4Users) {
		this.mt4Users = mt4Users;
	}
	/**
	 * The accessors follow a different order from the fields, but each pair still maps one-to-one
	 * to its field.
	 */
	public double getVolume() {
		return volume;
	}
	public void setVolume(double volume) {
		this.volume = volume;
	}
	public double getPipCommission() {
		return pipCommission;
	}
	public void setPipCommission(double pipCommission) {
		this.pipCommission = pipCommission;
	}
	public IBLevelObjAccountMt4 getAccountMt4() {
		return accountMt4;
	}
	public void setAccountMt4(IBLevelObjAccountMt4 accountMt4) {
		this.accountMt4 = accountMt4;
	}
	public IBLevelObjUser getUser() {
		return user;
	}
	public void setUser(IBLevelObjUser user) {
		this.user = user;
	}
	public int getAccountMt4SubCount() {
		return accountMt4SubCount;
	}
	public void setAccountMt4SubCount(int accountMt4SubCount) {
		this.accountMt4SubCount = accountMt4SubCount;
	}
	public double getProfitCount() {
		return profitCount;
	}
	public void setProfitCount(double profitCount) {
		this.profitCount = profitCount;
	}
	public int getLoginCount() {
		return loginCount;
	}
	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}
	
	
}
