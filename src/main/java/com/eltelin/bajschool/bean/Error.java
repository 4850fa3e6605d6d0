/*
 * Error part of a server reply. EngineTest checks codes such as "app.login.failure", and the login
 * page shows the message in a toast.
 */
package com.eltelin.bajschool.bean;

/**
 * 服务端返回的错误
 */
public class Error {
	private String errorCode;
	private String message;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
