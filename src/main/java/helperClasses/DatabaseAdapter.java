/*
 * Wraps access to the "noten" table, which pairs course identifiers with grade strings. Callers
 * must call open first, then fetchNote or createNote, then close. db stays null until open runs,
 * so any query before that throws NullPointerException. Dots in identifiers are stored as dashes:
 * "1.2" is kept as "1-2".
 */
package helperClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DatabaseAdapter {

	public static final String KEY_NOTE = "note";
	public static final String KEY_ID = "identifier";

	public static final String TABLE = "noten";

	public DatabaseAdapter(Context context) {
		this.context = context;
	}

	private Context context;
	private SQLiteDatabase db;
	private DatabaseHelper db_helper;

	public DatabaseAdapter open() {
		db_helper = new DatabaseHelper(context);
		db = db_helper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closing the helper also closes the database that open obtained.
		db_helper.close();
	}

	/**
	 * Returns the grade of the first row that matches, or "--" when there is no row or the stored
	 * value is null.
	 */
	public String fetchNote(String identifier) {
		Log.d("DB", identifier);
		Log.d("DB", identifier.replace(".", "-"));
		String note = null;
		// identifiers are stored with '-' instead of '.'
		identifier = identifier.replace(".", "-");
		Log.d("search", identifier + "");
		Cursor c = db.query(TABLE, new String[] { KEY_NOTE }, KEY_ID + "=?", new String[] { identifier }, null, null, null);

		if (c.moveToFirst()) {
			note = c.getString(0);

		}
		c.close();
		if (note == null) {
			note = "--";
		}
		return note;
	}

	/**
	 * Upserts by hand: if a row exists it is updated, and every row with that identifier gets the
	 * new grade; otherwise one row is inserted.
	 */
	public void createNote(String identifier, String note) {
		ContentValues values = new ContentValues();
		identifier = identifier.replace(".", "-");
		values.put(KEY_ID, identifier);
		values.put(KEY_NOTE, note);
		Cursor c = db.query(TABLE, new String[] { KEY_NOTE }, KEY_ID + "=?", new String[] { identifier }, null, null, null);

		if (c.moveToFirst()) {
			db.update(TABLE, values, KEY_ID + "=?", new String[] { identifier });
		} else {
			db.insert(TABLE, null, values);
		}
		c.close();

	}

}
