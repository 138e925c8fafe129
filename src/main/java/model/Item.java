/*
 * Holds one list row for ListActivity's adapter, which opens Image as an asset path and shows
 * Title.
 */
package model;

/**
 * @class - Item
 * Una riga della lista dei misteri: posizione, immagine (negli assets) e titolo
 */
public class Item
{
	public int Id;
	public String Image;
	public String Title;

	public Item( int parId, String parImage, String parTitle )
	{
		Id = parId;
		Image = parImage;
		Title = parTitle;
	}
}
