package com.eltelin.bajschool;

import android.content.Context;

import com.eltelin.bajschool.bean.User;

/**
 * 全局参数
 */
public class GlobalParams {
	/**
	 * 当前的Activity, BeanFactory.getImplByContext和各个界面使用
	 */
	public static Context CONTEXT;
	/**
	 * 是否已经登录
	 */
	public static boolean isLogin = false;
	/**
	 * 已登录的用户
	 */
	public static User user;
	/**
	 * 一卡通服务端的地址，引擎在它后面拼接接口路径
	 */
	public static String SERVER_URL = "http://203.0.113.10:8001/magus/appapi";
}
