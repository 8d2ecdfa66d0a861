/*
 * Two int type codes held without range checks; the camelCase names give getMt4AccountType, where
 * IBClientsObjAccountMt4 uses getMt4_account_type.
 */
package cn.com.valbenia.profile.bean.iBLevel;

public class IBLevelObjAccountMt4 {

	private int mt4AccountType;
	private int accountDealType;
	
	public int getMt4AccountType() {
		return mt4AccountType;
	}
	public void setMt4AccountType(int mt4AccountType) {
		this.mt4AccountType = mt4AccountType;
	}
	public int getAccountDealType() {
		return accountDealType;
	}
	public void setAccountDealType(int accountDealType) {
		this.accountDealType = accountDealType;
	}
	
	
}
