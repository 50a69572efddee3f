/**
 * One game object: the hero, an enemy, a shot of the hero or of an enemy, an item or an
 * explosion. DragonCanvas reads and writes every field directly.
 */
public class Unit {
	public int posX, posY;
	public int halfWidth, halfHeight;	// of the hit box
	public int speed;
	public int damage;		// dealt
	public int strength;		// the hero's life
	public int reward;		// the hero's score
	public int ur;		// move table row, hero power level or shot kind
	public int type;		// of an enemy, size of an explosion
	public int drop;		// item kind or drop
	public int ua;		// death or explosion frame, bounces of an item
	public int animation;		// counter
	public int step, stepFrames;	// in the move table, frames spent in it
	public int uv, ty, direction, heading, spreadIndex;
	public int dx, dy;	// step per frame on x and y
	public int flashX, flashY, flashFrame, tq;
	public boolean active;	// in use
	public boolean dying;	// hit
	public boolean boss;	// loops its steps
	public boolean flash;	// hit flash, drawn at flashX, flashY for flashFrame
	public boolean ub, itemEffect;

	/** Takes this slot into use at (x, y). */
	public void create(int x, int y) {
		// A slot is reused, so create clears dying and ua left by its last occupant.
		posX = x;
		posY = y;
		active = true;
		dying = false;
		ua = 0;
	}

	/** Takes this slot into use as a new enemy at the first step of its move table. */
	public void createE(int x, int y) {
		// create first, so position, active, dying and ua are set as for any unit.
		create(x, y);
		// Step 1 is the first row step here. Clearing the rest keeps a reused slot from keeping
		// the last enemy's boss, flash or animation state.
		step = 1;
		stepFrames = 0;
		boss = false;
		flash = false;
		animation = 0;
		ub = false;
	}

	/** Frees the slot of a dead enemy. */
	public void initialize() {
		// Only the flags are cleared. createE resets the other fields when the slot is taken
		// again.
		active = false;
		dying = false;
	}
}
