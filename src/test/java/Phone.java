import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Starts AircraftWar in MicroEmulator's 240x320 phone without a window, and works its keys. */
class Phone {
	static DragonCanvas canvas;

	/** Starts the MIDlet as the phone does and waits for the title screen. */
	static DragonCanvas start() throws Exception {
		// NoUiDisplayComponent lets MicroEmulator run without a window.
		final DisplayComponent component = new NoUiDisplayComponent();
		final InputMethod input = new J2SEInputMethod();
		final FontManager fonts = new J2SEFontManager();
		EmulatorContext context = new EmulatorContext() {
			final DeviceDisplay display = new J2SEDeviceDisplay(this);
			public DisplayComponent getDisplayComponent() { return component; }
			public InputMethod getDeviceInputMethod() { return input; }
			public DeviceDisplay getDeviceDisplay() { return display; }
			public FontManager getDeviceFontManager() { return fonts; }
			public InputStream getResourceAsStream(String name) {
				// Resources load through the MIDlet's class, so they come from the game's
				// classpath.
				return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
			}
			// No platform request is carried out.
			public boolean platformRequest(String url) { return false; }
		};
		Common common = new Common(context);
		// --usesystemclassloader runs the game from the test classpath, and --rms memory keeps
		// record stores in memory rather than in files. The "Large" device gives the 240x320
		// screen.
		common.initParams(new ArrayList(Arrays.asList(new String[] {"--usesystemclassloader", "--rms", "memory", "AircraftWar"})),
				new DeviceEntry("Large", null, "org/microemu/device/large/device.xml", true, false), J2SEDevice.class);
		common.initMIDlet(true);
		// The MIDlet starts on MicroEmulator's threads, so the canvas is polled for instead of
		// read at once.
		waitFor("the canvas", () -> AFont.dragon != null && AFont.dragon.canvas != null);
		canvas = AFont.dragon.canvas;
		// loaded becomes 1 once the images are in, and only then does the title screen take keys.
		waitFor("the title screen", () -> canvas.page == 10 && canvas.loaded == 1);
		return canvas;
	}

	interface Condition { boolean holds(); }

	static void waitFor(String what, Condition condition) throws InterruptedException {
		waitFor(what, 60, condition);
	}

	static void waitFor(String what, int seconds, Condition condition) throws InterruptedException {
		// 1000L keeps the product a long, so a large timeout cannot overflow int.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			// The condition is polled every 20 ms until it holds or the time is up.
			Thread.sleep(20);
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Reads a field of the canvas, private ones too. */
	static Object get(String name) {
		try {
			java.lang.reflect.Field f = DragonCanvas.class.getDeclaredField(name);
			// setAccessible lets private fields be read. Reflection errors become unchecked, so
			// callers need not catch them.
			f.setAccessible(true);
			return f.get(canvas);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Holds a key down for the given time, then releases it. */
	static void hold(int code, long millis) throws InterruptedException {
		display().keyPressed(code);
		// The game reads held keys frame by frame, so the key stays down long enough for frames to
		// see it. The pause after release lets the game act before the next key.
		Thread.sleep(millis);
		display().keyReleased(code);
		Thread.sleep(120);
	}

	/** From the title screen: Play, the given mode, the story skipped; waits for stage 1. */
	static void play(int mode) throws Exception {
		key(-5);
		waitFor("the main menu", () -> canvas.page == 2);
		// Row 1 of the main menu is Play.
		keyUntil(-1, () -> canvas.menuRow == 1);
		key(-5);
		// Mode 0 takes the mode chooser's first entry, and mode 1 goes one row down.
		if (mode == 1) key(-2);
		key(-5);
		waitFor("the story", () -> canvas.page == 3 && canvas.textShown);
		// Holding the left soft key for 400 ms skips the story.
		hold(-6, 400);
		waitFor("stage 1", () -> !canvas.textShown && canvas.stage == 1);
	}

	/** A tap on the screen at (x, y). */
	static void tap(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		Thread.sleep(120);
		display().pointerReleased(x, y);
		Thread.sleep(120);
	}

	/** Presses a key until the condition holds, ten times at most. */
	static void keyUntil(int code, Condition condition) throws InterruptedException {
		// Ten presses cover the seven menu rows in either direction. The test fails instead of
		// pressing forever.
		for (int k = 0; k < 10 && !condition.holds(); k++) key(code);
		if (!condition.holds()) throw new AssertionError("the key " + code + " did not get there");
	}

	/** Presses and releases a key, as the phone's keypad sends it. */
	static void key(int code) throws InterruptedException {
		hold(code, 120);
	}
}
