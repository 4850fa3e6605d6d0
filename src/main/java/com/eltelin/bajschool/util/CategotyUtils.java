/*
 * Reads the category tree from the local database, where each level is the set of rows whose
 * parent_id names its parent. Level one uses parent_id 0, and levels two and three use the id
 * passed in, so all three methods run the same query and differ only in the bound value. Each call
 * opens a new CategoryDaoImpl.
 */
package com.eltelin.bajschool.util;

import android.content.Context;

import com.eltelin.bajschool.bean.CategoryBean;
import com.eltelin.bajschool.dao.impl.CategoryDaoImpl;

import java.util.List;

/**
 * CategotyUtils是一个分类的工具类
 */
public class CategotyUtils {

	/**
	 * 获取所有的一级分类标题
	 */
	public static List<CategoryBean> getCategoty1(Context context){
		CategoryDaoImpl dao = new CategoryDaoImpl(context);
		// Rows with parent_id 0 are the top level.
		List<CategoryBean> bean = dao.findByCondition(
				//表达式
				"parent_id = ?", 
				new String[]{"0"}, 
				null);
		return bean;
	}
	
	/**
	 * 在根据id, 获取第一级分类的下的第二级分类
	 */
	public static List<CategoryBean> getCategoty2(Context context, String id){
		CategoryDaoImpl dao = new CategoryDaoImpl(context);
		// For example, id "3" returns every row whose parent_id is 3.
		List<CategoryBean> bean = dao.findByCondition(
				//表达式
				"parent_id = ?", 
				new String[]{id}, 
				null);
		return bean;
	}
	
	
	/**
	 * 在根据id, 获取第一级分类的下的第三级级分类
	 */
	public static List<CategoryBean> getCategoty3(Context context, String id){
		CategoryDaoImpl dao = new CategoryDaoImpl(context);
		List<CategoryBean> bean = dao.findByCondition(
				//表达式
				"parent_id = ?", 
				new String[]{String.valueOf(id)}, 
				null);
		return bean;
	}
}//end CategotyUtils
