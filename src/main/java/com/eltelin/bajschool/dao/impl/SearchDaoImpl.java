/*
 * Search-history DAO built on DaoSupport; deleteAll empties the search table with one delete call
 * that has no where clause, using the db handle DaoSupport provides.
 */
package com.eltelin.bajschool.dao.impl;

import android.content.Context;

import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.SearchDao;
import com.eltelin.bajschool.dao.base.DaoSupport;
import com.eltelin.bajschool.dao.domain.Search;

public class SearchDaoImpl extends DaoSupport<Search> implements SearchDao {

	public SearchDaoImpl(Context context) {
		super(context);
	}

	@Override
	public boolean deleteAll() {
		int result = db.delete(DBHelper.TABLE_SEARCH_NAME, null, null);
		// 删除0行也是成功，失败时delete会抛出异常
		return result >= 0;
	}

}
