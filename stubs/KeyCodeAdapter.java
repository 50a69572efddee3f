import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for an outside helper that the game did not ship: it turns a phone's own key codes
 * into the ones the game reads (soft keys -6 and -7, the pad -1 to -5).
 */
public class KeyCodeAdapter {
	private final Canvas canvas;

	private KeyCodeAdapter(Canvas canvas) {
		this.canvas = canvas;
	}

	public static KeyCodeAdapter getInstance(Canvas canvas) {
		return new KeyCodeAdapter(canvas);
	}

	public int adoptKeyCode(int keyCode) {
		if ((keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) || keyCode == Canvas.KEY_STAR
				|| keyCode == Canvas.KEY_POUND || (keyCode <= -1 && keyCode >= -7)) {
			return keyCode;
		}
		try {
			String name = canvas.getKeyName(keyCode).toUpperCase();
			if (name.indexOf("SOFT") >= 0) {
				return (name.indexOf('1') >= 0 || name.indexOf("LEFT") >= 0) ? -6 : -7;
			}
			switch (canvas.getGameAction(keyCode)) {
			case Canvas.UP: return -1;
			case Canvas.DOWN: return -2;
			case Canvas.LEFT: return -3;
			case Canvas.RIGHT: return -4;
			case Canvas.FIRE: return -5;
			}
		} catch (RuntimeException e) {
		}
		return keyCode;
	}
}
