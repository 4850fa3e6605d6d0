/*
 * Base for app tests under Robolectric. Before each test it starts a CardServer, points
 * GlobalParams.SERVER_URL at it and logs out, and after each test it stops the server. AsyncTask
 * work runs on the calling thread, so a click starts a request at once, while onPostExecute waits
 * for idle() on the main looper.
 */
package com.eltelin.bajschool;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.engine.UserLoginEngine;
import com.eltelin.bajschool.util.BeanFactory;
import com.eltelin.bajschool.util.WebUtil;

import org.robolectric.RuntimeEnvironment;
import cardserver.CardServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app against the card server's stand-in on loopback; tasks run at once, results on idle(). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
	protected static final String HOLDER = "110101200001010000";
	protected static final String HOLDER_WITHOUT_RECORDS = "460100199905050022";

	protected CardServer server;
	protected MainActivity activity;

	@Before
	public void startServer() throws Exception {
		server = new CardServer();
		GlobalParams.SERVER_URL = server.getUrl();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		WebUtil.loginOff();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Signs the holder in at the stand-in through the engine, as the login screen does. */
	protected String tokenFor(String idNumber) {
		User user = new User();
		user.setUsername(idNumber);
		UserLoginEngine engine = BeanFactory.getImpl(UserLoginEngine.class);
		// The code is requested first so that the server has one to report through lastCode, and
		// it is then sent in the password field to log in.
		engine.getUserLoginByCaptch(user);
		user.setPassword(server.lastCode(idNumber));
		return engine.getUserLoginInfoByList(user).getUser().getToken();
	}

	protected void storeUser(String idNumber, String token) {
		User user = new User();
		user.setUsername(idNumber);
		user.setToken(token);
		WebUtil.saveUser(RuntimeEnvironment.getApplication(), user);
	}

	protected void launch() {
		// setup() runs onCreate, so the first page is chosen during launch from whatever user is
		// stored then.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		// The click has already run the request; idle() then delivers the queued main-thread work,
		// such as onPostExecute.
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected String text(int id) {
		View view = activity.findViewById(id);
		return ((TextView) view).getText().toString();
	}

	protected String title() {
		return text(R.id.tv_info);
	}
}
