package com.eltelin.bajschool.dao;

import com.eltelin.bajschool.bean.CategoryBean;
import com.eltelin.bajschool.dao.base.DAO;

/**
 * 数据访问对象  作用：该类访问数据  提供给上层service使用  将service的变化与dao的变化隔离了
 */
public interface CategoryDao extends DAO<CategoryBean> {

}
