import javax.microedition.lcdui.Canvas;

public class DragonCanvas extends Canvas implements Runnable {
  public int[] ac;
  public int bi;
  public boolean bg;
  public int bh;
  public int[] _k;
  public int l;
  public int kk;
  public int ll;
  public boolean ch;
  public boolean cj;
  public Unit cz;
  public Unit[] cx;
  public Unit[] cv;
  public Unit[] cb;
  public int nK;
  public int er;
  public int et;
  public int ey;
  public int eu;
  public int fd;
  public final short[] ff = { -27, 12, 35, -35, 19, 27, -12, -4, 4, -19 };

  // Lets the player pick up the items of cb that touch him.
  private void zv() {
    if (this.cz.ue == false)
      return;
    this.kk = 0;
    while (this.kk < 5) {
      // Pickup needs the item alive and overlapping the player on both axes, with 4 pixels of
      // slack added to the summed half-sizes.
      if ((!this.cb[this.kk].ue) || (wd(this.cb[this.kk].uq, this.cz.uq) > this.cb[this.kk].uh + this.cz.uh + 4) || (wd(this.cb[this.kk].uw, this.cz.uw) > this.cb[this.kk].uj + this.cz.uj + 4) || (this.cz.ue != true)) {
        this.kk += 1;
        continue;
      }
      this.cb[this.kk].ue = false;
      // Kind 1 raises ur by one only while it is below 8; at 8 or more this branch is skipped and
      // the item is still used up with nothing gained.
      if ((this.cb[this.kk].ud == 1) && (this.cz.ur < 8)) {
        System.out.println("zv()=1");
        System.out.println("cb[kk].ud=" + this.cb[this.kk].ud + "=cz.ur=" + this.cz.ur);
        this.cz.uf += 100;
        this.cz.uu = true;
        this.cz.ui = 0;
        this.cz.ur += 1;
        System.out.println(" cz.ur++==" + this.cz.ur);
        this.ch = true;
      } else if (this.cb[this.kk].ud == 2) {
        this.cz.uf += 100;
        this.cz.uu = true;
        this.cz.ui = 0;
        // uo grows by 8 but is capped at 19: from 11 on it jumps straight to 19, so 10 gives 18
        // and 12 gives 19.
        if (this.cz.uo >= 11)
          this.cz.uo = 19;
        else
          this.cz.uo += 8;
        this.cj = true;
      } else if ((this.cb[this.kk].ud >= 3) && (this.cb[this.kk].ud <= 5)) {
        this.cz.uf += 200;
        this.ll = 0;
        while (this.ll < 5) {
          // The item goes into the first empty slot of ac; if all five are taken it is lost, but
          // the points above are still given.
          if (this.ac[this.ll] != 0) {
            this.ll += 1;
            continue;
          }
          this.bi += 1;
          this.ac[this.ll] = this.cb[this.kk].ud;
          // Storing an item ends the whole pickup pass, so any further items touching the player
          // in this frame wait for the next call.
          return;
        }
      }
      this.kk += 1;
    }
  }

  // Fires shots of the given kind and pattern from the enemy cx[l] into free slots of cv.
  private void zb(int kind, int pattern) {
    this._k[0] = 0;
    while (this._k[0] < 40) {
      if (this.cv[this._k[0]].ue) {
        this._k[0] += 1;
        continue;
      }
      switch (pattern) {
      case 1:
        if (kind == 1)
          this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 15);
        else
          this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        this.cv[this._k[0]].uz = 0;
        this.cv[this._k[0]].ux = 1;
        this.nK = 1;
        if (kind == 0)
          this.cx[this.l].ub = false;
        break;
      case 2:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        this.cv[this._k[0]].uz = -1;
        this.cv[this._k[0]].ux = (this.bh == 1 ? 5 : 4);
        this.nK = 1;
        // Pattern 2 wants two shots: the first in _k[0], the second searched for from the next
        // slot on. nK ends as the count of shots actually placed, which the per-kind loops below
        // use.
        this._k[this.nK] = (this._k[0] + 1);
        while ((this._k[this.nK] < 40) && (this.nK < 2)) {
          if (!this.cv[this._k[this.nK]].ue) {
            this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
            this.cv[this._k[this.nK]].uz = 1;
            this.cv[this._k[this.nK]].ux = (this.bh == 1 ? 5 : 4);
            // _k[nK+1] seeds the search for the next shot just past the slot taken, so each later
            // shot of the fan lands in a distinct free slot of cv.
            this._k[(this.nK + 1)] = (this._k[this.nK] + 1);
            this.nK += 1;
          }
          // After a shot is placed nK has already moved on, so this bumps the seed for the next
          // shot; when no shot is placed it steps past the busy slot. The loop stops at slot 40 or
          // once nK shots exist, so a fan may come out short when cv is nearly full.
          this._k[this.nK] += 1;
        }
        break;
      case 3:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        this.cv[this._k[0]].uz = -1;
        this.cv[this._k[0]].ux = 4;
        this.nK = 1;
        this._k[this.nK] = (this._k[0] + 1);
        while ((this._k[this.nK] < 40) && (this.nK < 3)) {
          if (!this.cv[this._k[this.nK]].ue) {
            this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
            if (this.nK == 1) {
              this.cv[this._k[this.nK]].uz = 0;
              this.cv[this._k[this.nK]].ux = 4;
            } else if (this.nK == 2) {
              this.cv[this._k[this.nK]].uz = 1;
              this.cv[this._k[this.nK]].ux = 4;
            }
            this._k[(this.nK + 1)] = (this._k[this.nK] + 1);
            this.nK += 1;
          }
          this._k[this.nK] += 1;
        }
        break;
      case 4:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        this.cv[this._k[0]].uz = -2;
        this.cv[this._k[0]].ux = 2;
        this.nK = 1;
        this._k[this.nK] = (this._k[0] + 1);
        while ((this._k[this.nK] < 40) && (this.nK < 5)) {
          if (!this.cv[this._k[this.nK]].ue) {
            this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
            if (this.nK == 1) {
              this.cv[this._k[this.nK]].uz = -1;
              this.cv[this._k[this.nK]].ux = 2;
            } else if (this.nK == 2) {
              this.cv[this._k[this.nK]].uz = 0;
              this.cv[this._k[this.nK]].ux = 2;
            } else if (this.nK == 3) {
              this.cv[this._k[this.nK]].uz = 1;
              this.cv[this._k[this.nK]].ux = 2;
            } else if (this.nK == 4) {
              this.cv[this._k[this.nK]].uz = 2;
              this.cv[this._k[this.nK]].ux = 2;
            }
            this._k[(this.nK + 1)] = (this._k[this.nK] + 1);
            this.nK += 1;
          }
          this._k[this.nK] += 1;
        }
        break;
      case 5:
        this.nK = 0;
        if (this.bh == 1) {
          // Pattern 5 places one shot in _k[0] (nK is 0) and aims it at the player through yq,
          // which writes to cv[_k[nK]].
          this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        } else if (kind == 27) {
          this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw + 10);
        } else
          this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw);
        yq(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw - 5);
        this.nK = 1;
        break;
      case 6:
        this.cx[this.l].ub = false;
        this.nK = 0;
        this.cv[this._k[this.nK]].create(this.cx[this.l].uq - 10, this.cx[this.l].uw + 5);
        yq(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw - 5);
        this.nK = 1;
        this._k[this.nK] = (this._k[0] + 1);
        while ((this._k[this.nK] < 40) && (this.nK < 2)) {
          if (!this.cv[this._k[this.nK]].ue) {
            this.cv[this._k[this.nK]].create(this.cx[this.l].uq + 10, this.cx[this.l].uw + 5);
            yq(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw - 5);
            this._k[(this.nK + 1)] = (this._k[this.nK] + 1);
            this.nK += 1;
          }
          this._k[this.nK] += 1;
        }
        break;
      case 7:
        // Pattern 7 creates no shot; it only raises bg and clears eu, yet the slot found is still
        // used by the kind setup below.
        this.bg = true;
        this.eu = 0;
        break;
      case 10:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 17);
        this.cv[this._k[0]].tt = 0;
        yw(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw - 17, this._k[0]);
        this.nK = 1;
        break;
      case 11:
        this.nK = 0;
        // The muzzle height depends on ty: 16 above the enemy when ty is 1, else 29, and the aim
        // offset is shifted by the same amount.
        this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].ty == 1 ? this.cx[this.l].uw - 16 : this.cx[this.l].uw - 29);
        this.cv[this._k[this.nK]].tt = 0;
        ye(this.cz.uq - this.cx[this.l].uq, this.cx[this.l].ty == 1 ? this.cz.uw - this.cx[this.l].uw + 16 : this.cz.uw - this.cx[this.l].uw + 29, this._k[0]);
        this.nK = 1;
        break;
      case 12:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw);
        this.cv[this._k[0]].tt = 0;
        yw(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw, this._k[0]);
        this.nK = 1;
        break;
      case 13:
        this.nK = 0;
        this.cv[this._k[this.nK]].create(this.cx[this.l].uq, this.cx[this.l].uw);
        // uv steps through 0..9 and wraps, so each firing takes the next step of the ten-step
        // sweep in yr.
        this.cx[this.l].uv = ((this.cx[this.l].uv + 1) % 10);
        yr(this.cx[this.l].uv);
        this.nK = 1;
        break;
      case 14:
        this.cv[this._k[0]].create(this.cx[this.l].uq, this.cx[this.l].uw + 5);
        this.cv[this._k[0]].tt = 0;
        yw(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw - 5, this._k[0]);
        this.nK = 1;
        break;
      case 15:
        this.cv[this._k[0]].create(45, 0);
        this.cv[this._k[0]].tt = 0;
        ye(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw, this._k[0]);
        break;
      case 16:
        this.cv[this._k[0]].create(131, 0);
        this.cv[this._k[0]].tt = 0;
        ye(this.cz.uq - this.cx[this.l].uq, this.cz.uw - this.cx[this.l].uw, this._k[0]);
        break;
      case 17:
        this.cv[this._k[0]].create(this.cx[this.l].uq + this.ff[this.fd], this.cx[this.l].uw + 10);
        this.cv[this._k[0]].uz = 0;
        this.cv[this._k[0]].ux = 1;
        this.fd += 1;
        // fd walks ff from 0 to 9 and wraps, so each shot of pattern 17 starts at the next
        // horizontal offset; fd must stay within 0..9 to index ff.
        if (this.fd > 9)
          this.fd = 0;
        break;
      default:
        break;
      }

      // The kinds that loop over er set up every shot of a fan through zn; the others set only the
      // first shot, _k[0], through zm, so a multi-shot pattern paired with such a kind leaves its
      // extra shots without kind, size or power set here.
      switch (kind) {
      case 0:
        zm(3, 6, 6, 6);
        this.cv[this._k[0]].ur = 0;
        break;
      case 1:
        zm(4, 6, 7, 5);
        this.cv[this._k[0]].ur = 1;
        // Kind 1 links the shot and enemy both ways: the shot keeps the enemy index and the enemy
        // keeps the shot slot.
        this.cv[this._k[0]].uv = this.l;
        this.cx[this.l].uv = this._k[0];
        break;
      case 2:
        this.er = 0;
        while (this.er < this.nK) {
          zn(2, 3, 3, 1);
          this.cv[this._k[this.er]].ur = 2;
          this.er += 1;
        }
        break;
      case 3:
        zm(2, 3, 3, 6);
        this.cv[this._k[0]].ur = 2;
        break;
      case 4:
        this.er = 0;
        while (this.er < this.nK) {
          zn(4, 5, 5, 2);
          this.cv[this._k[this.er]].ur = 3;
          this.cv[this._k[this.er]].ui = 0;
          this.er += 1;
        }
        break;
      case 6:
        // Kind 6 sets up its shots only with pattern 4; with any other pattern the shots are
        // created but left as they were.
        if (pattern != 4)
          break;
        this.er = 0;
        while (this.er < this.nK) {
          zn(4, 3, 3, 2);
          this.cv[this._k[this.er]].ur = 2;
          this.er += 1;
        }
        break;
      case 7:
      case 8:
        zm(2, 3, 3, 2);
        this.cv[this._k[0]].ur = 2;
        break;
      case 28:
      case 25:
      case 16:
        zm(4, 3, 3, 3);
        this.cv[this._k[0]].ur = 2;
        break;
      case 13:
        zm(3, 3, 3, 7);
        this.cv[this._k[0]].ur = 2;
        break;
      case 19:
        zm(4, 3, 3, 1);
        this.cv[this._k[0]].ur = 2;
        break;
      case 20:
        zm(3, 3, 3, 2);
        this.cv[this._k[0]].ur = 4;
        this.cv[this._k[0]].ui = 0;
        break;
      case 11:
      case 17:
        zm(5, 3, 3, 2);
        this.cv[this._k[0]].ur = 4;
        this.cv[this._k[0]].ui = 0;
        break;
      case 12:
        zm(5, 10, 10, 2);
        this.cv[this._k[0]].ur = 5;
        this.cv[this._k[0]].ui = 0;
        break;
      case 26:
        zm(8, 5, 5, 3);
        this.cv[this._k[0]].ur = 6;
        this.cv[this._k[0]].ty = 0;
        this.cv[this._k[0]].ui = 0;
        break;
      case 27:
        if (pattern == 5) {
          zm(2, 3, 3, 2);
          this.cv[this._k[0]].ur = 2;
        } else {
          zm(6, 8, 8, 2);
          this.cv[this._k[0]].ur = 7;
          this.cv[this._k[0]].ui = 0;
        }
        break;
      case 21:
      case 23:
      case 24:
        zm(5, 3, 3, 2);
        this.cv[this._k[0]].ur = 2;
        break;
      case 14:
      case 51:
        this.er = 0;
        while (this.er < this.nK) {
          zn(3, 3, 3, 2);
          this.cv[this._k[this.er]].ur = 2;
          this.er += 1;
        }
        break;
      case 22:
        zm(5, 6, 6, 2);
        this.cv[this._k[0]].ur = 0;
        break;
      }

      // At most one volley is fired per call: once a free slot is found, the method returns after
      // setting it up; with all 40 slots busy nothing is fired.
      return;
    }
  }

  // Sets up the shot cv[_k[er]].
  private void zn(int kind, int halfWidth, int halfHeight, int power) {
    this.cv[this._k[this.er]].up = kind;
    this.cv[this._k[this.er]].uh = halfWidth;
    this.cv[this._k[this.er]].uj = halfHeight;
    this.cv[this._k[this.er]].ug = power;
  }

  // Sets up the shot cv[_k[0]].
  private void zm(int kind, int halfWidth, int halfHeight, int power) {
    this.cv[this._k[0]].up = kind;
    this.cv[this._k[0]].uh = halfWidth;
    this.cv[this._k[0]].uj = halfHeight;
    this.cv[this._k[0]].ug = power;
  }

  // Aims the shot cv[_k[nK]] along the given offset.
  private void yq(int dx, int dy) {
    if (dx < 0) {
      this.et = -1;
      dx = 0 - dx;
    } else {
      this.et = 1;
    }

    if (dy < 0) {
      this.ey = -1;
      dy = 0 - dy;
    } else {
      this.ey = 1;
    }
    // The offset is sorted into five sectors by slope: a near-vertical drop gives speed (0,3), a
    // near-horizontal one (3,0). Example: dx=10, dy=20 gives 60 ≥ 50, so (1,3), then the signs of
    // dx and dy are applied.
    if (dy >= 6 * dx) {
      this.cv[this._k[this.nK]].uz = 0;
      this.cv[this._k[this.nK]].ux = 3;
    } else if (3 * dy >= 5 * dx) {
      this.cv[this._k[this.nK]].uz = 1;
      this.cv[this._k[this.nK]].ux = 3;
    } else if (5 * dy >= 3 * dx) {
      this.cv[this._k[this.nK]].uz = 2;
      this.cv[this._k[this.nK]].ux = 2;
    } else if (6 * dy >= dx) {
      this.cv[this._k[this.nK]].uz = 3;
      this.cv[this._k[this.nK]].ux = 1;
    } else {
      this.cv[this._k[this.nK]].uz = 3;
      this.cv[this._k[this.nK]].ux = 0;
    }
    this.cv[this._k[this.nK]].uz *= this.et;
    this.cv[this._k[this.nK]].ux *= this.ey;
  }

  // Turns the shot cv[index] one step of twelve toward the given offset and sets its speed.
  private void yw(int dx, int dy, int index) {
    if (dx < 0) {
      this.et = -1;
      dx = 0 - dx;
    } else {
      this.et = 1;
    }

    if (dy < 0) {
      this.ey = -1;
      dy = 0 - dy;
    } else {
      this.ey = 1;
    }
    // The direction is reduced to the first quadrant, picked from 0, 11, 10 or 9 by slope, then
    // mirrored across the vertical for negative dx and turned half a circle for negative dy.
    if (dy >= 5 * dx)
      this.cv[index].tr = 0;
    else if (dy >= dx)
      this.cv[index].tr = 11;
    else if (5 * dy >= dx)
      this.cv[index].tr = 10;
    else {
      this.cv[index].tr = 9;
    }
    if (this.et == -1)
      this.cv[index].tr = ((12 - this.cv[index].tr) % 12);
    if (this.ey == -1)
      this.cv[index].tr = ((12 - this.cv[index].tr + 6) % 12);
    // tt is the current heading. Rather than snapping to the target, the shot turns one twelfth
    // toward it, taking the shorter way round. Example: tt=2 and target 5 turns it to 3.
    if (this.cv[index].tt != this.cv[index].tr)
      if (this.cv[index].tt < 6) {
        if (((this.cv[index].tt + 6) % 12 > this.cv[index].tr) && (this.cv[index].tt < this.cv[index].tr)) {
          this.cv[index].tr = ((this.cv[index].tt + 1) % 12);
          this.cv[index].tt = this.cv[index].tr;
        } else {
          this.cv[index].tr = ((this.cv[index].tt + 11) % 12);
          this.cv[index].tt = this.cv[index].tr;
        }
      } else if (((this.cv[index].tt + 6) % 12 <= this.cv[index].tr) && (this.cv[index].tt >= this.cv[index].tr)) {
        this.cv[index].tr = ((this.cv[index].tt + 11) % 12);
        this.cv[index].tt = this.cv[index].tr;
      } else {
        this.cv[index].tr = ((this.cv[index].tt + 1) % 12);
        this.cv[index].tt = this.cv[index].tr;
      }
    // Each of the twelve headings maps to a speed of at most 3 per axis; heading 0 is straight
    // down, 3 and 9 are horizontal.
    switch (this.cv[index].tr) {
    case 0:
      this.cv[index].uz = 0;
      this.cv[index].ux = 3;
      break;
    case 1:
      this.cv[index].uz = -1;
      this.cv[index].ux = 2;
      break;
    case 2:
      this.cv[index].uz = -2;
      this.cv[index].ux = 1;
      break;
    case 3:
      this.cv[index].uz = -3;
      this.cv[index].ux = 0;
      break;
    case 4:
      this.cv[index].uz = -2;
      this.cv[index].ux = -1;
      break;
    case 5:
      this.cv[index].uz = -1;
      this.cv[index].ux = -2;
      break;
    case 6:
      this.cv[index].uz = 0;
      this.cv[index].ux = -3;
      break;
    case 9:
      this.cv[index].uz = 3;
      this.cv[index].ux = 0;
      break;
    case 8:
      this.cv[index].uz = 2;
      this.cv[index].ux = -1;
      break;
    case 10:
      this.cv[index].uz = 2;
      this.cv[index].ux = 1;
      break;
    case 11:
      this.cv[index].uz = 1;
      this.cv[index].ux = 2;
      break;
    case 7:
      this.cv[index].uz = 1;
      this.cv[index].ux = -2;
    }

  }

  // Turns the shot cv[index] one step of eight toward the given offset and sets its speed.
  private void ye(int dx, int dy, int index) {
    if (dx < 0) {
      this.et = -1;
      dx = 0 - dx;
    } else {
      this.et = 1;
    }

    if (dy < 0) {
      this.ey = -1;
      dy = 0 - dy;
    } else {
      this.ey = 1;
    }
    if (2 * dy >= 5 * dx)
      this.cv[index].tr = 0;
    else if (5 * dy >= 2 * dx)
      this.cv[index].tr = 7;
    else {
      this.cv[index].tr = 6;
    }
    // These flip the previous speed's signs before the switch below overwrites both values, so
    // they do not affect the result.
    this.cv[index].uz *= this.et;
    this.cv[index].ux *= this.ey;

    if (this.et == -1)
      this.cv[index].tr = ((8 - this.cv[index].tr) % 8);
    if (this.ey == -1)
      this.cv[index].tr = ((8 - this.cv[index].tr + 4) % 8);
    // The same one-step turn as in yw, on an eight-heading circle: tt moves one eighth toward the
    // target along the shorter way.
    if (this.cv[index].tt != this.cv[index].tr)
      if (this.cv[index].tt < 4) {
        if (((this.cv[index].tt + 4) % 8 > this.cv[index].tr) && (this.cv[index].tt < this.cv[index].tr)) {
          this.cv[index].tr = ((this.cv[index].tt + 1) % 8);
          this.cv[index].tt = this.cv[index].tr;
        } else {
          this.cv[index].tr = ((this.cv[index].tt + 7) % 8);
          this.cv[index].tt = this.cv[index].tr;
        }
      } else if (((this.cv[index].tt + 4) % 8 <= this.cv[index].tr) && (this.cv[index].tt >= this.cv[index].tr)) {
        this.cv[index].tr = ((this.cv[index].tt + 7) % 8);
        this.cv[index].tt = this.cv[index].tr;
      } else {
        this.cv[index].tr = ((this.cv[index].tt + 1) % 8);
        this.cv[index].tt = this.cv[index].tr;
      }
    switch (this.cv[index].tr) {
    case 0:
      this.cv[index].uz = 0;
      this.cv[index].ux = 3;
      break;
    case 1:
      this.cv[index].uz = -2;
      this.cv[index].ux = 2;
      break;
    case 2:
      this.cv[index].uz = -3;
      this.cv[index].ux = 0;
      break;
    case 3:
      this.cv[index].uz = -2;
      this.cv[index].ux = -2;
      break;
    case 4:
      this.cv[index].uz = 0;
      this.cv[index].ux = -3;
      break;
    case 5:
      this.cv[index].uz = 2;
      this.cv[index].ux = -2;
      break;
    case 6:
      this.cv[index].uz = 3;
      this.cv[index].ux = 0;
      break;
    case 7:
      this.cv[index].uz = 2;
      this.cv[index].ux = 2;
    }
  }

  // Sets the speed of the shot cv[_k[nK]] for the given step of a sweeping fan.
  private void yr(int step) {
    // Steps 0 through 9 mirror around step 5, so the fan sweeps out and back; outside 0..9 the
    // speed is left unchanged.
    switch (step) {
    case 0:
      this.cv[this._k[this.nK]].uz = -6;
      this.cv[this._k[this.nK]].ux = 6;
      break;
    case 1:
    case 9:
      this.cv[this._k[this.nK]].uz = -3;
      this.cv[this._k[this.nK]].ux = 8;
      break;
    case 2:
    case 8:
      this.cv[this._k[this.nK]].uz = -1;
      this.cv[this._k[this.nK]].ux = 9;
      break;
    case 3:
    case 7:
      this.cv[this._k[this.nK]].uz = 1;
      this.cv[this._k[this.nK]].ux = 9;
      break;
    case 4:
    case 6:
      this.cv[this._k[this.nK]].uz = 3;
      this.cv[this._k[this.nK]].ux = 8;
      break;
    case 5:
      this.cv[this._k[this.nK]].uz = 6;
      this.cv[this._k[this.nK]].ux = 6;
    }

  }
}
