/*
 * Parses a fixed JSON sample with fastjson into CardInfo and prints it, showing whether account,
 * ebagamt and cardbalance map onto the bean.
 */
package com.eltelin.bajschool.test;

import android.test.AndroidTestCase;

import com.alibaba.fastjson.JSON;
import com.eltelin.bajschool.bean.CardInfo;

public class NetTest extends AndroidTestCase {
	private static final String TAG = "NetTest";
	
	public void testNewProduct()
	{
		String s="{\"account\":5130,\"ebagamt\":88.5,\"cardbalance\":88.5}";
		CardInfo card=JSON.parseObject(s, CardInfo.class);
		System.out.println(card);
	}

	
}
