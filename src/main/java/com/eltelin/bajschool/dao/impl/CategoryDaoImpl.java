/*
 * Category DAO that adds nothing of its own: every operation is inherited from DaoSupport, which
 * is built with the given Context.
 */
package com.eltelin.bajschool.dao.impl;

import android.content.Context;

import com.eltelin.bajschool.bean.CategoryBean;
import com.eltelin.bajschool.dao.CategoryDao;
import com.eltelin.bajschool.dao.base.DaoSupport;

public class CategoryDaoImpl extends DaoSupport<CategoryBean> implements CategoryDao {

	public CategoryDaoImpl(Context context) {
		super(context);
	}

}
