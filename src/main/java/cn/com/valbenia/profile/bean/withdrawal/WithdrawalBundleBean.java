/*
 * Collects the inputs of a withdrawal form in one Serializable object, so it can be passed whole
 * through Java serialization. Fields fall into six groups by the suffixes X1 to X6, each a
 * different set of payout details. Every group has its own amount and notes, so the amount must be
 * read from the group that was filled in. All values except the agreement flag are Strings with no
 * checks, so nothing is parsed, trimmed or validated here.
 */
package cn.com.valbenia.profile.bean.withdrawal;

import java.io.Serializable;

public class WithdrawalBundleBean implements Serializable {

    /**
     * Defaults to false like any boolean field, so a form that needs agreement must set it true
     * before this object is read.
     */
    private boolean agreeed;
    /**
     * X1 group: only the first four and last three digits are held, not a full number, and the
     * expiry is free text with no format enforced.
     */
    private String nameOnCardX1;
    private String first4DigitsX1;
    private String last3DigitsX1;
    private String cardExpiryX1;
    private String amountX1;
    private String importantNotesX1;
    /**
     * X2 group. Its swift field is separate from swiftX3, so writing one leaves the other
     * unchanged.
     */
    private String australianBankNameX2;
    private String bSBX2;
    private String bankBeneficiaryNameX2;
    private String swiftX2;
    private String bankAccountNumberX2;
    private String amountX2;
    private String importantNotesX2;
    /**
     * X3 group, the largest, with seven detail fields besides amount and notes.
     */
    private String bankNameX3;
    private String bankAddressX3;
    private String bankBeneficiaryNameX3;
    private String accountNumberIBANX3;
    private String accountHolderAddressX3;
    private String swiftX3;
    private String aBASortCodeX3;
    private String amountX3;
    private String importantNotesX3;
    /**
     * X4 group. It shares field names such as bankBeneficiaryName and accountHolderAddress with X3
     * but stores them separately, so moving values between groups must be done one field at a
     * time.
     */
    private String bankNameX4;
    private String bankAccountNumberX4;
    private String bankBranchX4;
    private String bankAddressX4;
    private String bankBeneficiaryNameX4;
    private String accountHolderAddressX4;
    private String amountX4;
    private String importantNotesX4;
    /**
     * X5 group holds a single contact field plus its amount and notes.
     */
    private String skrillNetellerEmailX5;
    private String amountX5;
    private String importantNotesX5;
    /**
     * X6 group, which adds a branch region next to the branch itself.
     */
    private String bankNameX6;
    private String bankAccountNumberX6;
    private String bankBranchRegionX6;
    private String bankBranchX6;
    private String bankAccountNameX6;
    private String amountX6;
    private String importantNotesX6;

    public boolean isAgreeed() {
        return agreeed;
    }

    public void setAgreeed(boolean agreeed) {
        this.agreeed = agreeed;
    }

    public String getNameOnCardX1() {
        return nameOnCardX1;
    }

    public void setNameOnCardX1(String nameOnCardX1) {
        this.nameOnCardX1 = nameOnCardX1;
    }

    /**
     * Stored as a String, so leading zeros survive, e.g. "0412" stays "0412" where an int would
     * turn it into 412.
     */
    public String getFirst4DigitsX1() {
        return first4DigitsX1;
    }

    public void setFirst4DigitsX1(String first4DigitsX1) {
        this.first4DigitsX1 = first4DigitsX1;
    }

    public String getLast3DigitsX1() {
        return last3DigitsX1;
    }

    public void setLast3DigitsX1(String last3DigitsX1) {
        this.last3DigitsX1 = last3DigitsX1;
    }

    public String getCardExpiryX1() {
        return cardExpiryX1;
    }

    public void setCardExpiryX1(String cardExpiryX1) {
        this.cardExpiryX1 = cardExpiryX1;
    }

    /**
     * Returns the text as entered: "100.50" and "abc" are both kept as given, so parse and check
     * the value before using it as money.
     */
    public String getAmountX1() {
        return amountX1;
    }

    public void setAmountX1(String amountX1) {
        this.amountX1 = amountX1;
    }

    public String getImportantNotesX1() {
        return importantNotesX1;
    }

    public void setImportantNotesX1(String importantNotesX1) {
        this.importantNotesX1 = importantNotesX1;
    }

    public String getAustralianBankNameX2() {
        return australianBankNameX2;
    }

    public void setAustralianBankNameX2(String australianBankNameX2) {
        this.australianBankNameX2 = australianBankNameX2;
    }

    /**
     * The accessor keeps the field's lowercase first letter after get, so tools that derive
     * property names from accessors see the property as bSBX2.
     */
    public String getbSBX2() {
        return bSBX2;
    }

    public void setbSBX2(String bSBX2) {
        this.bSBX2 = bSBX2;
    }

    public String getBankBeneficiaryNameX2() {
        return bankBeneficiaryNameX2;
    }

    public void setBankBeneficiaryNameX2(String bankBeneficiaryNameX2) {
        this.bankBeneficiaryNameX2 = bankBeneficiaryNameX2;
    }

    public String getSwiftX2() {
        return swiftX2;
    }

    public void setSwiftX2(String swiftX2) {
        this.swiftX2 = swiftX2;
    }

    public String getBankAccountNumberX2() {
        return bankAccountNumberX2;
    }

    public void setBankAccountNumberX2(String bankAccountNumberX2) {
        this.bankAccountNumberX2 = bankAccountNumberX2;
    }

    public String getAmountX2() {
        return amountX2;
    }

    public void setAmountX2(String amountX2) {
        this.amountX2 = amountX2;
    }

    public String getImportantNotesX2() {
        return importantNotesX2;
    }

    public void setImportantNotesX2(String importantNotesX2) {
        this.importantNotesX2 = importantNotesX2;
    }

    public String getBankNameX3() {
        return bankNameX3;
    }

    public void setBankNameX3(String bankNameX3) {
        this.bankNameX3 = bankNameX3;
    }

    public String getBankAddressX3() {
        return bankAddressX3;
    }

    public void setBankAddressX3(String bankAddressX3) {
        this.bankAddressX3 = bankAddressX3;
    }

    public String getBankBeneficiaryNameX3() {
        return bankBeneficiaryNameX3;
    }

    public void setBankBeneficiaryNameX3(String bankBeneficiaryNameX3) {
        this.bankBeneficiaryNameX3 = bankBeneficiaryNameX3;
    }

    /**
     * Free text; no length or pattern check is applied to the account number.
     */
    public String getAccountNumberIBANX3() {
        return accountNumberIBANX3;
    }

    public void setAccountNumberIBANX3(String accountNumberIBANX3) {
        this.accountNumberIBANX3 = accountNumberIBANX3;
    }

    public String getAccountHolderAddressX3() {
        return accountHolderAddressX3;
    }

    public void setAccountHolderAddressX3(String accountHolderAddressX3) {
        this.accountHolderAddressX3 = accountHolderAddressX3;
    }

    public String getSwiftX3() {
        return swiftX3;
    }

    public void setSwiftX3(String swiftX3) {
        this.swiftX3 = swiftX3;
    }

    /**
     * Like getbSBX2, this accessor keeps the lowercase first letter, so the derived property name
     * is aBASortCodeX3.
     */
    public String getaBASortCodeX3() {
        return aBASortCodeX3;
    }

    public void setaBASortCodeX3(String aBASortCodeX3) {
        this.aBASortCodeX3 = aBASortCodeX3;
    }

    public String getAmountX3() {
        return amountX3;
    }

    public void setAmountX3(String amountX3) {
        this.amountX3 = amountX3;
    }

    public String getImportantNotesX3() {
        return importantNotesX3;
    }

    public void setImportantNotesX3(String importantNotesX3) {
        this.importantNotesX3 = importantNotesX3;
    }

    public String getBankNameX4() {
        return bankNameX4;
    }

    public void setBankNameX4(String bankNameX4) {
        this.bankNameX4 = bankNameX4;
    }

    public String getBankAccountNumberX4() {
        return bankAccountNumberX4;
    }

    public void setBankAccountNumberX4(String bankAccountNumberX4) {
        this.bankAccountNumberX4 = bankAccountNumberX4;
    }

    public String getBankBranchX4() {
        return bankBranchX4;
    }

    public void setBankBranchX4(String bankBranchX4) {
        this.bankBranchX4 = bankBranchX4;
    }

    public String getBankAddressX4() {
        return bankAddressX4;
    }

    public void setBankAddressX4(String bankAddressX4) {
        this.bankAddressX4 = bankAddressX4;
    }

    public String getBankBeneficiaryNameX4() {
        return bankBeneficiaryNameX4;
    }

    public void setBankBeneficiaryNameX4(String bankBeneficiaryNameX4) {
        this.bankBeneficiaryNameX4 = bankBeneficiaryNameX4;
    }

    public String getAccountHolderAddressX4() {
        return accountHolderAddressX4;
    }

    public void setAccountHolderAddressX4(String accountHolderAddressX4) {
        this.accountHolderAddressX4 = accountHolderAddressX4;
    }

    public String getAmountX4() {
        return amountX4;
    }

    public void setAmountX4(String amountX4) {
        this.amountX4 = amountX4;
    }

    public String getImportantNotesX4() {
        return importantNotesX4;
    }

    public void setImportantNotesX4(String importantNotesX4) {
        this.importantNotesX4 = importantNotesX4;
    }

    /**
     * Held as plain text; no address format check is made before it is stored.
     */
    public String getSkrillNetellerEmailX5() {
        return skrillNetellerEmailX5;
    }

    public void setSkrillNetellerEmailX5(String skrillNetellerEmailX5) {
        this.skrillNetellerEmailX5 = skrillNetellerEmailX5;
    }

    public String getAmountX5() {
        return amountX5;
    }

    public void setAmountX5(String amountX5) {
        this.amountX5 = amountX5;
    }

    public String getImportantNotesX5() {
        return importantNotesX5;
    }

    public void setImportantNotesX5(String importantNotesX5) {
        this.importantNotesX5 = importantNotesX5;
    }

    public String getBankNameX6() {
        return bankNameX6;
    }

    public void setBankNameX6(String bankNameX6) {
        this.bankNameX6 = bankNameX6;
    }

    public String getBankAccountNumberX6() {
        return bankAccountNumberX6;
    }

    public void setBankAccountNumberX6(String bankAccountNumberX6) {
        this.bankAccountNumberX6 = bankAccountNumberX6;
    }

    public String getBankBranchRegionX6() {
        return bankBranchRegionX6;
    }

    public void setBankBranchRegionX6(String bankBranchRegionX6) {
        this.bankBranchRegionX6 = bankBranchRegionX6;
    }

    public String getBankBranchX6() {
        return bankBranchX6;
    }

    public void setBankBranchX6(String bankBranchX6) {
        this.bankBranchX6 = bankBranchX6;
    }

    public String getBankAccountNameX6() {
        return bankAccountNameX6;
    }

    public void setBankAccountNameX6(String bankAccountNameX6) {
        this.bankAccountNameX6 = bankAccountNameX6;
    }

    /**
     * The X6 amount is independent of the other five amounts; filling this group does not clear or
     * copy any of them.
     */
    public String getAmountX6() {
        return amountX6;
    }

    public void setAmountX6(String amountX6) {
        this.amountX6 = amountX6;
    }

    public String getImportantNotesX6() {
        return importantNotesX6;
    }

    /**
     * Like every setter here, it overwrites without a null check, so passing null clears the
     * stored note.
     */
    public void setImportantNotesX6(String importantNotesX6) {
        this.importantNotesX6 = importantNotesX6;
    }
}
