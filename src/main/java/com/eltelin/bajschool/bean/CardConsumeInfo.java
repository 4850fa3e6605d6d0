/*
 * Holds one consumption record, with amount, type and date all kept as strings that
 * CardConsumeAdapter shows as they are.
 */
package com.eltelin.bajschool.bean;

/**
 * 一条消费记录：金额、类型、时间
 */
public class CardConsumeInfo {
	private String amount;
	private String type;
	private String date;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
