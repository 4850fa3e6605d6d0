/*
 * Checks the card query screen, reached from the first row of the home list once a holder is
 * stored. It shows the account, balances and consumption records from the card server and goes
 * back home. It gives a holder with no records an empty list, sends an unknown token back to login
 * and forgets the user, and shows the network error when the server is down.
 */
package com.eltelin.bajschool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.bajschool.AppTestSupport;
import com.eltelin.bajschool.R;
import com.eltelin.bajschool.util.WebUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CardUserInfoViewTest extends AppTestSupport {

	/**
	 * Stores the user before launch so the app starts on home.
	 */
	private void openCardScreen(String idNumber, String token) {
		storeUser(idNumber, token);
		launch();
		((ListView) activity.findViewById(R.id.lv_main)).performItemClick(null, 0, 0);
		// Idling runs the work the click left pending, so the card screen and its query are done
		// before any assertion.
		idle();
	}

	@Test
	public void showsTheHoldersAccountAndRecordsAndGoesBackHome() {
		openCardScreen(HOLDER, tokenFor(HOLDER));
		assertEquals("一卡通查询", title());
		assertEquals("5130", text(R.id.resume_account));
		assertEquals("88.50", text(R.id.consume_ebagamt));
		assertEquals("126.40", text(R.id.consume_cardbalance));

		ListView records = (ListView) activity.findViewById(R.id.card_consume_list);
		assertEquals(3, records.getAdapter().getCount());
		// Row 2 is the third record, a recharge of 100.00.
		android.view.View row = records.getAdapter().getView(2, null, records);
		assertEquals("100.00", ((TextView) row.findViewById(R.id.resume_tranamt)).getText().toString());
		assertEquals("圈存充值", ((TextView) row.findViewById(R.id.consume_type)).getText().toString());
		assertEquals("2026-12-15 08:15", ((TextView) row.findViewById(R.id.consume_date)).getText().toString());

		click(R.id.tv_back);
		assertEquals("海口经济学院", title());
	}

	@Test
	public void aHolderWithoutRecordsGetsNoRows() {
		openCardScreen(HOLDER_WITHOUT_RECORDS, tokenFor(HOLDER_WITHOUT_RECORDS));
		assertEquals("6274", text(R.id.resume_account));
		assertEquals(0, ((ListView) activity.findViewById(R.id.card_consume_list)).getAdapter().getCount());
	}

	@Test
	public void anUnknownTokenLeadsToTheLoginScreenAndForgetsTheUser() {
		// The server never issued this token, so the account query answers with its login-failure
		// code.
		openCardScreen(HOLDER, "never-issued");
		assertEquals("用户登录", title());
		assertNull(WebUtil.getUser(activity));
	}

	@Test
	public void anUnreachableServerShowsTheNetworkError() {
		String token = tokenFor(HOLDER);
		// The token is fetched while the server still runs, so only the account query fails.
		server.stop();
		openCardScreen(HOLDER, token);
		assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals("一卡通查询", title());
	}
}
