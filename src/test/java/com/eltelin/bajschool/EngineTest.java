/*
 * Calls the login and card engines directly against the CardServer. It covers the
 * captcha-then-login flow with right and wrong codes, the account query for holders with and
 * without records and for an unknown token, and null results from HttpClientUtil and the login
 * engine once the server is stopped.
 */
package com.eltelin.bajschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.eltelin.bajschool.bean.CardUserInfoVO;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.bean.UserVO;
import com.eltelin.bajschool.engine.CardUserInfoEngine;
import com.eltelin.bajschool.engine.UserLoginEngine;
import com.eltelin.bajschool.net.HttpClientUtil;
import com.eltelin.bajschool.util.BeanFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EngineTest extends AppTestSupport {

	private final UserLoginEngine login = BeanFactory.getImpl(UserLoginEngine.class);
	private final CardUserInfoEngine card = BeanFactory.getImpl(CardUserInfoEngine.class);

	private static User user(String username, String code) {
		User user = new User();
		user.setUsername(username);
		user.setPassword(code);
		return user;
	}

	@Test
	public void captchaThenLoginGivesATokenAndAWrongCodeAnError() {
		UserVO sent = login.getUserLoginByCaptch(user(HOLDER, null));
		assertNull(sent.getError());
		assertEquals(HOLDER, sent.getUser().getUsername());
		// the ID number and the code go in a posted form, never in the URL
		assertNull(server.lastQuery());
		// This is the code the server issued for this holder, used below as the correct one.
		String code = server.lastCode(HOLDER);

		UserVO wrong = login.getUserLoginInfoByList(user(HOLDER, "12345"));
		assertNotNull(wrong.getError().getMessage());
		assertNull(wrong.getUser());

		// The issued code logs in without error, and like the captcha call it puts nothing in the
		// URL query.
		UserVO signedIn = login.getUserLoginInfoByList(user(HOLDER, code));
		assertNull(signedIn.getError());
		assertEquals(32, signedIn.getUser().getToken().length());
		assertNull(server.lastQuery());

		// An ID number the server does not know gets an error already at the captcha step.
		UserVO unknown = login.getUserLoginByCaptch(user("000000000000000000", null));
		assertNotNull(unknown.getError());
		assertNull(unknown.getUser());
	}

	@Test
	public void queryAccountGivesTheHoldersFiguresOrLoginFailure() {
		User holder = new User();
		holder.setToken(tokenFor(HOLDER));
		CardUserInfoVO vo = card.getCardInfoByUser(holder);
		assertNull(vo.getError());
		assertEquals("5130", vo.getCardInfo().getAccount());
		assertEquals("88.50", vo.getCardInfo().getEbagamt());
		assertEquals("126.40", vo.getCardInfo().getCardBalance());
		assertEquals(3, vo.getList().size());
		assertEquals("食堂消费", vo.getList().get(0).getType());

		User noRecords = new User();
		noRecords.setToken(tokenFor(HOLDER_WITHOUT_RECORDS));
		vo = card.getCardInfoByUser(noRecords);
		assertEquals("6274", vo.getCardInfo().getAccount());
		// A holder without records gets a null list rather than an empty one, which
		// CardConsumeAdapter shows as zero rows.
		assertNull(vo.getList());

		User stranger = new User();
		stranger.setToken("never-issued");
		vo = card.getCardInfoByUser(stranger);
		// An unknown token yields the login failure code and no account figures.
		assertEquals("app.login.failure", vo.getError().getErrorCode());
		assertNull(vo.getCardInfo());
	}

	@Test
	public void httpClientAndLoginEngineGiveNullWhenTheRequestFails() {
		login.getUserLoginByCaptch(user(HOLDER, null));
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", HOLDER);
		params.put("verifyCode", server.lastCode(HOLDER));
		// Posts one form field named params that holds the JSON of userName and verifyCode, and
		// expects the reply's result object to contain a token.
		String reply = new HttpClientUtil().sendPost(GlobalParams.SERVER_URL + "/login",
				Collections.singletonMap("params", JSON.toJSONString(params)));
		assertTrue(reply, JSON.parseObject(reply).getJSONObject("result").containsKey("token"));

		// With the server stopped the connection fails, so sendGet returns null and both engine
		// calls return null instead of throwing.
		server.stop();
		assertNull(new HttpClientUtil().sendGet(GlobalParams.SERVER_URL + "/captcha"));
		assertNull(login.getUserLoginByCaptch(user(HOLDER, null)));
		assertNull(login.getUserLoginInfoByList(user(HOLDER, "123456")));
	}
}
