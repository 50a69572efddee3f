/*
 * Starts the game and checks the title page, all 128 image slots filled, the key image and the
 * Large device's 240x320 canvas.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void theHostStartsTheGameOnItsTitleScreenWithEveryImageLoaded() throws Exception {
		DragonCanvas c = Phone.start();
		assertEquals(10, c.page);
		int loaded = 0;
		for (int k = 0; k < c.images.length; k++) if (c.images[k] != null) loaded++;
		assertEquals(128, loaded);
		assertNotNull(c.gamekeyimg);
		assertEquals(240, c.getWidth());
		assertEquals(320, c.getHeight());
	}
}
