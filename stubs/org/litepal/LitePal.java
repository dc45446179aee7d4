package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for LitePal (not served): a SQLite table per entity class, a column per field. */
public class LitePal {
	private static SQLiteDatabase database;

	public static void initialize(Context context) {
		database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
	}

	public static <T> List<T> findAll(Class<T> type) {
		List<T> rows = new ArrayList<>();
		try (Cursor cursor = table(type).query(type.getSimpleName(), null, null, null, null, null, "id")) {
			while (cursor.moveToNext()) {
				T row = type.getDeclaredConstructor().newInstance();
				for (Field field : columns(type)) {
					int i = cursor.getColumnIndexOrThrow(field.getName());
					// Non-boolean fields are all read with getString, unlike LitePal, which stores
					// and restores int, long, double and other field types in their own columns.
					field.set(row, field.getType() == boolean.class ? (Object) (cursor.getInt(i) != 0) : cursor.getString(i));
				}
				rows.add(row);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	public static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<>();
		for (Field field : type.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	public static SQLiteDatabase table(Class<?> type) {
		String sql = "CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT";
		for (Field field : columns(type)) {
			sql += ", " + field.getName() + (field.getType() == boolean.class ? " INTEGER" : " TEXT");
		}
		database.execSQL(sql + ")");
		return database;
	}
}
