package com.eltelin.bajschool.dao;

import com.eltelin.bajschool.dao.base.DAO;
import com.eltelin.bajschool.dao.domain.Search;

public interface SearchDao extends DAO<Search> {

	/**
	 * 删除全部
	 *  true 成功 false 失败
	 */
	boolean deleteAll();
}
