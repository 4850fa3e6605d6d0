/*
 * Logs at info level, tagged with the given class's simple name.
 */
package com.eltelin.bajschool.util;

import android.util.Log;

/**
 * 日志工具，以类的简单名为TAG
 */
public class LogUtil {

	public static void info(Class<?> clazz, String msg) {
		Log.i(clazz.getSimpleName(), msg);
	}
}
