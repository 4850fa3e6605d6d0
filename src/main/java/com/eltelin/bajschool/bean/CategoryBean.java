/*
 * Maps a category row onto the category table through the annotations that DaoSupport reads. tag,
 * pic and isleafnode have no accessors, so they are filled and written only by that reflection.
 */
package com.eltelin.bajschool.bean;

import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.annotation.Column;
import com.eltelin.bajschool.dao.annotation.ID;
import com.eltelin.bajschool.dao.annotation.TableName;

/**
 * 分类：parent_id为0的是一级分类
 */
@TableName(DBHelper.TABLE_CATEGORY)
public class CategoryBean {
	// 分类的id是给定的，parent_id引用它
	@ID(autoincrement = false)
	@Column(DBHelper.TABLE_CATEGORY_ID)
	private int id;
	/**
	 * DaoSupport writes int fields as text through toString and reads them back with getInt.
	 */
	@Column(DBHelper.TABLE_CATEGORY_PARENT_ID)
	private int parent_id;
	@Column(DBHelper.TABLE_CATEGORY_TAG)
	private String tag;
	@Column(DBHelper.TABLE_CATEGORY_PIC)
	private String pic;
	@Column(DBHelper.TABLE_CATEGORY_NAME)
	private String name;
	@Column(DBHelper.TABLE_CATEGORY_ISLEAFNODE)
	private int isleafnode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
