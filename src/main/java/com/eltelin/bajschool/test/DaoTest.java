/*
 * Device tests for the local SQLite DAOs, each building its own DAO from getContext(). The search
 * tests insert, list and clear search-history rows, and the user tests insert a fixed user and
 * query by id. Rows persist between tests, so what testFindAll logs depends on earlier inserts and
 * whether testSearchClear ran.
 */
package com.eltelin.bajschool.test;

import android.test.AndroidTestCase;
import android.util.Log;

import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.dao.domain.Search;
import com.eltelin.bajschool.dao.impl.SearchDaoImpl;
import com.eltelin.bajschool.dao.impl.UserDaoImpl;

import java.util.List;

public class DaoTest extends AndroidTestCase {

	private static final String TAG = "DaoTest";

	public void testSearchAdd() {

	}

	public void testSearchClear() {
		SearchDaoImpl searchdao = new SearchDaoImpl(getContext());
		// Removes every search row, so a later testFindAll logs nothing.
		searchdao.deleteAll();
	}

	public void testAdd() {
		SearchDaoImpl searchdao = new SearchDaoImpl(getContext());

		Search search = new Search();
		search.setWord("word3");

		// Only the word is set; _id is left for the DAO and database to supply.
		searchdao.insert(search);
	}

	public void testFindAll() {
		SearchDaoImpl searchdao = new SearchDaoImpl(getContext());

		List<Search> findAll = searchdao.findAll();
		for (Search search : findAll) {
			// Each row is logged as "_id:word".
			Log.i(TAG, search.get_id() + ":" + search.getWord());
		}
	}

	public void testUser() {
		UserDaoImpl userdao = new UserDaoImpl(getContext());

		User user = new User();
		user.setPassword("11111");
		user.setToken("sdfsdfsdfsdfsdf");
		user.setUsername("1111111111");
		// Stores fixed credentials, so getUser's query for id 1 can find a row.
		userdao.insert(user);
	}

	public void getUser() {
		UserDaoImpl userdao = new UserDaoImpl(getContext());

		// This user object is never passed to the query; only the condition below decides the
		// result.
		User user = new User();
		user.setPassword("11111");
		user.setToken("sdfsdfsdfsdfsdf");
		user.setUsername("1111111111");

		// The ? in the clause is bound to "1"; the size of the matching list is what gets logged.
		List<User> list = userdao.findByCondition("id=?",
				new String[] { "1" }, null);

		Log.i(TAG, list.size() + "");
	}
}
