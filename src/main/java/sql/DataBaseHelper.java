/*
 * Keeps the app's SQLite file as a byte copy of the asset of the same name; onCreate and onUpgrade
 * are empty, so no table is built by SQL here. checkDataBase looks for the file, and initDataBase
 * closes any open connection and overwrites the file from the assets. openDataBase then opens it
 * through getWritableDatabase.
 */
package sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @class - DataBaseHelper
 * Gestisce la base di dati distribuita negli assets dell'applicazione: la copia nella directory
 * dei database del dispositivo e la apre
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "misteri.db";
	private final Context context;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	public String getDBName() {
		return DB_NAME;
	}

	/**
	 * Vero se la copia della base di dati si trova nella directory del dispositivo
	 */
	public boolean checkDataBase() {
		// Only the file's existence is tested; getWritableDatabase creates an empty file when none
		// exists, so after any open this returns true.
		return context.getDatabasePath(DB_NAME).exists();
	}

	/**
	 * Estrae la base di dati dagli assets sovrascrivendo quella del dispositivo
	 */
	public void initDataBase() throws IOException {
		// chiude la connessione aperta da getWritableDatabase(), così la copia sostituisce il file
		close();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(context.getDatabasePath(DB_NAME));
		byte[] buffer = new byte[8192];
		int length;
		// Copies in 8 KB chunks until read returns -1: a 20,000-byte asset takes reads of 8192,
		// 8192 and 3616 bytes.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public SQLiteDatabase openDataBase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
