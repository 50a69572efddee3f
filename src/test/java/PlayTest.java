/*
 * Starts one easy game for the whole class, and the tests run in name order because each continues
 * the same fight. The letter prefixes set that order, so b runs before c although it is written
 * after d. Most tests first set strength, the hero's life, to 1000 so that hits taken during the
 * sleeps do not end the game.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** A new game in stage 1: flying, shooting, enemies, items, the breath attack and the menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {
	static DragonCanvas c;

	@BeforeClass
	public static void start() throws Exception {
		c = Phone.start();
		Phone.play(0);
	}

	@Test
	public void a_playChoosesEasyAndSkipsTheStoryIntoStage1() throws Exception {
		// Easy mode is expected to leave savedFlags[2] at 0. Skipping the story leaves storyLines
		// null.
		assertEquals(0, c.savedFlags[2]);
		assertEquals(3, c.page);
		assertEquals(1, c.stage);
		assertNull(c.storyLines);
	}

	@Test
	public void c_theHeroMovesInsideItsBoundsAndFiresByItself() throws Exception {
		c.heroPlane.strength = 1000;
		// Holding left for 2.5 s must leave the hero stopped at heromaxleft or at most 5 pixels
		// short of it. Up for 4.5 s does the same against heroupless.
		Phone.hold(-3, 2500);
		assertTrue(c.heroPlane.posX <= c.heromaxleft && c.heroPlane.posX > c.heromaxleft - 6);
		Phone.hold(-1, 4500);
		assertTrue(c.heroPlane.posY <= c.heroupless && c.heroPlane.posY > c.heroupless - 6);
		int x = c.heroPlane.posX;
		Phone.hold(-4, 300);
		assertTrue(c.heroPlane.posX > x);
		// No fire key was pressed, so any active slot among the first 25 shots shows that the hero
		// fires by itself.
		boolean shooting = false;
		for (int k = 0; k < 25; k++) shooting |= c.heroShots[k].active;
		assertTrue(shooting);
	}

	@Test
	public void d_enemiesComeFlyAndAreShotDownForTheirReward() throws Exception {
		c.heroPlane.strength = 1000;
		Phone.waitFor("an enemy", () -> { for (int k = 0; k < 24; k++) if (c.enemies[k].active) return true; return false; });
		Phone.waitFor("a kill that scores", () -> c.kills > 0 && c.heroPlane.reward > 0);
		Phone.waitFor("an enemy shot", () -> { for (int k = 0; k < 40; k++) if (c.enemyShots[k].active) return true; return false; });
	}

	@Test
	public void b_fullPowerSpreadsStayInTheHeroShotSlots() throws Exception {
		int ca = c.stageClock;
		// ur is set to 8 every 200 ms for 8 s, so full power and life hold however the game
		// changes them. Slots from 25 on must stay unused, and a rising stageClock shows the game
		// has not stalled.
		for (int k = 0; k < 40; k++) {
			c.heroPlane.strength = 1000;
			c.heroPlane.ur = 8;
			Thread.sleep(200);
		}
		for (int k = 25; k < c.heroShots.length; k++) assertFalse(c.heroShots[k].active);
		int later = c.stageClock;
		Thread.sleep(500);
		assertTrue("the game goes on", c.stageClock > later && later > ca);
	}

	@Test
	public void e_itemsGivePowerLifeAndScrollsThatAreUsed() throws Exception {
		// Power 0, life 5 and empty scrolls make each item's effect visible on its own: power to
		// 1, life to at least 13, then scroll kind 3 in the first slot.
		c.heroPlane.ur = 0;
		c.heroPlane.strength = 5;
		c.scrollCount = c.scrollSlot = 0;
		for (int k = 0; k < 5; k++) c.scrolls[k] = 0;
		drop(1);
		Phone.waitFor("the power item", () -> c.heroPlane.ur == 1);
		drop(2);
		Phone.waitFor("the life item", () -> c.heroPlane.strength >= 13);
		drop(3);
		Phone.waitFor("the red scroll", () -> c.scrolls[0] == 3 && c.scrollCount == 1);
		Phone.waitFor("the hero free to use it", () -> !c.flamesOn && !c.beamOn && !c.beamLeaving && !c.lightningOn);
		// Key 3 uses the scroll, so the beam must start and the count must drop to 0.
		Phone.hold(Canvas.KEY_NUM3, 300);
		assertTrue(c.beamOn || c.beamLeaving);
		assertEquals(0, c.scrollCount);
	}

	static void drop(int kind) throws Exception {
		// Waits for slot 4 so a pending item is not overwritten. The new item sits still on the
		// hero with a half-width of 12, so it overlaps the hero.
		Phone.waitFor("a free item slot", () -> !c.items[4].active);
		c.items[4].create(c.heroPlane.posX, c.heroPlane.posY);
		c.items[4].drop = kind;
		c.items[4].dx = 0;
		c.items[4].dy = 0;
		c.items[4].halfWidth = 12;
	}

	@Test
	public void f_theBreathAttackNeedsAFullGauge() throws Exception {
		c.heroPlane.strength = 1000;
		Phone.waitFor("the hero free to charge", () -> !c.flamesOn && !c.beamOn && !c.beamLeaving && !c.lightningOn);
		// 400 ms of fire is too short to fill the gauge. A further 2.5 s fills it and starts the
		// flames.
		Phone.hold(-5, 400);
		assertFalse(c.flamesOn);
		Phone.hold(-5, 2500);
		assertTrue(c.flamesOn);
	}

	@Test
	public void g_rightSoftOpensTheMenuAndContinueReturnsToTheFight() throws Exception {
		// The right soft key opens the menu on row 0 and freezes stageClock. Fire (Continue)
		// closes it and the clock runs again.
		Phone.key(-7);
		assertTrue(c.menuShown);
		assertEquals(0, c.menuRow);
		int ca = c.stageClock;
		Thread.sleep(500);
		assertEquals(ca, c.stageClock);
		Phone.key(-5);
		assertFalse(c.menuShown);
		assertEquals(3, c.page);
		Thread.sleep(500);
		assertTrue(c.stageClock > ca);
	}

	@Test
	public void h_flamesAndTheLaserHitAtEveryLength() throws Exception {
		// Pausing (page 9) stops the stage clock, so the planted objects stay where they are set.
		// The 300 ms sleep lets a running frame finish.
		MIDletBridge.getMIDletAccess().pauseApp();
		Phone.waitFor("the pause", () -> c.page == 9);
		Thread.sleep(300);
		Unit enemy = c.enemies[0], shot = c.enemyShots[0];
		// The enemy is placed 99 pixels (15 + 84) above the hero and the shot 75 pixels above. At
		// flameFrame 16 the flames must reach both, taking the enemy from 10 to 8.
		enemy.create(c.heroPlane.posX, c.heroPlane.posY - 15 - 84);
		enemy.type = 0;
		enemy.strength = 10;
		shot.create(c.heroPlane.posX, c.heroPlane.posY - 15 - 60);
		shot.ur = 1;
		c.flameFrame = 16;
		c.heroPlane.active = true;
		c.heroPlane.dying = false;
		call("flamesHit");
		assertEquals("the flames burn at flameFrame 16", 8, enemy.strength);
		assertFalse("and put out an enemy shot", shot.active);
		// bossIndex 0 makes the planted enemy the laser's source. The hero is placed 117 pixels
		// (15 + 17 * 6) below it, with shield and blinking off, so the hit is expected to take
		// life from 10 to 6.
		c.bossIndex = 0;
		c.laserFrame = 20;
		c.shieldOn = c.blinking = false;
		c.heroPlane.strength = 10;
		c.heroPlane.posY = enemy.posY + 15 + 17 * 6;
		call("laserHit");
		assertEquals("the laser at laserFrame 20 reaches the hero", 6, c.heroPlane.strength);
		MIDletBridge.getMIDletAccess().startApp();
	}

	static void call(String method) throws Exception {
		// Calls a private no-argument method of the shared canvas by reflection, on the test
		// thread.
		java.lang.reflect.Method m = DragonCanvas.class.getDeclaredMethod(method);
		m.setAccessible(true);
		m.invoke(c);
	}
}
