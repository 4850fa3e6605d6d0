/*
 * Contract for two login-related requests, one with a verify code and one to the captcha endpoint.
 */
package com.eltelin.bajschool.engine;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.bean.UserVO;

// 这个是用户登陆的接口   从业务数据库中查询出进行操作
public interface UserLoginEngine {
	
	public UserVO getUserLoginInfoByList(User user);
	
	public UserVO getUserLoginByCaptch(User user);

}
