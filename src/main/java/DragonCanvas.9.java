import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class DragonCanvas extends Canvas implements Runnable
{
    int canvasY = 320;
    int rectx = 240;
    int recty = 320;
    int menubuttonx = 43;
    int buttony = 65;
    int mainmenustrY = 6;
    int startx = 83;
    int menustrgap = 27;
    int hgtlood = 51;
    int gamekeyX = 57;
    int gamekeyY = 200;
    int powkeyX = 0;
    int powkeyY = 200;
    int drawlineX = 238;
    int drawlineY = 314;
    int leftButtonX = 1;
    int rightButtonX = 205;
    int bottomY = 305;
    int leftstrgap = 0;
    int rightstrgap = 1;
    int LRstrYgap = 1;
    int levelbackg = 24;
    int scrbrdXstr = 40;
    int scrbrdXstr2 = 180;
    int scrbrdYstr = 30;
    int scrbrdYstrGAP = 40;
    int equal = 5;
    int herolifX = 77;
    int herolifY = 109;
    int windowY = 270;
    int pilotY = 160;
    int girlY = 174;
    int girlX = 152;
    int logoX = 0;
    public String play;
    public String menu;
    public int page;
    public int ax;
    public int bd;
    public boolean bf;
    public int bh;
    public int bc;
    public int bv;
    public int bb;
    public int bn;
    public int bm;
    public int i;
    public int j;
    public Unit cz;
    public int es;
    public int ed;
    public int ef;
    public int eg;
    public boolean ex;
    public boolean ec;
    public int fw;
    public byte[] fy;
    private Image[] bufI;
    private Graphics[] bufG;
    protected final Font fntSmall = Font.getFont(0, 0, 8);
    protected final Font fntLarge = Font.getFont(0, 0, 16);
    protected Image[] z;
    private AircraftWar _app;
    protected static final String MENU_LOAD[] = {
        "Menu", "Stage 1", "Stage 2", "Stage 3"
    };
    protected static final String MENU_ON[] = {
        "Sound On"
    };
    protected static final String MENU_OFF[] = {
        "Sound Off"
    };
    private int gr;
    private byte lastBG;
    int selRectPos = 0;
    public boolean mainMenu = false;
    public Image selbutt1;
    public Image selbutt2;
    public int paramInt;
    public Image logo;
    public Image leftbutt;
    public Image rightbutt;
    public Image gamekeyimg;
    public Image powkeyimg;
    private Player mp1;
    private boolean sound1;
    int val;
    private boolean sound22 = true;
    boolean levelI;
    boolean levelII;
    boolean levelIII;
    
    boolean PlaySoundFlag = true;

    /**
     * Clears the screen, then draws a double white frame inset at 3 px and 5 px.
     */
    private void ym(Graphics g)
    {
        g.setColor(0);
        g.setClip(0, 0, rectx, recty);
        g.fillRect(0, 0, rectx, recty);
        g.setColor(0xffffff);
        g.setClip(3, 3, drawlineX, drawlineY);
        g.drawLine(3, 3, drawlineX, 3);
        g.drawLine(3, 3, 3, drawlineY);
        g.drawLine(3, drawlineY, drawlineX, drawlineY);
        g.drawLine(drawlineX, 3, drawlineX, drawlineY);
       
        g.drawLine(5, 5, drawlineX, 5);
        g.drawLine(5, 5, 5, drawlineY);
        g.drawLine(5, drawlineY, drawlineX, drawlineY);
        g.drawLine(drawlineX, 5, drawlineX, drawlineY);
    }

    private void story(Graphics g)
    {
        g.setColor(0);
        g.setClip(0, 0, rectx, recty);
        g.fillRect(0, 0, rectx, recty);
        g.setColor(0xffffff);
        g.setClip(3, 3, drawlineX, drawlineY);
        g.drawLine(3, 3, drawlineX, 3);
        g.drawLine(3, 3, 3, drawlineY);
        g.drawLine(3, drawlineY, drawlineX, drawlineY);
        g.drawLine(drawlineX, 3, drawlineX, drawlineY);
        g.drawLine(5, 5, drawlineX, 5);
        g.drawLine(5, 5, 5, drawlineY);
        g.drawLine(5, drawlineY, drawlineX, drawlineY);
        g.drawLine(drawlineX, 5, drawlineX, drawlineY);
        // soft key labels blink
        if (bv / 4 % 2 == 0)
        {
            g.setClip(0, 0, rectx, recty);
            g.drawImage(leftbutt, leftButtonX, bottomY, 0);
            g.drawImage(rightbutt, rightButtonX, bottomY, 0);
            AFont.drawString(g, "Skip: *", leftButtonX + leftstrgap, LRstrYgap + bottomY, 0);
            AFont.drawString(g, "Back", rightButtonX + rightstrgap, LRstrYgap + bottomY, 0);

        }
    }

    //Story Methods
    private void xw(Graphics g)
    {
        // bh must be at least 1. A cell value of 0 shows the girl and 1 shows the pilot, and any
        // other value shows neither portrait. gr indexes the current story line.
        if (fg240[bh - 1][gr] == 0)
        {
            System.out.println("girl=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[70], girlX, girlY, 0);

        } else if (fg240[bh - 1][gr] == 1)
        {
            System.out.println("pilot=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[69], 0, pilotY, 0);

        }

       // The skip hint is shown for 4 frames and hidden for 4, driven by bc.
       if (bc / 4 % 2 == 0)
            {
                System.out.println("xw=bc=" + bc);
                g.setColor(0xffffff);
                g.setClip(0, 0, rectx, recty);
                AFont.drawString(g, "Skip: *", 2, windowY + 5, 0);
            }
    }

     private void xw2(Graphics g)
    {
        if (fg128[bh - 1][gr] == 0)
        {
            System.out.println("girl=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[70], girlX, girlY, 0);

        } else if (fg128[bh - 1][gr] == 1)
        {
            System.out.println("pilot=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[69], 0, pilotY, 0);
        }
      if (bc / 4 % 2 == 0)
            {
                System.out.println("xw=bc=" + bc);
                g.setColor(0xffffff);
                g.setClip(0, 0, rectx, recty);
                AFont.drawString(g, "Skip: *", 2, windowY + 5, 0);
            }
    }

    private void xw320(Graphics g)
    {
        if (fg320[bh - 1][gr] == 0)
        {
           System.out.println("girl=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[70], girlX, girlY, 0);

        } else if (fg320[bh - 1][gr] == 1)
        {
           System.out.println("pilot=bh=" + bh + " = gr=" + gr);
            g.drawImage(z[69], 0, pilotY, 0);
        }
     if (bc / 4 % 2 == 0)
            {
                System.out.println("xw=bc=" + bc);
                g.setColor(0xffffff);
                g.setClip(0, 0, rectx, recty);
                AFont.drawString(g, "Skip: *", 2, windowY + 5, 0);
            }
    }

    private void scoreboard(Graphics g, int step)
    {
        // Both sound channels are stopped on every scoreboard frame, not just once.
        sound22 = true;
        stopSound(0);
        System.out.println("scoreboard=stopSound=0");
       stopSound(1);
        System.out.println("scoreboard=stopSound=1");

        g.drawImage(leftbutt, leftButtonX, bottomY, 0);
        g.drawImage(rightbutt, rightButtonX, bottomY, 0);
        // step counts animation frames. Values above 11 are clamped so the full board stays shown.
        // Values below 1 show only the soft keys.
        if (step > 11)
        {
            step = 11;
        }
        if (step < 1)
        {
            return;
        }
        g.setFont(fntSmall);
        // each step reveals one more line; cases fall through on purpose
        switch (step)
        {
            case 11: // '\013'
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 6, cz.uf);
            case 10: // '\n'
                xt(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 6, "TOTAL : ", 0xff2000, 0x793311);
            case 9: // '\t'
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 5, eg);
            case 8: // '\b'
                xt(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 5, "POINT : ", 0x6fff6c, 0x038300);
            case 7: // '\007'
                xt(g, scrbrdXstr - equal, scrbrdYstr + scrbrdYstrGAP * 4, "=", 0x6fff6c, 0x038300);
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 4, ef);
            case 6: // '\006'
                xr(g);
            case 5: // '\005'
                xt(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 3, "HP POINT", 0x6fff6c, 0x038300);
            case 4: // '\004'
                xt(g, scrbrdXstr - equal, scrbrdYstr + scrbrdYstrGAP * 2, "=", 0x6fff6c, 0x038300);
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 2, ed);
            case 3: // '\003'
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP, es);
                g.drawImage(z[73], scrbrdXstr2 + 10, scrbrdYstr + scrbrdYstrGAP, 0);
            case 2: // '\002'
                xt(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP, "KILL RATE", 0x6fff6c, 0x038300);
            case 1: // '\001'
                g.setFont(fntLarge);
                // The header shows bh - 1, which means bh has already moved past the stage being
                // scored.
                xt(g, scrbrdXstr, scrbrdYstr, "STAGE " + (bh - 1), 0xfcfcfc, 0xfe);
                xt(g, scrbrdXstr2 - 20, scrbrdYstr, "RESULT", 0xfcfcfc, 0xfe);
                break;

            default:
                break;
        }
    }

    private void xr(Graphics g)
    {
        // A negative cz.uo is clamped to 0 as a side effect of drawing.
        if (cz.uo < 0)
        {
            cz.uo = 0;
        }
        g.drawImage(z[51], herolifX, herolifY, 0);
    }

    // outlined text: four offset copies in the outline color, then the text on top
    private void xt(Graphics g, int x, int y, String s, int color, int outlineColor)
    {
        g.setColor(outlineColor);
        AFont.drawString(g, s, x - 1, y, 0);
        AFont.drawString(g, s, x + 1, y, 0);
        AFont.drawString(g, s, x, y + 1, 0);
        AFont.drawString(g, s, x, y - 1, 0);
        g.setColor(color);
        AFont.drawString(g, s, x, y, 0);
    }

    // draws up to 7 digits right to left from the digit strip (1..9, then 0)
    private void scoreboardnum(Graphics g, int x, int y, int value)
    {
        int rest = value;
        for (j = 0; j < 7; j++)
        {
            if (rest == 0)
            {
                // A value of zero still shows a single "0". For any other value, the loop ends
                // silently once the remaining digits run out.
                if (j == 0)
                {
                    vf(g, x, y, z[60], 9 * 8, 0, 8, 10);
                }
                return;
            }
            if (rest % 10 != 0)
            {
                vf(g, x - 8 * j, y, z[60], rest % 10 * 8 - 8, 0, 8, 10);
            } else
            {
                vf(g, x - 8 * j, y, z[60], 9 * 8, 0, 8, 10);
            }
            rest /= 10;
        }

    }

    private void splace(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, rectx, recty);
       g.drawImage(z[0], 0, 0, 0);
    }

    private void gamekey(Graphics g)
    {
        // The on-screen game and power keys are drawn only on touch devices.
        if (isTouchDevice())
        {
            // show buttons
            g.drawImage(gamekeyimg, gamekeyX, gamekeyY, 0);
            g.drawImage(powkeyimg, powkeyX, powkeyY, 0);

        }
    }

    /**
     * The logo is reloaded from the jar on every call. If loading fails, nothing is drawn.
     */
    private void logo(Graphics g)
    {
        try
        {
            logo = Image.createImage("/image/logo.jpg");
            g.drawImage(logo, logoX, 0, 0);
        } catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    private void playmenu(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, rectx, recty);
        g.drawImage(z[71], 88, 87, 17);
    }

    private boolean titelimage(Graphics g)
    {
        boolean flag = false;
        try
        {
            // Menu rows start three gaps below buttony. Row 1 is one menustrgap lower, and text
            // sits mainmenustrY below each button.
            int x = buttony + menustrgap * 3;
           
              do
                                                    {
                                                        AFont.drawString(g, menu, startx, x + mainmenustrY, 0);

                                                       AFont.drawString(g, play, startx, x + menustrgap + mainmenustrY, 0);

                                                    }while(mainMenu);
                           
            // The selected row is drawn again on top of its highlight image so that its label
            // stays visible.
            switch (selRectPos)
            {
                case 0:
                    g.drawImage(selbutt1, menubuttonx, x, 0);
                    AFont.drawString(g, menu, startx, x + mainmenustrY, 0);
                    
                    break;
                case 1:
                    g.drawImage(selbutt2, menubuttonx, x + menustrgap, 0);
                    AFont.drawString(g, play, startx, x + menustrgap + mainmenustrY, 0);
                    
                    break;
            }
        } catch (Exception m)
        {
        }
        return flag;
    }

    /**
     * Highlights row fw of the two rows that start below the first three menu gaps.
     */
    private void menuchoiceimg(Graphics g)
    {
        int i = buttony + menustrgap * 3;
        for (int j = 0; j < 2; j++)
        {
            if (j == fw)
            {
                g.drawImage(selbutt1, menubuttonx, i, 0);
            }
            i += menustrgap;
        }
    }

    private void soundsetting(Graphics g)
    {
        int i = buttony + menustrgap * 3;
        for (int j = 0; j < 1; j++)
        {
            if (j == bm)
            {
                g.drawImage(selbutt1, menubuttonx, i, 0);
            }
            i += menustrgap;
        }

        // The label offers the opposite of the current state, so "Sound Off" appears while sound1
        // is set.
        if (sound1)
        {
            string(g, MENU_OFF, bm, 0, 1,
                    0xceffff, 0x404040, 0, 0xffffff, 0, 0x8080ff, -1, hgtlood, 0
                    );
        } else
        {
            string(g, MENU_ON, bm, 0, 1,
                    0xceffff, 0x404040, 0, 0xffffff, 0, 0x8080ff, -1, hgtlood, 0
                    );

        }
    }

    /**
     * The visible entry count depends on fy: it is fy[3] + 1 when fy[2] is nonzero, otherwise
     * fy[0] + 1. Only the row at index bn gets the highlight image.
     */
    private void loadgame(Graphics g, int stg)
    {
        int lesshgt = 2;
        val = fy[2] != 0 ? fy[3] + 1 : fy[0] + 1;
        System.out.println("val=" + val + "   " + fy[2]);
        int j = buttony + menustrgap * 3;
        for (int k = 0; k < val; k++)
        {
            if (k == bn)
            {
                g.drawImage(selbutt1, menubuttonx, j, 0);
            }
            j += menustrgap;
        }

        string(g, MENU_LOAD, bn, 0, (fy[2] != 0) ? fy[3] + 1 : fy[0] + 1,
                0xceffff, 0x404040, 0, 0xffffff, 0, 0x8080ff, -1, hgtlood, 0
                );
    }

    /**
     * Keys -1/50 and -2/56 move the selection up and down, wrapping at both ends of
     * Resource.START_MENU. Keys -6, -5 and 53 act on the current entry. The method returns true
     * unless an exception escapes.
     */
    private boolean mainMenuSelect(int c)
    {
        boolean flag = false;
        try
        {
            switch (c)
            {
                case -6:
                case -5:
                case 53:
                        if (menuOptions(c));
                            break;

                case -2:
                case 56:
                        try
                        {                           
                            if (selRectPos >= Resource.START_MENU.length - 1)
                            {
                                selRectPos = 0;
                            } else
                            {
                                selRectPos++;
                            }
                            repaint();
                        } catch (Exception tm)
                        {
                            tm.printStackTrace();
                        }
                        break;

                case -1:
                case 50:
                        try
                        {
                            if (selRectPos <= 0)
                            {
                                // Wrapping upward goes to the last entry.
                                selRectPos = (byte) (Resource.START_MENU.length - 1);
                            } else   
                            {
                                selRectPos--;
                            }
                            repaint();
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                            
                        }
                        break;
                default:
                    break;    
            }
            flag = true;
        } catch (Exception tm)
        {
            tm.printStackTrace();
  
                     
        }
        return flag;
    }  

    /**
     * Entry 0 starts play by setting bb = 1 and page = 2. Entry 1 quits the app.
     */
    private boolean menuOptions(int i)
    {
        boolean flag = false;
        try
        {
            switch (selRectPos)
            {
                case 0:              
                         if (!ec)
                         {
                             ec = true;
                             
                         }                            
                         bb = 1;
                         page = 2;
                         break;
                         
                case 1:
                        try 
                        {
                            // Music is stopped before exit only if the player is running. Errors,
                            // including a null mp1, are ignored so that the exit still happens.
                            if (mp1.getState() == Player.STARTED)
                              {
                                   System.out.println("elseelseelseelseelseelse");
                                 PlaySoundFlag=true;
                                 stopSound(paramInt);
                            }
                        } catch (Exception qw)
                        {
                            
                        }
                        // notifyDestroyed does not invoke destroyApp, so cleanup has to be called
                        // here first.
                        _app.destroyApp(false);
                        _app.notifyDestroyed();
                        break;
                default:
                        break;
            }
            flag = true;
        } catch (Exception exe)
        { }

        return flag;
    }

    // renders the three-row tile strip of the given level into its background buffer
    private void level(int i_bg)
    {
        MapTile maptile = new MapTile();
        try
        {
              // i_bg % 3 picks the tile map and sheet: 1 uses mapTile1 with z[87], 2 uses mapTile2
              // with z[103], and 0 uses mapTile3 with z[120].
              if(i_bg%3 == 1)
              {
                    levelII =false;
                    levelIII =false;
                    levelI =true;
                    // lastBG selects one of the 6 ring buffers. Every three levels share one
                    // buffer, e.g. i_bg 1..3 give 0 and i_bg 4..6 give 1. The same formula is
                    // repeated in the other two branches.
                    lastBG = (byte) ((i_bg-1)/3%6);
                     for (int j = 2; j >= 0; j--){
                           System.out.println();
                            for (int i = 10; i >= 0; i--)
                            {
                                // Map rows are 11 tiles wide, and each tile is 24 px. Each group
                                // of three levels moves three rows back from row 98. For example,
                                // i_bg = 1 reads rows 98..100 and i_bg = 4 reads rows 95..97. The
                                // sheet here is 12 tiles wide, so k % 12 gives the column and k /
                                // 12 gives the row.
                                int k = MapTile.mapTile1[(j + (98-3*((i_bg-1)/3))) * 11 + i];
                                vf(bufG[lastBG], i * levelbackg, j * levelbackg, z[87], k % 12 * levelbackg, k / 12 * levelbackg, levelbackg, levelbackg);
                            }        
                     }
              }
              else if(i_bg%3 == 2)
              {
                    levelI =false;
                    levelII=true;
                    lastBG = (byte) ((i_bg-1)/3%6);
                    for (int j = 2; j >= 0; j--)
                   {
                        for (int i = 10; i >= 0; i--)
                        {
                            // This sheet is 8 tiles wide and its base row is 105. It offsets by
                            // (i_bg - 2) / 3, so i_bg = 2 reads rows 105..107.
                            int ii = MapTile.mapTile2[(j + (105-3*((i_bg-2)/3))) * 11 + i];
                            vf(bufG[lastBG], i * levelbackg, j * levelbackg, z[103], ii % 8 * levelbackg, ii / 8 * levelbackg, levelbackg, levelbackg);
                         } 
                    }
              }
              else if(i_bg%3 == 0)
              {
                     levelI =false;
                     levelII =false;
                     levelIII= true;
                      lastBG = (byte) ((i_bg-1)/3%6);
                     for (int j = 2; j >= 0; j--)
                  {
                         for (int i = 10; i >= 0; i--)
                         {
                            // This sheet is 11 tiles wide and its base row is 108. It offsets by
                            // (i_bg - 3) / 3, so i_bg = 3 reads rows 108..110.
                            int ii = MapTile.mapTile3[(j + (108-3*((i_bg-3)/3))) * 11 + i];
                            vf(bufG[lastBG], i * levelbackg, j * levelbackg, z[120], ii % 11 * levelbackg, ii / 11 * levelbackg, levelbackg, levelbackg);
                        }
                   }
               }
           }
         catch (Exception exception)
         { }
        maptile = null;
    }

    private void gamebackground(Graphics g)
    {
        g.setColor(0);
        g.setClip(0, 0, rectx, recty);
        g.fillRect(0, 0, rectx, recty);
        // Flashing only applies while cz.ue is set. Otherwise bf is cleared here, so it stays off
        // on later frames too.
        if (!cz.ue)
        {
            bf = false;
        }
        // while flashing, the background is left out on these frames
        if (bf)
        {
            // bd % 24 in {0,1,4,5,6,7,10,11} skips the background, and the other residues draw it.
            // This gives the uneven flash pattern over each 24-frame cycle.
            if (bd % levelbackg == 0 || bd % levelbackg == 1 || bd % levelbackg == 4 || bd % levelbackg == 5 || bd % levelbackg == 6 || bd % levelbackg == 7 || bd % levelbackg == 10 || bd % levelbackg == 11)
            {
                return;
            }
        }
     
          for (j = 5; j >= 0; j--)
          {
             // Six strips are stacked, each 72 px high (levelbackg * 3). (levelbackg * 3 * 6 -
             // canvasY) = 432 - 320 = 112 shifts the stack up, so the 432 px column overhangs the
             // 320 px canvas. Strip j lands at slot (6 - j + lastBG) % 6, so the strip last
             // rendered by level() sits at slot 0. For example, with lastBG = 2 and j = 2, the
             // slot is 0 and y = ax - 112. The % 6 wraps the slots, so the buffers act as a ring.
             g.drawImage(
                  bufI[j],0, (6 -j+lastBG) % 6 * (levelbackg * 3) + ax - (levelbackg * 3 * 6 - canvasY),0);
         }
       
    }   

    int flag = 0;
}
