/*
 * From the title, fire opens the main menu on row 1. Up wraps to row 7, and firing it must return
 * the emulator to its launcher.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {
	@Test
	public void quitInTheMainMenuClosesTheProgram() throws Exception {
		DragonCanvas c = Phone.start();
		Phone.key(-5);
		assertEquals(2, c.page);
		Phone.key(-1);
		assertEquals(7, c.menuRow);
		Phone.key(-5);
		Phone.waitFor("the program to close", () -> MIDletBridge.getMIDletContext().isLauncher());
	}
}
