/*
 * Tests ManageDB against the database shipped in the assets. Each test begins from Robolectric's
 * empty app files, which the assert that no copy exists confirms, and then copies the database
 * with initDB. The tests cover the copied rows and photo paths, empty results for unknown ids, and
 * the title filter of getTesti. They also cover the boolean that executeQuery returns, dropDB,
 * getDate and getArrayFromHash.
 */
package sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import model.Testo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageDBTest {
	private Context context;
	private ManageDB manageDB;

	@Before
	public void copyDatabase() {
		context = RuntimeEnvironment.getApplication();
		manageDB = new ManageDB(context);
		assertFalse(manageDB.checkDataBase());
		manageDB.initDB();
	}

	@Test
	public void initDBCopiesTheShippedPlacesTextsAndPhotos() {
		assertTrue(manageDB.checkDataBase());
		assertTrue(context.getDatabasePath(manageDB.getDbName()).exists());
		// A second ManageDB reads the same file, so the copy outlives the instance that made it.
		Vector<Testo> testi = new ManageDB(context).getTesti("%");
		assertEquals(5, testi.size());
		assertEquals("Cimitero delle Fontanelle", testi.get(1).getTitolo());
		assertEquals("3", testi.get(1).getId());
		Testo testo = manageDB.getTesto("3");
		assertEquals("Cimitero delle Fontanelle", testo.getTitolo());
		assertEquals("40.857778", testo.getLatitudine());
		assertTrue(testo.getTesto().contains("anime pezzentelle"));
		assertEquals(Arrays.asList("foto/fontanelle_1.png", "foto/fontanelle_2.png"), manageDB.getFoto("3"));
	}

	@Test
	public void unknownIdAndPlaceWithoutPhotosGiveEmptyResults() {
		// An unknown id gives a Testo whose fields are null, not a null reference.
		Testo testo = manageDB.getTesto("99");
		assertNull(testo.getId());
		assertNull(testo.getTitolo());
		assertTrue(manageDB.getFoto("99").isEmpty());
		assertEquals("Napoli Sotterranea", manageDB.getTesto("6").getTitolo());
		assertTrue(manageDB.getFoto("6").isEmpty());
	}

	@Test
	public void getTestiFiltersByTitlePrefixWithQuotes() {
		assertEquals(2, manageDB.getTesti("Ca").size());
		// The filter matches at the start of the title: "Ca" finds two places, an apostrophe in
		// the prefix still works, and "Ovo", which only appears inside a title, finds nothing.
		Vector<Testo> castel = manageDB.getTesti("Castel dell'");
		assertEquals(1, castel.size());
		assertEquals("8", castel.get(0).getId());
		assertTrue(manageDB.getTesti("Ovo").isEmpty());
	}

	@Test
	public void executeQueryTellsGoodStatementsFromBadOnes() {
		assertTrue(manageDB.executeQuery("DELETE FROM foto WHERE codice_testo = 'PURGATORIO'"));
		// This shows that place 4's photos are the rows whose codice_testo is 'PURGATORIO'.
		assertTrue(manageDB.getFoto("4").isEmpty());
		// A missing table and text that is not SQL both give false instead of an exception.
		assertFalse(manageDB.executeQuery("DELETE FROM nessuna_tabella"));
		assertFalse(manageDB.executeQuery("not sql"));
	}

	@Test
	public void dropDBRemovesTheCopy() {
		manageDB.closeDB();
		manageDB.dropDB(context);
		assertFalse(manageDB.checkDataBase());
	}

	@Test
	public void getDateIsTodayWithPaddedMonthAndDay() {
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), manageDB.getDate());
	}

	@Test
	public void getArrayFromHashPairsKeysWithTheirValues() {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("titolo", "Castel dell'Ovo");
		table.put("codice", "CASTELDELLOVO");
		String[][] array = ManageDB.getArrayFromHash(table);
		assertEquals(2, array[0].length);
		for (int i = 0; i < array[0].length; i++) {
			// Keys and values are paired by index rather than checked in order, since Hashtable's
			// order is unspecified; an empty table gives two empty rows.
			assertEquals(table.get(array[0][i]), array[1][i]);
		}
		assertArrayEquals(new String[2][0], ManageDB.getArrayFromHash(new Hashtable<String, String>()));
	}
}
