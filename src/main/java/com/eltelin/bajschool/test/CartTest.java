/*
 * Manual checks of the server endpoints and engines from a device test. Each method builds its
 * parameters, sends them through HttpClientUtil or an engine, and logs the raw reply under TAG.
 * Login is tried three ways: JSON in the query string, the same JSON as a POST form field, and
 * through UserLoginEngineImpl. The card methods call the card engine with a token, and round-trip
 * a map through fastjson into the Error bean.
 */
package com.eltelin.bajschool.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.engine.impl.CardUserInfoEngineImpl;
import com.eltelin.bajschool.engine.impl.UserLoginEngineImpl;
import com.eltelin.bajschool.net.HttpClientUtil;
import com.eltelin.bajschool.util.JsonJXUtils;

import java.util.HashMap;
import java.util.Map;

public class CartTest extends AndroidTestCase {

	private static final String TAG = "CartTest";

	public void addCart()
	{
		HttpClientUtil hu=new HttpClientUtil();
		Map<String,String> map=new HashMap<String,String>();
		map.put("id","101");
		map.put("count","2");
		// id and count go as two plain form fields; the reply string is logged as it is.
		String result=hu.sendPost(GlobalParams.SERVER_URL+"/cartdatasession", map);
		Log.i(TAG, result);
	}
	public void loginGet()
	{
		//1.construct JSON data
		Map<String,String> map=new HashMap<String,String>();
		map.put("userName", "110101200001010000");
		map.put("verifyCode", "111111");
		// getParamToJson turns the map into JSON text, which is appended as it stands to the query
		// string under the name params.
		String string=JsonJXUtils.getParamToJson(map);
		//2.Send GET data to the server
		HttpClientUtil httpClientUtil=new HttpClientUtil();
		String url=GlobalParams.SERVER_URL+"/login?params="+string;
		String result=httpClientUtil.sendGet(url);
		Log.i(TAG, result);
	}
	public void loginPost()
	{
		//1.construct JSON data
		Map<String,String> map=new HashMap<String,String>();
		// The same two fields are sent here as one ready-made JSON string in the form field
		// params, so they travel in the body rather than the URL.
		map.put("params", "{\"userName\":\"110101200001010000\",\"verifyCode\":\"111111\"}");
		//2.Send POST data to the server
		HttpClientUtil httpClientUtil=new HttpClientUtil();
		String url=GlobalParams.SERVER_URL+"/login";
		String result=httpClientUtil.sendPost(url, map);
		Log.i(TAG, result);
	}
	public void login(){
		User user=new User();
		user.setUsername("110101200001010000");
		UserLoginEngineImpl loginEngine=new UserLoginEngineImpl();
		// Only the username is set before the engine call, and its result is not kept.
		loginEngine.getUserLoginByCaptch(user);
	}
	public void card(){
		User u=new User();
		u.setToken("YOUR_TOKEN");
		CardUserInfoEngineImpl cardUserInfoEngine=new CardUserInfoEngineImpl();
		// The user carries only a token, which is what the card lookup is given.
		cardUserInfoEngine.getCardInfoByUser(u);
	}
	public void card1(){
		Map<String, String> jsonMap = new HashMap<String, String>();
		// The value is the four-letter string "null", not a JSON null, so the serialized field
		// holds text.
		jsonMap.put("error", "null");

		// The true argument makes fastjson pretty-print the output, which is then logged.
		String ss = JSON.toJSONString(jsonMap, true);

		// The parsed object is discarded; the call only shows whether this JSON maps onto Error
		// without throwing.
		JSON.parseObject(ss, com.eltelin.bajschool.bean.Error.class);

		Log.i(TAG, ss);
	}
}
