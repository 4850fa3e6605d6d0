/*
 * Sends the login and captcha requests to the server as form posts of one params JSON string and
 * turns each reply into a UserVO. Both methods return null when the reply is null or its JSON
 * lacks a key they read; otherwise they return a UserVO, which may hold only an error. The last
 * parsed error and captcha user stay in fields that both methods of one instance share.
 */
package com.eltelin.bajschool.engine.impl;

import com.alibaba.fastjson.JSON;
import com.eltelin.bajschool.GlobalParams;
import com.eltelin.bajschool.bean.Error;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.bean.UserVO;
import com.eltelin.bajschool.engine.UserLoginEngine;
import com.eltelin.bajschool.net.HttpClientUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginEngineImpl implements UserLoginEngine {

    private User users;
    private Error error;

    @Override
    public UserVO getUserLoginInfoByList(User user) {
        Map<String, String> jsonMap = new HashMap<String, String>();

        jsonMap.put("userName", user.getUsername());
        // The password field of the passed User carries the code that is sent as verifyCode.
        jsonMap.put("verifyCode", user.getPassword());
        String jsonParam = JSON.toJSONString(jsonMap);
        String path = GlobalParams.SERVER_URL + "/login";
        HttpClientUtil httpClient = new HttpClientUtil();
        // 以表单提交，身份证号和验证码不出现在URL中
        String result = httpClient.sendPost(path, Collections.singletonMap("params", jsonParam));
        if (result == null) {
            return null;
        }
        JSONObject jb = null;
        try {
            jb = new JSONObject(result);

            UserVO vo = new UserVO();
            String error_str = jb.getString("error");
            error = JSON.parseObject(error_str, Error.class);
            // On an error the result key is never read, so a failed login reply needs no result:
            // for example, {"error":{...}} gives a UserVO that holds only the error.
            if (error != null) {
                vo.setError(error);
            } else {
                String resultJson = jb.getString("result");
                JSONObject jbs = new JSONObject(resultJson);
                String token = jbs.getString("token");

                // A token that reads as the text null leaves the UserVO with no user, and since
                // error is null on this path, callers see neither a user nor an error.
                if (!"null".equals(token)) {
                    User u = new User();
                    u.setToken(token);
                    vo.setUser(u);
                }
            }

            return vo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public UserVO getUserLoginByCaptch(User user) {
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("userName", user.getUsername());
        String jsonParam = JSON.toJSONString(jsonMap);
        String path = GlobalParams.SERVER_URL + "/captcha";

        HttpClientUtil httpClient = new HttpClientUtil();
        String result = httpClient.sendPost(path, Collections.singletonMap("params", jsonParam));
        if (result == null) {
            return null;
        }
        JSONObject jb = null;
        try {
            jb = new JSONObject(result);
            UserVO vo = new UserVO();
            String error_str = jb.getString("error");
            error = JSON.parseObject(error_str, Error.class);
            // Unlike the login method, this one reads result even when error is set, so a captcha
            // reply without a result key returns null.
            String resultJson = jb.getString("result");

            users = JSON.parseObject(resultJson, User.class);

            if (error != null)
                vo.setError(error);

            if (users != null) {
                vo.setUser(users);
            }

            return vo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
