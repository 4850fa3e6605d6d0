/*
 * Users table access that adds a way to clear every row.
 */
package com.eltelin.bajschool.dao;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.dao.base.DAO;

public interface UserDao extends DAO<User> {
    public boolean deleteAll();
}
