/*
 * Checks the home screen of a signed-in holder. Its one-row list opens the card screen, and its
 * five-image carousel moves one page every two seconds with the matching dot enabled. That pace
 * holds after leaving and coming back, and the back control logs out to the login screen.
 */
package com.eltelin.bajschool.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelin.bajschool.AppTestSupport;
import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.R;
import com.eltelin.bajschool.util.WebUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class HomeViewTest extends AppTestSupport {

	@Before
	public void signIn() {
		storeUser(HOLDER, tokenFor(HOLDER));
		launch();
	}

	@Test
	public void theListOpensTheCardScreen() {
		ListView list = (ListView) activity.findViewById(R.id.lv_main);
		assertEquals(1, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_medder);
		assertEquals("一卡通查询", row.getText().toString());

		list.performItemClick(null, 0, 0);
		idle();
		assertEquals("一卡通查询", title());
	}

	@Test
	public void theCarouselMovesOnEveryTwoSeconds() throws InterruptedException {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpage_1);
		// Integer.MAX_VALUE / 2 is 1073741823, which is 3 mod 5, so start is 1073741820, a
		// multiple of 5 and the page the pager begins on. Page start + k then enables dot k mod 5
		// and shows image k + 1.
		int start = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % 5;
		awaitFirstTick(pager, start + 1);

		// idleFor moves the main looper's clock on by 2000 ms and runs what falls due, so exactly
		// one more tick lands.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(start + 2, pager.getCurrentItem());
		LinearLayout dots = (LinearLayout) activity.findViewById(R.id.ll_point_group);
		for (int i = 0; i < 5; i++) {
			assertEquals(i == 2, dots.getChildAt(i).isEnabled());
		}
		// pages start + 1 to start + 3 are loaded, showing images 2 to 4
		Set<Integer> shown = new HashSet<Integer>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			shown.add(shadowOf(pager.getChildAt(i).getBackground()).getCreatedFromResId());
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(R.drawable.image2, R.drawable.image3,
				R.drawable.image4)), shown);

		// away and back before the next tick: still one page every two seconds
		((ListView) activity.findViewById(R.id.lv_main)).performItemClick(null, 0, 0);
		idle();
		click(R.id.tv_back);
		// Resuming home starts a new first tick, which takes the pager from start + 2 to start + 3
		// rather than skipping ahead.
		awaitFirstTick(pager, start + 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(start + 4, pager.getCurrentItem());
	}

	/** The first tick after onResume comes from a thread that it starts. */
	private static void awaitFirstTick(ViewPager pager, int page) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper
		// each round so the tick posted from the other thread runs. It stops as soon as the page
		// leaves page - 1.
		for (int i = 0; i < 500 && pager.getCurrentItem() == page - 1; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(page, pager.getCurrentItem());
	}

	@Test
	public void exitShowsTheLoginScreenWithNoUserStored() {
		// On home the back control signs out, so the stored user and the global flag are both
		// cleared.
		click(R.id.tv_back);
		assertEquals("用户登录", title());
		assertNull(WebUtil.getUser(activity));
		assertFalse(GlobalParams.isLogin);
	}
}
