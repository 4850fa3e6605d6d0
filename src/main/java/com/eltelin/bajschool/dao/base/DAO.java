package com.eltelin.bajschool.dao.base;

import java.io.Serializable;
import java.util.List;

 /**
 * 数据访问对象  数据库的基础操作 增删改查
 * 他是一个泛型的接口 因为启动的时候并不知道哪些表 即User类 Card 等  但是知道数据库的基础操作 增删改查
 * 说白了就是dao操作的东西很多，但是操作的方法一样
 */
public interface DAO<M> {

	/**
	 * 保存数据到数据库中
	 * @param bean  保存的bean
	 * @return  返回行号  -1表示失败
	 */
	public long insert(M bean);
	
	/**
	 * 删除相关的一行数据
	 * @param id 主键
	 * @return 0 或者非0  0表示失败
	 */
	public int delete(Serializable id);
	
	/**
	 * 更新数据到数据库中
	 * @param bean  需要更新的bean
	 * @return  0 或者非0  0表示失败
	 */
	public int updata(M bean);
	
	/**
	 * 查询相关对象的所有数据
	 * @return 查询出的每一行数据都封装成了M返回
	 */
	public List<M> findAll();
	
	/**
	 * 根据条件查询数据的方法
	 * @param Selection 查询条件
	 * @param selectionArgs 查询条件的参数
	 * @param orderBy 排序
	 * @return 符合条件的数据
	 */
	public List<M> findByCondition(String Selection,
			String[] selectionArgs, String orderBy);
	
}
