/*
 * Stand-in for xUtils 2's DbUtils: a small reflection ORM over android.database.sqlite.
 * One table per entity class, named after the class's full name with '.' replaced by '_'; one column per
 * non-static, non-transient declared field, named after the field. int/long/Integer/Long and boolean (0/1) are
 * INTEGER, float/double REAL, java.util.Date INTEGER millis, String and the rest TEXT. The field "id" (or "_id")
 * is the primary key, INTEGER PRIMARY KEY AUTOINCREMENT when it is an int or a long.
 * Values always go to SQLite as bound arguments. One instance per database file; every method is synchronized.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DbUtils {

	/**
	 * Instances are keyed here by the file's absolute path, so the same name in two directories
	 * gives two databases; xUtils keys its instances by database name alone.
	 */
	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase database;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	public static class DaoConfig {
		private final Context context;
		private String dbName = "xUtils.db";
		private String dbDir;

		public DaoConfig(Context context) {
			this.context = context;
		}

		/** Null or empty names are ignored, so the default name stays. */
		public void setDbName(String dbName) {
			if (dbName != null && dbName.length() > 0) {
				this.dbName = dbName;
			}
		}
	}

	/** Opens dbDir/dbName. */
	public static DbUtils create(Context context, String dbDir, String dbName) {
		DaoConfig config = new DaoConfig(context);
		config.dbDir = dbDir;
		config.setDbName(dbName);
		return create(config);
	}

	/** Without a directory the file is context.getDatabasePath(dbName). */
	public static synchronized DbUtils create(DaoConfig config) {
		File file = config.dbDir == null ? config.context.getDatabasePath(config.dbName)
				: new File(config.dbDir, config.dbName);
		String key = file.getAbsolutePath();
		DbUtils dbUtils = INSTANCES.get(key);
		if (dbUtils == null || !dbUtils.database.isOpen()) {
			file.getParentFile().mkdirs();
			dbUtils = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
			INSTANCES.put(key, dbUtils);
		}
		return dbUtils;
	}

	public synchronized void createTableIfNotExist(Class<?> entityType) throws DbException {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(entityType)).append(" (");
		String separator = "";
		for (Field field : columns(entityType)) {
			sql.append(separator).append(field.getName()).append(' ').append(sqlType(field.getType()));
			if (isId(field)) {
				sql.append(isIntegral(field.getType()) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
			}
			separator = ", ";
		}
		try {
			database.execSQL(sql.append(')').toString());
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	/** Inserts the entity (creating its table if needed) and sets the generated id on it. */
	public synchronized void saveBindingId(Object entity) throws DbException {
		Class<?> entityType = entity.getClass();
		createTableIfNotExist(entityType);
		ContentValues values = new ContentValues();
		Field idField = null;
		for (Field field : columns(entityType)) {
			Object value = get(field, entity);
			if (isId(field)) {
				idField = field;
				if (isIntegral(field.getType()) && (value == null || ((Number) value).longValue() == 0)) {
					continue;
				}
			}
			put(values, field.getName(), value);
		}
		try {
			// Nothing is returned here, and a failed insert surfaces only as DbException; xUtils's
			// saveBindingId returns a boolean telling whether the insert succeeded.
			long rowId = database.insertOrThrow(tableName(entityType), null, values);
			if (idField != null && isIntegral(idField.getType())) {
				if (idField.getType() == int.class || idField.getType() == Integer.class) {
					idField.set(entity, Integer.valueOf((int) rowId));
				} else {
					idField.set(entity, Long.valueOf(rowId));
				}
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** Writes the named columns (all but the id when none are named) of the row with the entity's id. */
	public synchronized void update(Object entity, String... updateColumnNames) throws DbException {
		Class<?> entityType = entity.getClass();
		List<String> names = new ArrayList<String>();
		for (String name : updateColumnNames) {
			names.add(name.toLowerCase(Locale.ROOT));
		}
		ContentValues values = new ContentValues();
		Field idField = null;
		for (Field field : columns(entityType)) {
			if (isId(field)) {
				idField = field;
			} else if (names.isEmpty() || names.contains(field.getName().toLowerCase(Locale.ROOT))) {
				put(values, field.getName(), get(field, entity));
			}
		}
		Object id = idField == null ? null : get(idField, entity);
		if (id == null) {
			throw new DbException("no id to update " + entityType.getName() + " by");
		}
		try {
			// The table's existence is not checked here, so updating a type that was never saved
			// throws DbException from SQLite; xUtils returns without doing anything in that case.
			database.update(tableName(entityType), values, idField.getName() + " = ?", new String[] { String.valueOf(id) });
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	/** Null when nothing matches or the table does not exist yet. */
	@SuppressWarnings("unchecked")
	public synchronized <T> T findFirst(Selector selector) throws DbException {
		List<Object> rows = query(selector, 1);
		return rows.isEmpty() ? null : (T) rows.get(0);
	}

	/** Empty when nothing matches or the table does not exist yet. */
	@SuppressWarnings("unchecked")
	public synchronized <T> List<T> findAll(Selector selector) throws DbException {
		return (List<T>) query(selector, selector.getLimit());
	}

	/** Deletes the matching rows (all rows for a null builder); nothing to do when the table does not exist. */
	public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		if (!tableExists(entityType)) {
			return;
		}
		try {
			database.delete(tableName(entityType), whereBuilder == null ? null : whereBuilder.getSql(),
					whereBuilder == null ? null : whereBuilder.getArgs());
		} catch (SQLException e) {
			throw new DbException(e);
		}
	}

	public synchronized void deleteAll(Class<?> entityType) throws DbException {
		delete(entityType, null);
	}

	private List<Object> query(Selector selector, int limit) throws DbException {
		Class<?> entityType = selector.getEntityType();
		List<Object> rows = new ArrayList<Object>();
		if (!tableExists(entityType)) {
			return rows;
		}
		Map<String, Field> fields = new HashMap<String, Field>();
		for (Field field : columns(entityType)) {
			fields.put(field.getName().toLowerCase(Locale.ROOT), field);
		}
		WhereBuilder where = selector.getWhere();
		Cursor cursor = null;
		try {
			cursor = database.query(tableName(entityType), null, where == null ? null : where.getSql(),
					where == null ? null : where.getArgs(), null, null, selector.getOrderBy(),
					limit > 0 ? String.valueOf(limit) : null);
			Constructor<?> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				Object entity = constructor.newInstance();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					Field field = fields.get(cursor.getColumnName(i).toLowerCase(Locale.ROOT));
					if (field != null && !cursor.isNull(i)) {
						read(cursor, i, field, entity);
					}
				}
				rows.add(entity);
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} catch (ReflectiveOperationException e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return rows;
	}

	private boolean tableExists(Class<?> entityType) {
		Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { tableName(entityType) });
		try {
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	private static String tableName(Class<?> entityType) {
		return entityType.getName().replace('.', '_');
	}

	private static List<Field> columns(Class<?> entityType) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entityType.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static boolean isId(Field field) {
		return field.getName().equals("id") || field.getName().equals("_id");
	}

	private static boolean isIntegral(Class<?> type) {
		return Arrays.<Class<?>>asList(int.class, Integer.class, long.class, Long.class).contains(type);
	}

	private static String sqlType(Class<?> type) {
		if (isIntegral(type) || type == boolean.class || type == Boolean.class || type == Date.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "TEXT";
	}

	private static Object get(Field field, Object entity) throws DbException {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	private static void put(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Boolean) {
			values.put(column, ((Boolean) value) ? 1 : 0);
		} else if (value instanceof Date) {
			values.put(column, ((Date) value).getTime());
		} else if (value instanceof Integer || value instanceof Long) {
			values.put(column, ((Number) value).longValue());
		} else if (value instanceof Float || value instanceof Double) {
			values.put(column, ((Number) value).doubleValue());
		} else {
			values.put(column, value.toString());
		}
	}

	/**
	 * A field of any type not listed here is written as its toString text but never read back, so
	 * it keeps its default value. xUtils has column converters for further types such as short and
	 * byte[].
	 */
	private static void read(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
		Class<?> type = field.getType();
		if (type == int.class || type == Integer.class) {
			field.set(entity, cursor.getInt(index));
		} else if (type == long.class || type == Long.class) {
			field.set(entity, cursor.getLong(index));
		} else if (type == boolean.class || type == Boolean.class) {
			field.set(entity, cursor.getInt(index) != 0);
		} else if (type == float.class || type == Float.class) {
			field.set(entity, cursor.getFloat(index));
		} else if (type == double.class || type == Double.class) {
			field.set(entity, cursor.getDouble(index));
		} else if (type == Date.class) {
			field.set(entity, new Date(cursor.getLong(index)));
		} else if (type == String.class) {
			field.set(entity, cursor.getString(index));
		}
	}
}
