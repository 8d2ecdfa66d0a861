/*
 * One client row: three nested objects plus per-client counts and totals, all exposed through
 * unchecked getter and setter pairs. The nested objects stay null until set, so callers must
 * null-check them before reading through them. The numeric fields read 0 or 0.0 when never set.
 */
package cn.com.valbenia.profile.bean.iBClients;

public class IBClientsObj {

	/**
	 * Same shape as IBLevelObj, but in a separate package with its own nested types.
	 */
	private IBClientsObjMt4Users mt4Users;
	private IBClientsObjAccountMt4 accountMt4;
	private IBClientsObjUser user;
	/**
	 * Int counts sit beside the double volume, pipCommission and profitCount, so a count cannot be
	 * fractional.
	 */
	private int accountMt4SubCount;
	private double volume;
	private double pipCommission;
	private double profitCount;
	private int loginCount;
	
	public IBClientsObjMt4Users getMt4Users() {
		return mt4Users;
	}
	public void setMt4Users(IBClientsObjMt4Users mt4Users) {
		this.mt4Users = mt4Users;
	}
	
	
	public IBClientsObjAccountMt4 getAccountMt4() {
		return accountMt4;
	}
	public void setAccountMt4(IBClientsObjAccountMt4 accountMt4) {
		this.accountMt4 = accountMt4;
	}
	public IBClientsObjUser getUser() {
		return user;
	}
	public void setUser(IBClientsObjUser user) {
		this.user = user;
	}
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
