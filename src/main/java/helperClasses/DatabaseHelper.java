/*
 * Creates the SQLite database that holds the "noten" table of identifier and grade text pairs. The
 * table has no key constraint, so the schema allows duplicate identifiers.
 */
package helperClasses;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Raising this value makes onUpgrade run on existing installs.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "application-data";

	private static final String DATABASE_CREATE =
			"CREATE TABLE noten("
			+ "identifier TEXT NOT NULL, " 
			+ "note TEXT NOT NULL);";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the table deletes every stored grade before the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS noten");
		onCreate(db);
	}

}
