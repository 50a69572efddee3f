/*
 * Shares one canvas, with the tests run in name order. Test a reaches the fight by taps alone, b
 * plays it with the on-screen pad, and c pauses and resumes it. The corner tap at (220, 300) acts
 * as the right soft key.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Taps and drags on the screen, and the host hiding and showing the game. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TouchTest {
	static DragonCanvas c;

	@BeforeClass
	public static void start() throws Exception {
		c = Phone.start();
	}

	@Test
	public void a_tapsPickMenuRowsAndTheCornersActAsSoftKeys() throws Exception {
		// A tap at y 160 opens the main menu from the title, then the instructions from the menu.
		// Dragging 60 pixels up must scroll exactly one line.
		Phone.tap(100, 160);
		assertEquals(2, c.page);
		Phone.tap(100, 160);
		assertEquals(6, c.page);
		int ge = (Integer) Phone.get("helpScroll");
		Phone.display().pointerPressed(120, 240);
		Thread.sleep(120);
		Phone.display().pointerDragged(120, 180);
		Thread.sleep(120);
		Phone.display().pointerReleased(120, 180);
		Thread.sleep(120);
		assertEquals(ge + 1, Phone.get("helpScroll"));
		Phone.tap(220, 300);
		assertEquals(2, c.page);
		// A tap at y 240 opens the About form and the corner returns to the menu. A tap at y 110
		// opens the mode chooser, and one at y 160 picks a mode.
		Phone.tap(100, 240);
		Phone.waitFor("the form", () -> Phone.display().getCurrent() == AFont.dragon.aform);
		Phone.tap(220, 300);
		Phone.waitFor("the menu", () -> Phone.display().getCurrent() == c && c.page == 2);
		Phone.tap(100, 110);
		assertTrue(c.playModeShown);
		Phone.tap(100, 160);
		Phone.waitFor("the story", () -> c.page == 3 && c.textShown);
		Phone.hold(-6, 400);
		Phone.waitFor("stage 1", () -> !c.textShown);
	}

	@Test
	public void b_thePadMovesTheHeroAndThePowerKeyIsReleased() throws Exception {
		assertTrue(c.isTouchDevice());
		int x = c.heroPlane.posX;
		// Pressing inside the left pad holds leftHeld until release, and during the 600 ms the
		// hero must move left. A press at (10, 300) holds fire the same way.
		Phone.display().pointerPressed(c.leftkeyx + 10, c.leftkeyy + 10);
		Thread.sleep(120);
		assertTrue(c.leftHeld);
		Thread.sleep(600);
		Phone.display().pointerReleased(c.leftkeyx + 10, c.leftkeyy + 10);
		Thread.sleep(120);
		assertFalse(c.leftHeld);
		assertTrue(c.heroPlane.posX < x);
		Phone.display().pointerPressed(10, 300);
		Thread.sleep(120);
		assertTrue(c.fireHeld);
		Phone.display().pointerReleased(10, 300);
		Thread.sleep(120);
		assertFalse(c.fireHeld);
		// After a tap on the power key, useHeld must be clear. A scroll given afterwards must then
		// stay unused for a full second.
		Phone.tap(c.powkeyX + 10, c.powkeyY + 10);
		assertFalse(c.useHeld);
		c.scrolls[0] = 5;
		c.scrollCount = 1;
		c.scrollSlot = 0;
		Thread.sleep(1000);
		assertEquals("a scroll picked up later is kept", 5, c.scrolls[0]);
	}

	@Test
	public void c_theHostPausesPlayAndBringsItBackWithTheMenuOpen() throws Exception {
		// Up is held while the host pauses. Pausing must clear upHeld and freeze stageClock, and
		// after resume the fight returns with the menu open and stays on page 3.
		Phone.display().keyPressed(-1);
		Thread.sleep(200);
		MIDletBridge.getMIDletAccess().pauseApp();
		Thread.sleep(120);
		assertEquals(9, c.page);
		assertFalse(c.upHeld);
		int ca = c.stageClock;
		Thread.sleep(500);
		assertEquals(ca, c.stageClock);
		Phone.display().keyReleased(-1);
		MIDletBridge.getMIDletAccess().startApp();
		Phone.waitFor("the fight", () -> c.page == 3);
		Thread.sleep(500);
		assertEquals("and stays", 3, c.page);
		assertTrue(c.menuShown);
	}
}
