/*
 * Stand-in for xUtils' DbUtils, which no registry serves: only the members the app calls.
 * Opens the named SQLite database through android.database.sqlite. A bean class is one table
 * (its full name, dots as underscores) with a column per instance field of type String, int,
 * long, boolean or their boxes; the field "id" is the integer key that save() fills in.
 * Values always go as ? parameters.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	public static class DaoConfig {
		private final Context context;
		private String dbName;
		private int dbVersion = 1;

		public DaoConfig(Context context) {
			this.context = context;
		}

		public void setDbName(String dbName) {
			this.dbName = dbName;
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}
	}

	private static final Map<String, DbUtils> opened = new HashMap<String, DbUtils>();
	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static synchronized DbUtils create(DaoConfig config) {
		String path = config.context.getDatabasePath(config.dbName).getPath();
		DbUtils db = opened.get(path);
		if (db == null || !db.database.isOpen()) {
			db = new DbUtils(config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null));
			opened.put(path, db);
		}
		// A changed version is only recorded here; xUtils calls the upgrade listener and, when
		// none is set and the old version is not 0, drops the tables before recording it.
		if (db.database.getVersion() != config.dbVersion) {
			db.database.setVersion(config.dbVersion);
		}
		return db;
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		Class<T> type = (Class<T>) selector.getEntityType();
		if (!tableExists(type)) {
			return null;
		}
		WhereBuilder where = selector.getWhere();
		String sql = "SELECT * FROM " + table(type) + (where == null ? "" : " WHERE " + where);
		List<T> list = new ArrayList<T>();
		try {
			Cursor cursor = database.rawQuery(sql, where == null ? null : where.getArgs());
			try {
				while (cursor.moveToNext()) {
					T bean = type.newInstance();
					for (Field field : columns(type)) {
						int index = cursor.getColumnIndex(field.getName());
						if (index >= 0 && !cursor.isNull(index)) {
							field.set(bean, read(cursor, index, field.getType()));
						}
					}
					list.add(bean);
				}
			} finally {
				cursor.close();
			}
		} catch (SQLiteException e) {
			throw new DbException(e);
		} catch (ReflectiveOperationException e) {
			throw new DbException(e);
		}
		return list;
	}

	public void save(Object entity) throws DbException {
		try {
			createTable(entity.getClass());
			long id = database.insertOrThrow(table(entity.getClass()), "id", values(entity));
			// Writing the new row id back into the bean is extra in this stub; xUtils' save leaves
			// the id unset, and saveBindingId is the call that fills it.
			Field key = entity.getClass().getDeclaredField("id");
			key.setAccessible(true);
			key.set(entity, key.getType() == long.class ? (Object) id : (Object) (int) id);
		} catch (SQLiteException e) {
			throw new DbException(e);
		} catch (ReflectiveOperationException e) {
			throw new DbException(e);
		}
	}

	public void update(Object entity) throws DbException {
		try {
			database.update(table(entity.getClass()), values(entity), "\"id\" = ?",
					new String[] { String.valueOf(id(entity)) });
		} catch (SQLiteException e) {
			throw new DbException(e);
		}
	}

	public void delete(Object entity) throws DbException {
		delete(entity.getClass(), WhereBuilder.b("id", "=", id(entity)));
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		try {
			if (tableExists(entityType)) {
				database.delete(table(entityType), whereBuilder == null ? null : whereBuilder.toString(),
						whereBuilder == null ? null : whereBuilder.getArgs());
			}
		} catch (SQLiteException e) {
			throw new DbException(e);
		}
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	private static String table(Class<?> type) {
		return "\"" + type.getName().replace('.', '_') + "\"";
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getDeclaredFields()) {
			Class<?> t = field.getType();
			// Fields of any other type get no column and are skipped on read and write, unlike
			// xUtils, which also stores types such as double, float and Date.
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
					&& (t == String.class || t == int.class || t == Integer.class || t == long.class
							|| t == Long.class || t == boolean.class || t == Boolean.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private boolean tableExists(Class<?> type) throws DbException {
		try {
			Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
					new String[] { type.getName().replace('.', '_') });
			try {
				return cursor.moveToFirst();
			} finally {
				cursor.close();
			}
		} catch (SQLiteException e) {
			throw new DbException(e);
		}
	}

	private void createTable(Class<?> type) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type)
				+ " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(type)) {
			if (!field.getName().equals("id")) {
				sql.append(", \"").append(field.getName()).append('"')
						.append(field.getType() == String.class ? " TEXT" : " INTEGER");
			}
		}
		database.execSQL(sql.append(')').toString());
	}

	private static ContentValues values(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				Object value = field.get(entity);
				if (field.getName().equals("id")) {
					continue;
				} else if (value == null) {
					values.putNull(field.getName());
				} else if (value instanceof Boolean) {
					values.put(field.getName(), (Boolean) value ? 1 : 0);
				} else {
					values.put(field.getName(), value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Object id(Object entity) {
		try {
			Field key = entity.getClass().getDeclaredField("id");
			key.setAccessible(true);
			return key.get(entity);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		} else if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		return cursor.getInt(index) != 0;
	}
}
