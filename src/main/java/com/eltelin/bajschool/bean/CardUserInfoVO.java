/*
 * Result of the card query: either an error, or the account figures plus the records. EngineTest
 * shows that the record list is null for a holder without records.
 */
package com.eltelin.bajschool.bean;

import java.util.List;

/**
 * 一卡通查询的结果：账户信息和消费记录
 */
public class CardUserInfoVO {
	private Error error;
	private CardInfo cardInfo;
	private List<CardConsumeInfo> list;

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public CardInfo getCardInfo() {
		return cardInfo;
	}

	public void setCardInfo(CardInfo cardInfo) {
		this.cardInfo = cardInfo;
	}

	public List<CardConsumeInfo> getList() {
		return list;
	}

	public void setList(List<CardConsumeInfo> list) {
		this.list = list;
	}
}
