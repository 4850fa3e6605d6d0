/*
 * Card screen showing the account, balances and consumption records. init inflates card_view and
 * finds the widgets. Each onResume while logged in starts a background task that gets the engine
 * from BeanFactory and asks it for GlobalParams.user's card data. onPostExecute then shows a toast
 * on null, logs out and opens the login screen on app.login.failure, or fills the views. The
 * title's left button returns to HomeView.
 */
package com.eltelin.bajschool.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.R;
import com.eltelin.bajschool.adapter.CardConsumeAdapter;
import com.eltelin.bajschool.bean.CardUserInfoVO;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.engine.CardUserInfoEngine;
import com.eltelin.bajschool.util.BeanFactory;
import com.eltelin.bajschool.util.PromptManager;
import com.eltelin.bajschool.util.WebUtil;
import com.eltelin.bajschool.view.manager.BaseView;
import com.eltelin.bajschool.view.manager.TitleManager;
import com.eltelin.bajschool.view.manager.UIManager;

/**
 * 一卡通信息展示，显示用户的信息和用户消费记录
 */
public class CardUserInfoView extends BaseView {

	/**
	 * Replaced by a new adapter on every successful load.
	 */
	private CardConsumeAdapter adapter;
	private ListView cardConsumeList;
	/**
	 * Text views filled from the card info in getCardUserInfo.
	 */
	private TextView account,ebagamt,cardbalance;

	public CardUserInfoView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	@Override
	public int getId() {
		return 0;
	}

	@Override
	protected void init() {
		showView = View.inflate(context,
				R.layout.card_view, null);

		account = (TextView) findViewById(R.id.resume_account);
		ebagamt = (TextView) findViewById(R.id.consume_ebagamt);
		cardbalance = (TextView) findViewById(R.id.consume_cardbalance);
		cardConsumeList = (ListView) findViewById(R.id.card_consume_list);
		
	}
	
	@Override
	public void onResume() {
		// When logged out no request is made and the views keep whatever they last showed.
		if (GlobalParams.isLogin) {
				getDataFromServer(GlobalParams.user);
		}
		super.onResume();
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void setTitleClickListener() {
		TitleManager.getInstance().setTitleClickListener(
				new TitleManager.TitleClickListener() {

					// 点完左边按钮所看到的界面应该是主界面，所以直接跳转到了HomeView
					@Override
					public void rightButtonClick() {
					}

					@Override
					public void leftButtonClick() {
						// null is passed as the bundle for the new view.
						UIManager.getInstance().changeView(
								HomeView.class, null);
					}
				});
	
	}

	@Override
	protected void setTitleContent() {
		// Sets the title text and the left button label "返回".
		TitleManager.getInstance().setMiddleTextView("一卡通查询");
		TitleManager.getInstance().setLeftButtonText("返回");
		
	}
	
	/**
	 * 根据本地用户信息，从服务端获取一卡通数据
	 */
	private void getDataFromServer(final User user) {
		// 使用AsyncTask来封装网路请求
		new MyHttpTask<String, CardUserInfoVO>() {
			@Override
			protected void onPreExecute() {
				//弹出进度条
				PromptManager.showProgress(context);
			}

			// Runs off the main thread; user is the final parameter captured from
			// getDataFromServer.
			protected CardUserInfoVO doInBackground(String... params) {
				// 向服务端提交数据
				BeanFactory.getInstance();
				// The implementation class comes from config.properties under the key
				// CardUserInfoEngine.
				CardUserInfoEngine cardUserInfoEngineImpl = BeanFactory
						.getImpl(CardUserInfoEngine.class);
				CardUserInfoVO resultCard = cardUserInfoEngineImpl
						.getCardInfoByUser(user);
				return resultCard;
			};

			@Override
			protected void onPostExecute(CardUserInfoVO card) {
				// The progress dialog is closed before any branch, so it also closes on errors.
				PromptManager.closeProgress();
				
				if (card == null) {
					// 网络错误，服务端没有返回结果
					Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
				} else if (card.getError() != null) {
					// Only this error code logs the user out; any other error leaves the screen
					// unchanged with no message.
					if ("app.login.failure".equals(card.getError().getErrorCode())) {
						// token已经失效了，需要重新登录才可以
						WebUtil.exit(context);

						// 回到登录界面
						UIManager.getInstance().changeView(
								UserLoginProdView.class, null);
					}
				} else {
					//显示一卡通信息和消费记录
					getCardUserInfo(card);
				}
				// Handling runs before the base class's onPostExecute.
				super.onPostExecute(card);
			}

		}.executeProxy(new String[] {});
	}
	/**
	 * Copies the three card fields into the text views and shows the records through a fresh
	 * CardConsumeAdapter.
	 */
	protected void getCardUserInfo(CardUserInfoVO card) {
		account.setText(card.getCardInfo().getAccount());
		ebagamt.setText(card.getCardInfo().getEbagamt());	
		cardbalance.setText(card.getCardInfo().getCardBalance());
		adapter = new CardConsumeAdapter(card.getList());
		cardConsumeList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

}
