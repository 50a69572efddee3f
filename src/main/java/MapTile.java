/**
 * Tile maps of the scrolling background, 11 tiles a row; each value is a tile of the stage's
 * sheet. The sheets are blank, so every tile is the sheet's first.
 */
public class MapTile {
	/**
	 * Java fills new arrays with zeros, which is why every tile is the sheet's first.
	 */
	public static final byte[] mapTile1 = new byte[101 * 11];
	public static final byte[] mapTile2 = new byte[108 * 11];
	public static final byte[] mapTile3 = new byte[111 * 11];
}
