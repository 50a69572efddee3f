import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DragonCanvas extends Canvas implements Runnable {
    int buletenemyIXDecstgI = 30;
    int buletenemyIYDecstgI = 16;
    int bulletenmyIstgIY = 6;
    int rectx = 240;
    int recty = 320;
    int heroX = 110;
    int heroY = 260;
    int levelbackg = 24;
    int heroredY = 300;
    int heropowstr = 300;
    int gmstartX = 110;
    int gmstartY = 120;
    int stg1X = 20;
    int gameovrX = 20;
    int stgY = 135;
    public boolean af;
    public int ax;
    public int[] ac;
    public int av;
    public int bi;
    public boolean bs;
    public boolean bf;
    public boolean bg;
    public int bh;
    public int bj;
    public int bk;
    public boolean bl;
    public boolean bz;
    public boolean bx;
    public int bc;
    public int bv;
    public boolean cq;
    public boolean cw;
    public int cr;
    public boolean ct;
    public boolean cy;
    public boolean cu;
    public int i;
    public int[] _f;
    public int[] _k;
    public int j;
    public int t;
    public int ij;
    public int cp;
    public int ca;
    public boolean ch;
    public boolean cj;
    public boolean ck;
    public boolean cl;
    public Unit cz;
    public Unit[] cx;
    public Unit[] cc;
    public Unit[] cv;
    public Unit[] cb;
    public boolean cm;
    public boolean ew;
    public int eu;
    public int ei;
    public int ep;
    public int ea;
    public boolean eh;
    public boolean ej;
    public int ek;
    public boolean ex;
    public int eb;
    public boolean en;
    public Unit[] fq;
    public byte[] fy;
    protected final Font fntBLarge = Font.getFont(0, 1, 16);
    protected Image[] z;
    int gt;
    int bossLife;
    int gy;
    private Image stg1;
    private Image stg2;
    private Image stg3;
    private Image gameovr;
    private Image stgclr;
    private boolean score = true;
    boolean levelI;
    boolean levelII;
    boolean levelIII;

    // ============================================================
    // RENDERING
    // ============================================================

    private void dragonfire(Graphics g) {
        for (j = 0; j < 40; ++j) {
            if (!cv[j].ue) continue;
            switch (cv[j].ur) {
                case 0: {
                    g.drawImage(z[75], cv[j].uq - 8, cv[j].uw - 8, 0);
                    break;
                }
                case 1: {
                    g.drawImage(z[102], cv[j].uq - 8, cv[j].uw - 8, 0);
                    break;
                }
                case 2: {
                    g.drawImage(z[76], cv[j].uq - 4, cv[j].uw - 4, 0);
                    break;
                }
                case 3: {
                    // Alternates between the plain and the rotated sprite every 2 frames, using ui
                    // as the frame counter.
                    if (cv[j].ui % 4 < 2) {
                        g.drawImage(z[77], cv[j].uq - 8, cv[j].uw - 8, 0);
                    } else {
                        drawRotate90(g, 77, cv[j].uq - 8, cv[j].uw - 8);
                    }
                    cv[j].ui++;
                    break;
                }
                case 4: 
                case 10: {
                    if (!cv[j].uy) {
                        drawRotation12(g, 84, 8, cv[j].tr);
                        break;
                    }
                    // Once uy is set, ua advances a 12-frame explosion; the unit is cleared at 12.
                    // At a boundary value such as 4, two frames overlap and both are drawn.
                    cv[j].ua++;
                    if (0 <= cv[j].ua && cv[j].ua <= 4) {
                        g.drawImage(z[38], cv[j].uq - 8, cv[j].uw - 8, 0);
                    }
                    if (4 <= cv[j].ua && cv[j].ua <= 8) {
                        g.drawImage(z[39], cv[j].uq - 8, cv[j].uw - 8, 0);
                    }
                    if (8 <= cv[j].ua && cv[j].ua <= 12) {
                        g.drawImage(z[40], cv[j].uq - 8, cv[j].uw - 8, 0);
                    }
                    if (cv[j].ua < 12) break;
                    cv[j].ue = false;
                    break;
                }
                case 5: {
                    if (!cv[j].uy) {
                        if (cv[j].tr < 9) {
                            drawRotation8(g, 108, cv[j].tr, cv[j].uq - 16, cv[j].uw - 16);
                            break;
                        }
                        g.drawImage(z[cv[j].tr != 9 ? 111 : 110], cv[j].uq - 16, cv[j].uw - 16, 0);
                        break;
                    }
                    cv[j].ua++;
                    if (0 <= cv[j].ua && cv[j].ua <= 4) {
                        g.drawImage(z[41], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (4 <= cv[j].ua && cv[j].ua <= 6) {
                        g.drawImage(z[42], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (6 <= cv[j].ua && cv[j].ua <= 9) {
                        g.drawImage(z[43], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (9 <= cv[j].ua && cv[j].ua <= 12) {
                        g.drawImage(z[44], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (cv[j].ua < 12) break;
                    cv[j].ue = false;
                    break;
                }
                case 6: {
                    // By operator precedence this reads ty==0 || (ty==1 && ui even); type 1 is
                    // drawn only on even ui, so it flickers.
                    if (cv[j].ty == 0 || cv[j].ty == 1 && cv[j].ui % 2 == 0) {
                        g.drawImage(z[78], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (cv[j].ty == 2) {
                        g.drawImage(z[79], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (cv[j].ty == 3 || cv[j].ty == 6) {
                        g.drawImage(z[80], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (cv[j].ty == 4) {
                        g.drawImage(z[82], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (cv[j].ty == 5) {
                        g.drawImage(z[83], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (cv[j].ty != 7) break;
                    g.drawImage(z[81], cv[j].uq - buletenemyIXDecstgI, cv[j].uw - buletenemyIYDecstgI, 0);
                    break;
                }
                case 7: {
                    if (!cv[j].uy) {
                        drawRotation8(g, 127, cv[j].tr, cv[j].uq - 16, cv[j].uw - 16);
                        break;
                    }
                    cv[j].ua++;
                    if (0 <= cv[j].ua && cv[j].ua <= 4) {
                        g.drawImage(z[41], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (4 <= cv[j].ua && cv[j].ua <= 6) {
                        g.drawImage(z[42], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (6 <= cv[j].ua && cv[j].ua <= 9) {
                        g.drawImage(z[43], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (9 <= cv[j].ua && cv[j].ua <= 12) {
                        g.drawImage(z[44], cv[j].uq - 16, cv[j].uw - 16, 0);
                    }
                    if (cv[j].ua < 12) break;
                    cv[j].ue = false;
                }
            }
        }
    }

    private void bulletenmyIstgI(Graphics g) {
        ei = eu;
        // Values above 18 fold into 16..18 while keeping ei % 3, so at most seven segments are
        // drawn and the frame chosen by xf stays in step with eu.
        if (ei > 18 && ei % 3 == 0) {
            ei = 18;
        }
        if (ei > 18 && ei % 3 == 1) {
            ei = 16;
        }
        if (ei > 18 && ei % 3 == 2) {
            ei = 17;
        }
        while (ei >= 0) {
            // Segments are spaced bulletenmyIstgIY apart downward from unit cx[ek], drawn from the
            // far end back toward the unit.
            g.drawImage(this.z[this.xf(ei)], this.cx[this.ek].uq - 16, this.cx[this.ek].uw + 12 - 16 + ei * this.bulletenmyIstgIY, 0);
            ei -= 3;
        }
    }

    private void herogreenpow(Graphics g) {
        for (j = 0; j < 5; ++j) {
            if (!cb[j].ue) continue;
            g.drawImage(z[45 + cb[j].ud - 1], cb[j].uq - cb[j].uh + 2, cb[j].uw - cb[j].uh - 2, 0);
        }
    }

    private void score(Graphics g) {
        // Clamped to seven digits, the most the loop draws.
        if (cz.uf > 9999999) {
            cz.uf = 9999999;
        }
        int value = cz.uf;
        for (j = 0; j < 7; ++j) {
            // Stops at the first leading zero; a score of 0 still draws a single '0'.
            if (value == 0) {
                if (j != 0) return;
                vf(g, 152, 3, z[60], 72, 0, 8, 10);
                return;
            }
            if (value % 10 != 0) {
                // Digit sprites are 8 px wide in z[60]: digit d sits at x = (d-1)*8 and zero at
                // 72. Digits are drawn right to left from x=152; e.g. 305 puts 5 at 152, 0 at 144
                // and 3 at 136.
                vf(g, 152 - 8 * j, 3, z[60], value % 10 * 8 - 8, 0, 8, 10);
            } else {
                vf(g, 152 - 8 * j, 3, z[60], 72, 0, 8, 10);
            }
            value /= 10;
        }
    }

    private void frame(Graphics g) {
        if (bi != 0) {}
    }

    private void heroredpow(Graphics g) {
        for (ij = 0; ij < 5; ++ij) {
            if (ac[ij] == 0) continue;
            g.drawImage(z[47 + ac[ij] - 3], rectx - 17 * (ij + 1), heroredY, 0);
        }
    }

    private void stringimage(Graphics g) {
        if (!bl) {
            g.drawImage(z[53], 2, heropowstr, 0);
        }
        g.drawImage(z[50], 2, 3, 0);
        if ((eh || ej) && !cl) {
            g.drawImage(z[56], 1, 14, 0);
            bosslife(g);
        }
    }

    private void bosslife(Graphics g) {
        switch (bh) {
            case 1: {
                if (eh) {
                    bossLife = cx[ek].uo;
                    break;
                }
                // Scales the boss's uo to a bar width in pixels; the divisor depends on stage bh
                // and on whether eh or ej is set. The bar is 120 px wide, starting at x=31.
                bossLife = cx[ek].uo * 2 / 3;
                break;
            }
            case 2: {
                bossLife = cx[ek].uo / 2;
                break;
            }
            case 3: {
                if (eh) {
                    bossLife = cx[ek].uo * 2 / 5;
                    break;
                }
                bossLife = cx[ek].uo / 6;
                break;
            }
        }
        // When fy[2] is set the width is scaled by a further 2/3. The multiply comes first so
        // integer division does not lose the fraction early.
        if (fy[2] != 0) {
            bossLife *= 2;
            bossLife /= 3;
        }
        // gt cycles through 0..7; for 3 of every 8 frames a low bar (<=20 px) uses the alert
        // sprite and colour, which makes it blink.
        gt = (gt + 1) % 8;
        if (bossLife <= 20 && gt >= 5) {
            g.drawImage(z[58], 28, 16, 0);
            g.setColor(16739952);
            g.fillRect(31 + bossLife, 19, 120 - bossLife, 2);
        } else {
            g.drawImage(z[57], 28, 16, 0);
            g.setColor(5462384);
            g.fillRect(31 + bossLife, 19, 120 - bossLife, 2);
        }
        g.setColor(16773120);
        g.fillRect(31, 19, bossLife, 2);
    }

    private void herolife(Graphics g) {
        // Any value above 19 is set to 40.
        if (cz.uo > 19) {
            cz.uo = 40;
        }
        if (cz.uo < 0) {
            cz.uo = 0;
        }
        gy = (gy + 1) % 8;
        // Blinks the alert sprite when uo is 4 or lower, on the same 3-in-8 cycle, but only while
        // the hero is active. Each point of uo is 3 px of a 57 px bar.
        if (cz.uo <= 4 && gy >= 5 && cz.ue) {
            g.drawImage(z[52], 28, 4, 0);
            g.setColor(16736308);
            g.fillRect(31 + cz.uo * 3, 7, 57 - cz.uo * 3, 2);
        } else {
            g.drawImage(z[51], 28, 4, 0);
            g.setColor(8407092);
            g.fillRect(31 + cz.uo * 3, 7, 57 - cz.uo * 3, 2);
        }
        g.setColor(458496);
        g.fillRect(31, 7, cz.uo * 3, 2);
    }

    private void fire(Graphics g) {
        int slot;
        if (!cy) {
            // Gauge of 17 cells, 3 px each: cells below cr use the lit part of z[54] (x 0) and the
            // rest use the dim part (x 30).
            for (slot = 0; slot < 17; ++slot) {
                if (slot < cr) {
                    vf(g, 28 + slot * 3, heropowstr, z[54], 0, 0, 3, 8);
                    continue;
                }
                vf(g, 28 + slot * 3, heropowstr, z[54], 30, 0, 3, 8);
            }
        } else {
            // While cy is set the whole gauge flashes between z[55] and z[54], switching every 4
            // frames.
            this.eb = (this.eb + 1) % 8;
            if (this.eb < 4) {
                for (slot = 0; slot < 17; ++slot) {
                    vf(g, 28 + slot * 3, heropowstr, z[55], 0, 0, 3, 8);
                }
            } else {
                for (slot = 0; slot < 17; ++slot) {
                    vf(g, 28 + slot * 3, heropowstr, z[54], 0, 0, 3, 8);
                }
            }
        }
    }

    private void strscore(Graphics g, String text, int textColor, int shadowColor) {
        g.setFont(this.fntBLarge);
        g.setColor(shadowColor);
        // Four offset passes in the shadow colour, then the text colour drawn over the last
        // offset, give a shadowed outline.
        AFont.drawString(g, text, gmstartX, gmstartY, 17);
        AFont.drawString(g, text, gmstartX + 1, gmstartY, 17);
        AFont.drawString(g, text, gmstartX + 2, gmstartY + 2, 17);
        AFont.drawString(g, text, gmstartX + 2, gmstartY + 1, 17);
        g.setColor(textColor);
        AFont.drawString(g, text, gmstartX + 2, gmstartY + 1, 17);
    }

    private void gstartstr(Graphics g) {
        // A stage banner appears only when exactly one level flag is set.
        if (this.levelI & !this.levelII & !this.levelIII) {
            g.drawImage(this.stg1, stg1X, stgY, 0);
        } else if (!this.levelI & this.levelII & !this.levelIII) {
            g.drawImage(this.stg2, stg1X, stgY, 0);
        } else if (!this.levelI & !this.levelII & this.levelIII) {
            g.drawImage(this.stg3, stg1X, stgY, 0);
        }
    }

    private void goverstr(Graphics g) {
        g.drawImage(this.gameovr, gameovrX, stgY, 0);
    }

    private void stgclrstr(Graphics g) {
        g.drawImage(this.stgclr, gameovrX, stgY, 0);
    }

    // Draws the w x h region at (sx, sy) of image at (dx, dy) by clipping.
    private void vf(Graphics g, int dx, int dy, Image image, int sx, int sy, int w, int h) {
        g.setClip(dx, dy, w, h);
        g.drawImage(image, dx - sx, dy - sy, 0);
        // Restores the full-screen clip so later draws are not clipped to this cell.
        g.setClip(0, 0, rectx, recty);
    }

    // ============================================================
    // UNIT MANAGEMENT
    // ============================================================

    private void vg() {
        cz = new Unit();
        cc = new Unit[100];
        cx = new Unit[100];
        cv = new Unit[100];
        cb = new Unit[60];
        fq = new Unit[100];
        ac = new int[50];
        _f = new int[200];
        _k = new int[100];
        cz.uh = 3;
        cz.uj = 3;
        cz.up = 2;
        cz.uy = false;
        // The loop bounds match the ranges that vk resets: cx up to 50, cv 41, cb 6 and fq 31.
        // Higher slots stay null, so loops must keep below these counts.
        for (i = 0; i < 100; ++i) {
            cc[i] = new Unit();
        }
        for (i = 0; i < 50; ++i) {
            cx[i] = new Unit();
        }
        for (i = 0; i < 41; ++i) {
            cv[i] = new Unit();
        }
        for (i = 0; i < 6; ++i) {
            cb[i] = new Unit();
        }
        for (i = 0; i < 31; ++i) {
            fq[i] = new Unit();
        }
        for (i = 0; i < 5; ++i) {
            ac[i] = 0;
        }
        bh = 0;
    }

    /**
     * Resets the hero and score for a new game; the stage counter bh returns to 0, so the next vk
     * starts stage 1.
     */
    private void vh() {
        System.out.println("VH");
        cz.ue = true;
        cz.ur = 0;
        cz.uo = 19;
        cz.uy = false;
        cz.uf = 0;
        for (i = 0; i < 5; ++i) {
            ac[i] = 0;
        }
        bh = 0;
        cp = 0;
        bi = 0;
        en = false;
    }

    /**
     * Advances to the next stage: bh increments, the hero is placed at heroX/heroY, and all units
     * and stage flags are cleared.
     */
    private void vk() {
        System.out.println("VK");
        bh += 1;
        System.gc();
        // Calls level with bh, bh+3, ... bh+15: six indices spaced by three per stage.
        for (int k = 0; k < 6; ++k) {
            level(bh + 3 * k);
        }
        bj = 0;
        cz.uq = heroX;
        cz.uw = heroY;
        t = 0;
        ca = 0;
        for (i = 0; i < 100; ++i) {
            cc[i].ue = false;
        }
        for (i = 0; i < 50; ++i) {
            cx[i].ue = false;
        }
        for (i = 0; i < 40; ++i) {
            cv[i].ue = false;
        }
        for (i = 0; i < 5; ++i) {
            cb[i].ue = false;
        }
        for (i = 0; i < 30; ++i) {
            fq[i].ue = false;
        }
        bg = false;
        eu = 0;
        bs = false;
        ex = false;
        bf = false;
        eh = false;
        ej = false;
        ct = false;
        cu = false;
        ch = false;
        cj = false;
        ck = false;
        cl = false;
        cm = false;
        ew = false;
        cy = false;
        eb = 0;
        af = false;
        cr = 0;
        bl = false;
        bz = false;
        bx = false;
        bc = 0;
        bv = 0;
        cq = false;
        cw = false;
        ep = 0;
        ea = 0;
        av = levelbackg;
        bk = 0;
        ax = 0;
        cz.uu = false;
    }

    // ============================================================
    // UTILITY - LINE WRAPPING
    // ============================================================

    // Splits text into lines no wider than maxWidth; '&' forces a break and '~' is also a break point.
    public static String[] stringlarg(Font font, String text, int maxWidth) {
        int len = text.length();
        // Initial array size is three slots per maxWidth of total width, with a floor of 10; e.g.
        // width 450, maxWidth 200 gives 2*3=6, raised to 10. The array doubles below when full.
        int capacity = font.stringWidth(text) / maxWidth * 3;
        System.out.println("j1=" + len + "k1=" + capacity);
        if (capacity < 10) {
            capacity = 10;
        }
        String[] lines = new String[capacity];
        boolean wordPending = false;
        int lineIdx = 0;
        int lineStart = 0;
        int pos = 0;
        int wordEnd = 0;
        int nextAmp = text.indexOf('&');
        if (-1 == nextAmp) {
            nextAmp = len;
        }
        do {
            int nextTilde = text.indexOf("~", pos + 1);
            pos = text.indexOf(' ', pos + 1);
            if (-1 == pos) {
                pos = len;
            }
            if (nextTilde != -1 && nextTilde < pos) {
                pos = nextTilde;
            }
            if (-1 != pos) {
                int nextTilde2 = text.indexOf("~", pos + 1);
                wordEnd = text.indexOf(' ', pos + 1);
                if (-1 == wordEnd) {
                    wordEnd = len;
                }
                if (nextTilde2 != -1 && nextTilde2 < wordEnd) {
                    wordEnd = nextTilde2;
                }
                // The next '&' can also end the lookahead word, but only while one remains;
                // nextAmp equal to len means none is left.
                if (nextAmp != len) {
                    int nextAmp2 = text.indexOf('&', pos + 1);
                    if (nextAmp2 < wordEnd) {
                        wordEnd = nextAmp2;
                    }
                }
            }
            // An '&' at or before the current break forces a line end at the '&' regardless of
            // width.
            if (nextAmp <= pos) {
                wordPending = true;
                pos = nextAmp;
                nextAmp = text.indexOf('&', nextAmp + 1);
                if (-1 == nextAmp) {
                    nextAmp = len;
                }
            }
            // Keep scanning while the text up to the next word still fits and no '&' was reached;
            // only then is a line cut at pos.
            if (!(wordPending || (maxWidth < font.substringWidth(text, lineStart, wordEnd - lineStart)))) continue;
            wordPending = false;
            // A single run with no break point wider than maxWidth is cut by backing up one
            // character at a time until it fits within maxWidth - 10.
            if (maxWidth < font.substringWidth(text, lineStart, pos - lineStart)) {
                while (maxWidth - 10 < font.substringWidth(text, lineStart, --pos - lineStart)) {
                }
                lines[lineIdx] = text.substring(lineStart, pos);
                // Step back so that the ++pos below makes the next line start at the cut character
                // itself, which is not dropped.
                --pos;
            } else {
                lines[lineIdx] = text.substring(lineStart, pos);
                int tildeIdx = lines[lineIdx].indexOf('~');
                if (tildeIdx != -1) {
                    // Only the first '~' in the line is removed; it marks a break point and is not
                    // shown.
                    lines[lineIdx] = lines[lineIdx].substring(0, tildeIdx) + lines[lineIdx].substring(tildeIdx + 1);
                }
            }
            ++lineIdx;
            // Grows by doubling before the next write so lines[lineIdx] is always in range.
            if (lineIdx >= capacity) {
                String[] oldLines = new String[capacity];
                System.arraycopy(lines, 0, oldLines, 0, capacity);
                capacity *= 2;
                lines = new String[capacity];
                System.arraycopy(oldLines, 0, lines, 0, oldLines.length);
                oldLines = null;
            }
            // Skips the separator (space, '~' or '&') so it does not start the next line.
            lineStart = ++pos;
        } while (pos < len);
        // Trims to the number of lines actually filled.
        String[] result = new String[lineIdx];
        System.arraycopy(lines, 0, result, 0, lineIdx);
        return result;
    }
}
