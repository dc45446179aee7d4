/*
 * Inserts entity columns as text only; real LitePal also stores numbers and sets ids.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/** Stand-in for LitePal's entity base: save() inserts a row. */
public class LitePalSupport {
	public boolean save() {
		ContentValues values = new ContentValues();
		try {
			for (Field field : LitePal.columns(getClass())) {
				Object value = field.get(this);
				values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : (String) value);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return LitePal.table(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
	}
}
