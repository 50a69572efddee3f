/*
 * Moves the title selection down to Exit, fires it, then waits for the emulator's launcher.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitOnTheTitleScreenClosesTheProgram() throws Exception {
		Phone.start();
		Phone.key(-2);
		Phone.key(-5);
		Phone.waitFor("the program to close", () -> MIDletBridge.getMIDletContext().isLauncher());
	}
}
