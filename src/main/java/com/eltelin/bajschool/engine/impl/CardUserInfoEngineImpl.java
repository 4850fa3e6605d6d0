/*
 * Queries the account endpoint by HTTP GET with the user's token and maps the JSON reply into a
 * CardUserInfoVO holding the error, card info and consumption list. The reply's error, result and
 * results keys are all read, so a reply missing any of them throws JSONException and the method
 * returns null, the same as for a null reply. The parsed parts are kept in fields, so each call
 * overwrites the values left by the previous call on the same instance.
 */
package com.eltelin.bajschool.engine.impl;

import com.alibaba.fastjson.JSON;
import com.eltelin.bajschool.bean.CardConsumeInfo;
import com.eltelin.bajschool.bean.CardInfo;
import com.eltelin.bajschool.bean.CardUserInfoVO;
import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.bean.Error;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.engine.CardUserInfoEngine;
import com.eltelin.bajschool.net.HttpClientUtil;
import com.eltelin.bajschool.util.JsonJXUtils;
import com.eltelin.bajschool.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CardUserInfoEngineImpl implements CardUserInfoEngine {

	private Error error;
	private CardInfo cardInfo;
	private List<CardConsumeInfo> cardConsumeList;

	@Override
	public CardUserInfoVO getCardInfoByUser(User user) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("token", user.getToken());
		String jsonParam = JsonJXUtils.getParamToJson(jsonMap);
		String path = GlobalParams.SERVER_URL + "/queryAccount";
		HttpClientUtil httpClient = new HttpClientUtil();
		path = path + "?params=" + jsonParam;

		String result = httpClient.sendGet(path);

		if (result != null) {
			JSONObject jb;
			try {
				jb = new JSONObject(result);

				CardUserInfoVO vo = new CardUserInfoVO();

				String error_str = jb.getString("error");

				error = JSON.parseObject(error_str, Error.class);

				String resultJson = jb.getString("result");

				cardInfo = JSON.parseObject(resultJson, CardInfo.class);

				String results = jb.getString("results");

				cardConsumeList = JSON
						.parseArray(results, CardConsumeInfo.class);

				if (error != null) {
					vo.setError(error);
				}
				if (cardInfo != null) {
					vo.setCardInfo(cardInfo);
				}
				// An empty consumption list is left off the result, the same as a missing one.
				if (cardConsumeList != null && cardConsumeList.size() > 0) {
					vo.setList(cardConsumeList);
				}

				LogUtil.info(CardUserInfoEngineImpl.class, "resultJson="
						+ resultJson + ",resultsJson=" + results);
				return vo;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
