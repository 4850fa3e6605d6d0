/*
 * Shows one non-cancelable progress dialog and dismisses it later. closeProgress acts only on the
 * most recently shown dialog.
 */
package com.eltelin.bajschool.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 提示信息的管理
 */
public class PromptManager {

	private static ProgressDialog dialog;

	public static void showProgress(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage("请稍候...");
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void closeProgress() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
