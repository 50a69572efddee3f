import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The three stages through their own tables: the test moves the stage clock to each boss row and
 * gives the hero life and power, then mid-boss, boss talk, boss, result, next stage, epilogue and
 * Load run as in play.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StageTest {
	static DragonCanvas c;

	@BeforeClass
	public static void start() throws Exception {
		c = Phone.start();
		Phone.play(0);
	}

	/** Moves the stage clock to just before row t, whose enemy then comes as in play. */
	static void clockTo(int t) throws Exception {
		c.cz.uo = 19;
		c.cz.ur = 8;
		c.t = t;
		c.ca = c.aq[c.bh - 1][t] - 3;
		c.t = t;
	}

	/** Puts the hero under cx[ek] and lets its shots bring the boss down. */
	static void shootDown() throws Exception {
		c.cx[c.ek].uo = 1;
		final int boss = c.ek;
		Phone.waitFor("the boss's death", () -> {
			c.cz.uo = 19;
			c.cz.uq = c.cx[boss].uq;
			return c.cx[boss].uy || !c.cx[boss].ue;
		});
	}

	static void midBoss(int type, int next) throws Exception {
		midBossComes(type);
		midBossDies(next);
	}

	static void midBossComes(int type) throws Exception {
		Phone.waitFor("the mid-boss", () -> c.eh && c.cx[c.ek].ue && c.cx[c.ek].us == type);
		Phone.waitFor("the rows after it come again", () -> c.t > c.ar[c.bh - 1]);
	}

	static void midBossDies(int next) throws Exception {
		shootDown();
		assertFalse(c.eh);
		assertTrue(c.t >= next);
	}

	static void bossTalkAndFight(int row, int type, int lines) throws Exception {
		clockTo(row);
		Phone.waitFor("the boss", () -> c.ej && c.cx[c.ek].us == type);
		Phone.waitFor("the boss talk", () -> c.bl && c.cd == 1);
		if (lines == 0) {
			Phone.hold(-6, 400);
		}
		Phone.waitFor("the end of the talk", 150, () -> !c.bl);
		assertTrue("every line was shown", (Integer) Phone.get("gr") >= lines);
		shootDown();
		Phone.waitFor("the stage to clear", () -> c.cm);
		Phone.waitFor("the result", () -> c.page == 4);
	}

	static void next() throws Exception {
		Phone.waitFor("the result's steps", () -> c.fu > 10);
		Phone.hold(-6, 400);
	}

	@Test
	public void a_stage1MidBossFiresItsLaserAndItsDeathMovesTheStageOn() throws Exception {
		clockTo(60);
		midBossComes(5);
		Phone.waitFor("the laser", () -> c.bg);
		int life = c.cz.uo = 19;
		c.cz.uq = c.cx[c.ek].uq;
		c.cz.uw = c.cx[c.ek].uw + 40;
		Phone.waitFor("the laser to hurt", () -> c.cz.uo < life);
		midBossDies(80);
	}

	@Test
	public void b_stage1BossTalkFightAndResultLeadToStage2() throws Exception {
		bossTalkAndFight(139, 6, 0);
		next();
		Phone.waitFor("stage 2", () -> c.page == 3 && c.ca > 0 && !c.bl);
		assertEquals(2, c.bh);
		assertEquals(2, c.fy[0]);
		assertTrue(c.levelII && !c.levelI && !c.levelIII);
	}

	@Test
	public void c_stage2MidBossBossAndItsWholeTalk() throws Exception {
		clockTo(58);
		midBoss(15, 79);
		bossTalkAndFight(136, 18, 28);
		next();
		Phone.waitFor("stage 3", () -> c.bh == 3 && c.page == 3 && c.ca > 0);
		assertEquals(3, c.fy[0]);
	}

	@Test
	public void d_stage3EndsWithTheEpilogueThenTheMenuAndTheScoreIsKept() throws Exception {
		clockTo(59);
		midBoss(26, 78);
		c.cz.uf = 2000000;
		bossTalkAndFight(144, 27, 19);
		Phone.waitFor("the final score in the top five", () -> ((int[]) Phone.get("gk"))[0] >= 2000000);
		next();
		Phone.waitFor("the epilogue", () -> c.bl && c.cd == 2);
		Phone.waitFor("the main menu", () -> c.page == 2 && !c.bl);
	}

	@Test
	public void e_loadStartsAnUnlockedStageWithItsSavedState() throws Exception {
		Phone.key(-6);
		Phone.keyUntil(-2, () -> c.bb == 2);
		Phone.key(-5);
		Phone.key(-5);
		assertTrue(c.cw);
		Phone.key(-2);
		Phone.key(-2);
		assertEquals(2, c.bn);
		Phone.key(-5);
		Phone.waitFor("stage 2", () -> c.page == 3 && c.bh == 2 && c.cz.ue);
		assertEquals(8, c.cz.ur);
		assertTrue(c.levelII && !c.levelI && !c.levelIII);
	}
}
