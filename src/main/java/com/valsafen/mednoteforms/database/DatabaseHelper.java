/*
 * Defines the schema of the local SQLite database and reads stored JSON and signatures back out of
 * it. onCreate makes seven tables. Five share an Id, DataJson, IsSync and Timestamp layout, and
 * two signature tables hold an ID and one text column. DBManager and DatabaseConstants use the
 * table and column constants here to write rows, and the get methods here read them back: two
 * return the DataJson of the last row read, and two turn a whole signature table into JSON array
 * text.
 */
package com.valsafen.mednoteforms.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database Name
    public static final String DATABASE_NAME = "HSF_db";

    //Table Name
    public static final String TABLE_NAME_ATTENDANCE = "Attendance";

    /**
     * Holds the attendance-id JSON that DatabaseConstants writes and getAllAttIds reads back.
     */
    public static final String TABLE_NAME_ATTENDANCEId = "AttendanceIds";

    public static final String TABLE_NAME_HS = "HealthSupervisor";
    public static final String TABLE_NAME_SANITARY = "Sanitary";

    // Table column
    public static final String COLUMN_ID = "Id";
    public static final String COLUMN_DATA = "DataJson";
    public static final String COLUMN_TIMESTAMP = "Timestamp";
    public static final String COLUMN_IS_SYNC = "IsSync";

    public static final String AllSchoolHealthStatus = "SchoolHealthStatus";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    /**
     * Each getAllGeneralSigns call refills this field, so it holds only the rows read by the
     * latest call.
     */
    public JSONArray doctorSignArray = new JSONArray();

    public JSONArray opthoSignArray = new JSONArray();

    // Database creation sql statement
    public static final String CREATE_TABLE_HSF = "CREATE TABLE " + TABLE_NAME_HS + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DATA + " TEXT," +
            COLUMN_IS_SYNC + " INTEGER," +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";

    /**
     * Same layout as the HealthSupervisor table. With AUTOINCREMENT, ids of deleted rows are not
     * reused. SQLite fills Timestamp with the UTC insert time when no value is given.
     */
    public static final String CREATE_TABLE_SANITARY = "CREATE TABLE " + TABLE_NAME_SANITARY + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DATA + " TEXT," +
            COLUMN_IS_SYNC + " INTEGER," +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";

    public static final String CREATE_TABLE_ATTENDANCE = "CREATE TABLE " + TABLE_NAME_ATTENDANCE + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DATA + " TEXT," +
            COLUMN_IS_SYNC + " INTEGER," +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";

    public static final String CREATE_TABLE_ATTENDANCEIds = "CREATE TABLE " + TABLE_NAME_ATTENDANCEId + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DATA + " TEXT," +
            COLUMN_IS_SYNC + " INTEGER," +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";

    public static final String CREATE_SCHOOLHEALTH_STATUS = "CREATE TABLE " + AllSchoolHealthStatus + "(" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_DATA + " TEXT," +
            COLUMN_IS_SYNC + " INTEGER," +
            COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";


    public static final String GENERAL_SIGNITURE_TABLE = "PsychologistSIGNITURE";
    public static final String OPTHO_SIGNITURE_TABLE = "TeamCoordinatorSIGNITURE";

    /**
     * Key column of both signature tables, and the where-clause column for the update methods in
     * DBManager.
     */
    public static final String SIGN_ID = "ID";
    public static final String DOCTOR_SIGN = "GeneralDoctorSign";
    public static final String OPTHO_SIGN = "OpthoSign";

    /**
     * Signature tables have no sync flag or timestamp, just the key and one text column.
     */
    private static final String CREATE_GENERAL_SIGN_TABLE = "create table "
            + GENERAL_SIGNITURE_TABLE + "(" + SIGN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + DOCTOR_SIGN
            + " TEXT);";

    private static final String CREATE_OPTHO_SIGN_TABLE = "create table "
            + OPTHO_SIGNITURE_TABLE + "(" + SIGN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + OPTHO_SIGN
            + " TEXT);";


    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate when the file is new, and calls onUpgrade only when this
        // version number is raised above the one stored in the file.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once per new database file. A table added here alone will not appear on devices
        // that already have the file, since onCreate does not run again for them.
        db.execSQL(CREATE_TABLE_HSF);
        db.execSQL(CREATE_TABLE_SANITARY);
        db.execSQL(CREATE_TABLE_ATTENDANCE);
        db.execSQL(CREATE_TABLE_ATTENDANCEIds);
        db.execSQL(CREATE_SCHOOLHEALTH_STATUS);
        db.execSQL(CREATE_GENERAL_SIGN_TABLE);
        db.execSQL(CREATE_OPTHO_SIGN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops all seven tables and rebuilds them through onCreate, so an upgrade deletes every
        // stored row, signatures included. The old and new version numbers are not consulted.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ATTENDANCE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ATTENDANCEId);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_HS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_SANITARY);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + AllSchoolHealthStatus);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + GENERAL_SIGNITURE_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + OPTHO_SIGNITURE_TABLE);
        onCreate(sqLiteDatabase);

    }

    /**
     * Returns the DataJson of the last row the cursor yields from AttendanceIds. It returns an
     * empty string when the table has no rows or reading throws before any row is read.
     */
    public String getAllAttIds() {
        String attendanceIds = "";
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_ATTENDANCEId;
        System.out.println("Student emergency row querry : " + selectQuery);

        // Once opened, SQLiteOpenHelper returns its cached handle, so repeated calls do not reopen
        // the file.
        SQLiteDatabase dbw = this.getWritableDatabase();
        Cursor cursor = dbw.rawQuery(selectQuery, null);
        System.out.println("row data count and time : " + cursor.getCount());

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        // Keeps the data of the last row
                        do {

                            // Each pass overwrites the previous value. With rows Id 1 and Id 2
                            // read in that order, the result is the DataJson of Id 2.
                            attendanceIds = cursor.getString(cursor.getColumnIndex(COLUMN_DATA));

                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {

            } finally {
                // Closed in finally, so the cursor is released even when a read inside the try
                // throws and is caught.
                cursor.close();
            }
        }
        return attendanceIds;
    }


    /**
     * Same scheme as getAllAttIds over SchoolHealthStatus: the last row's DataJson, or an empty
     * string when there is none.
     */
    public String getAllSchoolHealthStatus() {
        String schoolHealthStatuses = "";
        String selectQuery = "SELECT  * FROM " + AllSchoolHealthStatus;
        System.out.println("school health status : " + selectQuery);

        SQLiteDatabase dbw = this.getWritableDatabase();
        Cursor cursor = dbw.rawQuery(selectQuery, null);
        System.out.println("school health status count and time : " + cursor.getCount());

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        // Keeps the data of the last row
                        do {

                            schoolHealthStatuses = cursor.getString(cursor.getColumnIndex(COLUMN_DATA));

                        } while (cursor.moveToNext());
                    }

                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        }
        return schoolHealthStatuses;
    }

    /**
     * Returns a JSON array of objects with SignId and DoctorSign, or "[]" when the table is empty.
     */
    public String getAllGeneralSigns() {
        String selectSignList = "SELECT  * FROM " + GENERAL_SIGNITURE_TABLE;
        // A fresh array here is what keeps a second call from returning the first call's rows
        // again.
        doctorSignArray = new JSONArray();
        System.out.println("general signiture update row querry : " + selectSignList);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectSignList, null);
        System.out.println("row data count and time : " + cursor.getCount());

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        do {
                            JSONObject item = new JSONObject();

                            // ID is read as text, so SignId holds a string such as "1", not a
                            // number.
                            String signId = cursor.getString(cursor.getColumnIndex(SIGN_ID));
                            String signature = cursor.getString(cursor.getColumnIndex(DOCTOR_SIGN));

                            // Rows 1 and 2 give text like
                            // [{"SignId":"1","DoctorSign":"..."},{"SignId":"2","DoctorSign":"..."}].
                            // A null signature column leaves DoctorSign out of that object, since
                            // org.json removes a key put with a null value.
                            item.put("SignId", signId);
                            item.put("DoctorSign", signature);

                            System.out.println("Student emergency update id : " + signId);
                            System.out.println("Student emergency update date : " + signature);
                            doctorSignArray.put(item);
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        }
        // If a read throws partway through, the objects added before it are still returned.
        return doctorSignArray.toString();
    }

    /**
     * Built like getAllGeneralSigns, but it fills opthoSignArray, which is also refilled on each
     * call.
     */
    public String getAllOpthoSigns() {
        String selectSignList = "SELECT  * FROM " + OPTHO_SIGNITURE_TABLE;
        opthoSignArray = new JSONArray();
        System.out.println("optho signiture update row querry : " + selectSignList);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectSignList, null);
        System.out.println("row data count and time : " + cursor.getCount());

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        do {
                            JSONObject item = new JSONObject();

                            String signId = cursor.getString(cursor.getColumnIndex(SIGN_ID));
                            String signature = cursor.getString(cursor.getColumnIndex(OPTHO_SIGN));

                            item.put("SignId", signId);
                            // The signature goes under the key DoctorSign here too, so both sign
                            // methods produce objects with the same two keys and a reader can
                            // parse either the same way.
                            item.put("DoctorSign", signature);

                            System.out.println("Student emergency update id : " + signId);
                            System.out.println("Student emergency update date : " + signature);
                            opthoSignArray.put(item);
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {

            } finally {
                cursor.close();
            }
        }
        return opthoSignArray.toString();
    }

}
