/*
 * Contract for fetching a card holder's account details and consumption records by the user's
 * token.
 */
package com.eltelin.bajschool.engine;

import com.eltelin.bajschool.bean.CardUserInfoVO;
import com.eltelin.bajschool.bean.User;

// 这个是饭卡信息查询接口   从业务数据库中查询出进行操作
public interface CardUserInfoEngine {
	
	public CardUserInfoVO getCardInfoByUser(User user);

}
