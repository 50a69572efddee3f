/*
 * Shares one canvas, started once. Because JUnit fixes no order for these tests, each one first
 * returns to the title (page 10) or the main menu (page 2). Keys are -1 up, -2 down, -5 fire and
 * -7 right soft. Page 6 is the instructions and page 8 the scores.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The title screen, the main menu and the screens it opens, worked with the phone's keys. */
public class MenuTest {
	static DragonCanvas c;

	@BeforeClass
	public static void start() throws Exception {
		c = Phone.start();
	}

	static void toTitle() throws Exception {
		// Only the main menu is left with a key. From any other page this just waits up to 60
		// seconds for the title.
		if (c.page == 2) Phone.key(-7);
		Phone.waitFor("the title screen", () -> c.page == 10);
	}

	static void toMainMenu() throws Exception {
		toTitle();
		// Up is pressed until START, row 0, is selected, at most ten times.
		Phone.keyUntil(-1, () -> c.selRectPos == 0);
		Phone.key(-5);
		Phone.waitFor("the main menu", () -> c.page == 2);
	}

	static void pick(int row) throws Exception {
		// Menu rows wrap over 1 to 7, so pressing down reaches any row within ten presses before
		// firing.
		Phone.keyUntil(-2, () -> c.menuRow == row);
		Phone.key(-5);
	}

	@Test
	public void titleScreenWrapsBetweenStartAndExitAndStartOpensTheMenu() throws Exception {
		toTitle();
		Phone.keyUntil(-1, () -> c.selRectPos == 0);
		Phone.key(-2);
		assertEquals(1, c.selRectPos);
		Phone.key(-2);
		assertEquals(0, c.selRectPos);
		Phone.key(-1);
		assertEquals(1, c.selRectPos);
		Phone.key(-1);
		Phone.key(-5);
		assertEquals(2, c.page);
		assertEquals(1, c.menuRow);
	}

	@Test
	public void mainMenuWrapsOverItsSevenRowsAndRightSoftGoesBack() throws Exception {
		toMainMenu();
		assertEquals(1, c.menuRow);
		// Up from row 1 wraps to 7. Six downs from row 1 pass through 2 to 7.
		Phone.key(-1);
		assertEquals(7, c.menuRow);
		Phone.key(-2);
		assertEquals(1, c.menuRow);
		for (int k = 0; k < 6; k++) Phone.key(-2);
		assertEquals(7, c.menuRow);
		Phone.key(-7);
		assertEquals(10, c.page);
	}

	@Test
	public void instructionsAreWrappedAndScrollBetweenTheirEnds() throws Exception {
		toMainMenu();
		pick(3);
		assertEquals(6, c.page);
		for (int k = 0; k < c.helpLines.length; k++) assertTrue(c.fntNormal.stringWidth(c.helpLines[k].trim()) <= c.DiscriptionWTH);
		Phone.key(-1);
		assertEquals(0, Phone.get("helpScroll"));
		// The visible line count is the view height less 20, divided by a line's height plus one
		// pixel. One down per help line is enough to reach the end, where the scroll must stop at
		// length minus that count.
		int rows = (c.VIEW_HEIGHT - 20) / (c.fntNormal.getHeight() + 1);
		for (int k = 0; k < c.helpLines.length; k++) Phone.key(-2);
		assertEquals(c.helpLines.length - rows, Phone.get("helpScroll"));
		Phone.key(-7);
		assertEquals(2, c.page);
	}

	@Test
	public void scoreShowsTheFiveBestAndGoesBack() throws Exception {
		toMainMenu();
		pick(4);
		assertEquals(8, c.page);
		assertEquals(5, ((int[]) Phone.get("topScores")).length);
		Phone.key(-7);
		assertEquals(2, c.page);
	}

	@Test
	public void settingsFlipTheSoundAndKeepItInTheRecordStore() throws Exception {
		toMainMenu();
		pick(5);
		assertTrue(c.sound);
		// sound1 is read by reflection before fire flips it. Record 1 of the Digeebird store must
		// then hold 0 if sound was on before, and 1 if it was off.
		boolean before = (Boolean) Phone.get("sound1");
		Phone.key(-5);
		assertEquals(!before, Phone.get("sound1"));
		RecordStore store = RecordStore.openRecordStore("Digeebird", false);
		assertEquals(before ? 0 : 1, store.getRecord(1)[0]);
		store.closeRecordStore();
		Phone.key(-7);
		assertFalse(c.sound);
		assertEquals(2, c.page);
	}

	@Test
	public void aboutShowsTheCreditsInTheFormAndBackReturns() throws Exception {
		toMainMenu();
		pick(6);
		Phone.waitFor("the form", () -> Phone.display().getCurrent() == AFont.dragon.aform);
		assertEquals("Developed by:", AFont.dragon.aform.lineStr[0]);
		Phone.key(-7);
		Phone.waitFor("the canvas", () -> Phone.display().getCurrent() == c && c.page == 2);
	}

	@Test
	public void fontMeasuresFromItsGlyphTable() {
		assertEquals(0, AFont.stringWidth(""));
		// Glyph widths are indexed from character code 33. For "A b" the widths of A and b are
		// added to SPACE_WIDTH, and a character outside the table measures 0.
		assertEquals(AFont.wd['A' - 33] + AFont.SPACE_WIDTH + AFont.wd['b' - 33], AFont.stringWidth("A b"));
		assertEquals(0, AFont.charWidth('\u00e9'));
	}
}
