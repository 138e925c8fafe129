/*
 * Holds one row of the testi table as ManageDB fills it. Every field is a String, coordinates
 * included, so a value such as 'quaranta' only fails where a caller parses it. For an unknown id,
 * ManageDB.getTesto returns an instance whose fields stay null. codice and idlingua can be set but
 * not read back.
 */
package model;

/**
 * @class - Testo
 * Una riga della tabella testi: un luogo con titolo, coordinate e testo
 */
public class Testo {
	private String id;
	private String codice;
	private String titolo;
	private String idlingua;
	private String latitudine;
	private String longitudine;
	private String testo;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setCodice(String codice) {
		this.codice = codice;
	}
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	public void setIdlingua(String idlingua) {
		this.idlingua = idlingua;
	}
	public String getLatitudine() {
		return latitudine;
	}
	public void setLatitudine(String latitudine) {
		this.latitudine = latitudine;
	}
	public String getLongitudine() {
		return longitudine;
	}
	public void setLongitudine(String longitudine) {
		this.longitudine = longitudine;
	}
	public String getTesto() {
		return testo;
	}
	public void setTesto(String testo) {
		this.testo = testo;
	}
}
