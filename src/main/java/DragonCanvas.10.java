import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DragonCanvas extends Canvas implements Runnable {
    int heroXpoz = -6;
    int heroYpoz = 0;
    public int bp;
    public int ba;
    public int bd;
    public boolean bf;
    public boolean cu;
    public int ci;
    public int co;
    public int j;
    public int cs;
    public boolean ch;
    public boolean ck;
    public boolean cl;
    public Unit cz;
    public Unit[] cx;
    public Unit[] cc;
    public Unit[] cv;
    public int eq;
    public boolean ew;
    public int el;
    public int ez;
    public boolean em;
    public Unit[] fq;
    protected Image[] z;
    private int _ftmp;
    private Image misaillft1;
    private Image misaillft2;
    private Image RGTfiterplane;
    private Image brownfiter;

    int flag = 0;

    private void hero(Graphics g) {
        if (flag == 0) {
            // Hero sprite cycles through z[1], z[2], z[3] on successive paints; flag is advanced
            // here, so each call to hero moves the animation one frame and flag always stays in
            // 0..2.
            g.drawImage(this.z[1], (this.cz.uq - 16) + heroXpoz, (this.cz.uw - 16) + heroYpoz, 0);
            flag = 1;
        } else if (flag == 1) {
            g.drawImage(this.z[2], (this.cz.uq - 16) + heroXpoz, (this.cz.uw - 16) + heroYpoz, 0);
            flag = 2;
        } else if (flag == 2) {
            g.drawImage(this.z[3], (this.cz.uq - 16) + heroXpoz, (this.cz.uw - 16) + heroYpoz, 0);
            flag = 0;
        }

        // The ew counter runs from 0 up to 23, then resets to -1 and is incremented back to 0 in
        // the same call, so the next activation starts counting from 0.
        if (this.ew) {
            if (this.eq > 22) {
                this.ew = false;
                this.eq = -1;
            }
            this.eq++;
        }
        // Both branches index 15 ticks of ui into three frames (ui/5 gives 0, 1, 2); with ch set
        // the frames come from z[32..34], otherwise from z[35..37].
        if (this.ch && this.cz.uu) {
            if (this.cz.ui < 15) {
                g.drawImage(this.z[32 + (this.cz.ui / 5)], this.cz.uq - 20, this.cz.uw - 20, 0);
            } else {
                this.cz.uu = false;
                this.ch = false;
            }
            // ui keeps incrementing even after the effect ends, so it must be reset to 0 before uu
            // is raised again or the animation is skipped.
            this.cz.ui++;
        } else if (this.cz.uu) {
            if (this.cz.ui < 15) {
                g.drawImage(this.z[35 + (this.cz.ui / 5)], this.cz.uq - 20, this.cz.uw - 20, 0);
            } else {
                this.ch = false;
            }
            this.cz.ui++;
        }
        // After 35 ticks of ua while uy is set, the hero unit is deactivated and cl is raised.
        if (this.cz.uy) {
            this.cz.ua++;
            if (this.cz.ua >= 35) {
                this.cz.ue = false;
                this.cl = true;
            }
        }
        // Blinking overlay: z[31] is drawn for bp below 82, then in windows 85..87, 91..93 and
        // 97..99, leaving three-tick gaps (82..84, 88..90, 94..96). ck clears once bp reaches 100.
        if (this.ck) {
            if (this.bp < 82) {
                g.drawImage(this.z[31], (this.cz.uq - 24), (this.cz.uw - 24), 0);
            } else if (this.bp >= 85) {
                if (this.bp < 88) {
                    g.drawImage(this.z[31], (this.cz.uq - 24), (this.cz.uw - 24), 0);
                } else if (this.bp >= 91) {
                    if (this.bp < 94) {
                        g.drawImage(this.z[31], (this.cz.uq - 24), (this.cz.uw - 24), 0);
                    } else if (this.bp >= 97) {
                        g.drawImage(this.z[31], (this.cz.uq - 24), (this.cz.uw - 24), 0);
                    }
                }
            }
            if (this.bp >= 100) {
                this.ck = false;
            }
            this.bp++;
        }
        if (this.cz.un) {
            // um runs 0..7, so um/2 selects frames z[65..68]; the draw uses the hero position
            // shifted by tw/te.
            g.drawImage(this.z[65 + (this.cz.um / 2)], (this.cz.uq + this.cz.tw) - 8, (this.cz.uw + this.cz.te) - 8, 0);
            this.cz.um++;
            if (this.cz.um > 7) {
                this.cz.un = false;
                this.cz.um = 0;
            }
        }
    }

    /**
     * co is the flame height for this tick. Past 15 it is folded into 13, 14 or 15 by ci % 3, so
     * the column keeps flickering at full height. For example, ci=20 gives 20%3=2, so co=14.
     */
    private void xs(Graphics g) {
        this.co = this.ci;
        if (this.co > 15 && this.co % 3 == 0) {
            this.co = 15;
        }
        if (this.co > 15 && this.co % 3 == 1) {
            this.co = 13;
        }
        if (this.co > 15 && this.co % 3 == 2) {
            this.co = 14;
        }
        // Draws mirrored left/right flame pairs stepping co down by 3, each pair 6 pixels higher
        // per co unit; xd picks the sprite by co. For example, co=14 draws at co=14, 11, 8, 5, 2.
        while (this.co >= 0) {
            g.drawImage(this.z[xd(this.co)], ((this.cz.uq - 7) - this.co) - 16, ((this.cz.uw - 31) - (this.co * 6)), 0);
            g.drawImage(this.z[xd(this.co)], (this.cz.uq + 7) + this.co - 16, (this.cz.uw - 31) - (this.co * 6), 0);
            this.co -= 3;
        }
        this.ci++;
        // The effect lasts 51 paints (ci 0..50), then cu is cleared and ci is reset.
        if (this.ci > 50) {
            this.cu = false;
            this.ci = 0;
        }
    }

    /**
     * Maps a flame height to a sprite index: 0..2 gives 19, 3..7 gives 20, 8..12 gives 21, 13..15
     * gives 22, and anything above 15 gives index 0.
     */
    private int xd(int timer) {
        if (timer <= 2) {
            return 19;
        }
        if (timer <= 7) {
            return 20;
        }
        if (timer <= 12) {
            return 21;
        }
        return timer > 15 ? 0 : 22;
    }

    /**
     * Same banding as xd but with thresholds shifted by one, selecting images 78..81; values above
     * 18 give index 0.
     */
    private int xf(int timer) {
        if (timer <= 3) {
            return 78;
        }
        if (timer <= 8) {
            return 79;
        }
        if (timer <= 13) {
            return 80;
        }
        return timer > 18 ? 0 : 81;
    }

    /**
     * Walks all 25 hero bullet slots. ur % 3 picks the bullet size (base image 10, 13 or 16,
     * centred by 4, 8 or 16 pixels), and ut picks the frame within it via drawFlip.
     */
    private void bullethero(Graphics g) {
        this.j = 0;
        while (this.j < 25) {
            if (this.cc[this.j].ue) {
                switch (this.cc[this.j].ur % 3) {
                    case 0:
                        drawFlip(g, 10, this.cc[this.j].ut, this.cc[this.j].uq - 4, this.cc[this.j].uw - 4);
                        break;
                    case 1:
                        drawFlip(g, 13, this.cc[this.j].ut, this.cc[this.j].uq - 8, this.cc[this.j].uw - 8);
                        break;
                    case 2:
                        drawFlip(g, 16, this.cc[this.j].ut, this.cc[this.j].uq - 16, this.cc[this.j].uw - 16);
                        break;
                }
            }
            this.j++;
        }
    }

    private void bullet(Graphics g) {
        // The beam is ba*8 pixels tall above the hero. The first vf call clips z[23] to that
        // height, then z[24] segments are stacked in steps of 4 units (32 pixels) and the last one
        // is clipped.
        this.cs = ba;
        vf(g, this.cz.uq - 16, (this.cz.uw - (this.cs * 8)) - 8, this.z[23], 0, 0, 32, this.cs * 8);
        if (this.cs <= 4) {
            return;
        }
        this.cs -= 4;
        while (this.cs > 4) {
            g.drawImage(this.z[24], this.cz.uq - 16, (this.cz.uw - (this.cs * 8)) - 8, 0);
            this.cs -= 4;
        }
        vf(g, this.cz.uq - 16, (this.cz.uw - (this.cs * 8)) - 8, this.z[24], 0, 0, 32, this.cs * 8);
    }

    /**
     * Draws six z[24] segments 32 pixels apart above (el, ez), shifted up by ba*8 to sit above the
     * main beam.
     */
    private void bullet2(Graphics g) {
        this.cs = 0;
        while (this.cs < 6) {
            g.drawImage(this.z[24], this.el - 16, (this.ez - (this.cs * 32)) - 32 - (this.ba * 8), 0);
            this.cs++;
        }
    }

    private void electric(Graphics g) {
        // The effect runs for 36 ticks of bd; _ftmp = bd % 3 selects one of three frames for both
        // the 25-based and 28-based image sets.
        if (this.bd >= 36) {
            this.bf = false;
            return;
        }
        this._ftmp = this.bd % 3;
        // The +36-36 and +28-28 terms cancel out. Each group draws a ring of 8 sprites around the
        // hero, and later groups push the same ring outward by 72 pixels (axes) or 56 pixels
        // (diagonals).
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw + 20 + 36 - 36);
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw - 20 - 36 - 36);
        g.drawImage(this.z[25 + this._ftmp], this.cz.uq + 24 + 36 - 36, this.cz.uw - 12, 0);
        g.drawImage(this.z[25 + this._ftmp], this.cz.uq - 24 - 36 - 36, this.cz.uw - 12, 0);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq + 16 + 28 - 28, this.cz.uw + 12 + 28 - 28, 0);
        drawRotateLight(g, 28, this.cz.uq - 16 - 28 - 28, this.cz.uw + 12 + 28 - 28);
        drawRotateLight(g, 28, this.cz.uq + 16 + 28 - 28, this.cz.uw - 12 - 28 - 28);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq - 16 - 28 - 28, this.cz.uw - 12 - 28 - 28, 0);
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw + 20 + 36 - 36 + 72);
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw - 20 - 36 - 36 - 72);
        g.drawImage(this.z[25 + this._ftmp], this.cz.uq + 24 + 36 - 36 + 72, this.cz.uw - 12, 0);
        g.drawImage(this.z[25 + this._ftmp], this.cz.uq - 24 - 36 - 36 - 72, this.cz.uw - 12, 0);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq + 16 + 28 - 28 + 56, this.cz.uw + 12 + 28 - 28 + 56, 0);
        drawRotateLight(g, 28, this.cz.uq - 16 - 28 - 28 - 56, this.cz.uw + 12 + 28 - 28 + 56);
        drawRotateLight(g, 28, this.cz.uq + 16 + 28 - 28 + 56, this.cz.uw - 12 - 28 - 28 - 56);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq - 16 - 28 - 28 - 56, this.cz.uw - 12 - 28 - 28 - 56, 0);
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw + 20 + 36 - 36 + 72 + 72);
        drawRotateLight(g, 25, this.cz.uq - 12, this.cz.uw - 20 - 36 - 36 - 72 - 72);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq + 16 + 28 - 28 + 56 + 56, this.cz.uw + 12 + 28 - 28 + 56 + 56, 0);
        drawRotateLight(g, 28, this.cz.uq - 16 - 28 - 28 - 56 - 56, this.cz.uw + 12 + 28 - 28 + 56 + 56);
        drawRotateLight(g, 28, this.cz.uq + 16 + 28 - 28 + 56 + 56, this.cz.uw - 12 - 28 - 28 - 56 - 56);
        g.drawImage(this.z[28 + this._ftmp], this.cz.uq - 16 - 28 - 28 - 56 - 56, this.cz.uw - 12 - 28 - 28 - 56 - 56, 0);
        this.bd++;
    }

    /**
     * Small explosion for cx[j]; the caller must set j first. ua 0..12 selects z[38..40], and at
     * boundary values (4, 8) two frames are drawn. When em is set, the sprite drifts down ua
     * pixels.
     */
    private void blastsmallenemy(Graphics g, int offsetX, int offsetY) {
        if (0 <= this.cx[this.j].ua && this.cx[this.j].ua <= 4) {
            int baseX = (this.cx[this.j].uq - 8) + offsetX;
            int baseY = ((this.cx[this.j].uw - 8) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[38], baseX, baseY, 0);
        }
        if (4 <= this.cx[this.j].ua && this.cx[this.j].ua <= 8) {
            int baseX = (this.cx[this.j].uq - 8) + offsetX;
            int baseY = ((this.cx[this.j].uw - 8) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[39], baseX, baseY, 0);
        }
        if (8 <= this.cx[this.j].ua && this.cx[this.j].ua <= 12) {
            int baseX = (this.cx[this.j].uq - 8) + offsetX;
            int baseY = ((this.cx[this.j].uw - 8) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[40], baseX, baseY, 0);
        }
    }

    /**
     * Large explosion for cx[j], using z[41..44] with boundaries at 4, 6 and 9; as in
     * blastsmallenemy, j must be set by the caller.
     */
    private void blastbigenemy(Graphics g, int offsetX, int offsetY) {
        if (0 <= this.cx[this.j].ua && this.cx[this.j].ua <= 4) {
            int baseX = (this.cx[this.j].uq - 16) + offsetX;
            int baseY = ((this.cx[this.j].uw - 16) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[41], baseX, baseY, 0);
        }
        if (4 <= this.cx[this.j].ua && this.cx[this.j].ua <= 6) {
            int baseX = (this.cx[this.j].uq - 16) + offsetX;
            int baseY = ((this.cx[this.j].uw - 16) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[42], baseX, baseY, 0);
        }
        if (6 <= this.cx[this.j].ua && this.cx[this.j].ua <= 9) {
            int baseX = (this.cx[this.j].uq - 16) + offsetX;
            int baseY = ((this.cx[this.j].uw - 16) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[43], baseX, baseY, 0);
        }
        if (9 <= this.cx[this.j].ua && this.cx[this.j].ua <= 12) {
            int baseX = (this.cx[this.j].uq - 16) + offsetX;
            int baseY = ((this.cx[this.j].uw - 16) + offsetY) + (em ? this.cx[this.j].ua : 0);
            g.drawImage(this.z[44], baseX, baseY, 0);
        }
    }

    /**
     * Claims the first free of 30 explosion slots at cx[j] plus the given offset. If all slots are
     * busy, the request is silently dropped. A negative ua delays the start by delay ticks.
     */
    private void xx(int offsetX, int offsetY, int delay, int speed) {
        int slot = 0;
        while (slot < 30) {
            if (!this.fq[slot].ue) {
                this.fq[slot].uq = this.cx[this.j].uq + offsetX;
                this.fq[slot].uw = this.cx[this.j].uw + offsetY;
                this.fq[slot].ue = true;
                this.fq[slot].ua = 0 - delay;
                this.fq[slot].us = speed;
                break;
            }
            slot++;
        }
    }

    /**
     * Same as xx but anchored on the hero cz instead of an enemy.
     */
    private void xc(int offsetX, int offsetY, int delay, int speed) {
        int slot = 0;
        while (slot < 30) {
            if (!this.fq[slot].ue) {
                this.fq[slot].uq = this.cz.uq + offsetX;
                this.fq[slot].uw = this.cz.uw + offsetY;
                this.fq[slot].ue = true;
                this.fq[slot].ua = 0 - delay;
                this.fq[slot].us = speed;
                break;
            }
            slot++;
        }
    }

    /**
     * Overwrites j, so this must not run inside a loop that relies on j. Slots with us below 3
     * scroll down while em is set; us 1 or 3 gives a small blast and anything else a large one. A
     * slot frees itself after ua passes 12.
     */
    private void blastenemy(Graphics g) {
        this.j = 0;
        while (this.j < 30) {
            if (this.fq[this.j].ue) {
                if (this.em && this.fq[this.j].us < 3) {
                    this.fq[this.j].uw++;
                }
                if (this.fq[this.j].ua < 0) {
                    this.fq[this.j].ua++;
                } else {
                    if (this.fq[this.j].us == 1 || this.fq[this.j].us == 3) {
                        if (0 <= this.fq[this.j].ua && this.fq[this.j].ua <= 4) {
                            g.drawImage(this.z[38], this.fq[this.j].uq - 8, this.fq[this.j].uw - 8, 0);
                        }
                        if (4 <= this.fq[this.j].ua && this.fq[this.j].ua <= 8) {
                            g.drawImage(this.z[39], this.fq[this.j].uq - 8, this.fq[this.j].uw - 8, 0);
                        }
                        if (8 <= this.fq[this.j].ua && this.fq[this.j].ua <= 12) {
                            g.drawImage(this.z[40], this.fq[this.j].uq - 8, this.fq[this.j].uw - 8, 0);
                        }
                    } else {
                        if (0 <= this.fq[this.j].ua && this.fq[this.j].ua <= 4) {
                            g.drawImage(this.z[41], this.fq[this.j].uq - 16, this.fq[this.j].uw - 16, 0);
                        }
                        if (4 <= this.fq[this.j].ua && this.fq[this.j].ua <= 6) {
                            g.drawImage(this.z[42], this.fq[this.j].uq - 16, this.fq[this.j].uw - 16, 0);
                        }
                        if (6 <= this.fq[this.j].ua && this.fq[this.j].ua <= 9) {
                            g.drawImage(this.z[43], this.fq[this.j].uq - 16, this.fq[this.j].uw - 16, 0);
                        }
                        if (9 <= this.fq[this.j].ua && this.fq[this.j].ua <= 12) {
                            g.drawImage(this.z[44], this.fq[this.j].uq - 16, this.fq[this.j].uw - 16, 0);
                        }
                    }
                    this.fq[this.j].ua++;
                    if (this.fq[this.j].ua > 12) {
                        this.fq[this.j].ue = false;
                    }
                }
            }
            this.j++;
        }
    }

    private void drawMirror(Graphics g, int imageIndex, int x, int y, int unused) {
        g.drawImage(this.z[imageIndex], x, y, 0);
    }

    /**
     * Depends on _ftmp having been set by electric for the current tick.
     */
    private void drawRotateLight(Graphics g, int baseIndex, int x, int y) {
        g.drawImage(this.z[baseIndex + this._ftmp], x, y, 0);
    }

    private void drawRotate90(Graphics g, int imageIndex, int x, int y) {
        g.drawImage(this.z[imageIndex], x, y, 0);
    }

    /**
     * Phases 0..6 alternate between baseIndex and baseIndex+1. Phase 7 uses a dedicated image for
     * base 108 or 127; any phase outside 0..7 draws nothing.
     */
    private void drawRotation8(Graphics g, int baseIndex, int phase, int x, int y) {
        switch (phase) {
            case 0:
                g.drawImage(this.z[baseIndex], x, y, 0);
                break;
            case 1:
                g.drawImage(this.z[baseIndex + 1], x, y, 0);
                break;
            case 2:
                g.drawImage(this.z[baseIndex], x, y, 0);
                break;
            case 3:
                g.drawImage(this.z[baseIndex + 1], x, y, 0);
                break;
            case 4:
                g.drawImage(this.z[baseIndex], x, y, 0);
                break;
            case 5:
                g.drawImage(this.z[baseIndex + 1], x, y, 0);
                break;
            case 6:
                g.drawImage(this.z[baseIndex], x, y, 0);
                break;
            case 7:
                if (baseIndex == 108) {
                    g.drawImage(this.RGTfiterplane, x, y, 0);
                } else if (baseIndex == 127) {
                    g.drawImage(this.brownfiter, x, y, 0);
                } else {
                    g.drawImage(this.z[baseIndex + 1], x, y, 0);
                }
                break;
        }
    }

    /**
     * Uses cv[j], so j must be set by the caller. Phases 0..9 cycle through three frames; 10 and
     * 11 use the misaillft images.
     */
    private void drawRotation12(Graphics g, int baseIndex, int offset, int phase) {
        switch (phase) {
            case 0:
                g.drawImage(this.z[baseIndex], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 1:
                g.drawImage(this.z[baseIndex + 1], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 2:
                g.drawImage(this.z[baseIndex + 2], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 3:
                g.drawImage(this.z[baseIndex], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 4:
                g.drawImage(this.z[baseIndex + 1], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 5:
                g.drawImage(this.z[baseIndex + 2], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 6:
                g.drawImage(this.z[baseIndex], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 7:
                g.drawImage(this.z[baseIndex + 1], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 8:
                g.drawImage(this.z[baseIndex + 2], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 9:
                g.drawImage(this.z[baseIndex], this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 10:
                g.drawImage(this.misaillft1, this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
            case 11:
                g.drawImage(this.misaillft2, this.cv[this.j].uq - offset, this.cv[this.j].uw - offset, 0);
                break;
        }
    }

    /**
     * Phase 0 shows frame 0, phases 1..2 frame 1, phases 3..4 frame 2; any other phase draws
     * nothing.
     */
    private void drawFlip(Graphics g, int baseIndex, int phase, int x, int y) {
        switch (phase) {
            case 0:
                g.drawImage(this.z[baseIndex], x, y, 0);
                break;
            case 1:
                g.drawImage(this.z[baseIndex + 1], x, y, 0);
                break;
            case 2:
                g.drawImage(this.z[baseIndex + 1], x, y, 0);
                break;
            case 3:
                g.drawImage(this.z[baseIndex + 2], x, y, 0);
                break;
            case 4:
                g.drawImage(this.z[baseIndex + 2], x, y, 0);
                break;
        }
    }

    /**
     * A ping-pong sequence over phases 0..9: 0, 1, 2, 2, 1, 0, 1, 2, 2, 1.
     */
    private void drawFlip2(Graphics g, int baseIndex, int offset, int phase, int x, int y) {
        switch (phase) {
            case 0:
                g.drawImage(this.z[baseIndex], x - offset, y - offset, 0);
                break;
            case 1:
            case 9:
                g.drawImage(this.z[baseIndex + 1], x - offset, y - offset, 0);
                break;
            case 2:
            case 3:
            case 7:
            case 8:
                g.drawImage(this.z[baseIndex + 2], x - offset, y - offset, 0);
                break;
            case 4:
            case 6:
                g.drawImage(this.z[baseIndex + 1], x - offset, y - offset, 0);
                break;
            case 5:
                g.drawImage(this.z[baseIndex], x - offset, y - offset, 0);
                break;
        }
    }
}
