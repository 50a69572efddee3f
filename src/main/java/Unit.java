/**
 * One game object: the hero cz, an enemy of cx, a shot of cc or cv, an item of cb or an
 * explosion of fq. DragonCanvas reads and writes every field directly.
 */
public class Unit {
	public int uq, uw;	// x, y
	public int uh, uj;	// half width, half height of the hit box
	public int ug;		// speed
	public int up;		// damage dealt
	public int uo;		// strength, the hero's life
	public int uf;		// reward, the hero's score
	public int ur;		// move table row, hero power level or shot kind
	public int us;		// enemy type, explosion size
	public int ud;		// item kind or drop
	public int ua;		// death or explosion frame, bounces of an item
	public int ui;		// animation counter
	public int uk, ul;	// move step, frames spent in it
	public int uv, ty, tr, tt, ut;
	public int uz, ux;	// step per frame on x and y
	public int tw, te, um, tq;
	public boolean ue;	// in use
	public boolean uy;	// hit, dying
	public boolean uc;	// boss, loops its steps
	public boolean un;	// hit flash
	public boolean ub, uu;

	/** Takes this slot into use at (x, y). */
	public void create(int x, int y) {
		uq = x;
		uw = y;
		ue = true;
		uy = false;
		ua = 0;
	}

	/** Takes this slot into use as a new enemy at the first step of its move table. */
	public void createE(int x, int y) {
		create(x, y);
		uk = 1;
		ul = 0;
		uc = false;
		un = false;
		ui = 0;
		ub = false;
	}

	/** Frees the slot of a dead enemy. */
	public void initialize() {
		ue = false;
		uy = false;
	}
}
