/*
 * Keeps one logged-in user in SQLite and the login state in GlobalParams. saveUser empties the
 * table before inserting, so getUser returns that user or null. loginOn and loginOff change only
 * the in-memory fields, so callers update storage and memory separately; exit does both.
 */
package com.eltelin.bajschool.util;

import android.content.Context;

import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.dao.impl.UserDaoImpl;

import java.util.List;

/**
 * 管理本地保存的User和登录状态
 */
public class WebUtil {
	
	public static User getUser(Context context) {
		UserDaoImpl dao = new UserDaoImpl(context);
		List<User> bean = dao.findAll();
		// 如果还没有登录，那么bean的大小是0
		return bean.size() == 0 ? null : bean.get(0);
	}

	// 使用SQLite数据库保存登录用户
	public static void saveUser(Context context, User user) {
		UserDaoImpl dao = new UserDaoImpl(context);
		//每次存储的时候，将用户表清空，然后再存入该用户。
		dao.deleteAll();
		// After the clear the table holds only this user, which is the row getUser returns.
		dao.insert(user);
	}

	public static void deleteAll(Context context) {
		UserDaoImpl dao = new UserDaoImpl(context);
		dao.deleteAll();
	}

	//登录和退出登录，都是由这些用户信息决定的。
	public static void loginOn(User user) {
		// isLogin and user are set together, so code that checks isLogin reads user next.
		GlobalParams.isLogin = true;
		GlobalParams.user=user;
	}
	public static void loginOff() {
		GlobalParams.isLogin = false;
		GlobalParams.user =null;
	}

	/**
	 * Clears stored rows first, then the in-memory state, so nothing is left to restore the login.
	 */
	public static void exit(Context context) {
		deleteAll(context);
		loginOff();
	}
}
