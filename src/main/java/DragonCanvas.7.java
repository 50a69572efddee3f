import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class DragonCanvas extends Canvas implements Runnable {
    int rectx = 240;
    int recty = 320;
    int DiscriptionWTH = 180;
    public String[] ak;
    public int[] ac;
    public int bi;
    public int bh;
    public int k;
    public int l;
    public int cp;
    public Unit cz; //player plane
    public Unit[] cx; //enemie planes
    public Unit[] cc; //player bullets
    public Unit[] cv; //enemie bullets
    public boolean cm;
    public boolean eh;
    public boolean ej;
    public boolean em;
    public byte[] fy;
    public int fi;
    public int fo;
    public int fp;
    public int fa;
    public int fs;
    protected final Font fntNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    protected RecordStore gu;
    protected int gi;
    protected int go;
    protected int gp;
    protected int ga;
    protected int gs;
    protected int gd;
    protected int gf;
    protected int gg;
    protected int gh;
    protected int gj;
    public int[] gk;
    private boolean sound11 = true;

    // Updates the enemy bullets: collisions with player bullets, homing, animation and movement.
    private void yt() {
        k = 0;
        while (k < 40) {
            skip: {
                // Bullets with ue false are skipped entirely; only live slots are collided,
                // steered or moved.
                if (cv[k].ue) {
                    // A bullet already hit (uy) keeps drifting down one unit per frame while em is
                    // set, even though it no longer moves or collides.
                    if (cv[k].uy && em) {
                        cv[k].uw++;
                    }
                    // Types 4, 5 and 7 can be shot down by player bullets; type 6 is an animated
                    // burst that cannot.
                    if (cv[k].ur == 4) {
                        // Once hit, the bullet jumps straight to the end of the loop body, so it
                        // skips the bounds check and its uq/uw step for this frame.
                        if (cv[k].uy) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            // Box test on both axes: centre distance on each axis must be within
                            // the summed half sizes plus a 2-unit margin. Type 4 gets this looser
                            // margin; types 5 and 7 use none.
                            if (cc[b].ue && cz.ue && wd(cv[k].uq, cc[b].uq) <= cv[k].uh + cc[b].uh + 2
                                    && wd(cv[k].uw, cc[b].uw) <= cv[k].uj + cc[b].uj + 2) {
                                // Both sides are consumed: the enemy bullet is marked hit and the
                                // player bullet slot is freed for reuse.
                                cv[k].uy = true;
                                cc[b].ue = false;
                            }
                        }
                        cv[k].ui++;
                        // Re-aims at the player every 5th frame while ui is below 60, so about 11
                        // corrections (ui 5, 10 ... 55), then it flies straight. Nothing re-aims
                        // once the player is dead.
                        if (cv[k].ui % 5 == 0 && cv[k].ui < 60 && cz.ue) {
                            yw(cz.uq - cv[k].uq, cz.uw - cv[k].uw, k);
                        }
                    } else if (cv[k].ur == 5) {
                        if (cv[k].uy) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            if (cc[b].ue && cz.ue && wd(cv[k].uq, cc[b].uq) <= cv[k].uh + cc[b].uh
                                    && wd(cv[k].uw, cc[b].uw) <= cv[k].uj + cc[b].uj) {
                                cv[k].uy = true;
                                cc[b].ue = false;
                            }
                        }
                        cv[k].ui++;
                        // Type 5 only corrects at ui 5 and 10, i.e. twice, so it homes briefly and
                        // then commits to its direction.
                        if (cv[k].ui % 5 == 0 && cv[k].ui < 12 && cz.ue) {
                            ye(cz.uq - cv[k].uq, cz.uw - cv[k].uw, k);
                        }
                    } else if (cv[k].ur == 6) {
                        // Type 6 is driven purely by its frame counter ui: ty picks the animation
                        // frame and uh/uj grow then shrink the hit box (7, 9, 14, 12, 9). At ui 46
                        // it removes itself.
                        if (cv[k].ui < 15) {
                            cv[k].ty = 0;
                        } else if (cv[k].ui < 22) {
                            cv[k].ty = 1;
                        } else if (cv[k].ui < 25) {
                            cv[k].uh = 7;
                            cv[k].uj = 7;
                            cv[k].ty = 2;
                        } else if (cv[k].ui < 28) {
                            cv[k].uh = 9;
                            cv[k].uj = 9;
                            cv[k].ty = 3;
                        } else if (cv[k].ui < 35) {
                            cv[k].uh = 14;
                            cv[k].uj = 14;
                            cv[k].ty = 4;
                        } else if (cv[k].ui < 40) {
                            cv[k].uh = 12;
                            cv[k].uj = 12;
                            cv[k].ty = 5;
                        } else if (cv[k].ui < 43) {
                            cv[k].uh = 9;
                            cv[k].uj = 9;
                            cv[k].ty = 6;
                        } else if (cv[k].ui < 46) {
                            cv[k].ty = 7;
                        } else {
                            cv[k].ue = false;
                        }
                        // The counter advances after the frame choice, so the first frame drawn
                        // uses ui as it was set on spawn.
                        cv[k].ui++;
                    } else if (cv[k].ur == 7) {
                        if (cv[k].uy) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            if (cc[b].ue && cz.ue && wd(cv[k].uq, cc[b].uq) <= cv[k].uh + cc[b].uh
                                    && wd(cv[k].uw, cc[b].uw) <= cv[k].uj + cc[b].uj) {
                                cv[k].uy = true;
                                cc[b].ue = false;
                            }
                        }
                        cv[k].ui++;
                        if (cv[k].ui % 5 == 0 && cv[k].ui < 60 && cz.ue) {
                            ye(cz.uq - cv[k].uq, cz.uw - cv[k].uw, k);
                        }
                    }
                    // Moves only while inside the 0..rectx by 0..recty area (edges included); the
                    // first frame found outside frees the slot instead of moving it.
                    if (cv[k].uw <= recty && cv[k].uq >= 0 && cv[k].uq <= rectx && cv[k].uw >= 0) {
                        // The step is speed ug times the direction components uz and ux, which the
                        // aim helpers set for homing bullets.
                        cv[k].uq += cv[k].ug * cv[k].uz;
                        cv[k].uw += cv[k].ug * cv[k].ux;
                    } else {
                        cv[k].ue = false;
                    }
                }
            }
            // k is a field, so the helpers called above see the current bullet index; they are
            // also passed k explicitly.
            k++;
        }
    }

    // Steps enemy cx[l] through its movement table for the current stage.
    private void yy() {
        // For looping enemies (uc), the step index uk is wrapped back once it passes a
        // stage-specific limit, so the pattern repeats from step 2 or 3 instead of reaching the
        // end. ul is reset so the new step starts fresh.
        if (cx[l].uc) {
            if (bh == 1) {
                if (eh && cx[l].uk > 9) {
                    cx[l].uk = 2;
                    cx[l].ul = 0;
                } else if (ej && cx[l].uk > 12) {
                    cx[l].uk = 3;
                    cx[l].ul = 0;
                }
            } else if (bh == 2) {
                // In stage 2 the loop limit depends on the enemy type us: 16 loops after step 6,
                // 19 after step 11, others after step 3.
                if (cx[l].us == 16) {
                    if (cx[l].uk > 6) {
                        cx[l].uk = 2;
                        cx[l].ul = 0;
                    }
                } else if (cx[l].us == 19) {
                    if (cx[l].uk > 11) {
                        cx[l].uk = 2;
                        cx[l].ul = 0;
                    }
                } else if (cx[l].uk > 3) {
                    cx[l].uk = 2;
                    cx[l].ul = 0;
                }
            } else if (bh == 3) {
                if (eh && cx[l].uk > 11) {
                    cx[l].uk = 2;
                    cx[l].ul = 0;
                } else if (ej && cx[l].uk > 5) {
                    cx[l].uk = 2;
                    cx[l].ul = 0;
                }
            }
        }
        // Each movement table row is laid out as [?, ?, last step, action, then 3 ints per step].
        // The 3 ints are move code fi, duration fo and event fp. Step uk therefore sits at uk*3+2
        // .. uk*3+4; e.g. uk=1 reads indexes 5, 6, 7.
        switch (bh) {
            case 1:
                fi = EnemyMove1.TYPE_MOVE1[cx[l].ur][cx[l].uk * 3 + 2];
                fo = EnemyMove1.TYPE_MOVE1[cx[l].ur][cx[l].uk * 3 + 3];
                fp = EnemyMove1.TYPE_MOVE1[cx[l].ur][cx[l].uk * 3 + 4];
                fa = EnemyMove1.TYPE_MOVE1[cx[l].ur][3];
                fs = EnemyMove1.TYPE_MOVE1[cx[l].ur][2];
                break;
            case 2:
                fi = EnemyMove2.TYPE_MOVE2[cx[l].ur][cx[l].uk * 3 + 2];
                fo = EnemyMove2.TYPE_MOVE2[cx[l].ur][cx[l].uk * 3 + 3];
                fp = EnemyMove2.TYPE_MOVE2[cx[l].ur][cx[l].uk * 3 + 4];
                fa = EnemyMove2.TYPE_MOVE2[cx[l].ur][3];
                fs = EnemyMove2.TYPE_MOVE2[cx[l].ur][2];
                break;
            case 3:
                fi = EnemyMove3.TYPE_MOVE3[cx[l].ur][cx[l].uk * 3 + 2];
                fo = EnemyMove3.TYPE_MOVE3[cx[l].ur][cx[l].uk * 3 + 3];
                fp = EnemyMove3.TYPE_MOVE3[cx[l].ur][cx[l].uk * 3 + 4];
                fa = EnemyMove3.TYPE_MOVE3[cx[l].ur][3];
                fs = EnemyMove3.TYPE_MOVE3[cx[l].ur][2];
                break;
            // Unknown stages leave fi/fo/fp/fa/fs holding the last enemy's values.
            default:
                break;
        }
        // When the current step has lasted fo frames, its event fires, then the enemy either ends
        // (on the last step) or advances. ul = -1 plus the increment below makes the new step
        // start at 0.
        if (cx[l].ul == fo) {
            if (fp != 0) {
                // fp of 0 means no event; otherwise zb receives the row's action code and the
                // event value.
                zb(fa, fp);
            }
            if (cx[l].uk == fs) {
                // Finishing the last step removes the enemy; no movement is applied this frame.
                cx[l].ue = false;
                return;
            }
            cx[l].uk++;
            cx[l].ul = -1;
        }
        cx[l].ul++;
        switch (fa) {
            case 0:
                if (fi == 27) {
                    cx[l].ub = true;
                    break;
                }
                cx[l].ub = false;
                break;
            case 1:
                // Action 1 with move code 26 just falls 5 units and skips the scroll adjustment
                // and move switch.
                if (fi == 26) {
                    cx[l].uw += 5;
                    return;
                }
                break;
            case 4:
                // ul != 0 keeps ub false on the first frame of the step.
                if (fi == 38 && cx[l].ul != 0) {
                    cx[l].ub = true;
                    break;
                }
                cx[l].ub = false;
                break;
            case 12:
                if (fi == 30) {
                    cx[l].ty = 1;
                    break;
                }
                if (fi == 31) {
                    cx[l].ty = 2;
                    break;
                }
                if (fi == 32) {
                    cx[l].ty = 3;
                }
                break;
            case 23:
            case 51:
                if (fi == 11) {
                    cx[l].ty = 0;
                    break;
                }
                if (fi == 33) {
                    cx[l].ty = 1;
                    break;
                }
                cx[l].ty = 2;
                break;
            case 24:
                switch (fi) {
                    case 9:
                        cx[l].ty = 6;
                        break;
                    case 10:
                        cx[l].ty = 2;
                        break;
                    case 11:
                        cx[l].ty = 0;
                        break;
                    case 12:
                        cx[l].ty = 4;
                        break;
                    case 13:
                        cx[l].ty = 7;
                        break;
                    case 14:
                        cx[l].ty = 1;
                        break;
                    case 15:
                        cx[l].ty = 5;
                        break;
                    case 16:
                        cx[l].ty = 3;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // While eh, ej or cm is set, drifting move codes (0-8 and 27) lose their built-in one-unit
        // downward drift, leaving only the pattern motion.
        if ((eh || ej || cm) && (fi <= 8 || fi == 27)) {
            cx[l].uw--;
        }
        // Codes 0-8 move and also drift down one unit; 9-16 are the same directions without drift.
        // 18-25 are shallow diagonals with one axis reduced by 3 instead of 1. Some codes only
        // spin the frame counter ui, modulo 16.
        switch (fi) {
            case 0:
                cx[l].uq += cx[l].ug;
                cx[l].uw++;
                return;
            case 1:
                cx[l].uq -= cx[l].ug;
                cx[l].uw++;
                return;
            case 2:
            case 30:
            case 31:
            case 32:
                cx[l].uw += cx[l].ug;
                cx[l].uw++;
                return;
            case 3:
                cx[l].uw -= cx[l].ug;
                cx[l].uw++;
                return;
            case 4:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 1;
                cx[l].uw++;
                return;
            case 5:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 1;
                cx[l].uw++;
                return;
            case 6:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 1;
                cx[l].uw++;
                return;
            case 7:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 1;
                cx[l].uw++;
                return;
            case 8:
            case 34:
                cx[l].uw++;
                return;
            case 9:
                cx[l].uq += cx[l].ug;
                return;
            case 10:
                cx[l].uq -= cx[l].ug;
                return;
            case 11:
                cx[l].uw += cx[l].ug;
                return;
            case 12:
                cx[l].uw -= cx[l].ug;
                return;
            case 13:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 1;
                return;
            case 14:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 1;
                return;
            case 15:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 1;
                return;
            case 16:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 1;
                return;
            case 17:
                // Code 17 only rotates the frame for action 4, by a quarter of the 16 frames.
                if (fa == 4) {
                    cx[l].ui = (cx[l].ui + 4) % 16;
                }
                return;
            case 18:
                cx[l].uq += cx[l].ug - 3;
                cx[l].uw += cx[l].ug - 1;
                return;
            case 19:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 3;
                return;
            case 20:
                cx[l].uq -= cx[l].ug - 3;
                cx[l].uw += cx[l].ug - 1;
                return;
            case 21:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw += cx[l].ug - 3;
                return;
            case 22:
                cx[l].uq += cx[l].ug - 3;
                cx[l].uw -= cx[l].ug - 1;
                return;
            case 23:
                cx[l].uq += cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 3;
                return;
            case 24:
                cx[l].uq -= cx[l].ug - 3;
                cx[l].uw -= cx[l].ug - 1;
                return;
            case 25:
                cx[l].uq -= cx[l].ug - 1;
                cx[l].uw -= cx[l].ug - 3;
                return;
            case 27:
                if (fa == 1) {
                    cx[l].ui = (cx[l].ui + 1) % 16;
                }
                cx[l].uw++;
                return;
            case 33:
                return;
            case 35:
                cx[l].uw--;
                return;
            case 38:
                cx[l].ui = (cx[l].ui + 4) % 16;
                return;
            default:
                return;
        }
    }

    // Prepares the story text, playing the intro sound once.
    private void yu() {
        // sound11 is cleared after the first play, so revisiting the story does not replay the
        // sound.
        if (sound11) {
            playSound1(1);
            sound11 = false;
        }
        // The text is wrapped to DiscriptionWTH pixels with fntNormal into lines stored in ak. The
        // & characters are passed through to stringlarg unchanged.
        ak = stringlarg(fntNormal,
                "&&&&&&&&Year  5020 A.D.:the universe has completly changed ,a number of galaxies has been discovered and all of them rely on each other for their mutual benifits since the recources are limited the peace in galaxy is always precarious .In SPACTRUM GALAXY 150 planetsexists .One of them is TRION AIRCRAFT. a peacefull planet with abundance of mines ofNITROLIUM ,an eternal source of energy .KING MOTANDO of Planet SHETROKY has bad notions for NITROLIUM .He join forces with the cunning CLASKY, Army commandor ofTrion.With the help of CLASKY, SHETROKIAn ARMY attacked on Trion ,as a result TRION lost the war. The remaining assambly members somehow managed to escape in aspaceship, seeking for help.Milky way galaxy is neighbour of SPACTRUM galaxy withEARTH as its peacekeeper, so assembly members met the EARTH's PRIMES and asked forhelp .Primes with aim to reestablish peace and prosperity of TRION,decided to helpthem and sent Captain Chris under the guidance of Alice for the mission namedAircraft War.....&",
                DiscriptionWTH);
    }

    // Loads saved data; creates the default records when the store is new.
    protected void yi(int slot) {
        // Record store ids are 1-based. Record 1 holds flags fy, record 2 holds five 4-byte scores
        // and records 3-8 hold six 40-byte save slots, so slot n lives in record n+1.
        System.gc();
        try {
            gu = RecordStore.openRecordStore("plane1", true);
            byte[] slotData = new byte[40];
            byte[] scoreData = new byte[20];
            // Fewer than 2 records means a fresh store; all eight records are created in order so
            // their ids come out as 1..8. This assumes the store is truly empty, since a store
            // holding one record would end up with nine.
            if (gu.getNumRecords() < 2) {
                fy[0] = 1;
                fy[1] = 1;
                fy[2] = 0;
                fy[3] = 1;
                // Java already zeroes new arrays; this loop only rewrites the zeros.
                for (int i = slotData.length - 1; i >= 0; i--) {
                    slotData[i] = 0;
                }
                gu.addRecord(fy, 0, fy.length);
                gu.addRecord(scoreData, 0, scoreData.length);
                gu.addRecord(slotData, 0, slotData.length);
                gu.addRecord(slotData, 0, slotData.length);
                gu.addRecord(slotData, 0, slotData.length);
                gu.addRecord(slotData, 0, slotData.length);
                gu.addRecord(slotData, 0, slotData.length);
                gu.addRecord(slotData, 0, slotData.length);
                // Each default slot is all zeros except the int at offset 36, which is set to 19.
                // These stored values are then written over the six empty slots.
                ys(slotData, 0, 0);
                ys(slotData, 4, 0);
                ys(slotData, 8, 0);
                ys(slotData, 12, 0);
                ys(slotData, 16, 0);
                ys(slotData, 20, 0);
                ys(slotData, 24, 0);
                ys(slotData, 28, 0);
                ys(slotData, 32, 0);
                ys(slotData, 36, 19);
                gu.setRecord(3, slotData, 0, slotData.length);
                gu.setRecord(4, slotData, 0, slotData.length);
                gu.setRecord(5, slotData, 0, slotData.length);
                gu.setRecord(6, slotData, 0, slotData.length);
                gu.setRecord(7, slotData, 0, slotData.length);
                gu.setRecord(8, slotData, 0, slotData.length);
            } else if (slot < 2) {
                fy = gu.getRecord(1);
                byte[] scores = gu.getRecord(2);
                for (int i = 0; i < 5; i++) {
                    gk[i] = ya(scores, 4 * i);
                }
            } else {
                // A save is ten big-endian ints: ur, uf, ac[0..4], bi, cp, uo at offsets
                // 0,4,...,36. This must match the layout written by yo.
                byte[] saved = gu.getRecord(slot + 1);
                cz.ur = ya(saved, 0);
                cz.uf = ya(saved, 4);
                ac[0] = ya(saved, 8);
                ac[1] = ya(saved, 12);
                ac[2] = ya(saved, 16);
                ac[3] = ya(saved, 20);
                ac[4] = ya(saved, 24);
                bi = ya(saved, 28);
                cp = ya(saved, 32);
                cz.uo = ya(saved, 36);
                // The stored uf is read and then discarded, so a loaded game always starts with uf
                // at 0.
                cz.uf = 0;
            }
            gu.closeRecordStore();
        } catch (RecordStoreException e) {}
    }

    // Saves the high scores (slot 1) or the game state into the given slot.
    protected void yo(int slot) {
        // Slot 0 only opens and closes the store, creating it if absent; slot 1 writes the scores
        // into record 2.
        if (slot < 2) {
            try {
                gu = RecordStore.openRecordStore("plane1", true);
                if (slot != 0) {
                    byte[] scores = new byte[20];
                    for (int i = 0; i < 5; i++) {
                        ys(scores, 4 * i, gk[i]);
                    }
                    gu.setRecord(2, scores, 0, scores.length);
                }
                gu.closeRecordStore();
            } catch (RecordStoreException e) {}
        } else if (slot < 5) {
            // Slots 2-4 raise the counter fy[0] by one when the slot is past it, capped at 3.
            // fy[3] does the same for slots 5 and up, compared against slot-4.
            if (fy[0] < slot - 1 && fy[0] < 3) {
                fy[0] = (byte) (fy[0] + 1);
                try {
                    gu = RecordStore.openRecordStore("plane1", true);
                    gu.setRecord(1, fy, 0, fy.length);
                    gu.closeRecordStore();
                } catch (RecordStoreException e) {}
            }
            // The g* fields mirror what is written, in the same offset order yi reads back.
            gi = cz.ur;
            go = cz.uf;
            gp = ac[0];
            ga = ac[1];
            gs = ac[2];
            gd = ac[3];
            gf = ac[4];
            gg = bi;
            gh = cp;
            gj = cz.uo;
            try {
                gu = RecordStore.openRecordStore("plane1", true);
                byte[] saved = new byte[40];
                ys(saved, 0, gi);
                ys(saved, 4, go);
                ys(saved, 8, gp);
                ys(saved, 12, ga);
                ys(saved, 16, gs);
                ys(saved, 20, gd);
                ys(saved, 24, gf);
                ys(saved, 28, gg);
                ys(saved, 32, gh);
                ys(saved, 36, gj);
                gu.setRecord(slot + 1, saved, 0, saved.length);
                gu.closeRecordStore();
            } catch (RecordStoreException e) {}
        } else {
            if (fy[3] < slot - 4 && fy[3] < 3) {
                fy[3] = (byte) (fy[3] + 1);
                try {
                    gu = RecordStore.openRecordStore("plane1", true);
                    gu.setRecord(1, fy, 0, fy.length);
                    gu.closeRecordStore();
                } catch (RecordStoreException e) {}
            }
            gi = cz.ur;
            go = cz.uf;
            gp = ac[0];
            ga = ac[1];
            gs = ac[2];
            gd = ac[3];
            gf = ac[4];
            gg = bi;
            gh = cp;
            gj = cz.uo;
            try {
                gu = RecordStore.openRecordStore("plane1", true);
                byte[] saved = new byte[40];
                ys(saved, 0, gi);
                ys(saved, 4, go);
                ys(saved, 8, gp);
                ys(saved, 12, ga);
                ys(saved, 16, gs);
                ys(saved, 20, gd);
                ys(saved, 24, gf);
                ys(saved, 28, gg);
                ys(saved, 32, gh);
                ys(saved, 36, gj);
                gu.setRecord(slot + 1, saved, 0, saved.length);
                gu.closeRecordStore();
            } catch (RecordStoreException e) {}
        }
    }

    // Inserts the player's score into the sorted high score list.
    protected void yp() {
        // gk is kept in descending order. The first entry lower than uf is replaced, and the
        // entries from there down shift one place, dropping the old last entry. E.g. gk
        // 50,40,30,20,10 with uf 35 gives 50,40,35,30,20. Ties do not displace; a score no higher
        // than every entry is not added.
        for (int i = 0; i < 5; i++) {
            if (gk[i] < cz.uf) {
                if (4 != i) {
                    // The shift goes through a temporary copy of the 4-i entries being moved down.
                    int[] lower = new int[4 - i];
                    System.arraycopy(gk, i, lower, 0, lower.length);
                    System.arraycopy(lower, 0, gk, i + 1, lower.length);
                }
                gk[i] = cz.uf;
                return;
            }
        }
    }

    // Reads a big-endian int at the given offset.
    private int ya(byte[] data, int offset) {
        // Masking each byte with 0xff stops sign extension. Bytes 00 00 01 2C read as 300, and FF
        // FF FF FF reads as -1. Needs offset+3 inside data.
        return (data[0 + offset] & 0xff) << 24 | (data[1 + offset] & 0xff) << 16 | (data[2 + offset] & 0xff) << 8
                | data[3 + offset] & 0xff;
    }

    // Writes a big-endian int at the given offset.
    private void ys(byte[] data, int offset, int value) {
        // Inverse of ya, highest byte first; 300 writes 00 00 01 2C.
        data[0 + offset] = (byte) (value >> 24 & 0xff);
        data[1 + offset] = (byte) (value >> 16 & 0xff);
        data[2 + offset] = (byte) (value >> 8 & 0xff);
        data[3 + offset] = (byte) (value >> 0 & 0xff);
    }
}
