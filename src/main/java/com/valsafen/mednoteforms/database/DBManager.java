/*
 * Wraps a writable SQLite database from DatabaseHelper with calls that insert, update and count
 * rows in the two signature tables. A caller constructs it with a Context and calls open() before
 * anything else, because database and dbHelper stay null until then. It calls close() when done.
 * Every other method runs on the handle that open() stored.
 */
package com.valsafen.mednoteforms.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {

    private DatabaseHelper dbHelper;

    private Context context;

    public static int queryCount;

    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * Makes a new helper on each call. The first time the database file has no tables,
     * getWritableDatabase creates them through DatabaseHelper.onCreate. Returns this so
     * construction and opening can be chained.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public boolean insertDoctorSign(String sign) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.DOCTOR_SIGN, sign);

        // SQLiteDatabase.insert returns the new row id or -1 on error, so true means a row was
        // added.
        return database.insert(DatabaseHelper.GENERAL_SIGNITURE_TABLE, null,
                contentValue) != -1;
    }

    public boolean updateDoctorSign(String id, String sign) {
        ContentValues contentValues = new ContentValues();
        // The id is written back into ID as well as used in the where clause, so the row keeps its
        // key. The result is true only if at least one row matched.
        contentValues.put(DatabaseHelper.SIGN_ID, id);
        contentValues.put(DatabaseHelper.DOCTOR_SIGN, sign);
        return database.update(DatabaseHelper.GENERAL_SIGNITURE_TABLE, contentValues,
                DatabaseHelper.SIGN_ID
                        + "=?", new String[]{String.valueOf(id)}) > 0;
    }

    public boolean insertOpthoSign(String sign) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.OPTHO_SIGN, sign);

        return database.insert(DatabaseHelper.OPTHO_SIGNITURE_TABLE, null,
                contentValue) != -1;
    }

    public boolean updateOpthoSign(String id, String sign) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.SIGN_ID, id);
        contentValues.put(DatabaseHelper.OPTHO_SIGN, sign);
        return database.update(DatabaseHelper.OPTHO_SIGNITURE_TABLE, contentValues,
                DatabaseHelper.SIGN_ID
                        + "=?", new String[]{String.valueOf(id)}) > 0;
    }


    public int checkDoctorSignRow() {
        int count = 0;
        // Counts by reading every row and taking the cursor's size; 0 means no signature has been
        // stored yet.
        String select_query = "SELECT * from " + DatabaseHelper.GENERAL_SIGNITURE_TABLE;
        Cursor cursor = database.rawQuery(select_query, null);
        System.out.println("Cusror count : " + cursor.getCount());
        count = cursor.getCount();
        cursor.close();

        return count;
    }

    public int checkOpthoSignRow() {
        int count = 0;
        String select_query = "SELECT * from " + DatabaseHelper.OPTHO_SIGNITURE_TABLE;
        Cursor cursor = database.rawQuery(select_query, null);
        System.out.println("Cusror count : " + cursor.getCount());
        count = cursor.getCount();
        cursor.close();

        return count;
    }
}
