/*
 * Sets up the only screen. It records itself in GlobalParams.CONTEXT, gives the title bar's three
 * text views to TitleManager and the middle layout to UIManager, and then chooses the first page
 * depending on whether a saved user exists.
 */
package com.eltelin.bajschool;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.util.WebUtil;
import com.eltelin.bajschool.view.HomeView;
import com.eltelin.bajschool.view.UserLoginProdView;
import com.eltelin.bajschool.view.manager.TitleManager;
import com.eltelin.bajschool.view.manager.UIManager;

/**
 * 唯一的Activity：标题栏和中间的内容区域，内容由UIManager切换
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This must be set before any changeView call, because UIManager builds each page with
		// GlobalParams.CONTEXT.
		GlobalParams.CONTEXT = this;

		TitleManager.getInstance().init((TextView) findViewById(R.id.tv_back),
				(TextView) findViewById(R.id.tv_info),
				(TextView) findViewById(R.id.tv_right));
		UIManager.getInstance().setMiddle(
				(RelativeLayout) findViewById(R.id.rl_middle));

		// 本地保存了用户就直接进入主界面，否则先登录
		User user = WebUtil.getUser(this);
		if (user != null) {
			WebUtil.loginOn(user);
			UIManager.getInstance().changeView(HomeView.class, null);
		} else {
			UIManager.getInstance().changeView(UserLoginProdView.class, null);
		}
	}
}
