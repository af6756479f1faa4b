/*
 * Copies a bundled SQLite file from the app assets into the app's database folder and reads single
 * columns from it. The constructor does the copy. openDatabase must then be called, because every
 * query and update method does nothing while the database field is null. Once past that check,
 * each method swaps the field for the handle SQLiteOpenHelper opens on the same file by name.
 * onCreate and onUpgrade are empty, so the schema and data come only from the asset file, and
 * changing the version never alters them.
 */
package com.jaltelix.common.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jaltelix.common.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = AssetDatabaseHelper.class.getSimpleName();
    private String dbName;
    private String databasePath;
    private SQLiteDatabase database;

    public AssetDatabaseHelper(Context context, String dbName, int version, String packageName) {
        // No cursor factory is passed; the version only reaches SQLiteOpenHelper, whose upgrade
        // hook is empty.
        super(context, dbName, null, version);

        // the folder getReadableDatabase() opens
        databasePath = context.getDatabasePath(dbName).getParent() + "/";

        this.dbName = dbName;

        File dbPath = new File(databasePath + dbName);
        // the location agreement database keeps its existing copy; all others are refreshed from assets
        if ("location_agree.sqlite".equals(dbName)) {
            // Only copied when missing, so rows changed through updateColumn survive for this
            // file, while every other database is overwritten on each construction.
            if (!dbPath.exists()) {
                copyDatabaseFromAssets(context, dbName, databasePath);
            }
        } else {
            copyDatabaseFromAssets(context, dbName, databasePath);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The asset must carry exactly the same name as the database, and the copy lands at
     * databasePath + dbName.
     */
    public void copyDatabaseFromAssets(Context context, String dbName, String databasePath) {
        AssetManager assetManager = context.getAssets();

        String outDir = databasePath;
        String outFileName = databasePath + dbName;

        File fOutDir = new File(outDir);
        File fOutFileName = new File(outFileName);

        try {
            // The asset is opened before any directory or file is touched, so a missing asset
            // throws before the existing copy is deleted.
            InputStream inputStream = assetManager.open(dbName);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            if (!fOutDir.exists()) {
                fOutDir.mkdirs();
            }

            if (fOutFileName.exists()) {
                fOutFileName.delete();
                fOutFileName.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(fOutFileName);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
                    fileOutputStream);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks and writes only len bytes, so the final short chunk is
            // not padded.
            while ((len = bufferedInputStream.read(buffer, 0, 1024)) != -1) {
                bufferedOutputStream.write(buffer, 0, len);
            }
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

            fileOutputStream.close();
            bufferedInputStream.close();
            inputStream.close();

        } catch (IOException e) {
            Log.e("ErrorMessage : ", e.getMessage());
        }
    }

    public String getDatabaseFilePath() {
        // databasePath already ends in "/", so this yields the full file path.
        return this.databasePath + dbName;
    }

    /**
     * Opens the copied file directly, read-write, and NO_LOCALIZED_COLLATORS lets asset files
     * without an android_metadata locale table open.
     */
    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(getDatabaseFilePath(), null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * Closes the directly opened handle as well as the one owned by SQLiteOpenHelper.
     */
    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }

        super.close();
    }

    /**
     * Returns the first column of every row as strings, or an empty list before openDatabase has
     * been called. Only "hotellist" is sorted by seq; other tables come back in SQLite's
     * unspecified row order.
     */
    public ArrayList<String> getStringValues(String tbName, String colName) {

        String strQuery = "";
        ArrayList<String> arrayStr = new ArrayList<String>();

        if (this.database != null) {

            this.database = this.getReadableDatabase();

            // The logged text always shows the order clause, even when the query built below omits
            // it.
            LogUtil.debug(TAG, "getArrayValueStr sql : select " + colName + " from " + tbName
                    + " order by  seq ");

            if (tbName.equals("hotellist"))
                strQuery = "select " + colName + " from " + tbName + " order by  seq ";
            else
                strQuery = "select " + colName + " from " + tbName;

            Cursor c = this.database.rawQuery(strQuery, null);

            LogUtil.debug(TAG, "getArrayValueStr sql : select " + colName + " from " + tbName
                    + " order by  seq ");

            while (c.moveToNext()) {
                String strData = c.getString(0);

                LogUtil.debug(TAG, "AssetDatabaseHelper getArrayValueStr name : " + strData);

                arrayStr.add(strData);
            }
            c.close();
        }

        return arrayStr;
    }

    /**
     * Same flow as getStringValues, reading the column through Cursor.getInt.
     */
    public ArrayList<Integer> getIntValues(String tbName, String colName) {

        String strQuery = "";
        ArrayList<Integer> arrayValue = new ArrayList<Integer>();

        if (this.database != null) {
            this.database = this.getReadableDatabase();

            if (tbName.equals("hotellist"))
                strQuery = "select " + colName + " from " + tbName + " order by  seq ";
            else
                strQuery = "select " + colName + " from " + tbName;

            Cursor c = this.database.rawQuery(strQuery, null);

            LogUtil.debug(TAG, "getArrayValueStr sql : " + strQuery);

            while (c.moveToNext()) {
                int value = c.getInt(0);

                LogUtil.debug(TAG, "AssetDatabaseHelper getArrayValueInt value : " + value);

                arrayValue.add(value);
            }
            c.close();
        }

        return arrayValue;
    }

    /**
     * Same flow as getStringValues, reading the column through Cursor.getDouble.
     */
    public ArrayList<Double> getDoubleValues(String tbName, String colName) {

        String strQuery = "";
        ArrayList<Double> arrayValue = new ArrayList<Double>();

        if (this.database != null) {
            this.database = this.getReadableDatabase();

            if (tbName.equals("hotellist"))
                strQuery = "select " + colName + " from " + tbName + " order by  seq ";
            else
                strQuery = "select " + colName + " from " + tbName;

            Cursor c = this.database.rawQuery(strQuery, null);

            while (c.moveToNext()) {
                double value = c.getDouble(0);

                LogUtil.debug(TAG, "AssetDatabaseHelper getArrayValueInt value : " + value);

                arrayValue.add(value);
            }
            c.close();
        }

        return arrayValue;
    }

    /**
     * colName must hold the whole assignment, for example "visited = 0", giving "update t set
     * visited = 0". With no WHERE clause, every row changes. The change persists only for the
     * location agreement file; other files are recopied on the next construction.
     */
    public void updateColumn(String tbName, String colName) {

        if (this.database != null) {
            this.database = this.getWritableDatabase();

            String strQuery = "update " + tbName + " set " + colName;

            this.database.execSQL(strQuery);
            LogUtil.debug(TAG, "AssetDatabaseHelper setUpdateValue sql : " + strQuery);
        }
    }

}
