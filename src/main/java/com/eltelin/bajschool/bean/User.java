/*
 * Maps a user onto the users table. The id is left to SQLite, because DaoSupport skips an
 * autoincrement key on insert and update. During login, password carries the SMS code.
 */
package com.eltelin.bajschool.bean;

import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.annotation.Column;
import com.eltelin.bajschool.dao.annotation.ID;
import com.eltelin.bajschool.dao.annotation.TableName;

/**
 * 用户：身份证号、验证码和服务端给的token
 */
@TableName(DBHelper.TABLE_USERS)
public class User {
	@ID(autoincrement = true)
	@Column(DBHelper.TABLE_USERS_ID)
	private int id;
	@Column(DBHelper.TABLE_USERS_NAME)
	private String username;
	@Column(DBHelper.TABLE_USERS_PWD)
	private String password;
	/**
	 * This is the token from the login reply. After login, only it and the username are saved, not
	 * the code.
	 */
	@Column(DBHelper.TABLE_USERS_TOKEN)
	private String token;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
