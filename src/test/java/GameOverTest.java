import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameOverTest {
	@Test
	public void theHeroDiesWhenItsLifeRunsOutAndTheScoreEntersTheTopFive() throws Exception {
		DragonCanvas c = Phone.start();
		Phone.play(0);
		c.cz.uo = 0;
		c.cz.uf = 123456;
		Phone.waitFor("the last hit", () -> c.cz.uy);
		boolean exploding = false;
		for (int k = 0; k < 30; k++) exploding |= c.fq[k].ue;
		assertTrue(exploding);
		Phone.waitFor("the game over", () -> c.cl && !c.cz.ue);
		Phone.waitFor("the menu", () -> c.cq && c.bb == 1);
		int[] best = (int[]) Phone.get("gk");
		assertTrue(best[0] >= 123456);
		RecordStore store = RecordStore.openRecordStore("plane1", false);
		assertTrue(store.getNumRecords() > 0);
		store.closeRecordStore();
		Phone.key(-5);
		Phone.waitFor("the mode chooser", () -> c.fe);
		Phone.key(-5);
		Phone.waitFor("a new game", () -> c.cz.ue && !c.cz.uy && !c.cl && c.cz.uo == 19);
	}
}
