/*
 * Keeps saved passwords and speed test results in two SQLite tables of one database at schema
 * version 1, each keyed by an autoincrement id. The insert methods copy a model's fields into
 * ContentValues, the getAll methods read every row in id order back into new models, and the
 * delete methods remove one row by id. Each call opens the database itself through
 * getWritableDatabase or getReadableDatabase, so callers need only a Context to build the helper
 * and can call the methods in any order.
 */
package all.router.admin.setup.all.routers.DatabaseHelper;

import all.router.admin.setup.all.routers.Model.PasswordModel;
import all.router.admin.setup.all.routers.Model.SpeedTestModel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's database: saved passwords and speed test results.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper opens the database by this file name, so a different name means a
     * different, empty database file.
     */
    private static final String DATABASE_NAME = "router_admin.db";
    private static final String TABLE_PASSWORD = "save_password";
    private static final String TABLE_SPEED_TEST = "speed_test";

    public DBHelper(Context context) {
        // Version 1 with no cursor factory: onCreate runs only when the file does not exist yet,
        // and raising this number would call onUpgrade, which leaves the tables as they are.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PASSWORD + " (id INTEGER PRIMARY KEY AUTOINCREMENT, last_password TEXT, date_time TEXT)");
        // Ping, download and upload are TEXT columns so they hold the display strings of
        // SpeedTestModel unchanged.
        db.execSQL("CREATE TABLE " + TABLE_SPEED_TEST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, network_name TEXT, ping TEXT,"
                + " download TEXT, upload TEXT, host_name TEXT, date_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertLastPassword(PasswordModel passwordModel) {
        ContentValues values = new ContentValues();
        values.put("last_password", passwordModel.getLastPassword());
        values.put("date_time", passwordModel.getDateTime());
        getWritableDatabase().insert(TABLE_PASSWORD, null, values);
    }

    public ArrayList<PasswordModel> getAllSavePasswords() {
        ArrayList<PasswordModel> passwords = new ArrayList<>();
        // Null columns, selection and grouping return every column of every row, sorted by id
        // ascending, so entries come back in the order they were inserted; try-with-resources
        // closes the cursor even when a column lookup throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_PASSWORD, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                PasswordModel passwordModel = new PasswordModel();
                // getColumnIndexOrThrow throws IllegalArgumentException if a name used here stops
                // matching the CREATE TABLE statement.
                passwordModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                passwordModel.setLastPassword(cursor.getString(cursor.getColumnIndexOrThrow("last_password")));
                passwordModel.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
                passwords.add(passwordModel);
            }
        }
        // An empty table yields an empty list, never null.
        return passwords;
    }

    public void deleteSavePassword(int id) {
        // The id is bound as a string argument; an id that matches no row deletes nothing and
        // raises no error.
        getWritableDatabase().delete(TABLE_PASSWORD, "id = ?", new String[]{String.valueOf(id)});
    }

    public void insertSpeedTest(SpeedTestModel speedTestModel) {
        ContentValues values = new ContentValues();
        values.put("network_name", speedTestModel.getNetworkName());
        values.put("ping", speedTestModel.getPing());
        values.put("download", speedTestModel.getDownload());
        values.put("upload", speedTestModel.getUpload());
        values.put("host_name", speedTestModel.getHostName());
        values.put("date_time", speedTestModel.getDateTime());
        getWritableDatabase().insert(TABLE_SPEED_TEST, null, values);
    }

    public ArrayList<SpeedTestModel> getAllSpeedTests() {
        ArrayList<SpeedTestModel> speedTests = new ArrayList<>();
        // Same pattern as getAllSavePasswords: all columns, id order, cursor closed by
        // try-with-resources.
        try (Cursor cursor = getReadableDatabase().query(TABLE_SPEED_TEST, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                SpeedTestModel speedTestModel = new SpeedTestModel();
                speedTestModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                speedTestModel.setNetworkName(cursor.getString(cursor.getColumnIndexOrThrow("network_name")));
                speedTestModel.setPing(cursor.getString(cursor.getColumnIndexOrThrow("ping")));
                speedTestModel.setDownload(cursor.getString(cursor.getColumnIndexOrThrow("download")));
                speedTestModel.setUpload(cursor.getString(cursor.getColumnIndexOrThrow("upload")));
                speedTestModel.setHostName(cursor.getString(cursor.getColumnIndexOrThrow("host_name")));
                speedTestModel.setDateTime(cursor.getString(cursor.getColumnIndexOrThrow("date_time")));
                speedTests.add(speedTestModel);
            }
        }
        return speedTests;
    }

    public void deleteSpeedTest(int id) {
        getWritableDatabase().delete(TABLE_SPEED_TEST, "id = ?", new String[]{String.valueOf(id)});
    }
}
