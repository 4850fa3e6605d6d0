/*
 * Base of every page. The constructor runs init and then setListener, so showView exists before
 * listeners are attached. UIManager later calls the title methods, onPause and onResume as pages
 * switch.
 */
package com.eltelin.bajschool.view.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

/**
 * 所有界面的基类，UIManager把它的showView放进中间的内容区域
 */
public abstract class BaseView implements View.OnClickListener {

	protected Context context;
	protected Bundle bundle;
	/**
	 * 界面的根View，由子类在init()中填充
	 */
	protected View showView;

	public BaseView(Context context, Bundle bundle) {
		this.context = context;
		this.bundle = bundle;
		// These calls run inside the superclass constructor, before subclass field initializers,
		// so init and setListener must not rely on a subclass's initialized fields.
		init();
		setListener();
	}

	public View findViewById(int id) {
		return showView.findViewById(id);
	}

	public View getShowView() {
		return showView;
	}

	public abstract int getId();

	/**
	 * 填充showView并找到其中的控件
	 */
	protected abstract void init();

	protected abstract void setListener();

	protected abstract void setTitleClickListener();

	protected abstract void setTitleContent();

	/**
	 * 界面显示时调用
	 */
	public void onResume() {
	}

	/**
	 * 界面被切换走时调用
	 */
	public void onPause() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 在后台访问网络，在主线程处理结果
	 */
	public abstract class MyHttpTask<Params, Result> extends
			AsyncTask<Params, Void, Result> {

		public final AsyncTask<Params, Void, Result> executeProxy(
				Params... params) {
			return execute(params);
		}
	}
}
