import javax.microedition.lcdui.Canvas;

public class DragonCanvas extends Canvas implements Runnable {

    int rectx = 240, recty = 320;
    public int al;
    public int ba;
    public boolean bg;
    public int ci;
    public int t;
    public int ii;
    public int jj;
    public int kk;
    public int ca;
    public boolean ck;
    public Unit cz;
    public Unit[] cx;
    public Unit[] cc;
    public Unit[] cv;
    public Unit[] cb;
    public int tt;
    public boolean cm;
    public int eq;
    public boolean ew;
    public int eu;
    public int ea;
    public boolean eh;
    public boolean ej;
    public int ek;
    public int el;
    public int ez;
    public int ev;
    public byte[] fy;

    int gw;

    private boolean sound00 = true;

    /**
     * The loop index jj is a field, not a local, because zh() and zj() read cx[jj]. Any loop that
     * calls them must drive jj itself.
     */
    private void zo() {
        for (jj = 0; jj < 24; jj++) {
            if (!cx[jj].ue) continue;
            if (cx[jj].uy) continue;
            if (!cz.ue) continue;
            if (zh()) continue;

            // Clamp the attack type to 13..15
            {
                tt = ci;
                if ((tt > 15) && (tt % 3 == 0)) tt = 15;
                if ((tt > 15) && (tt % 2 == 1)) tt = 13;
                if ((tt > 15) && (tt % 2 == 2)) tt = 14;
            }
            // Every hit from this attack removes 2 from the target's uo.
            ev = 2;

            // Hit boxes shrink with the attack type; a miss falls through to the next smaller box
            switch (tt) {
                // Attack types 0-2: only the basic hit box below
                case 0: case 1: case 2: break;

                // Attack types 13-15: on a miss FALLS THROUGH
                case 13: case 14: case 15:
                    // Each box is centred below cz.uw by 15 plus a step that grows with the type
                    // (84, 60, 30, 6). Its half-size is a fixed margin plus the target's own uh or
                    // uj.
                    if (wd(cz.uq, cx[jj].uq) <= (30 + cx[jj].uh)) {
                        if (wd((cz.uw - 15) - 84, cx[jj].uw) <= (9 + cx[jj].uj)) {
                            cx[jj].uo -= ev;
                            zj();
                            // This continue moves on to the next target in the for loop, so the
                            // smaller boxes and the basic box are not tried.
                            continue;
                        }
                    }
                    // should go to the next case below

                // Attack types 8-12: on a miss FALLS THROUGH
                case 8: case 9: case 10: case 11: case 12:
                    if (wd(cz.uq, cx[jj].uq) <= (25 + cx[jj].uh)) {
                        if (wd((cz.uw - 15) - 60, cx[jj].uw) <= (8 + cx[jj].uj)) {
                            cx[jj].uo -= ev;
                            zj();
                            continue;
                        }
                    }
                    // should go to the next case below

                case 3: case 4: case 5: case 6: case 7:
                    if (wd(cz.uq, cx[jj].uq) <= (19 + cx[jj].uh)) {
                        if (wd((cz.uw - 15) - 30, cx[jj].uw) <= (7 + cx[jj].uj)) {
                            cx[jj].uo -= ev;
                            zj();
                            continue;
                        }
                    }
                    break;
                // Values not listed skip this target entirely, including the basic box.
                default: continue;
            }

            // Basic hit detection, reached only when no larger hit box above has hit
            if (wd(cz.uq, cx[jj].uq) <= (13 + cx[jj].uh)) {
                if (wd((cz.uw - 15) - 6, cx[jj].uw) <= (5 + cx[jj].uj)) {
                    cx[jj].uo -= ev;
                    zj();
                }
            }
        }

        // cv entries are not damaged. A hit either sets uy, for ur 4, 5, 7 or 10, or sets ue to
        // false to remove the entry. Entries with ur 6 are never hit by this attack.
        for (jj = 0; jj < 40; jj++) {
            if (!cv[jj].ue) continue;
            if (!cz.ue) continue;
            if (cv[jj].ur == 6) continue;

            // Clamp the attack type to 13..15
            {
                tt = ci;
                if ((tt > 15) && (tt % 3 == 0)) tt = 15;
                if ((tt > 15) && (tt % 2 == 1)) tt = 13;
                if ((tt > 15) && (tt % 2 == 2)) tt = 14;
            }

            switch (tt) {
                // Attack types 0-2: only the basic hit box below
                case 0: case 1: case 2: break;

                // Attack types 13-15: on a miss FALLS THROUGH
                case 13: case 14: case 15:
                    if (wd(cz.uq, cv[jj].uq) <= (30 + cv[jj].uh)) {
                        if (wd((cz.uw - 15) - 84, cv[jj].uw) <= (9 + cv[jj].uj)) {
                            // The same ur test appears in every cv hit in this class, so all of
                            // them must be changed together.
                            if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                                cv[jj].uy = true;
                            } else {
                                cv[jj].ue = false;
                            }
                            continue;
                        }
                    }
                    // should go to the next case below

                // Attack types 8-12: on a miss FALLS THROUGH
                case 8: case 9: case 10: case 11: case 12:
                    if (wd(cz.uq, cv[jj].uq) <= (25 + cv[jj].uh)) {
                        if (wd((cz.uw - 15) - 60, cv[jj].uw) <= (8 + cv[jj].uj)) {
                            if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                                cv[jj].uy = true;
                            } else {
                                cv[jj].ue = false;
                            }
                            continue;
                        }
                    }
                    // should go to the next case below

                case 3: case 4: case 5: case 6: case 7:
                    if (wd(cz.uq, cv[jj].uq) <= (19 + cv[jj].uh)) {
                        if (wd((cz.uw - 15) - 30, cv[jj].uw) <= (7 + cv[jj].uj)) {
                            if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                                cv[jj].uy = true;
                            } else {
                                cv[jj].ue = false;
                            }
                            continue;
                        }
                    }
                    break;
                default: continue;
            }

            // Basic hit detection, reached only when no larger hit box above has hit
            if (wd(cz.uq, cv[jj].uq) <= (13 + cv[jj].uh)) {
                if (wd((cz.uw - 15) - 6, cv[jj].uw) <= (5 + cv[jj].uj)) {
                    if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                        cv[jj].uy = true;
                    } else {
                        cv[jj].ue = false;
                    }
                }
            }
        }
    }

    /**
     * Nothing happens while ck or ew is set, so the hero takes at most one of these hits until ew
     * is cleared.
     */
    private void zp() {
        if (ck) return;
        if (ew) return;

        tt = eu;
        if ((tt > 18) && (tt % 3 == 0)) tt = 18;
        if ((tt > 18) && (tt % 2 == 1)) tt = 16;
        if ((tt > 18) && (tt % 2 == 2)) tt = 17;

        // The box for cx[ek] moves down by 6 per step of tt. For example, tt 10 puts its centre at
        // cx[ek].uw + 75. Higher tt values also widen the margins and fall into the smaller boxes.
        switch (tt) {
            // NO break - FALLS THROUGH
            case 14: case 15: case 16: case 17: case 18:
                if (wd(cz.uq, cx[ek].uq) <= (cz.uh + 12)) {
                    if (wd(cz.uw, cx[ek].uw + 15 + (tt * 6)) <= (cz.uj + 12)) {
                        cz.uo -= 4;
                        herodie();
                        // The break leaves the switch, so a single call never costs more than 4.
                        break;
                    }
                }
                // should go to the next case below

            // NO break - FALLS THROUGH
            case 9: case 10: case 11: case 12: case 13:
                if (wd(cz.uq, cx[ek].uq) <= (cz.uh + 10)) {
                    if (wd(cz.uw, cx[ek].uw + 15 + (tt * 6)) <= (cz.uj + 11)) {
                        cz.uo -= 4;
                        herodie();
                        break;
                    }
                }
                // should go to the next case below

            // NO break - FALLS THROUGH
            case 4: case 5: case 6: case 7: case 8:
                if (wd(cz.uq, cx[ek].uq) <= (cz.uh + 8)) {
                    if (wd(cz.uw, cx[ek].uw + 15 + (tt * 6)) <= (cz.uj + 8)) {
                        cz.uo -= 4;
                        herodie();
                        break;
                    }
                }
                // should go to the next case below

            case 0: case 1: case 2: case 3:
                if (wd(cz.uq, cx[ek].uq) <= (cz.uh + 6)) {
                    if (wd(cz.uw, cx[ek].uw + 15 + (tt * 6)) <= (cz.uj + 6)) {
                        cz.uo -= 4;
                        herodie();
                    }
                }
                break;
        }
    }

    /**
     * The box grows with ba. For example, ba 3 centres it at cz.uw - 20 with a vertical half-size
     * of 12 plus the target's uj, so it reaches further below the hero as ba rises.
     */
    private void za() {
        for (jj = 0; jj < 24; jj++) {
            if (!cx[jj].ue) continue;
            if (cx[jj].uy) continue;
            if (!cz.ue) continue;
            if (zh()) continue;

            if (wd(cz.uq, cx[jj].uq) <= (14 + cx[jj].uh)) {
                if (wd((cz.uw - 8) - (ba * 4), cx[jj].uw) <= ((ba * 4) + cx[jj].uj)) {
                    ev = 2;
                    cx[jj].uo -= ev;
                    zj();
                }
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!cv[jj].ue) continue;
            if (!cz.ue) continue;

            if (wd(cz.uq, cv[jj].uq) <= (14 + cv[jj].uh)) {
                if (wd((cz.uw - 8) - (ba * 4), cv[jj].uw) <= ((ba * 4) + cv[jj].uj)) {
                    if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                        cv[jj].uy = true;
                    } else {
                        cv[jj].ue = false;
                    }
                }
            }
        }
    }

    /**
     * The horizontal test is centred on el instead of the hero. The vertical test is one-sided:
     * any target above ez + uj - 8*ba is hit. For example, with ez 200, uj 10 and ba 2, any uw
     * below 194 counts.
     */
    private void zs() {
        for (jj = 0; jj < 24; jj++) {
            if (!cx[jj].ue) continue;
            if (cx[jj].uy) continue;
            if (!cz.ue) continue;
            if (zh()) continue;

            if (wd(el, cx[jj].uq) <= (14 + cx[jj].uh)) {
                if (cx[jj].uw < ((ez + cx[jj].uj) - (8 * ba))) {
                    ev = 2;
                    cx[jj].uo -= ev;
                    zj();
                }
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!cv[jj].ue) continue;
            if (!cz.ue) continue;

            if (wd(el, cv[jj].uq) <= (14 + cv[jj].uh)) {
                if (cv[jj].uw < (((ez + cv[jj].uj) - (8 * ba)))) {
                    if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                        cv[jj].uy = true;
                    } else {
                        cv[jj].ue = false;
                    }
                }
            }
        }
    }

    private void zd() {
        for (jj = 0; jj < 24; jj++) {
            if (!cx[jj].ue) continue;
            if (cx[jj].uy) continue;
            if (!cz.ue) continue;
            if (zh()) continue;

            // Any one of the three tests is enough for a hit, so this is the loosest check in the
            // class. It does only 1 damage.
            if ((wd(cz.uq, cx[jj].uq) < (7 + cx[jj].uh))
                    || (wd(cz.uw, cx[jj].uw) < (7 + cx[jj].uj))
                    || (wd(wd(cz.uq, cx[jj].uq), wd(cz.uw, cx[jj].uw)) < (5 + ((cx[jj].uh + cx[jj].uj) / 2)))) {
                ev = 1;
                cx[jj].uo -= ev;
                zj();
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!cv[jj].ue) continue;
            if (!cz.ue) continue;

            if ((wd(cz.uq, cv[jj].uq) < (7 + cv[jj].uh))
                    || (wd(cz.uw, cv[jj].uw) < (7 + cv[jj].uj))
                    || (wd(wd(cz.uq, cv[jj].uq), wd(cz.uw, cv[jj].uw)) < (5 + ((cv[jj].uh + cv[jj].uj) / 2)))) {
                if (cv[jj].ur == 4 || cv[jj].ur == 5 || cv[jj].ur == 7 || cv[jj].ur == 10) {
                    cv[jj].uy = true;
                } else {
                    cv[jj].ue = false;
                }
            }
        }
    }

    /**
     * Entries already marked uy are reset once their ua passes 12, which frees the slot for reuse.
     */
    private void zf() {
        for (jj = 0; jj < 24; jj++) {
            if (cx[jj].ue && cx[jj].uy && cx[jj].ua > 12) {
                cx[jj].initialize();
            }
        }
    }

    private void zg() {
        for (ii = 0; ii < 25; ii++) {
            if (!cc[ii].ue) continue;

            for (jj = 0; jj < 24; jj++) {
                if (!cx[jj].ue) continue;
                if (cx[jj].uy) continue;
                if (!cz.ue) continue;
                if (zh()) continue;

                // Both boxes use the full sum of the two half-sizes on each axis.
                if (wd(cc[ii].uq, cx[jj].uq) <= (cc[ii].uh + cx[jj].uh)) {
                    if (wd(cc[ii].uw, cx[jj].uw) <= (cc[ii].uj + cx[jj].uj)) {
                        // A shot is used up on its first hit. The break below stops it from
                        // hitting a second target in the same frame.
                        cc[ii].ue = false;
                        ev = cc[ii].up;
                        cx[jj].uo -= ev;
                        zj();
                        // Only targets that survive the hit get knockback. tw holds the full
                        // horizontal offset to the shot. te holds half the vertical offset, except
                        // for us 15 and 18, which take the full offset.
                        if (!cx[jj].uy) {
                            cx[jj].un = true;
                            cx[jj].tq = 1;
                            cx[jj].um = 0;
                            cx[jj].tw = cc[ii].uq - cx[jj].uq;
                            cx[jj].te = (cc[ii].uw - cx[jj].uw) / 2;
                            if ((cx[jj].us == 15) || (cx[jj].us == 18)) {
                                cx[jj].te = cc[ii].uw - cx[jj].uw;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Targets with us 16, 17 or 19 are skipped by every attack that checks this first.
     */
    private boolean zh() {
        if (cx[jj].us == 16 || cx[jj].us == 17 || cx[jj].us == 19) {
            return true;
        }
        return false;
    }

    /**
     * This does nothing once the hero has uy set. Otherwise it acts only when the current target's
     * uo has dropped to 0 or below.
     */
    private void zj() {
        if (cz.uy) return;
        if (cx[jj].uo <= 0) {
            ea++;
            if (cz.ue) {
                if (fy[2] == 0) {
                    // When fy[2] is nonzero the reward is scaled by 5/2 using integer division.
                    // For example, uf 7 gives 17 instead of 7.
                    cz.uf += cx[jj].uf;
                } else {
                    cz.uf += (cx[jj].uf * 5) / 2;
                }
            }
            cx[jj].uy = true;
            // Defeating a target that has uc set, other than us 28, also defeats every other live
            // cx entry. Each of them adds to ea, and every cv entry is removed.
            if (cx[jj].uc && cx[jj].us != 28) {
                for (int i = 0; i < 24; i++) {
                    if (cx[i].ue && !cx[i].uy) {
                        ea++;
                        cx[i].uy = true;
                    }
                }
                for (int j = 0; j < 40; j++) {
                    if (cv[j].ue) {
                        cv[j].ue = false;
                    }
                }

                // Which flags and t/ca values are set depends on the us of the target that caused
                // the clear.
                if (cx[jj].us == 5) {
                    eh = false;
                    bg = false;
                    t = 80;
                    ca = 875;
                } else if (cx[jj].us == 15) {
                    eh = false;
                    t = 79;
                    ca = 1001;
                } else if ((cx[jj].us == 6) || (cx[jj].us == 18) || (cx[jj].us == 27)) {
                    ej = false;
                    cm = true;
                } else if (cx[jj].us == 26) {
                    eh = false;
                    t = 78;
                    ca = 1100;
                }
            }
            if (cx[jj].ud > 0) {
                zk();
            }
            // For us 1, the linked cv entry is removed only if it still points back at this
            // target.
            if (cx[jj].us == 1 && cv[cx[jj].uv].uv == jj) {
                cv[cx[jj].uv].ue = false;
            }
        }
    }

    /**
     * The number of cb entries spawned depends on ud: one when ud is below 6, two for 6 to 11,
     * three for 12 and above. Spawning stops early if there are not enough free slots among the
     * five. kk and gw are fields, so callers must not rely on them afterwards.
     */
    private void zk() {
        if (cx[jj].ud < 6) {
            for (kk = 0; kk < 5; kk++) {
                if (!cb[kk].ue) {
                    cb[kk].create(cx[jj].uq, cx[jj].uw);
                    cb[kk].ud = cx[jj].ud;
                    // The parity of al and whether it divides by 3 pick the starting direction. An
                    // entry spawned with uw below 5 is always sent with ux 2.
                    cb[kk].uz = ((al % 2) != 0) ? -3 : 3;
                    cb[kk].ux = ((al % 3) == 0) ? -2 : 2;
                    if (cb[kk].uw < 5) {
                        cb[kk].ux = 2;
                    }
                    // uh is 12 when ud is 2 or less and 14 otherwise. This is repeated in every
                    // branch.
                    if (cb[kk].ud <= 2) {
                        cb[kk].uh = 12;
                    } else {
                        cb[kk].uh = 14;
                    }
                    return;
                }
            }
        } else if (cx[jj].ud < 12) {
            // In this branch each ud from 6 to 11 maps to a fixed pair of values. The first entry
            // moves with uz 3 and the second with uz -3.
            gw = 0;
            for (kk = 0; kk < 5; kk++) {
                if (!cb[kk].ue) {
                    cb[kk].create(cx[jj].uq, cx[jj].uw);
                    cb[kk].uz = (gw != 0) ? -3 : 3;
                    cb[kk].ux = 2;
                    if (gw == 0) {
                        switch (cx[jj].ud) {
                            case 6: cb[kk].ud = 2; break;
                            case 7: cb[kk].ud = 1; break;
                            case 8: cb[kk].ud = 1; break;
                            case 9: cb[kk].ud = 1; break;
                            case 10: cb[kk].ud = 2; break;
                            case 11: cb[kk].ud = 5; break;
                        }
                    } else {
                        switch (cx[jj].ud) {
                            case 6: cb[kk].ud = 1; break;
                            case 7: cb[kk].ud = 3; break;
                            case 8: cb[kk].ud = 4; break;
                            case 9: cb[kk].ud = 5; break;
                            case 10: cb[kk].ud = 4; break;
                            case 11: cb[kk].ud = 3; break;
                        }
                    }
                    if (cb[kk].ud <= 2) {
                        cb[kk].uh = 12;
                    } else {
                        cb[kk].uh = 14;
                    }
                    gw++;
                    if (gw == 2) return;
                }
            }
        } else {
            gw = 0;
            for (kk = 0; kk < 5; kk++) {
                if (!cb[kk].ue) {
                    cb[kk].create(cx[jj].uq, cx[jj].uw);
                    cb[kk].uz = (gw != 0) ? 3 : -3;
                    cb[kk].ux = (gw != 1) ? 2 : -2;
                    if (gw == 0) {
                        switch (cx[jj].ud) {
                            case 12: cb[kk].ud = 4; break;
                            case 13: cb[kk].ud = 1; break;
                            case 14: cb[kk].ud = 4; break;
                        }
                    } else if (gw == 1) {
                        switch (cx[jj].ud) {
                            case 12: cb[kk].ud = 5; break;
                            case 13: cb[kk].ud = 2; break;
                            case 14: cb[kk].ud = 1; break;
                        }
                    } else {
                        switch (cx[jj].ud) {
                            case 12: cb[kk].ud = 2; break;
                            case 13: cb[kk].ud = 3; break;
                            case 14: cb[kk].ud = 2; break;
                        }
                    }
                    if (cb[kk].ud <= 2) {
                        cb[kk].uh = 12;
                    } else {
                        cb[kk].uh = 14;
                    }
                    gw++;
                    if (gw == 3) return;
                }
            }
        }
    }

    /**
     * The return ends the whole pass once an entry expires after 7 bounces. Slots after it do not
     * move in that call.
     */
    private void zl() {
        for (kk = 0; kk < 5; kk++) {
            if (!cb[kk].ue) continue;

            // The bounce check runs before the move, so an entry can sit one step past an edge for
            // one frame.
            zz();
            if (cb[kk].ua >= 7) {
                cb[kk].ue = false;
                return;
            }

            cb[kk].uq += cb[kk].uz;
            cb[kk].uw += cb[kk].ux;
        }
    }

    /**
     * Each edge reverses that axis and counts one bounce in ua. At the top edge, the first two
     * bounces only force ux to 2 and are not counted.
     */
    private void zz() {
        if (cb[kk].uq <= 0) {
            cb[kk].uz = 0 - cb[kk].uz;
            cb[kk].ua++;
        }
        if (cb[kk].uq >= rectx) {
            cb[kk].uz = 0 - cb[kk].uz;
            cb[kk].ua++;
        }
        if (cb[kk].uw <= 0) {
            if (cb[kk].ua < 2) {
                cb[kk].ux = 2;
            } else {
                cb[kk].ux = 0 - cb[kk].ux;
                cb[kk].ua++;
            }
        }
        if (cb[kk].uw >= recty) {
            cb[kk].ux = 0 - cb[kk].ux;
            cb[kk].ua++;
        }
    }

    private void zx() {
        for (ii = 0; ii < 40; ii++) {
            if (!cv[ii].ue) continue;
            if (!cz.ue) continue;

            // While ck is set, contact uses a fixed margin of 17 instead of the hero's uh or uj,
            // and the hero takes no damage.
            if (ck) {
                if (wd(cv[ii].uq, cz.uq) <= (cv[ii].uh + 17)) {
                    if (wd(cv[ii].uw, cz.uw) <= (cv[ii].uj + 17)) {
                        if (cv[ii].ur == 4 || cv[ii].ur == 5 || cv[ii].ur == 7 || cv[ii].ur == 10) {
                            cv[ii].uy = true;
                        } else {
                            cv[ii].ue = false;
                        }
                    }
                }
            } else {
                if (wd(cv[ii].uq, cz.uq) <= (cv[ii].uh + cz.uh)) {
                    if (wd(cv[ii].uw, cz.uw) <= (cv[ii].uj + cz.uj)) {
                        if (cv[ii].ur == 4 || cv[ii].ur == 5 || cv[ii].ur == 7 || cv[ii].ur == 10) {
                            cv[ii].uy = true;
                        } else {
                            cv[ii].ue = false;
                        }
                        // Contact damage is skipped while ew is set. When fy[2] is nonzero each
                        // hit costs 1 more.
                        if (!ew) {
                            if (fy[2] == 0) {
                                cz.uo -= cv[ii].up;
                            } else {
                                cz.uo -= cv[ii].up + 1;
                            }
                            herodie();
                            if (!cz.uy) {
                                cz.un = true;
                                cz.um = 0;
                                // Knockback uses half the offset to the attacker on both axes.
                                cz.tw = (cv[ii].uq - cz.uq) / 2;
                                cz.te = (cv[ii].uw - cz.uw) / 2;
                            }
                        }
                    }
                }
            }
        }

        for (jj = 0; jj < 24; jj++) {
            if (!cx[jj].ue) continue;
            if (!cz.ue) continue;
            if (zh()) continue;
            // Only cx entries whose us passes wu() collide with the hero's body.
            if (!wu(cx[jj].us)) continue;

            if (ck) {
                if (wd(cx[jj].uq, cz.uq) <= (cx[jj].uh + 17)) {
                    if (wd(cx[jj].uw, cz.uw) <= (cx[jj].uj + 17)) {
                        if (!cx[jj].uy) {
                            ev = cz.up;
                            cx[jj].uo -= ev;
                            zj();
                        }
                    }
                }
            } else {
                if (wd(cx[jj].uq, cz.uq) <= (cx[jj].uh + cz.uh)) {
                    if (wd(cx[jj].uw, cz.uw) <= (cx[jj].uj + cz.uj)) {
                        if (!cx[jj].uy) {
                            ev = cz.up;
                            cx[jj].uo -= ev;
                            zj();
                            // A touch damages both sides: the target loses cz.up, then the hero
                            // loses the target's up unless ew is set.
                            if (!ew) {
                                cz.uo -= cx[jj].up;
                                herodie();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ew and eq are set on every call, even when no life is lost. Only uo below -10000 counts as
     * death. Any other call just lowers ur, never below 0.
     */
    private void herodie() {
        if (cz.uy) return;
        eq = 0;
        ew = true;
        if (cz.uo < -10000) {
            playSound1(6);
            sound00 = true;
            cz.ua = 0;
            cz.uy = true;
            yp();
            yo(1);
            // These ten calls use fixed offsets and values. Keep them together if the sequence is
            // changed.
            xc(8, 8, 1, 3);
            xc(-3, -6, 1, 4);
            xc(7, -12, 3, 4);
            xc(-9, 5, 4, 3);
            xc(5, -13, 5, 4);
            xc(-5, -15, 6, 3);
            xc(10, 13, 6, 4);
            xc(-15, 15, 7, 4);
            xc(2, 2, 8, 3);
            xc(-2, -1, 9, 4);
        } else {
            if (cz.ur > 0) {
                cz.ur--;
            }
        }
    }

}
