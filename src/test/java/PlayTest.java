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
		assertEquals(0, c.fy[2]);
		assertEquals(3, c.page);
		assertEquals(1, c.bh);
		assertNull(c.ak);
	}

	@Test
	public void c_theHeroMovesInsideItsBoundsAndFiresByItself() throws Exception {
		c.cz.uo = 1000;
		Phone.hold(-3, 2500);
		assertTrue(c.cz.uq <= c.heromaxleft && c.cz.uq > c.heromaxleft - 6);
		Phone.hold(-1, 4500);
		assertTrue(c.cz.uw <= c.heroupless && c.cz.uw > c.heroupless - 6);
		int x = c.cz.uq;
		Phone.hold(-4, 300);
		assertTrue(c.cz.uq > x);
		boolean shooting = false;
		for (int k = 0; k < 25; k++) shooting |= c.cc[k].ue;
		assertTrue(shooting);
	}

	@Test
	public void d_enemiesComeFlyAndAreShotDownForTheirReward() throws Exception {
		c.cz.uo = 1000;
		Phone.waitFor("an enemy", () -> { for (int k = 0; k < 24; k++) if (c.cx[k].ue) return true; return false; });
		Phone.waitFor("a kill that scores", () -> c.ea > 0 && c.cz.uf > 0);
		Phone.waitFor("an enemy shot", () -> { for (int k = 0; k < 40; k++) if (c.cv[k].ue) return true; return false; });
	}

	@Test
	public void b_fullPowerSpreadsStayInTheHeroShotSlots() throws Exception {
		int ca = c.ca;
		for (int k = 0; k < 40; k++) {
			c.cz.uo = 1000;
			c.cz.ur = 8;
			Thread.sleep(200);
		}
		for (int k = 25; k < c.cc.length; k++) assertFalse(c.cc[k].ue);
		int later = c.ca;
		Thread.sleep(500);
		assertTrue("the game goes on", c.ca > later && later > ca);
	}

	@Test
	public void e_itemsGivePowerLifeAndScrollsThatAreUsed() throws Exception {
		c.cz.ur = 0;
		c.cz.uo = 5;
		c.bi = c.cp = 0;
		for (int k = 0; k < 5; k++) c.ac[k] = 0;
		drop(1);
		Phone.waitFor("the power item", () -> c.cz.ur == 1);
		drop(2);
		Phone.waitFor("the life item", () -> c.cz.uo >= 13);
		drop(3);
		Phone.waitFor("the red scroll", () -> c.ac[0] == 3 && c.bi == 1);
		Phone.waitFor("the hero free to use it", () -> !c.cu && !c.bs && !c.ex && !c.bf);
		Phone.hold(Canvas.KEY_NUM3, 300);
		assertTrue(c.bs || c.ex);
		assertEquals(0, c.bi);
	}

	static void drop(int kind) throws Exception {
		Phone.waitFor("a free item slot", () -> !c.cb[4].ue);
		c.cb[4].create(c.cz.uq, c.cz.uw);
		c.cb[4].ud = kind;
		c.cb[4].uz = 0;
		c.cb[4].ux = 0;
		c.cb[4].uh = 12;
	}

	@Test
	public void f_theBreathAttackNeedsAFullGauge() throws Exception {
		c.cz.uo = 1000;
		Phone.waitFor("the hero free to charge", () -> !c.cu && !c.bs && !c.ex && !c.bf);
		Phone.hold(-5, 400);
		assertFalse(c.cu);
		Phone.hold(-5, 2500);
		assertTrue(c.cu);
	}

	@Test
	public void g_rightSoftOpensTheMenuAndContinueReturnsToTheFight() throws Exception {
		Phone.key(-7);
		assertTrue(c.cq);
		assertEquals(0, c.bb);
		int ca = c.ca;
		Thread.sleep(500);
		assertEquals(ca, c.ca);
		Phone.key(-5);
		assertFalse(c.cq);
		assertEquals(3, c.page);
		Thread.sleep(500);
		assertTrue(c.ca > ca);
	}

	@Test
	public void h_flamesAndTheLaserHitAtEveryLength() throws Exception {
		MIDletBridge.getMIDletAccess().pauseApp();
		Phone.waitFor("the pause", () -> c.page == 9);
		Thread.sleep(300);
		Unit enemy = c.cx[0], shot = c.cv[0];
		enemy.create(c.cz.uq, c.cz.uw - 15 - 84);
		enemy.us = 0;
		enemy.uo = 10;
		shot.create(c.cz.uq, c.cz.uw - 15 - 60);
		shot.ur = 1;
		c.ci = 16;
		c.cz.ue = true;
		c.cz.uy = false;
		call("zo");
		assertEquals("the flames burn at ci 16", 8, enemy.uo);
		assertFalse("and put out an enemy shot", shot.ue);
		c.ek = 0;
		c.eu = 20;
		c.ck = c.ew = false;
		c.cz.uo = 10;
		c.cz.uw = enemy.uw + 15 + 17 * 6;
		call("zp");
		assertEquals("the laser at eu 20 reaches the hero", 6, c.cz.uo);
		MIDletBridge.getMIDletAccess().startApp();
	}

	static void call(String method) throws Exception {
		java.lang.reflect.Method m = DragonCanvas.class.getDeclaredMethod(method);
		m.setAccessible(true);
		m.invoke(c);
	}
}
