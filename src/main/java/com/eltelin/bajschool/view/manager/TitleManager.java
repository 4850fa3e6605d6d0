/*
 * Shared controller for the title bar. init wires the left and right views once to forward clicks
 * to whatever listener the current page has set, and pages change the texts through it.
 */
package com.eltelin.bajschool.view.manager;

import android.view.View;
import android.widget.TextView;

/**
 * 管理标题栏：左边按钮、中间文字、右边按钮
 */
public class TitleManager {

	private static TitleManager instance = new TitleManager();

	private TextView leftButton;
	private TextView middleTextView;
	private TitleClickListener titleClickListener;

	private TitleManager() {
	}

	public static TitleManager getInstance() {
		return instance;
	}

	public void init(TextView back, TextView info, TextView right) {
		leftButton = back;
		middleTextView = info;
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so a later or null listener takes effect
				// without rewiring; null makes clicks do nothing.
				if (titleClickListener != null) {
					titleClickListener.leftButtonClick();
				}
			}
		});
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (titleClickListener != null) {
					titleClickListener.rightButtonClick();
				}
			}
		});
	}

	/**
	 * Needs init first, because before that the text views are null.
	 */
	public void setMiddleTextView(String text) {
		middleTextView.setText(text);
	}

	public void setLeftButtonText(String text) {
		leftButton.setText(text);
	}

	public void setTitleClickListener(TitleClickListener listener) {
		titleClickListener = listener;
	}

	public interface TitleClickListener {
		void leftButtonClick();

		void rightButtonClick();
	}
}
