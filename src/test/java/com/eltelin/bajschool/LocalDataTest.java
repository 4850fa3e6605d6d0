/*
 * Checks the app's local storage under Robolectric against the application context: the user and
 * search DAOs' insert, query, update and delete results, the category helpers' two levels,
 * WebUtil's stored login and exit, and which implementation classes BeanFactory hands out. Each
 * test writes its own rows and reads them back through the same DAOs or helpers, so every
 * assertion ties a write to what a later read returns.
 */
package com.eltelin.bajschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eltelin.bajschool.bean.CategoryBean;
import com.eltelin.bajschool.bean.User;
import com.eltelin.bajschool.dao.CategoryDao;
import com.eltelin.bajschool.dao.SearchDao;
import com.eltelin.bajschool.dao.UserDao;
import com.eltelin.bajschool.dao.domain.Search;
import com.eltelin.bajschool.dao.impl.CategoryDaoImpl;
import com.eltelin.bajschool.dao.impl.SearchDaoImpl;
import com.eltelin.bajschool.dao.impl.UserDaoImpl;
import com.eltelin.bajschool.engine.CardUserInfoEngine;
import com.eltelin.bajschool.engine.UserLoginEngine;
import com.eltelin.bajschool.engine.impl.CardUserInfoEngineImpl;
import com.eltelin.bajschool.engine.impl.UserLoginEngineImpl;
import com.eltelin.bajschool.util.BeanFactory;
import com.eltelin.bajschool.util.CategotyUtils;
import com.eltelin.bajschool.util.WebUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds an unsaved User with only a name and token, leaving the id for the DAO to assign on
	 * insert.
	 */
	private static User user(String username, String token) {
		User user = new User();
		user.setUsername(username);
		user.setToken(token);
		return user;
	}

	@Test
	public void daoRoundTripOnUsersAndSearch() {
		UserDaoImpl users = new UserDaoImpl(context);
		// The returned row id is kept so the query, update and delete below can be checked against
		// the same row.
		long id = users.insert(user("a", "t1"));
		users.insert(user("b", "t2"));
		assertEquals(2, users.findAll().size());

		User found = users.findByCondition("username = ?", new String[] { "a" }, null).get(0);
		assertEquals(id, found.getId());
		found.setToken("t3");
		// updata reports the number of rows changed, 1 here, and the new token must show up when
		// the row is read back by id.
		assertEquals(1, users.updata(found));
		assertEquals("t3", users.findByCondition("id = ?", new String[] { "" + id }, null).get(0).getToken());
		// findAll keeps insertion order, so b is still second after a was updated.
		assertEquals("b", users.findAll().get(1).getUsername());

		assertEquals(1, users.delete(id));
		// Deleting the same id twice gives 1 and then 0, so a missing row is not an error.
		assertEquals(0, users.delete(id));
		assertEquals(1, users.findAll().size());
		assertTrue(users.deleteAll());
		// deleteAll reports true even when the table is already empty.
		assertTrue(users.deleteAll());

		SearchDaoImpl searches = new SearchDaoImpl(context);
		Search search = new Search();
		search.setWord("word3");
		long searchId = searches.insert(search);
		List<Search> all = searches.findAll();
		// The search row's id is read back through get_id and must equal what insert returned.
		assertEquals(searchId, all.get(0).get_id());
		assertEquals("word3", all.get(0).getWord());
		assertTrue(searches.deleteAll());
		assertTrue(searches.findAll().isEmpty());
	}

	@Test
	public void categoryLevelsFollowParentIds() {
		CategoryDaoImpl categories = new CategoryDaoImpl(context);
		// Children 2 and 3 are put under parent 1, and insert returns the id set on each bean, so
		// explicit ids are kept.
		for (int i = 2; i <= 3; i++) {
			CategoryBean child = new CategoryBean();
			child.setId(i);
			child.setParent_id(1);
			child.setName("child" + i);
			assertEquals(i, categories.insert(child));
		}

		// The first level holds a single entry, the card query, and its id, 1, is then used to
		// fetch the second level.
		List<CategoryBean> first = CategotyUtils.getCategoty1(context);
		assertEquals(1, first.size());
		assertEquals("一卡通查询", first.get(0).getName());

		List<CategoryBean> children = CategotyUtils.getCategoty2(context, "" + first.get(0).getId());
		assertEquals(2, children.size());
		// Second-level rows come back in id order, so child3 is last, and a category with no
		// children of its own gives an empty list.
		assertEquals("child3", children.get(1).getName());
		assertTrue(CategotyUtils.getCategoty2(context, "2").isEmpty());
	}

	@Test
	public void webUtilKeepsOnlyTheLastSavedUserAndExitClearsAll() {
		WebUtil.saveUser(context, user("first", "t1"));
		WebUtil.saveUser(context, user("second", "t2"));
		User stored = WebUtil.getUser(context);
		assertEquals("second", stored.getUsername());
		assertEquals("t2", stored.getToken());
		// Saving a second user replaces the first instead of adding a row.
		assertEquals(1, new UserDaoImpl(context).findAll().size());

		WebUtil.loginOn(stored);
		WebUtil.exit(context);
		assertNull(WebUtil.getUser(context));
		assertFalse(GlobalParams.isLogin);
		assertNull(GlobalParams.user);
	}

	@Test
	public void beanFactoryGivesTheConfiguredClasses() {
		// The global context is set before the lookups, and the ByContext variants are used for
		// the DAO interfaces, whose implementations take a Context in their constructors.
		GlobalParams.CONTEXT = context;
		assertTrue(BeanFactory.getImpl(CardUserInfoEngine.class) instanceof CardUserInfoEngineImpl);
		assertTrue(BeanFactory.getImpl(UserLoginEngine.class) instanceof UserLoginEngineImpl);
		assertTrue(BeanFactory.getImplByContext(UserDao.class) instanceof UserDaoImpl);
		assertTrue(BeanFactory.getImplByContext(SearchDao.class) instanceof SearchDaoImpl);
		assertTrue(BeanFactory.getImplByContext(CategoryDao.class) instanceof CategoryDaoImpl);
	}
}
