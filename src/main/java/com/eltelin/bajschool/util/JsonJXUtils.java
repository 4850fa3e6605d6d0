/*
 * Turns a parameter map into URL-encoded JSON text, so {"a":"1"} becomes %7B%22a%22%3A%221%22%7D,
 * ready to follow "?params=". UTF-8 is always supported, so the catch is not reached in practice.
 */
package com.eltelin.bajschool.util;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 把请求参数组装成JSON
 */
public class JsonJXUtils {

	/**
	 * 参数转成JSON文本，并做URL编码，调用者直接拼在"?params="后面
	 */
	public static String getParamToJson(Map<String, String> params) {
		try {
			return URLEncoder.encode(JSON.toJSONString(params), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
