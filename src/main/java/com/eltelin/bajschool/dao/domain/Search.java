/*
 * Maps a saved search entry to a database table row through annotations, with an autoincrement id
 * column and a column for the typed word.
 */
package com.eltelin.bajschool.dao.domain;

import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.annotation.Column;
import com.eltelin.bajschool.dao.annotation.ID;
import com.eltelin.bajschool.dao.annotation.TableName;

/**
 * 搜索输入的记录
 */
@TableName(DBHelper.TABLE_SEARCH_NAME)
public class Search {
	/**
	 * The id has no setter, so callers set only the word and leave the id to the autoincrement
	 * column.
	 */
	@ID(autoincrement = true)
	@Column(DBHelper.TABLE_ID)
	private int _id;
	@Column(DBHelper.TABLE_SEARCH_WORD)
	private String word;

	public int get_id() {
		return _id;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}
}
