/*
 * Builds a static list of Items from the texts matched by the "%" filter and finds them by number;
 * LoadModel must run before GetbyId, as items stays null until then.
 */
package model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Vector;

import sql.ManageDB;

public class Model
{
	public static ArrayList<Item> items;
	private static Context context;
	private static ManageDB manageDB;

	public static void LoadModel( Context parContext )
	{
		manageDB = new ManageDB( parContext );
		Vector<Testo> testi = manageDB.getTesti( "%" );
		manageDB.closeDB();
		items = new ArrayList<Item>();
		for( int i = 0; i < testi.size(); i++ )
		{
			Testo t = testi.get( i );
			// Ids come from list position starting at 1, not from the row's id column.
			items.add( new Item( i + 1, "skull.png", t.getTitolo() ) );
		}
	}

	public static Item GetbyId( int parId )
	{
		for( Item item : items )
		{
			if( item.Id == parId )
				return item;
		}
		return null;
	}
}
