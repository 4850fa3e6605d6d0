/*
 * Gives generic SQLite access for beans described by annotations. A subclass fixes M in its
 * generic superclass, and each data call finds M's table, columns and key by reflection.
 * fillColumns turns a bean into ContentValues for insert and update, and fillFields turns each
 * query row into a new M. The writable database is opened once, in the constructor.
 */
package com.eltelin.bajschool.dao.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltelin.bajschool.dao.DBHelper;
import com.eltelin.bajschool.dao.annotation.Column;
import com.eltelin.bajschool.dao.annotation.ID;
import com.eltelin.bajschool.dao.annotation.TableName;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO的通用实现：表名来自M的@TableName，列来自字段的@Column，主键由@ID标出
 */
public abstract class DaoSupport<M> implements DAO<M> {

	protected SQLiteDatabase db;

	public DaoSupport(Context context) {
		db = new DBHelper(context).getWritableDatabase();
	}

	@Override
	public long insert(M bean) {
		return db.insert(getTableName(), null, fillColumns(bean));
	}

	@Override
	public int delete(Serializable id) {
		return db.delete(getTableName(), getIdColumn() + " = ?",
				new String[] { id.toString() });
	}

	@Override
	public int updata(M bean) {
		// The WHERE clause binds the bean's own key value as a string, while fillColumns leaves an
		// autoincrement key out of the SET values.
		Field idField = getIdField();
		return db.update(getTableName(), fillColumns(bean),
				idField.getAnnotation(Column.class).value() + " = ?",
				new String[] { String.valueOf(getValue(idField, bean)) });
	}

	@Override
	public List<M> findAll() {
		return findByCondition(null, null, null);
	}

	@Override
	public List<M> findByCondition(String selection, String[] selectionArgs,
			String orderBy) {
		List<M> result = new ArrayList<M>();
		Cursor cursor = db.query(getTableName(), null, selection,
				selectionArgs, null, null, orderBy);
		try {
			while (cursor.moveToNext()) {
				// M needs an accessible no-argument constructor. Reflection failures are rethrown
				// unchecked.
				M bean = getEntityClass().newInstance();
				fillFields(cursor, bean);
				result.add(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * 把bean的字段放进ContentValues，自增的主键交给SQLite
	 */
	private ContentValues fillColumns(M bean) {
		ContentValues values = new ContentValues();
		for (Field field : getEntityClass().getDeclaredFields()) {
			Column column = field.getAnnotation(Column.class);
			ID id = field.getAnnotation(ID.class);
			// Unannotated fields are ignored. An autoincrement key is left out, so SQLite assigns
			// it on insert and an update never overwrites it.
			if (column == null || (id != null && id.autoincrement())) {
				continue;
			}
			Object value = getValue(field, bean);
			// Every value is stored in its string form, so int 3 becomes "3", and a null field is
			// written as SQL NULL.
			values.put(column.value(), value == null ? null : value.toString());
		}
		return values;
	}

	/**
	 * 把当前行的列读进bean的字段
	 */
	private void fillFields(Cursor cursor, M bean) throws IllegalAccessException {
		for (Field field : getEntityClass().getDeclaredFields()) {
			Column column = field.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			int index = cursor.getColumnIndex(column.value());
			// A missing column or a NULL cell leaves the field at its default, for example 0 for
			// an int or null for a String.
			if (index == -1 || cursor.isNull(index)) {
				continue;
			}
			field.setAccessible(true);
			Class<?> type = field.getType();
			// Only int and Integer are read as numbers; any other annotated field receives the
			// column as a String.
			if (type == int.class || type == Integer.class) {
				field.set(bean, cursor.getInt(index));
			} else {
				field.set(bean, cursor.getString(index));
			}
		}
	}

	private Object getValue(Field field, M bean) {
		try {
			field.setAccessible(true);
			return field.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private String getTableName() {
		return getEntityClass().getAnnotation(TableName.class).value();
	}

	private Field getIdField() {
		for (Field field : getEntityClass().getDeclaredFields()) {
			if (field.getAnnotation(ID.class) != null) {
				return field;
			}
		}
		throw new IllegalStateException("no @ID in " + getEntityClass());
	}

	private String getIdColumn() {
		return getIdField().getAnnotation(Column.class).value();
	}

	/**
	 * M从子类的泛型父类中取得，如 UserDaoImpl extends DaoSupport&lt;User&gt;
	 */
	@SuppressWarnings("unchecked")
	private Class<M> getEntityClass() {
		// This works only when the runtime class directly extends DaoSupport with a concrete type
		// argument, as in the example above. Otherwise the cast or the lookup fails.
		ParameterizedType type = (ParameterizedType) getClass()
				.getGenericSuperclass();
		return (Class<M>) type.getActualTypeArguments()[0];
	}
}
