/*
 * Converts a dp size into whole pixels using the screen density from the given Resources.
 */
package com.eltelin.bajschool.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 将dip或dp的单位，转换为具体的像素值。
 */
public class Dip2PxUtil {
	public static int dpToPx(Resources res, int dp) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		// dp转换为px
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, metrics);
		return px;
	}
}
