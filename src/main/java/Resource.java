/**
 * Texts shared by the screens.
 */
public class Resource {
	/** The title screen's entries: 0 starts, 1 exits. */
	public static final String[] START_MENU = {"START", "EXIT"};
}
