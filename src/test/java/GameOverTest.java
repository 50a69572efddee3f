/*
 * Plays easy mode with life set to zero and a large score, then follows the death through an
 * active blast among the 30 slots, game over and the menu on row 1. It checks that the score
 * reached the top five and the plane1 record store. Two presses of fire then start a new game,
 * expected at life 19.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameOverTest {
	@Test
	public void theHeroDiesWhenItsLifeRunsOutAndTheScoreEntersTheTopFive() throws Exception {
		DragonCanvas c = Phone.start();
		Phone.play(0);
		c.heroPlane.strength = 0;
		c.heroPlane.reward = 123456;
		Phone.waitFor("the last hit", () -> c.heroPlane.dying);
		boolean exploding = false;
		for (int k = 0; k < 30; k++) exploding |= c.blasts[k].active;
		assertTrue(exploding);
		Phone.waitFor("the game over", () -> c.gameOver && !c.heroPlane.active);
		Phone.waitFor("the menu", () -> c.menuShown && c.menuRow == 1);
		int[] best = (int[]) Phone.get("topScores");
		assertTrue(best[0] >= 123456);
		RecordStore store = RecordStore.openRecordStore("plane1", false);
		assertTrue(store.getNumRecords() > 0);
		store.closeRecordStore();
		Phone.key(-5);
		Phone.waitFor("the mode chooser", () -> c.playModeShown);
		Phone.key(-5);
		Phone.waitFor("a new game", () -> c.heroPlane.active && !c.heroPlane.dying && !c.gameOver && c.heroPlane.strength == 19);
	}
}
