/*
 * Two int type codes stored without range checks; the snake_case field gives the accessor name
 * getMt4_account_type, unlike getMt4AccountType in IBLevelObjAccountMt4.
 */
package cn.com.valbenia.profile.bean.iBClients;

public class IBClientsObjAccountMt4 {

	private int mt4_account_type;
	private int accountDealType;
	
	public int getMt4_account_type() {
		return mt4_account_type;
	}
	public void setMt4_account_type(int mt4_account_type) {
		this.mt4_account_type = mt4_account_type;
	}
	public int getAccountDealType() {
		return accountDealType;
	}
	public void setAccountDealType(int accountDealType) {
		this.accountDealType = accountDealType;
	}
	
	
}
