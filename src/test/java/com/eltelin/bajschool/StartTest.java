/*
 * Checks the first screen after launch: the login screen when no user is stored, and the home
 * screen, with the global login flag and user set, when a holder and an issued token are stored.
 */
package com.eltelin.bajschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTestSupport {

	@Test
	public void withoutStoredUserTheLoginScreenShows() {
		launch();
		assertEquals("用户登录", title());
		assertNotNull(activity.findViewById(R.id.ii_user_login));
	}

	@Test
	public void withStoredUserTheHomeScreenShows() {
		storeUser(HOLDER, tokenFor(HOLDER));
		launch();
		assertEquals("海口经济学院", title());
		assertNotNull(activity.findViewById(R.id.lv_main));
		assertTrue(GlobalParams.isLogin);
		assertEquals(HOLDER, GlobalParams.user.getUsername());
	}
}
