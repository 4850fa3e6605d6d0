/*
 * User DAO built on DaoSupport that adds deleteAll, which removes every users row through the
 * inherited db handle; any row count, including zero, yields true.
 */
package com.eltelin.bajschool.dao.impl;

import android.content.Context;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.UserDao;
import com.eltelin.bajschool.dao.base.DaoSupport;

public class UserDaoImpl  extends DaoSupport<User> implements UserDao {

	public UserDaoImpl(Context context) {
		super(context);
	}

    @Override
    public boolean deleteAll() {
        int result = db.delete(DBHelper.TABLE_USERS, null, null);
        // 删除0行也是成功，失败时delete会抛出异常
        return result >= 0;
    }

}
