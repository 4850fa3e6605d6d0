/*
 * Login page with an ID number field and a code field: one button asks the server to send a code,
 * another logs in with it, and a third clears the ID field. Both requests run in a LoginTask,
 * which shows a progress dialog, handles network and server errors in one place, and calls
 * onSuccess only for a reply without an error. A successful login saves the username and token,
 * marks the user as logged in and switches to HomeView.
 */
package com.eltelin.bajschool.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eltelin.bajschool.R;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.bean.UserVO;
import com.eltelin.bajschool.engine.UserLoginEngine;
import com.eltelin.bajschool.util.BeanFactory;
import com.eltelin.bajschool.util.PromptManager;
import com.eltelin.bajschool.util.WebUtil;
import com.eltelin.bajschool.view.manager.BaseView;
import com.eltelin.bajschool.view.manager.TitleManager;
import com.eltelin.bajschool.view.manager.UIManager;

/**
 * 用户登录：身份证号加短信验证码
 */
public class UserLoginProdView extends BaseView {

	private EditText username;
	private EditText password;

	public UserLoginProdView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 10;
	}

	@Override
	protected void init() {
		showView = View.inflate(context, R.layout.user_prod_login, null);
		username = (EditText) findViewById(R.id.ii_user_login_username);
		password = (EditText) findViewById(R.id.ii_user_login_password);
	}

	@Override
	protected void setListener() {
		findViewById(R.id.ii_clear).setOnClickListener(this);
		findViewById(R.id.ii_sendmsg).setOnClickListener(this);
		findViewById(R.id.ii_user_login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ii_clear:
			username.setText("");
			break;
		case R.id.ii_sendmsg:
			sendMsg();
			break;
		case R.id.ii_user_login:
			login();
			break;
		}
		super.onClick(v);
	}

	/**
	 * 请服务端给这个身份证号发短信验证码
	 */
	private void sendMsg() {
		User user = new User();
		user.setUsername(username.getText().toString().trim());
		// The reply only confirms that the code was sent; the user types the code, and login()
		// reads it.
		new LoginTask() {
			@Override
			protected UserVO doInBackground(User... params) {
				return BeanFactory.getImpl(UserLoginEngine.class)
						.getUserLoginByCaptch(params[0]);
			}

			@Override
			protected void onSuccess(UserVO vo) {
				showToast("验证码已发送");
			}
		}.executeProxy(user);
	}

	/**
	 * 用身份证号和验证码登录，拿到token后保存用户并进入主界面
	 */
	private void login() {
		// The variable is final so that the onSuccess callback can read the typed username after
		// the request returns.
		final User user = new User();
		user.setUsername(username.getText().toString().trim());
		// 引擎从password中读取验证码
		user.setPassword(password.getText().toString().trim());
		new LoginTask() {
			@Override
			protected UserVO doInBackground(User... params) {
				return BeanFactory.getImpl(UserLoginEngine.class)
						.getUserLoginInfoByList(params[0]);
			}

			@Override
			protected void onSuccess(UserVO vo) {
				// A reply with no error but also no user does nothing and leaves this page
				// showing.
				if (vo.getUser() != null) {
					// A fresh User keeps only the username and token, so the typed code is neither
					// saved nor kept as the logged-in user.
					User loginUser = new User();
					loginUser.setUsername(user.getUsername());
					loginUser.setToken(vo.getUser().getToken());
					WebUtil.saveUser(context, loginUser);
					WebUtil.loginOn(loginUser);
					UIManager.getInstance().changeView(HomeView.class, null);
				}
			}
		}.executeProxy(user);
	}

	/**
	 * 显示进度条访问服务端，出错时提示服务端的错误信息
	 */
	private abstract class LoginTask extends MyHttpTask<User, UserVO> {
		@Override
		protected void onPreExecute() {
			// This runs on the main thread before doInBackground, so the dialog is up before the
			// request starts.
			PromptManager.showProgress(context);
		}

		@Override
		protected void onPostExecute(UserVO vo) {
			PromptManager.closeProgress();
			// null means no reply was obtained, as EngineTest shows for a stopped server. A server
			// error shows its message, and only the remaining replies reach onSuccess.
			if (vo == null) {
				showToast(context.getString(R.string.net_error));
			} else if (vo.getError() != null) {
				showToast(vo.getError().getMessage());
			} else {
				onSuccess(vo);
			}
		}

		protected abstract void onSuccess(UserVO vo);
	}

	private void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void setTitleClickListener() {
		// 登录界面的标题按钮没有操作
		TitleManager.getInstance().setTitleClickListener(null);
	}

	@Override
	protected void setTitleContent() {
		TitleManager.getInstance().setMiddleTextView("用户登录");
		// Clears any back-button text that a previous page left in the shared title bar.
		TitleManager.getInstance().setLeftButtonText("");
	}
}
