/*
 * Opens the SQLite file baj.db at version 3 and, only when that file is first created, builds the
 * users, search and category tables and seeds one category row. The string constants give the
 * table and column names used in the SQL here and by other code that queries these tables. Because
 * onUpgrade only logs, raising CURRENT_VERSION changes no table in a database that already exists,
 * so schema written in onCreate reaches new installs only.
 */
package com.eltelin.bajschool.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper";
	// 数据库名称
	private static final String NAME= "baj.db";
	// 数据库的初始版本
	private static final int START_VERSION = 1;
	// 数据库的历史版本
	private static final int HISTORY_VERSION = 2;
	// 数据库当前的版本
	private static final int CURRENT_VERSION = 3;
	
	// 数据库表
	//  用户表
    public static final String TABLE_USERS = "users";
    public static final String TABLE_USERS_ID = "id";
    public static final String TABLE_USERS_NAME = "username";
    public static final String TABLE_USERS_PWD = "password";
    public static final String TABLE_USERS_TOKEN = "token";
    
    //  商品分类表
    public static final String TABLE_CATEGORY = "category";
    public static final String TABLE_CATEGORY_ID = "id";
    public static final String TABLE_CATEGORY_PARENT_ID = "parent_id";
    public static final String TABLE_CATEGORY_TAG = "tag";
    public static final String TABLE_CATEGORY_PIC = "pic";
    public static final String TABLE_CATEGORY_NAME = "name";
    public static final String TABLE_CATEGORY_ISLEAFNODE = "isleafnode";
    
    // 书籍表
    public static final String TABLE_BOOK_NAME = "book";
    public static final String TABLE_BOOK_TITLE = "title";
    
    // 快讯表
    public static final String TABLE_NEWS_NAME = "news";
    public static final String TABLE_NEWS_TITLE = "title";
    public static final String TABLE_NEWS_SUMMARY = "summary";
    
    // 搜索的输入字段
    public static final String TABLE_SEARCH_NAME = "search";
    public static final String TABLE_SEARCH_WORD = "word";
    public static final String TABLE_ID = "id";
    public static final String TABLE_NAME3 = "table3";

	/**
	 * The null cursor factory makes queries use the platform's default cursor, and opening a
	 * database stored at a version lower than 3 triggers onUpgrade.
	 */
	public DBHelper(Context context) {
		super(context,NAME, null, CURRENT_VERSION);
	}
	 // 这个方法是创建一个数据库  当程序安装完成之后 第一次运行后创建该数据库
	@Override
	public void onCreate(SQLiteDatabase db) {
		// In SQLite an integer primary key column is an alias for the rowid, so an insert that
		// leaves out id gets the next row number.
		db.execSQL("CREATE TABLE "+TABLE_USERS+" (" + TABLE_USERS_ID
				+ " integer primary key,"+  // 标识符
				TABLE_USERS_NAME + " VARCHAR(200),"+
				TABLE_USERS_PWD + " VARCHAR(200),"+
                TABLE_USERS_TOKEN + " VARCHAR(200)"+// user的token
                " )");
		db.execSQL("CREATE TABLE " + TABLE_SEARCH_NAME + " (" + TABLE_ID
				+ " integer primary key," + TABLE_SEARCH_WORD + " VARCHAR(200))");
		// The seed row inserted next gives id 1 and parent_id 0 to a first-level entry and leaves
		// tag, pic and isleafnode null.
		db.execSQL("CREATE TABLE " + TABLE_CATEGORY + " ("
				+ TABLE_CATEGORY_ID + " integer primary key,"
				+ TABLE_CATEGORY_PARENT_ID + " integer,"
				+ TABLE_CATEGORY_TAG + " VARCHAR(200),"
				+ TABLE_CATEGORY_PIC + " VARCHAR(200),"
				+ TABLE_CATEGORY_NAME + " VARCHAR(200),"
				+ TABLE_CATEGORY_ISLEAFNODE + " integer)");
		// 主界面的一级分类：一卡通查询
		db.execSQL("INSERT INTO " + TABLE_CATEGORY + " (" + TABLE_CATEGORY_ID
				+ "," + TABLE_CATEGORY_PARENT_ID + "," + TABLE_CATEGORY_NAME
				+ ") VALUES (?, ?, ?)", new Object[] { 1, 0, "一卡通查询" });
		// Runs the upgrade step from version 1 to 3 right after creation, which today only logs
		// oldVersion:1&newVersion:3.
		onUpgrade(db, START_VERSION, CURRENT_VERSION);
	}

	// 当数据库的版本升级时自动调用该方法  这里只记录新旧版本号
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(TAG, "oldVersion:" + oldVersion +"&newVersion:"+newVersion);
	}

}
