/*
 * Tests AMenu and AForm on their own, built against the running app from Phone.start and driven by
 * key codes, taps and drags. Every command they send arrives in this class's commandAction and is
 * recorded in sent. JUnit makes a new instance for each test, so sent starts empty in every test.
 * Each test builds its own menu or form.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** AMenu and AForm as controls that other screens use. */
public class ControlsTest implements CommandListener {
	static AircraftWar app;
	final ArrayList<Command> sent = new ArrayList<Command>();
	final Command select = new Command("Select", Command.SCREEN, 1);
	final Command exit = new Command("Exit", Command.EXIT, 1);

	public void commandAction(Command c, Displayable d) {
		sent.add(c);
	}

	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
		app = AFont.dragon;
	}

	AMenu menu(int items) {
		AMenu menu = new AMenu("Test", app);
		for (int k = 0; k < items; k++) menu.append("Item " + k);
		menu.addCommand(select);
		menu.addCommand(exit);
		menu.setCommandListener(this);
		return menu;
	}

	@Test
	public void menuKeysWrapMoveItsWindowAndSendCommands() {
		AMenu menu = menu(8);
		assertEquals(8, menu.size());
		// Up (-1) from row 0 wraps to the last row, 7, and the window is then expected to show
		// rows 2 to 7.
		menu.keyPressed(-1);
		assertEquals(7, menu.getSelectedIndex());
		assertEquals(2, menu.curStart);
		assertEquals(7, menu.curEnd);
		// Down (-2) wraps from 7 back to 0, and the window returns to the top.
		menu.keyPressed(-2);
		assertEquals(0, menu.getSelectedIndex());
		assertEquals(0, menu.curStart);
		// Fire, then the left and right soft keys, are expected to send List.SELECT_COMMAND, then
		// select (the first command added), then exit.
		menu.keyPressed(-5);
		menu.keyPressed(-6);
		menu.keyPressed(-7);
		assertEquals(3, sent.size());
		assertSame(List.SELECT_COMMAND, sent.get(0));
		assertSame(select, sent.get(1));
		assertSame(exit, sent.get(2));
	}

	@Test
	public void deletingKeepsTheWindowAndSelectionValid() {
		AMenu menu = menu(8);
		menu.keyPressed(-1);
		// Deleting the selected last row moves the selection to the new last row, 6, and the
		// window must end there.
		menu.delete(7);
		assertEquals(7, menu.size());
		assertEquals(6, menu.getSelectedIndex());
		assertTrue(menu.curStart <= 6 && menu.curEnd == 6);
		// On an empty menu the selection is expected at 0 and curEnd at -1.
		menu.deleteAll();
		assertEquals(0, menu.size());
		assertEquals(0, menu.getSelectedIndex());
		assertEquals(-1, menu.curEnd);
	}

	@Test
	public void tapsAndDragsPickTheRowsThatPaintShows() {
		AMenu menu = menu(8);
		menu.createImage();
		Image screen = Image.createImage(240, 320);
		menu.paint(screen.getGraphics());
		// One pixel inside row 0 must match the selected button image, and one in row 5 the
		// unselected one, so tap positions built from starty and hg land on the rows that paint
		// drew.
		assertEquals(pixel(menu.button_sel, 5, 5), pixel(screen, 120, menu.starty + 5));
		assertEquals(pixel(menu.button_unsel, 5, 5), pixel(screen, 120, menu.starty + 5 * menu.hg + 5));
		// A press and release on row 2 selects it and sends select, the first command recorded in
		// this test.
		menu.pointerPressed(120, menu.starty + 2 * menu.hg + 5);
		menu.pointerReleased(120, menu.starty + 2 * menu.hg + 5);
		assertEquals(2, menu.getSelectedIndex());
		assertSame(select, sent.get(0));
		// Measured from the press at y 200: a drag to 140 (60 pixels up) moves one row, 2 to 3. A
		// drag to 130 (70 pixels) still gives one step, and one to 80 (120 pixels) gives two, so
		// row 4.
		menu.pointerPressed(120, 200);
		menu.pointerDragged(120, 140);
		assertEquals(3, menu.getSelectedIndex());
		menu.pointerDragged(120, 130);
		assertEquals("one step for each 50 pixels", 3, menu.getSelectedIndex());
		menu.pointerDragged(120, 80);
		assertEquals(4, menu.getSelectedIndex());
	}

	static int pixel(Image image, int x, int y) {
		// getRGB with a 1x1 region and scan length 1 fills the single int with the ARGB value at
		// (x, y).
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}

	@Test
	public void formWrapsItsMessageScrollsAndSendsItsCommands() {
		AForm form = new AForm(app);
		// Both \r and \n break lines, and the long third line must wrap so that no trimmed line is
		// wider than the 240-pixel screen.
		form.setMessage("One\rTwo\nThree and a much longer line that cannot fit in the width of the phone screen at all");
		assertEquals("One", form.lineStr[0]);
		assertEquals("Two", form.lineStr[1]);
		assertTrue(form.lineCount > 3);
		for (int k = 0; k < form.lineCount; k++) assertTrue(AFont.stringWidth(form.lineStr[k].trim()) <= 240);
		// Twelve one-letter lines are painted once. Then down scrolls to startLine 1, and two ups
		// must stop at 0 rather than go below it.
		form.setMessage("a\rb\rc\rd\re\rf\rg\rh\ri\rj\rk\rl");
		form.paint(Image.createImage(240, 320).getGraphics());
		form.keyPressed(-2);
		assertEquals(1, form.startLine);
		form.keyPressed(-1);
		form.keyPressed(-1);
		assertEquals(0, form.startLine);
		// The second command added, exit, is expected on the right soft key and select on the
		// left, so -6 sends select. Removing exit empties the right slot.
		form.addCommand(select);
		form.addCommand(exit);
		assertSame(exit, form.rightCommand);
		form.setCommandListener(this);
		form.keyPressed(-6);
		assertSame(select, sent.get(0));
		form.removeCommand(exit);
		assertNull(form.rightCommand);
	}
}
