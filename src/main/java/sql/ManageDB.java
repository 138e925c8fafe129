/*
 * Wraps a DataBaseHelper to read and write the app's SQLite database: rows of testi become Testo
 * objects, photo names are found through each text's code, and arbitrary SQL runs through
 * executeQuery. getTesto, getFoto and executeQuery call openDataBase before querying, while
 * getTesti does not. Callers release the helper with closeDB when done.
 */
package sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import model.Testo;

public class ManageDB {
	Timer timer= new Timer();
	TimerTask task;	
	DataBaseHelper dbH=null;
	TextView log;
	
	
	public ManageDB(Context c){
		dbH=new DataBaseHelper(c);
	}
	public boolean checkDataBase(){
		return dbH.checkDataBase();
	}
	public String getDbName(){
		return dbH.getDBName();
	}
	public void dropDB(Context c) {
	 	c.deleteDatabase(dbH.getDBName());
	}
	public void closeDB() {
	 	if (dbH !=null) dbH.close();
	}
	public String getDate(){
		String date;
		GregorianCalendar gc=new GregorianCalendar();
		int year=gc.get(Calendar.YEAR);
		// Calendar months start at 0, so January becomes 1.
		int mese=(gc.get(Calendar.MONTH)+1);
		int giorno=gc.get(Calendar.DAY_OF_MONTH);
		String strMese=String.valueOf(mese);
		// Pads to two digits, so month 3 becomes "03" and the result has the form year-MM-dd.
		if(mese<=9) strMese="0"+strMese;
		String strGiorno=String.valueOf(giorno);
		if(giorno<=9) strGiorno="0"+strGiorno;
	
		date=year+"-"+strMese+"-"+strGiorno;
		return date;
	}
	public boolean initDB() {
		// Any exception while opening or initialising is reported as false rather than thrown.
		try{
			SQLiteDatabase db = dbH.getWritableDatabase();
			dbH.initDataBase();
		}catch (Exception e) {
			return false;
		}
		return true;
	}
	public boolean executeQuery(String sql ) {	  
	  	// Returns true only when execSQL completes; an SQL error or a failure opening the database
	  	// both give false.
	  	boolean f=true;
	  	try{
			dbH.openDataBase();
			SQLiteDatabase db =   dbH.getWritableDatabase();
  			try{		  			
				db.execSQL(sql);
				f=true;
			}catch (SQLException e) {
				f=false;
  			}		  		
	  	}catch (Exception e) {
	  		f=false;
	  	} 
	  	return f;
	}
	public static String[][] getArrayFromHash(Hashtable<String, String> oldTable){
		int dim[]=new int[2];
		Object chiavi[] = oldTable.keySet().toArray();
		Object valori[] = oldTable.values().toArray();
		
		dim[0]=chiavi.length;
		dim[1]=valori.length;
		// row 0 holds the keys, row 1 the values
		String[][] newArray = new String[2][dim[0]];	
		
		// An empty table gives a 2 by 0 array.
		for(int i=0;i<chiavi.length;i++){
			newArray[0][i]=(String) chiavi[i];
			newArray[1][i]=(String) valori[i];
		}		
		return newArray;
	}
	public Testo getTesto(String id) {
		dbH.openDataBase();
		Testo tmp=new Testo();
		SQLiteDatabase db =   dbH.getWritableDatabase();
		// The id is bound as a parameter, so it needs no quoting.
		String querysql="SELECT * from testi where id=?";
		Cursor cur = db.rawQuery(querysql,new String[] {id});  
  		// With no matching row the returned Testo keeps its default fields; if several rows match,
  		// each later row overwrites the earlier values.
  		while (cur.moveToNext()) {	
  			tmp.setId(cur.getString(cur.getColumnIndex("id")));
  			tmp.setCodice(cur.getString(cur.getColumnIndex("codice")));
  			tmp.setTitolo(cur.getString(cur.getColumnIndex("titolo")));
  			tmp.setIdlingua(cur.getString(cur.getColumnIndex("id_lingua")));
  			tmp.setLatitudine(cur.getString(cur.getColumnIndex("latitudine")));
  			tmp.setLongitudine(cur.getString(cur.getColumnIndex("longitudine")));
  			tmp.setTesto(cur.getString(cur.getColumnIndex("testo")));
		}
  		cur.close();
		return tmp;
	}
	public Vector<String> getFoto(String id_testo) {
		dbH.openDataBase();
		SQLiteDatabase db =   dbH.getWritableDatabase();
		Vector<String> foto=new Vector<String>();
		// Photos link to a text by its codice, not its id, so the join maps the given id to that
		// code.
		String querysql="select foto.nome from testi,foto where testi.codice=foto.codice_testo and testi.id=?";
		Cursor cur = db.rawQuery(querysql,new String[] {id_testo});  
  		while (cur.moveToNext()) {	
  			foto.add(cur.getString(cur.getColumnIndex("nome")));
  		}
  		cur.close();
		return foto;
	}
	public Vector<Testo> getTesti(String filtro) {
		// Doubling single quotes keeps the filter inside the SQL string literal built below.
		filtro=filtro.replace("'", "''");
		Vector<Testo> testi=new Vector<Testo>();
		SQLiteDatabase db =   dbH.getWritableDatabase();
		// The appended % makes this a prefix match: "Ro" finds titles starting with Ro, and "%"
		// becomes '%%', matching every non-null title.
		String querysql="SELECT * from testi where titolo like '"+ filtro +"%'";
		Cursor cur = db.rawQuery(querysql,new String[] {});  
  		while (cur.moveToNext()) {	
  			Testo tmp=new Testo();
  			tmp.setId(cur.getString(cur.getColumnIndex("id")));
  			tmp.setCodice(cur.getString(cur.getColumnIndex("codice")));
  			tmp.setTitolo(cur.getString(cur.getColumnIndex("titolo")));
  			tmp.setIdlingua(cur.getString(cur.getColumnIndex("id_lingua")));
  			tmp.setLatitudine(cur.getString(cur.getColumnIndex("latitudine")));
  			tmp.setLongitudine(cur.getString(cur.getColumnIndex("longitudine")));
  			tmp.setTesto(cur.getString(cur.getColumnIndex("testo")));
  			testi.add(tmp);
		}
  		cur.close();
		return testi;
	}
}
