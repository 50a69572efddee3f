/*
 * Plays one game from stage 1 through stage 3 and on to Load, with the tests run in name order
 * because each starts where the last one ended. The stage tables drive the pace: the clock is
 * jumped near a row, and the test then waits for the spawns that row brings. The test keeps the
 * hero alive and under the boss until each boss falls.
 */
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
		// spawnRow is written before and after the clock, so whichever of the two the game thread
		// reads first, the pair points at row t.
		c.heroPlane.strength = 19;
		c.heroPlane.ur = 8;
		c.spawnRow = t;
		// spawnTicks holds one tick per row for each stage. For row 60 in stage 1 the clock lands
		// three ticks before that row's tick.
		c.stageClock = c.spawnTicks[c.stage - 1][t] - 3;
		c.spawnRow = t;
	}

	/** Puts the hero under enemies[bossIndex] and lets its shots bring the boss down. */
	static void shootDown() throws Exception {
		// At strength 1 one shot kills the boss. Each poll restores the hero's life and follows
		// the boss's x, so the shots keep hitting as it moves.
		c.enemies[c.bossIndex].strength = 1;
		final int boss = c.bossIndex;
		Phone.waitFor("the boss's death", () -> {
			c.heroPlane.strength = 19;
			c.heroPlane.posX = c.enemies[boss].posX;
			return c.enemies[boss].dying || !c.enemies[boss].active;
		});
	}

	static void midBoss(int type, int next) throws Exception {
		midBossComes(type);
		midBossDies(next);
	}

	static void midBossComes(int type) throws Exception {
		Phone.waitFor("the mid-boss", () -> c.midBossAlive && c.enemies[c.bossIndex].active && c.enemies[c.bossIndex].type == type);
		// While the mid-boss lives, the rows after midBossLoopRow come again. After its death
		// spawnRow must reach next: 80, 79 or 78 by stage.
		Phone.waitFor("the rows after it come again", () -> c.spawnRow > c.midBossLoopRow[c.stage - 1]);
	}

	static void midBossDies(int next) throws Exception {
		shootDown();
		assertFalse(c.midBossAlive);
		assertTrue(c.spawnRow >= next);
	}

	static void bossTalkAndFight(int row, int type, int lines) throws Exception {
		clockTo(row);
		Phone.waitFor("the boss", () -> c.bossAlive && c.enemies[c.bossIndex].type == type);
		Phone.waitFor("the boss talk", () -> c.textShown && c.textKind == 1);
		if (lines == 0) {
			Phone.hold(-6, 400);
		}
		Phone.waitFor("the end of the talk", 150, () -> !c.textShown);
		assertTrue("every line was shown", (Integer) Phone.get("talkLine") >= lines);
		shootDown();
		Phone.waitFor("the stage to clear", () -> c.spawnStopped);
		Phone.waitFor("the result", () -> c.page == 4);
	}

	static void next() throws Exception {
		// The left soft key is pressed only after resultStep passes 10.
		Phone.waitFor("the result's steps", () -> c.resultStep > 10);
		Phone.hold(-6, 400);
	}

	@Test
	public void a_stage1MidBossFiresItsLaserAndItsDeathMovesTheStageOn() throws Exception {
		// Row 60 of stage 1 brings mid-boss type 5. The hero is placed 40 pixels below it so that
		// the laser must lower the hero's life.
		clockTo(60);
		midBossComes(5);
		Phone.waitFor("the laser", () -> c.laserOn);
		int life = c.heroPlane.strength = 19;
		c.heroPlane.posX = c.enemies[c.bossIndex].posX;
		c.heroPlane.posY = c.enemies[c.bossIndex].posY + 40;
		Phone.waitFor("the laser to hurt", () -> c.heroPlane.strength < life);
		midBossDies(80);
	}

	@Test
	public void b_stage1BossTalkFightAndResultLeadToStage2() throws Exception {
		bossTalkAndFight(139, 6, 0);
		next();
		Phone.waitFor("stage 2", () -> c.page == 3 && c.stageClock > 0 && !c.textShown);
		assertEquals(2, c.stage);
		// Clearing stage 1 is expected to store 2 in savedFlags[0] and set only levelII.
		assertEquals(2, c.savedFlags[0]);
		assertTrue(c.levelII && !c.levelI && !c.levelIII);
	}

	@Test
	public void c_stage2MidBossBossAndItsWholeTalk() throws Exception {
		clockTo(58);
		midBoss(15, 79);
		bossTalkAndFight(136, 18, 28);
		next();
		Phone.waitFor("stage 3", () -> c.stage == 3 && c.page == 3 && c.stageClock > 0);
		assertEquals(3, c.savedFlags[0]);
	}

	@Test
	public void d_stage3EndsWithTheEpilogueThenTheMenuAndTheScoreIsKept() throws Exception {
		clockTo(59);
		midBoss(26, 78);
		// A reward of 2,000,000 set before the final boss must put the final score first in the
		// top five.
		c.heroPlane.reward = 2000000;
		bossTalkAndFight(144, 27, 19);
		Phone.waitFor("the final score in the top five", () -> ((int[]) Phone.get("topScores"))[0] >= 2000000);
		next();
		Phone.waitFor("the epilogue", () -> c.textShown && c.textKind == 2);
		Phone.waitFor("the main menu", () -> c.page == 2 && !c.textShown);
	}

	@Test
	public void e_loadStartsAnUnlockedStageWithItsSavedState() throws Exception {
		// The left soft key, then down to row 2 and fire twice, opens the load list. Two downs
		// choose stage 2. The stage must start with power 8, as kept since clockTo.
		Phone.key(-6);
		Phone.keyUntil(-2, () -> c.menuRow == 2);
		Phone.key(-5);
		Phone.key(-5);
		assertTrue(c.loadListShown);
		Phone.key(-2);
		Phone.key(-2);
		assertEquals(2, c.loadStage);
		Phone.key(-5);
		Phone.waitFor("stage 2", () -> c.page == 3 && c.stage == 2 && c.heroPlane.active);
		assertEquals(8, c.heroPlane.ur);
		assertTrue(c.levelII && !c.levelI && !c.levelIII);
	}
}
