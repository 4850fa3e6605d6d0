/*
 * Holds a card account's figures, all as strings. EngineTest expects balances such as "88.50", so
 * no numeric conversion happens in this class.
 */
package com.eltelin.bajschool.bean;

/**
 * 一卡通账户：账号、电子钱包余额、卡余额
 */
public class CardInfo {
	private String account;
	private String ebagamt;
	private String cardBalance;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getEbagamt() {
		return ebagamt;
	}

	public void setEbagamt(String ebagamt) {
		this.ebagamt = ebagamt;
	}

	public String getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(String cardBalance) {
		this.cardBalance = cardBalance;
	}
}
