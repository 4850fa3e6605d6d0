/*
 * Reply of the captcha and login calls: an error, or the user with its token after login.
 */
package com.eltelin.bajschool.bean;

/**
 * 登录相关接口的结果
 */
public class UserVO {
	private Error error;
	private User user;

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
