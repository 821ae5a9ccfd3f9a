/*
 * Opens a SQLite database named xzg_db at version 1 and builds tables on request from a Java
 * class's declared fields, one column per field. createTable checks sqlite_master first, so
 * calling it again for an existing table does nothing. onCreate and onUpgrade are empty, so no
 * table exists until createTable is called for it.
 */
package com.talvenix.xzg.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvenix.xzg.ui.user.settings.DebugLog;

import java.lang.reflect.Field;

/**
 * 数据库创建帮助类
 *
 */

public class SqlDatabaseHelper extends SQLiteOpenHelper {

  private static final String DB_NAME = "xzg_db";
  private static final int CURRENT_VERSION = 1;

  public SqlDatabaseHelper(Context context) {
    super(context, DB_NAME, null, CURRENT_VERSION);
  }

  @Override public void onCreate(SQLiteDatabase db) {

  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  /**
   * 根据类的字段和表名建表
   */
  public <T> void createTable(Class<T> typeClass, String tableName) {
    SQLiteDatabase db = getReadableDatabase();

    //避免重复创建
    Cursor cursor = db.rawQuery("select name from sqlite_master where type='table';", null);
    while (cursor.moveToNext()) {
      String name = cursor.getString(0);
      if (tableName.equals(name)) {
        DebugLog.log("已创建过");
        cursor.close();
        return;
      }
    }
    cursor.close();
    db = getWritableDatabase();
    Field[] fields = typeClass.getDeclaredFields();
    String sql = "create table if not exists " + tableName + "(";
    String index = null;
    for (int i = 0; i < fields.length; i++) {
      String name = fields[i].getName();
      String type = fields[i].getGenericType().toString();
      if (i == fields.length - 1) {
        sql = append(sql, name, type, "");
      } else {
        sql = append(sql, name, type, ",");
      }
      // The index is created whenever a declared field is named id, whatever that field's type.
      if ("id".equals(name)) {
        index = "CREATE INDEX idx_" + tableName + "_id ON " + tableName + " (id)";
      }
    }
    // A skipped final field leaves the previous column's comma dangling: fields name (String) and
    // rate (double) give "t(name text," which is trimmed to "t(name text" before the ")" is added.
    if (sql.endsWith(",")) {
      sql = sql.substring(0, sql.length() - 1);
    }
    sql = sql + ")";
    db.execSQL(sql);
    if (index != null) {
      db.execSQL(index);
    }
  }

  /**
   * Field types arrive as getGenericType() strings, so primitives read "int", "long", "boolean"
   * and String reads "class java.lang.String"; every other type, boxed Integer included, adds
   * nothing to the SQL.
   */
  private String append(String sql, String name, String type, String douhao) {
    if ("int".equals(type) || "long".equals(type) || "boolean".equals(type)) {
      if ("id".equals(name)) {
        sql = sql + name + " integer UNIQUE " + douhao;
      } else {
        sql = sql + name + " integer" + douhao;
      }
    } else if ("class java.lang.String".equals(type)) {
      sql = sql + name + " text" + douhao;
    }
    return sql;
  }
}
