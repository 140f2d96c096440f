// Stand-in for xUtils 2.x's DbUtils (the library is not served), on Android's SQLite: an entity's
// table is named after its class and holds one column per field; an int or long field "id" is the
// row id. Values always go in as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    public DbUtils(Context context, String name) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String table(Class<?> type) {
        return '"' + type.getName().replace('.', '_') + '"';
    }

    private synchronized String ensureTable(Class<?> type) {
        String table = table(type);
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            List<Field> fields = columns(type);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Class<?> t = field.getType();
                String kind = t == String.class ? "TEXT" : t == double.class || t == float.class ? "REAL" : "INTEGER";
                sql.append(i > 0 ? ", " : "").append('"').append(field.getName()).append("\" ")
                        .append(field.getName().equals("id") ? "INTEGER PRIMARY KEY AUTOINCREMENT" : kind);
            }
            db.execSQL(sql.append(")").toString());
        }
        return table;
    }

    public void save(Object entity) throws DbException {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
            long id = db.insertOrThrow(ensureTable(entity.getClass()), null, values);
            if (idField != null && idField.getType() == int.class) {
                idField.setInt(entity, (int) id);
            } else if (idField != null && idField.getType() == long.class) {
                idField.setLong(entity, id);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        for (Object entity : entities) {
            save(entity);
        }
    }

    public void deleteAll(Class<?> type) throws DbException {
        try {
            db.delete(ensureTable(type), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * Deletes the entities' rows, found by their "id".
     */
    public void deleteAll(List<?> entities) throws DbException {
        try {
            for (Object entity : entities) {
                Field id = entity.getClass().getDeclaredField("id");
                id.setAccessible(true);
                db.delete(ensureTable(entity.getClass()), "\"id\" = ?", new String[]{String.valueOf(id.get(entity))});
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(ensureTable(type), null, selector.getWhere(), selector.getArgs(), null, null,
                selector.getOrderBy())) {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // Only String, int, long, double and boolean fields are read back in this
                    // stub. A float field, though its column is REAL, or a field of any other type
                    // keeps its default value. xUtils 2.x instead converts further types, such as
                    // float and Date, through its column converters.
                    Class<?> t = field.getType();
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    } else if (t == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (t == int.class) {
                        field.setInt(entity, cursor.getInt(index));
                    } else if (t == long.class) {
                        field.setLong(entity, cursor.getLong(index));
                    } else if (t == double.class) {
                        field.setDouble(entity, cursor.getDouble(index));
                    } else if (t == boolean.class) {
                        field.setBoolean(entity, cursor.getInt(index) != 0);
                    }
                }
                list.add(entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }
}
