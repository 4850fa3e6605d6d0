/*
 * Checks the SMS-code login screen against the card server: asking for a code for a holder,
 * signing in with the code the server recorded, refusing a wrong code, clearing the form, and the
 * network error when the server cannot be reached.
 */
package com.eltelin.bajschool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.eltelin.bajschool.AppTestSupport;
import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.R;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.util.WebUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UserLoginProdViewTest extends AppTestSupport {

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * No user is stored here, so launch lands on login, and the code request must be confirmed by
	 * toast before any code is typed.
	 */
	private void requestCode() {
		launch();
		type(R.id.ii_user_login_username, HOLDER);
		click(R.id.ii_sendmsg);
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signingInStoresTheUserAndShowsHome() {
		requestCode();
		type(R.id.ii_user_login_password, server.lastCode(HOLDER));
		click(R.id.ii_user_login);

		assertEquals("海口经济学院", title());
		User stored = WebUtil.getUser(activity);
		assertEquals(HOLDER, stored.getUsername());
		// The server issues a UUID with its four dashes removed, 36 minus 4, so the stored token
		// is 32 characters.
		assertEquals(32, stored.getToken().length());
		assertEquals(stored.getToken(), GlobalParams.user.getToken());
	}

	@Test
	public void aWrongCodeKeepsTheLoginScreenAndStoresNothing() {
		requestCode();
		// The server makes six-digit codes with %06d, so a five-digit code can never match.
		type(R.id.ii_user_login_password, "12345");
		click(R.id.ii_user_login);

		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("用户登录", title());
		assertNull(WebUtil.getUser(activity));
		assertFalse(GlobalParams.isLogin);

		click(R.id.ii_clear);
		assertEquals("", text(R.id.ii_user_login_username));
	}

	@Test
	public void anUnreachableServerShowsTheNetworkError() {
		launch();
		// Stopping after launch lets the login screen appear first, so only the code request
		// fails.
		server.stop();
		type(R.id.ii_user_login_username, HOLDER);
		click(R.id.ii_sendmsg);
		assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals("用户登录", title());
	}
}
