/*
 * Opens the same database as DBManager and stores JSON text with a sync flag in the AttendanceIds
 * and SchoolHealthStatus tables. The update methods only touch the row whose Id is 1. The count
 * methods let a caller tell an empty table, where an insert is needed, from one that already has
 * that row. open() must be called before any other method because it sets database and dbHelper.
 */
package com.valsafen.mednoteforms.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseConstants {

    private DatabaseHelper dbHelper;

    private Context context;

    private SQLiteDatabase database;

    public DatabaseConstants(Context c) {
        context = c;
    }

    public DatabaseConstants open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    /**************** Attendance Ids **************/
    public void insertAttIds(String dataJson, Integer isSync) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.COLUMN_DATA, dataJson);
        contentValue.put(DatabaseHelper.COLUMN_IS_SYNC, isSync);

        // Only DataJson and IsSync are set; Id comes from AUTOINCREMENT and Timestamp from the
        // CURRENT_TIMESTAMP default.
        database.insert(DatabaseHelper.TABLE_NAME_ATTENDANCEId, null,
                contentValue);
    }

    public void updateAttIds(String dataJson, Integer isSync) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.COLUMN_DATA, dataJson);
        contentValues.put(DatabaseHelper.COLUMN_IS_SYNC, isSync);
        // Matches only the row with Id 1, which is the first id AUTOINCREMENT hands out in a new
        // table. If that row does not exist, nothing changes. Timestamp keeps its insert-time
        // value because it is not set here.
        database.update(DatabaseHelper.TABLE_NAME_ATTENDANCEId, contentValues,
                DatabaseHelper.COLUMN_ID
                        + "=" + "'" + 1 + "'", null);
    }

    public void insertAllSchoolStatus(String dataJson, Integer isSync) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.COLUMN_DATA, dataJson);
        contentValue.put(DatabaseHelper.COLUMN_IS_SYNC, isSync);

        // Same shape as insertAttIds, writing to SchoolHealthStatus instead.
        database.insert(DatabaseHelper.AllSchoolHealthStatus, null,
                contentValue);
    }

    public void updateAllSchoolStatus(String dataJson, Integer isSync) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.COLUMN_DATA, dataJson);
        contentValues.put(DatabaseHelper.COLUMN_IS_SYNC, isSync);
        // Like updateAttIds, this changes only the row with Id 1 and leaves Timestamp as it was.
        database.update(DatabaseHelper.AllSchoolHealthStatus, contentValues,
                DatabaseHelper.COLUMN_ID
                        + "=" + "'" + 1 + "'", null);
    }

    /**
     * Returns the number of rows in AttendanceIds. A result of 0 means updateAttIds would match
     * nothing, so storing data needs insertAttIds.
     */
    public int checkAttIdsCount() {
        int count = 0;
        String select_query = "SELECT * from " + DatabaseHelper.TABLE_NAME_ATTENDANCEId;
        Cursor cursor = database.rawQuery(select_query, null);
        System.out.println("Cusror count : " + cursor.getCount());
        count = cursor.getCount();
        cursor.close();

        return count;
    }

    public int schoolHealthStatusCount() {
        int count = 0;
        String select_query = "SELECT * from " + DatabaseHelper.AllSchoolHealthStatus;
        Cursor cursor = database.rawQuery(select_query, null);
        System.out.println("Cusror count : " + cursor.getCount());
        count = cursor.getCount();
        cursor.close();

        return count;
    }

}
