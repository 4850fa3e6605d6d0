/*
 * Switches pages inside the middle layout. changeView creates a page on first use and caches it by
 * class name, so later visits reuse the same instance and its state, and the bundle is passed only
 * when the page is created.
 */
package com.eltelin.bajschool.view.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eltelin.bajschool.GlobalParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理中间内容区域的界面切换，每个界面只创建一次
 */
public class UIManager {

	private static UIManager instance = new UIManager();

	private Map<String, BaseView> views = new HashMap<String, BaseView>();
	private RelativeLayout middle;
	private BaseView currentView;

	private UIManager() {
	}

	public static UIManager getInstance() {
		return instance;
	}

	/**
	 * 界面都属于这个内容区域的Activity，换了区域就重新创建
	 */
	public void setMiddle(RelativeLayout middle) {
		this.middle = middle;
		views.clear();
		currentView = null;
	}

	public void changeView(Class<? extends BaseView> targetClazz, Bundle bundle) {
		String key = targetClazz.getName();
		BaseView targetView = views.get(key);
		if (targetView == null) {
			try {
				// Every page needs a public (Context, Bundle) constructor, and any failure is
				// rethrown unchecked.
				targetView = targetClazz.getConstructor(Context.class,
						Bundle.class).newInstance(GlobalParams.CONTEXT, bundle);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			views.put(key, targetView);
		}

		// The order matters: the old page pauses, the new view replaces the old one, the title
		// text and listener are set, and onResume runs only after currentView is updated.
		if (currentView != null) {
			currentView.onPause();
		}
		middle.removeAllViews();
		middle.addView(targetView.getShowView(), new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		targetView.setTitleContent();
		targetView.setTitleClickListener();
		currentView = targetView;
		targetView.onResume();
	}
}
