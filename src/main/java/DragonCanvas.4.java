import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class DragonCanvas extends Canvas implements Runnable {

    int canvasX = 240;
    int canvasY = 320;
    int DiscriptionWTH = 180;
    int lastDiscriptionWTH = 130;
    int heromaxX = 216;
    int heromaxY = 276;
    int heromaxleft = 23;
    int heroupless = 40;
    int heroX = 110;
    int heroY = 260;
    int levelbackg = 24;
    public final int[] aw = { 934, 980, 1050 };
    public final int[] ae = { 671, 710, 800 };
    public final int[] ar = { 61, 62, 60 };
    public final int[] at = { 1900, 1870, 2020 };
    public final int[] ay = { 1629, 1631, 1920 };
    public final int[] au = { 140, 140, 145 };
    public String leftCommand;
    public String rightCommand;
    public String play;
    public String menu;
    public boolean aa;
    public boolean as;
    public boolean ad;
    public boolean af;
    public int page;
    public int ah;
    public String[] aj;
    public String[] ak;
    public int al;
    public int ax;
    public int[] ac;
    public int av;
    public boolean ab;
    public int an;
    public int am;
    public boolean bq;
    public boolean bw;
    public boolean be;
    public boolean br;
    public boolean bt;
    public boolean by;
    public boolean bu;
    public int bi;
    public boolean bo;
    public int bp;
    public int ba;
    public boolean bs;
    public int bd;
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
    public int bb;
    public int bn;
    public boolean cq;
    public boolean cw;
    public int cr;
    public boolean ct;
    public boolean cy;
    public boolean cu;
    public int ci;
    public int i;
    public int[] _f;
    public int[] _k;
    public int l;
    public int t;
    public int iji;
    public int cp;
    public int ca;
    public int kl;
    public int lk;
    public int cd;
    public boolean cf;
    public int cg;
    public boolean ck;
    public boolean cl;
    public Unit cz;
    public Unit[] cx;
    public Unit[] cc;
    public int cn;
    public boolean cm;
    public int eu;
    public int ep;
    public int ea;
    public int es;
    public int ed;
    public int ef;
    public int eg;
    public boolean eh;
    public boolean ej;
    public int el;
    public int ez;
    public boolean ex;
    public boolean ec;
    public boolean startmenu;
    public int eb;
    public boolean en;
    public int nF;
    public boolean em;
    public byte[] fy;
    public int fu;
    public int gq;
    protected final Font fntNormal = Font.getFont(0, 0, 0);
    protected Image[] z;
    private Thread thread;
    public boolean flag1;
    private int gr;
    public int paramInt;
    public Image logo = null;
    private Player mp1;
    private int tick = 0;
	 boolean showPlaySoundFlag;
	 int count;

    boolean PlaySoundFlag = true;

    /**
     * Restarts the sound that hideNotify stopped. When not already running, it restores the page
     * saved in cg and sets up the pause state for menu or game pages.
     */
    protected void showNotify() {
		  if (showPlaySoundFlag)
	 	 	{	
	 	 			System.out.println("count========"+count);	
	 	 			playSound1(paramInt);
					PlaySoundFlag=false;
	 	  }
    	System.out.println("showNotify()");
        if (!flag1) {
            page = cg;
            switch (page) {
            case 0:
            case 1:
            case 2:
            case 10:
                if (!startmenu) {
                    startmenu = true;
                    bb = 1;
                }
                if (!ec) {
                    ec = true;
                    bb = 1;
                }
                break;

            case 6:
            case 8:
                if (ah == 2) {
                }
                break;

            case 3:
            case 4:
                if (cq) break;
                cq = true;
                if (cl)
                    bb = 1;
                else
                    bb = 0;
                break;

            case 5:
            case 7:
            default:
                break;
            }
        }
        flag1 = true;
        repaint();
    }

    protected void hideNotify() {
        System.out.println("hideNotify()");
		try{
        // 400 is Player.STARTED, so only a playing sound is stopped and marked for restart. Any
        // exception here, including mp1 not yet created, is ignored so that pauseCanvas still
        // runs.
        if (mp1.getState() == 400)
        {
        System.out.println("elseelseelseelseelseelse");
        showPlaySoundFlag = true;
        stopSound(paramInt);
        }
		}catch(Exception e){}
        pauseCanvas();
    }

    protected void startCanvas() {
        if (!flag1) {
            page = cg;
            switch (page) {
            case 0:
            case 1:
            case 2:
            case 10:
                if (!ec) {
                    ec = true;
                    bb = 1;
                }
                break;

            case 3:
            case 4:
                if (cq) break;
                cq = true;
                if (cl)
                    bb = 1;
                else
                    bb = 0;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                break;
            }
        }
        // Only one game thread is ever started. Later calls only restore the page state.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        flag1 = true;
    }

    /**
     * Clears held-key flags so movement does not continue after resume. It also saves the page
     * into cg and switches to page 9. This happens only once per pause, guarded by flag1.
     */
    protected void pauseCanvas() {
        if (flag1) {
            flag1 = false;
            bw = false;
            br = false;
            bt = false;
            af = true;
            by = false;
            bu = false;
            cr = 0;
            cg = page;
            page = 9;
        }
    }

    public void run() {
        page = 0;
        // Wraps the help text into lines no wider than DiscriptionWTH pixels in the normal font.
        // The '&' characters in the text act as break markers.
        aj = stringlarg(fntNormal, "In Aircraft War, you can move your plane in all four directions (up, down, left, right) while attacking.&There are three kinds of attack - basic, breath and item attack.&1. Basic attack - Your plane shoots fireballs automatically but you'll need more than that to defeat your enemies.&2. Item attack - With the items obtained as a result of destroying certain objects, you can reinforce your attacks. Items vary from a red circular egg that can fortify the basic attacks up to end levels, to three kinds of scroll items that can be used in the most critical situations. The scroll items come in three colors - red, yellow and blue. When used, the red scroll will allow your plane to spew a stream of fire. The blue scroll will form a shield around your plane to protect it from attacks for a limited time, while the yellow scroll will summon lightning to destroy your enemies. You can collect up to 5 scrolls, which are selected by pressing 1. Besides these items, there is a blue flask that helps replenish your energy.&3. Breath attack - Press down on the centre of the joystick or number 5 on your keypad. You\u2019ll see the fire gauge charge up on the bottom left of the screen. Wait until it\u2019s fully charged and then release to shoot flames. Should you release the button prior to being fully charged, the flames will not be released. However, you can still move your plane during the charge-up process.&&[Key Instructions]&1. Use the joystick or 2, 4, 6, 8 to direct your moves.&2. To recharge breath attacks, press down on the joystick or on 5.  To discharge, simply release.&3. Press 1 to select the scroll item you want to use, then press 3 to validate your choice.&4. To skip the dialogue, press the left soft key above the joystick. &5. Press the Right Soft Key to pause the game.&", DiscriptionWTH);
        zq();
        loadSound();
		this.yi(1);
        this.cn = 1;
        vk();
        // Main game loop. The cases that `continue` only redraw and sleep. Pages 2 and 3 `break`
        // out of the switch and fall through to the gameplay step below. Each page sets its own
        // frame delay.
        while (true) {
            tick++;
            switch (page) {
            case 0:
                logo = null;
                repaint();
                sleep(50);
                continue;

            case 1:
                 z[0]=null;
                repaint();
				sleep(500);
                continue;

            case 2:
                if (ad) {
                    vh();
                    vk();
					bb = 1;
					cq = false;
                    ca = 2;
                    ec = false; bl = false;
                    ad = false;
                }
                cz.uw=heroY;
                if (cw) {
                    repaint();
                    sleep(80);
                    continue;
                }
                break;

            case 3:
                break;

            case 4:
                // Scoring runs once, on the first frame after ca was reset to -1 and then
                // incremented. Example: ea=30, ep=40 gives es=75. With bh=2 that makes ed=15000,
                // and with uo=2 ef=1200. That adds 16200 to the score.
                if (ca == 0) {
                    es = (ea * 100) / ep;
                    ed = (es * 100) * bh;
                    ef = (cz.uo + 1) * 200 * bh;
                    eg = cz.uf;
                    cz.uf = eg + ed + ef;
                    gq = -1;
                    // The score is capped so it never exceeds seven digits.
                    if (cz.uf > 9999999)
                        cz.uf = 9999999;
                    an = 7;
                    if (bh != 3) {
                        vk();
	                // fy[2] selects which block of level numbers is loaded: bh+1 when it is zero,
	                // bh+4 otherwise.
	                if(fy[2] == 0)
		                    yo(bh +1);
	                else
		                    yo(bh +4);
                    }
                    else {
                        ak = stringlarg(fntNormal, "Trion is not indepandent yet so prepare to battle against my more powerful army, and... &it's not easy to you in Aircraft War 2, Episode 2.", lastDiscriptionWTH);
                        bh++;
                        en =true;
                        yp();
			  yo(1);
                    }
                }
                if (cq) {
                    repaint();
                    sleep(100);
                    continue;
                }
               // av == -6 skips the result screen. Once fu has passed 10 it leaves the page;
               // before that it jumps fu to 11 so the next frame leaves.
               if (av == -6 && fu > 10) {
                    if (en == true) {
                        av = 100;
                        page = 3;
                        bl = true;
                        cd = 2;
                    }
                    else {
                        page = 3;
                        ca = -1;
			 playSound1(1);
                    }
                } else if (av == -6)
                {
                    fu = 11;
                    av = 100;
                }
                // fu advances every 8 frames, or sooner (after 3) when ab is set by input.
                if (ab && an > 2 || an > 7) {
                    fu++;
                    ab = false;
                    an = 0;
                }
                an++;
                ca++;
                repaint();
                sleep(100);
                continue;

            case 5:
            case 7:
            default:
                sleep(100);
                repaint();
                continue;

            case 6:
            case 8:
                repaint();
                sleep(100);
                continue;

            // Page 9 is the paused state set by pauseCanvas. The loop only idles here, with no
            // repaint, until showNotify restores the saved page.
            case 9:
                sleep(150);
                continue;
            }
            if (cq) {
                repaint();
                sleep(100);
                continue;
            }
            if (aa) {
                vh();
	            if(fy[2] == 0)
	                    yi(bn + 1);
	            else
	                    yi(bn + 4);
                bh = bn - 1;
                vk();
                cz.uw=heroY;
                cf = true;
                aa = false;
            }
            if (as) {
                yu();
                vh();
                vk();
                cq = false;
                cz.uw=heroY;
                bl = true;
                cd = 0;
                as = false;
            }
            if (af) {
                af = false;
                if (cy && !cz.uy) {
                    cu = true;
                    ci = 0;
                    eb = 0;
                }
                cy = false;
            }
            if (bh == 1 && ca == 0 && page != 2) {
                if (ak != null && !cf) {
                    bl = true;
                    cd = 0;
                }
                ca++;
                cf = false;
            }
            // These per-level tick values start the boss dialogue (cd=1). The ca++ here moves ca
            // off the trigger value so it fires only once.
            if (bh == 1 && ca == 1629 || bh == 2 && ca == 1630 || bh == 3 && ca == 1915) {
                gr = 0;
                bl = true;
                cd = 1;
                bc = 0;
                ca++;
            }
            if (!bl) {
                // Every levelbackg*3 = 72 scroll steps the background changes. Example: bh=1,
                // bj=144 gives iBG = 1+15+2*3 = 22.
                if (bj % (levelbackg *3) == 0 && bj != 0) {
                    ax = 0;
		  	int iBG=bh+15 + bj/(levelbackg *3) * 3;
		  	level(iBG);
                }
                // At these ticks, a dead hero (ue false) sets cq and stops gameplay. A live hero
                // instead starts the automatic exit through bz.
                if (bh == 1 && ca == 1530 || bh == 2 && ca == 1485 || bh == 3 && ca == 1776)
                {
                    if (cz.ue == false) {
                        cq = true;
                        bb = 1;
                    }
                    else {
                        switch (bh) {
                        default:
                            bz = true;
                            cy = false;
                            eb = 0;
                            break;
                        }
                        
                    }
                }
                if (bz) {
                    bo = false;
                    cr = 0;
                    wo(heroX, heroY);
                } else
                if (bx) {
                    bo = true;
                    cr = 0;
                    cz.uw -= 10;
                } else {
                    herosetting();
                    zt();
                }
                zu();
                zi();
                if (!cm)
                    while (aq[bh - 1][t] == ca) {
                        ep++;
                        enemymove();
                        t++;
                    }
                yt();
                zl();
                if (cu)
                    zo();
                // The bs effect runs for 50 frames. It then records the hero position into el/ez
                // and hands over to the ex phase for 24 more frames. am=-4 delays the next basic
                // shot.
                if (bs) {
                    za();
                    ba++;
                    if (ba > 50) {
                        el = cz.uq;
                        ez = cz.uw;
                        bs = false;
                        ex = true;
                        ba = 0;
                        am = -4;
                    }
                }

                if (ex) {
                    zs();
                    ba++;
                    if (ba > 24) {
                        ex = false;
                        ba = 0;
                    }
                }
                if (bf)
                    zd();
                zg();
                em = false;
                zw();
                zx();
                zf();
                zv();
                ca++;
                if (bo)
                    al++;
                am++;
                kl++;
                lk++;
            } else
            if (cd == 1) {
                bc++;
                // gr is the dialogue progress: it advances once every 4 frames. It waits 30 frames
                // first if av equals levelbackg.
                if (av != levelbackg || bc > 30)
                {
                    if (bc > 3) {
                        gr++;
                        bc = 0;
                    }
                }
                // Dialogue ends when gr reaches the level's count (44, 27 or 18), or immediately
                // on av -6 or 42.
                if (bh == 1 && gr >= 44 || bh == 2 && gr >= 27 || bh == 3 && gr >= 18 || av == -6 || av == 42) {
                    ak = null;
                    bz = false;
                    bl = false;
                }
            } else
            if (cd == 0) {
                bv++;
                cz.uw=heroY;
                // The opening dialogue closes after 828 frames or on skip. The hero is held at
                // heroY meanwhile.
                if (bv > 828 || av == -6 || av == 42) {
                    bl = false;
                    ak = null;
                }
            } else
            if (cd ==2) {
                bv++;
                // The ending text shows for 240 frames, then play restarts on page 2 with fresh
                // state and ca=2.
                if (bv > 240 || av == -6 || av == 42) {
                    bl = false;
                    ec = false;
                    page = 2;
                    ak = null;
                    vh();
                    vk();
						bb = 1;
						cq = false;
					ca=2;
                }
            }
            if (cl && av == -7) {
                bb = 1;
                cq = true;
            }
            repaint();
            sleep(80);
        }
    }

    /**
     * Interruption is ignored, so the loop cannot be stopped by interrupting this thread.
     */
    public void sleep(int millis) {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException interruptedexception)
        {
        }
    }

    public void setCommands(String s, String s1) {
        leftCommand = s;
        rightCommand = s1;
    }

    public void mainmenustring(String s, String s1) {
        menu = s;
        play = s1;
    }

    /**
     * While eh or ej is set, ca is wound back from aw/at to ae/ay and t to ar/au. This repeats a
     * stretch of the spawn schedule. Indexes are bh-1, so bh must be 1 to 3.
     */
    private void zw() {
        if (eh) {
            if (bh == 1 && bg) {
                zp();
                eu++;
                if (eu > 40) {
                    bg = false;
                    eu = 0;
                }
            }
            if (ca > aw[bh - 1]) {
                ca = ae[bh - 1];
                t = ar[bh - 1];
            }
        } else
        if (ej) {
            if (ca > at[bh - 1]) {
                ca = ay[bh - 1];
                t = au[bh - 1];
            }
        } else
        if (!cm) {
            bj++;
            ax++;
            em = true;
        } else {
            bk++;
            if (bk > 150)
                bx = true;
            if (bk > 175) {
                bx = false;
                ca = -1;
                fu = 0;
                page = 4;
            }
        }
    }

    /**
     * Hero input step, run only while the hero is alive (ue) and uy is not set. Each direction
     * moves 6 pixels, clamped to heroupless..heromaxY vertically and heromaxleft..heromaxX
     * horizontally.
     */
    private void herosetting() {
        if (cz.ue && !cz.uy)
        {
            bo = false;
            // Cycles the selected item slot, at most every 5 frames (kl > 4). It only moves to a
            // slot whose entry is non-zero.
            if (bq && bi!= 0 && kl >4)
            {
			if(ac[(cp + 1) % bi]!=0)
			{
                		cp = (cp + 1) % bi;
                		kl = 0;
			}
            }
            if (be)
                zr();
            if (bw) {
                bo = true;
                if (cz.uw > heroupless)
                    cz.uw -= 6;
            }
            if (bu) {
                bo = true;
                if (cz.uw < heromaxY)
                    cz.uw += 6;
            }
            if (by) {
                bo = true;
                if (cz.uq < heromaxX)
                    cz.uq += 6;
            }
            if (br) {
                bo = true;
                if (cz.uq > heromaxleft)
                    cz.uq -= 6;
            }
            // Charge handling: the first held frame only arms ct. Charging is refused while
            // another special effect is active. cy is set once cr has counted to 17.
            if (bt) {
                if (cu || bs || ex || bf) {
                    System.out.println("bt");
                    cr = 0;
                    return;
                }
                if (!ct) {
                    System.out.println("ct");
                    cr = 0;
                    ct = true;
                    return;
                }
                if (cr < 17) {
                    cr++;
                    return;
                }
                cy = true;
            }
        }
    }

    /**
     * Uses the item in slot cp, at most once every 5 frames (lk > 4). Types 3 and 4 are refused
     * while another effect runs; type 5 is refused while ck is still set.
     */
    private void zr() {
        if (bi != 0 && lk > 4) {
            if (ac[cp] == 3) {
                if (cu || bs || ex || bf) return;
                ba = 0;
                bs = true;
            } else
            if (ac[cp] == 4) {
                if (cu || bs || ex || bf) return;
                bd = 0;
                bf = true;
            } else
            if (ac[cp] == 5) {
                if (ck) return;
                ck = true;
                bp = 0;
            }
            // Removes the used slot by shifting later entries left and zeroing the last one, so
            // entries 0..bi-1 stay packed. Example: ac={3,4,5}, bi=3, cp=1 becomes {3,5,0} with
            // bi=2.
            if (bi == cp + 1) {
                ac[cp] = 0;
                bi--;
            } else {
                iji = cp;
                for (; iji < bi - 1; iji++)
                    ac[iji] = ac[iji + 1];

                ac[iji] = 0;
                bi--;
            }
            // Keeps cp within 0..bi-1 after removing the last slot.
            if (cp == bi && cp != 0)
                cp--;
            lk = 0;
        }
    }

    /**
     * Fires a basic shot into the first free bullet of the 25 in cc. ur%3 picks the frame range,
     * and ur/3 picks 1, 3 or 5 bullets. No further bullet is placed when a free one runs out.
     */
    private void zt() {
        if (!bs && !bt && !cu && !bf && !cz.uy && am > 4) {
            _f[0] = 0;
            do {
                if (_f[0] >= 25)
                    break;
                if (cc[_f[0]].ue == false) {
                    if (page == 2)
                        return;
                    nF = 0;
                    am = 0;
                    if (cz.ur % 3 == 0)
                        zy(2, 3, 3);
                    else
                    if (cz.ur % 3 == 1)
                        zy(4, 5, 4);
                    else
                    if (cz.ur % 3 == 2)
                        zy(6, 7, 5);
                    nF = 1;
                    if (cz.ur / 3 == 0)
                        return;
                    // Extra bullets take the next free slots after the first one. Counting stops
                    // at 3 bullets for ur/3==1 and 5 for ur/3==2.
                    _f[nF] = _f[0] + 1;
                    do {
                        if (_k[nF] >= 25)
                            break;
                        if (cc[_f[nF]].ue == false) {
                            if (cz.ur % 3 == 0)
                                zy(2, 2, 3);
                            else
                            if (cz.ur % 3 == 1)
                                zy(4, 4, 4);
                            else
                            if (cz.ur % 3 == 2)
                                zy(6, 6, 5);
                            _f[nF + 1] = _f[nF] + 1;
                            nF++;

                            if (cz.ur / 3 == 1 && nF == 3 || cz.ur / 3 == 2 && nF == 5)
                                return;
                        }
                        _f[nF]++;
                    } while (true);
                }
                _f[0]++;
            } while (true);
        }
    }

    /**
     * Sets up bullet nF of the spread. Slot 0 goes straight up at 14 px per frame. Slots 1-2 and
     * 3-4 angle left/right by 2 and 4 px per frame and rise more slowly. Their start points are
     * offset 1 and 2 pixels.
     */
    private void zy(int startFrame, int endFrame, int stepFrame) {
        cc[_f[nF]].ur = cz.ur % 3;
        cc[_f[nF]].ut = nF;
        cc[_f[nF]].uh = startFrame;
        cc[_f[nF]].uj = endFrame;
        cc[_f[nF]].up = stepFrame;
        switch (nF) {
        case 0:
            cc[_f[nF]].create(cz.uq, (cz.uw - 13));
            cc[_f[nF]].uz = 0;
            cc[_f[nF]].ux = -14;
            break;

        case 1:
            cc[_f[nF]].create(cz.uq - 1, (cz.uw - 13) + 1);
            cc[_f[nF]].uz = -2;
            cc[_f[nF]].ux = -12;
            break;

        case 2:
            cc[_f[nF]].create(cz.uq + 1, (cz.uw - 13) + 1);
            cc[_f[nF]].uz = 2;
            cc[_f[nF]].ux = -12;
            break;
	case 3:
            cc[_f[nF]].create(cz.uq - 2, (cz.uw - 13) + 2);
            cc[_f[nF]].uz = -4;
            cc[_f[nF]].ux = -10;
            break;
	case 4:
            cc[_f[nF]].create(cz.uq + 2, (cz.uw - 13) + 2);
            cc[_f[nF]].uz = 4;
            cc[_f[nF]].ux = -10;
            break;
        }
    }

    private void zu() {
        for (i = 0; i < 25; i++)
            if (cc[i].ue) {
                // Bullets are retired once they leave the canvas, checked before moving, so each
                // bullet gets one last step at the edge.
                if (cc[i].uw < 2 || cc[i].uq < 2 || cc[i].uq > canvasX || cc[i].uw > canvasY)
                    cc[i].ue = false;
                else {
                    cc[i].uq += cc[i].uz;
                    cc[i].uw += cc[i].ux;
                }
            }

    }

    private void zi() {
        for (l = 0; l < 24; l++)
            if (cx[l].ue && !cx[l].uy) {
                // ui cycles through 0..15 as an animation or step counter for each of the 24
                // active cx entries.
                cx[l].ui = (cx[l].ui + 1) % 16;
                yy();
            }

    }

}
