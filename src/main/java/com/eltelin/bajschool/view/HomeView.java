/*
 * Home screen with a category list, an image carousel and a logout button. The carousel uses a
 * very large virtual page range starting at a multiple of the image count, so position % size
 * gives the image and dot index. Auto-scroll is a Handler message loop: onResume posts message 0
 * from a new thread, each handled message moves one page on and reposts itself 2000 ms later while
 * isStart is true, and onPause stops it. Tapping list item 0 opens CardUserInfoView. The title's
 * left button clears the login and opens the login screen.
 */
package com.eltelin.bajschool.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eltelin.bajschool.R;
import com.eltelin.bajschool.adapter.CategoryAdapter;
import com.eltelin.bajschool.adapter.HomePagerAdapter;
import com.eltelin.bajschool.util.WebUtil;
import com.eltelin.bajschool.view.manager.BaseView;
import com.eltelin.bajschool.view.manager.TitleManager;
import com.eltelin.bajschool.view.manager.UIManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面的View
 */
public class HomeView extends BaseView {

	private ListView lv_category;
	private CategoryAdapter categoryAdapter;
	private ViewPager mViewPager;
	/**
	 * Shared with HomePagerAdapter; its size is the modulus used to map pages to dots.
	 */
	private List<ImageView> imageViewList;
	private LinearLayout llPointGroup;
	/**
	 * Gates the auto-scroll loop in handler; onPause clears it and drops the pending tick.
	 */
	private boolean isStart = true;
	/**
	 * Index of the enabled dot; init enables dot 0 for the first page.
	 */
	private int preEnabledPos = 0;

	public HomeView(Context context, Bundle bundle) {
		super(context, bundle);
	}
	public int getId() {
		// Returns the fixed value 50.
		return 50;
	}
	@Override
	protected void init() {
		showView = View.inflate(context, R.layout.main_pager,
				null);

		// 初始化ListView
		initCategoryLV();

		// View Pager
		this.mViewPager = (ViewPager) this.findViewById(R.id.viewpage_1);
		this.llPointGroup = (LinearLayout) this.findViewById(R.id.ll_point_group);

		this.imageViewList = new ArrayList<ImageView>();

		// One dot is added per image, so dot count equals image count, which onPageSelected relies
		// on.
		int[] imageResIDs = { R.drawable.image1, R.drawable.image2,
				R.drawable.image3, R.drawable.image4, R.drawable.image5, };

		// 初始化数据源
		for (int id : imageResIDs) {
			ImageView iv = new ImageView(context);
			iv.setBackgroundResource(id);
			imageViewList.add(iv);
			
			View view = new View(context);
			view.setBackgroundResource(R.drawable.point_bg);
			// LinearLayout.LayoutParams take pixels, so each dot is 5×5 px with a 5 px left gap.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
			params.leftMargin = 5;
			// Dots start disabled; init enables the first page's dot, onPageSelected the next ones.
			view.setEnabled(false);
			view.setLayoutParams(params);
			
			llPointGroup.addView(view);
		}
		mViewPager.setAdapter(new HomePagerAdapter(imageViewList));
		// 从中间位置开始，以便左右都能无限滑动
		int index = Integer.MAX_VALUE / 2;
		// Integer.MAX_VALUE/2 is 1073741823, which leaves remainder 3 when divided by 5, so index
		// becomes 1073741820; that is divisible by 5, so the first page shows image 0 to match dot
		// 0.
		index = index - index % imageViewList.size();
		mViewPager.setCurrentItem(index);
		// The listener is set after init, so the first page's dot is enabled here.
		llPointGroup.getChildAt(preEnabledPos).setEnabled(true);
		
	}

	private void initCategoryLV() {
		lv_category = (ListView) findViewById(R.id.lv_main);
		categoryAdapter = new CategoryAdapter();
		lv_category.setAdapter(categoryAdapter);
	}

	@Override
	protected void setListener() {
		// view pager
		initViewPagerListener();
		lv_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only position 0 is handled; other rows do nothing.
				switch (position) {
				case 0:
					UIManager.getInstance().changeView(CardUserInfoView.class, null);
					break;
				}
			}
		});
	}

	private void initViewPagerListener() {
		//当滑动时的监听
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			@Override
			public void onPageSelected(int position) {
				// For example, position 1073741821 with five images gives dot 1.
				int newPosition = position % imageViewList.size();
				// 取消上一个指示点的选中效果
				llPointGroup.getChildAt(preEnabledPos).setEnabled(false);
				llPointGroup.getChildAt(newPosition).setEnabled(true);
				preEnabledPos = newPosition;
			}});
	}

	@Override
	protected void setTitleClickListener() {
		TitleManager.getInstance().setTitleClickListener(
				new TitleManager.TitleClickListener() {
					@Override
					public void rightButtonClick() {
					}

					@Override
					public void leftButtonClick() {
						//更新本地数据的登录状态
						WebUtil.exit(context);
						// Goes to the login screen after the stored user and global login state
						// are cleared.
						UIManager.getInstance().changeView(
								UserLoginProdView.class, null);
					}
				});
	}

	// 当view onResume
	@Override
	public void onResume() {
		super.onResume();
		// The thread only posts the first message; handleMessage runs on the Looper of the thread
		// that built this view, not on mThread.
		Thread mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		});
		mThread.start();
		isStart = true;
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// When isStart is false no repost happens, so the loop ends.
			if (isStart) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				// Posts the next tick 2000 ms later, giving one page step every two seconds.
				handler.sendEmptyMessageDelayed(0, 2000);
			}
		};
	};

	@Override
	public void onPause() {
		super.onPause();
		// Drops the pending tick, so that onResume starts the only loop.
		isStart = false;
		handler.removeMessages(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 1000:
			break;
		case 2000:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void setTitleContent() {
		// Sets the title text and labels the left button "退出".
		TitleManager.getInstance().setMiddleTextView("海口经济学院");
		TitleManager.getInstance().setLeftButtonText("退出");
	}
}
