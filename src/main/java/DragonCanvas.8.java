import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class DragonCanvas     extends Canvas implements Runnable
{
    int rectx = 240;
    int recty = 320;
    int menubuttonx = 43;
    int starty = 100;
    int imgstrgapY = 2;
    int startx = 83;
    int menustrY = 3;
    int menustrgap = 27;
    int hgtlood = 51;
    int continueinc = -27;
    public static int instractionHGT = 290;
    int scrInstracX = 90;
    int scrInstracY = 10;
    int strstarttY = 310;
    int leftButtonX = 1;
    int rightButtonX = 205;
    int bottomY = 305;
    int leftstrgap = 0;
    int rightstrgap =1;
    int LRstrYgap = 1;
    int heroX = 110;
   int heroY = 260;
    public String leftCommand;
    public String rightCommand;
    public int page;
    public String[] aj;
    public String[] ak;
    public boolean bs;
    public boolean bf;
    public boolean bg;
    public int bh;
    public int bj;
    public boolean bl;
    public int bv;
    public int bb;
    public boolean cq;
    public boolean cw;
    public boolean sound;
    public boolean cu;
    public int i;
    public int ca;
    public int cd;
    public boolean cl;
    public Unit cz;
    public boolean cm;
    public boolean ex;
    public boolean ec;
    public int fw;
    public boolean fe;
    public boolean ft;
    public int fu;

    int windowY = 270;
    int wndowrectX = 240;
    int wndorectY = 318;
    public static boolean is_help_draw = false;
    
  
protected final Font fntNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
   protected final Font fntBLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    int VIEW_HEIGHT;
    protected Image[] z;
    private AircraftWar _app;
    public int[] gk;

  protected static final String[] MENU_ITEMS = {"Continue", "Play", "Load","Instructions","Score","Settings","About", "Quit"};
  protected static final String[] MENU_ITEMS2 = {"Continue", "Play", "Load","Instructions","Score","Settings","About", "Quit"};
  protected static final String[] MENU_CHOICE = { "Easy Mode", "Hard Mode"};

  private int ge;
 

private int gr ;
	int currentSelect=0;

	public boolean bool=false;
	
	public Image selbutt1,logo,leftbutt,rightbutt;
	
	private int stg;

	

	private Image menuback;

	private boolean sound1;

	private boolean continue1;


	private int tick=0;

	private boolean score=true;

	private byte[] arr;

	private boolean sound00=true;

	/**
	 * Maps a key code to menu navigation. Soft keys -6/-5 and '5' (53) confirm through
	 * menuOptions; -2 or '8' (56) moves down; -1 or '2' (50) moves up. The result is true whenever
	 * no exception escapes, including for unmapped keys, so callers cannot use it to tell a
	 * recognised key from an ignored one.
	 */
	private boolean mainMenuSelect1(int paramInt)
	{
		System.out.print("paramint=="+paramInt);
		boolean handled = false;
		try
		{
			switch (paramInt)
			{
				case -6:
				case -5:
				case 53:
					menuOptions(paramInt);
					break;
				case -2:
				case 56:
					System.out.println("u are don");
					try
					{
						// Down wraps from the last MENU_CHOICE entry back to 0; with two entries
						// currentSelect cycles 0, 1, 0.
						if(currentSelect >= MENU_CHOICE.length-1)
						{
							currentSelect=0;
						}
						else
						{
							currentSelect++;
						}
						repaint();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					break;
				case -1:
				case 50:
					try
					{
						// Up wraps from 0 to the last entry, so currentSelect always stays within
						// MENU_CHOICE.
						if(currentSelect <= 0)
						{
							currentSelect=MENU_CHOICE.length-1;
						}
						else
						{
							currentSelect--;
						}
						repaint();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
			handled = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return handled;
	}

    /**
     * Every repaint first refreshes menu state and soft-key labels, then draws by page. Each
     * branch restores the clip to the full rectx by recty screen before drawing.
     */
    protected void paint(Graphics g) {
    	
		updatemainmenu();
		updateCommands();

		
		g.setClip(0,0,rectx,recty);
		switch( page )
		{

			
			case 0:
				
				logo(g);
				DataOutputStream out = null;
				byte[] data = null;
				try {
					// On the logo page the store is seeded with a single boolean true if it is
					// empty, so the read below always finds record 1. Store failures are swallowed
					// and simply leave sound1 unchanged.
					RecordStore rs=RecordStore.openRecordStore("Digeebird", true);
					System.out.println("total record : "+ rs.getNumRecords());
					if(rs.getNumRecords()==0){
						ByteArrayOutputStream baos = null;
						
						out = null;
						baos = new ByteArrayOutputStream();
						out = new DataOutputStream(baos);
						try {
							out.writeBoolean(true);
							
						} catch (Exception e) {
						}
						
						data = baos.toByteArray();
						rs.addRecord(data, 0, data.length);							
						try {
							baos.flush();
							baos.close();
						} catch (Exception e) {}
					}
					rs.closeRecordStore();	
					
				} catch (Exception e) {
				}			
				try
				{
					ByteArrayInputStream bais = null;
					DataInputStream in = null;	
					
					RecordStore rs=RecordStore.openRecordStore("Digeebird", true);
					// Record ids start at 1, so this reads the record added above. This runs on
					// every repaint of page 0, opening and closing the store each time.
					byte[] saveBytes = rs.getRecord(1);
					bais
									= new ByteArrayInputStream(saveBytes);
					in = new DataInputStream(bais);
					try {
						sound1 = in.readBoolean();		
					} catch (Exception e) {
					}
					
					in.close();
					rs.closeRecordStore();
				}
				catch (Exception e) {
				}
				
				break;
			case 1:
				// sound00 makes the intro sound start only once, however often this page repaints.
				if(sound00){
					playSound1(0);
					sound00=false;
					
				}
				
					
				splace(g);
				break;
			case 2:
				
				// Page 2 is the menu before any game has run, so "Continue" is hidden by starting
				// the list at index 1. Dropping logo and z[0] releases images the menu no longer
				// needs.
				continue1=false;
				logo=null;
				z[0]=null;
				g.drawImage(menuback,0,0,0);
				if(bg)
				{
				}
				if(ec)
				{					
					drawMenu(g);
					// Draws items 1..7 from MENU_ITEMS with bb as the highlighted index.
					string(g,MENU_ITEMS, bb,1,7,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY,0);
					
					menuchoice(g);
					g.drawImage(leftbutt, leftButtonX, bottomY, 0);
					g.drawImage(rightbutt, rightButtonX, bottomY, 0);
					
				}
				
				
				
				drawCommand(g);
				break;
			case 3:
				
				continue1=true;
				if(!cq)
				{
					if(bl && cd != 1)
					{
						story(g);//story mode call
						fontstory(g);
					}
					else
					{
						if(bh==1&&ca==0){
							System.out.println("bh == 1");
							// Stage 1 with ca == 0 shows only a black screen and skips all game
							// drawing for this frame.
							yd(g);
							break;
							
						}
														
						gamebackground(g);

						// fg240[bh-1] assumes bh is 1 or more; with bh == 0 this would index -1.
						// The check only runs when bl is true, because || stops at !bl.
						if (!bl || (fg240[bh-1][gr] == 2) || (bh ==3))
						{
						smalldragon(g);
						blastenemy(g);				
						
						}
						if(bh==1&&bg){
							
							bulletenmyIstgI(g);
						}
						if(!cz.uy ){
							
							if(cu)
							{
								xs(g);
							}
							if (bs) {
								
								bullet(g);
							}
							if (ex) {
								
								bullet2(g);
							}
							
							if(bf)
							{
								
								electric(g);
							}
						}
						
						
						
						bullethero(g);
						dragonfire(g);
						if(!bl)
						herogreenpow(g);
						if(!cl)
						{
							
							if(!bl)
								hero(g);
							if(cm)
							{
								stgclrstr(g);
								
							}
							if(bj < 25)
							{
								gstartstr(g);
							}
						} 
						score(g);
						if(!bl)
						{	frame(g);
							heroredpow(g);
						}
						
						stringimage(g);
						herolife(g);
						if(!bl)
						{
							fire(g);
						}
						
						if (cl) {
						
							try {
								goverstr(g);
								
								// After game over the menu is shown once tick is a multiple of 50,
								// with bb = 1 selecting "Play".
								if(tick%50==0){
									
									cq=true;
									bb=1;
									
								}
								
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						if((!cl)&&(cd == 1) && bl){
							xw(g);
							yb(g);
						}
						
						gamekey(g);
					}
					
				}
				
				
				else
				{
					g.drawImage(menuback,0,0,0);
					
					if(sound00){
						playSound1(0);
						sound00=false;
						
					}
					
					if(!cl)
					{
						g.drawImage(leftbutt, leftButtonX, bottomY, 0);
					drawMenu1(g);
					// The in-game menu shows all 8 items including "Continue". continueinc (-27)
					// shifts the text up one menustrgap so item 0 lines up with drawMenu1's first
					// highlight row.
					string(g,MENU_ITEMS2, bb,0,8,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY+continueinc,0);
					
					}
					else
					{
						g.drawImage(leftbutt, leftButtonX, bottomY, 0);
						drawMenu(g);
						string(g,MENU_ITEMS2, bb,1,7,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY,0);

					}
					menuchoice(g);
				}
				
				drawCommand(g);
				
				break;
			case 4://case for score
				
				ym(g);
				
				
				if(!cq)
				{	
					scoreboard(g,fu);
				}
						
				if(cq)
				{
										
					if(sound00){
						playSound1(0);
						sound00=false;
						
					}
					g.drawImage(menuback,0,0,0);
					
					drawMenu1(g);
					string(g,MENU_ITEMS2, bb,0,8,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY+continueinc,0);
					menuchoice(g);
				}
				drawCommand(g);
				break;
			case 6:
				instraction(g);
				drawCommand(g);
				break;
			case 7:					
				g.drawImage(menuback,0,0,0);

				// The about screen is handed to a separate form while is_help_draw is false. Once
				// it is set, the next paint returns to page 3 if a game was in progress
				// (continue1), otherwise page 2.
				if(!is_help_draw){
					System.out.println( " continue1="+continue1);
					System.out.println("case7= ec    = "+" ;;;;;;;;;;;;;;;;;;;;;;;;");
					_app.aform
				    .setMessage("Developed by:\rExample Studio\rApplication Name:\rAircraft War \rVersion:\r1.0");
					_app.display.setCurrent(_app.aform);
				}
				else
				{
					is_help_draw=true;
					if(continue1)
					{
						System.out.println("bool="+continue1);
						page = 3;
						
					}else
					{
						System.out.println("bool="+continue1);
						page = 2;
					}
				}
				
				drawCommand(g);
				
				break;
				case 8:
					
					scoremenu(g);
					drawCommand(g);
					break;
					
			case 10:				
				g.drawImage(menuback,0,0,0);
				titelimage(g);			
				
				g.drawImage(leftbutt, leftButtonX, bottomY, 0);
				drawCommand(g);
				break;
		
			default:
				break;
				
		}
    	}

	private void yd(Graphics g) {
		g.setColor(0);
		g.fillRect(0,0,rectx,recty);
	}

    private void scoremenu(Graphics g) {
		g.setColor(0);
		g.fillRect(0,0,rectx,recty);
		g.drawImage(rightbutt, rightButtonX, bottomY, 0);
		
		g.setFont(fntBLarge);
		g.setColor(0xff0000);
		
		AFont.drawString(g, "Score", scrInstracX,scrInstracY, 0);	
		g.setFont(fntNormal);
		g.setColor(0xffffff);
		// Reads gk[0..4], so gk must hold at least five scores. Rows are 28 px apart starting at y
		// = 50.
		for (int i = 0 ; i < 5; i++) {
			AFont.drawString(g,String.valueOf(i+1)+".", 16, 50+i*28, 0);
			AFont.drawString(g,gk[i]+" "+"Points", 32, 50+i*28, 0);
			
		}
	}

	private void about(Graphics g) {
		
		
	}

	public void drawCommand(Graphics g) {
		
		g.setClip(0,0,rectx,recty);
		
		 
		g.setFont(fntNormal);
		if (leftCommand != null)
		{
			AFont.drawString(g, leftCommand,leftButtonX+leftstrgap,LRstrYgap+bottomY,0);

		}
		
		
		if (rightCommand != null)
		{
			AFont.drawString(g, rightCommand, rightButtonX+rightstrgap,LRstrYgap+bottomY,0);

		}
	}
		
	private void instraction(Graphics g)
	{
		// The title scrolls with the text: each line scrolled (ge) moves it up one font height
		// plus 1 px, matching yj's line step.
		int titleOffset = ge * (fntNormal.getHeight() + 1);
		

		// Number of lines that fit in the view with 20 px left over; this sets the scrollbar thumb
		// end.
		int linesPerView = (VIEW_HEIGHT - 20) / fntNormal.getHeight();
		
		g.setClip(0,0,rectx,recty);
		g.setColor(0);
		g.fillRect(0,0,rectx,recty);
		
		g.drawImage(rightbutt, rightButtonX, bottomY, 0);
		
		
		g.setFont(fntNormal);
		yk(g, VIEW_HEIGHT, 8, 
				ge, ge + linesPerView, aj.length,
				0x000000, 0xc0c0c0, 0x0000ff);
		
		g.setColor(0xff0000);
		AFont.drawString(g, "Instructions", scrInstracX,scrInstracY-titleOffset, 0);
		
		g.setColor(0xffffff);
		
		
		g.setClip(0,0, 166, VIEW_HEIGHT);
		yj(g, 0, VIEW_HEIGHT, fntNormal,
				aj, 2, scrInstracY*4-titleOffset, 20);
		
		
	}

	/**
	 * Draws str one line per font height + 1 and returns the y below the last line. Lines are
	 * drawn only if y0 <= y < y1. The y1 argument is always replaced by instractionHGT (290), so
	 * callers' bottom limits have no effect.
	 */
	public static int yj(Graphics g, int y0, int y1, Font font,String[] str, int x, int y, int lt) 
	{
		int toff;
		toff = font.getHeight() + 1;
		y1 = instractionHGT;
		for (int i = 0; i < str.length; i++) 
		{
			if (y0 <= y && y < y1) 
			{
				AFont.drawString(g, str[i], x, y, 0);
			}
			y += toff;
		}
		
		return y;
	}
	
	
	/**
	 * Scrollbar of width w at the right edge. The thumb spans vh*o/c to vh*m/c, e.g. vh=200, o=10,
	 * m=20, c=40 gives y 50 to 100. c must not be 0 (integer division), and m is capped at c so
	 * the thumb never overflows.
	 */
	public void yk(Graphics g, int vh, int w, 
			int o, int m, int c, int bg, int bc, int sc) {
		int by;
		by = vh * o / c;
		if (m > c)
			m = c;
		g.setColor(bg);
		g.fillRect(rectx - w, 0, w, vh);
		g.setColor(bc);
		g.fillRect(rectx - w, 1, w - 2, vh - 2);
		g.setColor(sc);
		g.fillRect(rectx - w, by + 1, w - 2, vh * m / c - by - 2);
	}
	
	private void menuchoice(Graphics g)
	{
		if(fe){

			
			g.drawImage(menuback,0,0,0);
			
			menuchoiceimg(g);
		
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
			string(g, MENU_CHOICE, fw,0,2,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,hgtlood,0);
			
			
		}
		if(ft){
			
			
			g.drawImage(menuback,0,0,0);
			menuchoiceimg(g);
			
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
			string(g, MENU_CHOICE, fw,0,2,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,hgtlood,0);
			
			
		}
		if(cw)
		{
			
			g.drawImage(menuback,0,0,0);
			loadgame(g,stg);
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
			
		}
		if(sound)
		{
			System.out.println("sound");
			g.drawImage(menuback,0,0,0);
			soundsetting(g);
		
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
		}
		// Requests another repaint every time the menu paints, which keeps the menu redrawing
		// continuously.
		repaint();
		
	}
    /**
     * Draws m entries from str starting at index os. oa is raised to at least os. If m rows plus 7
     * px exceed VIEW_HEIGHT, m is cut to what fits and os is advanced so oa stays visible. str
     * must have at least os + m entries.
     */
    protected void string(Graphics g,String[] str, int oa, int os, int m,
			int sbcc, int sbcb, int sbci, int sbcs, int bc, int bsc, int sc,int hgt,int wdt) {
		int by, im, b;
		by = m * fntNormal.getHeight() + 7;
		if (oa < os)
			oa = os;
		if (by > VIEW_HEIGHT) {
			m = (VIEW_HEIGHT - 7) / fntNormal.getHeight();
			by = m * fntNormal.getHeight() + 7;
			if (oa - os >= m)
				os = oa - m + 1;
		}
		
		g.setColor(bsc);
		
		g.setFont(fntNormal);
		g.setColor(bc);
		im = starty+imgstrgapY+hgt;
		for (b = os; b < os + m; b++) {
			AFont.drawString(g, str[b], startx-wdt, im, 0);
			im += menustrgap;
		}
		if (sc != -1) {
			g.setColor(sc);
			AFont.drawString(g, str[oa], 10,
					VIEW_HEIGHT - by + 3 + fntNormal.getHeight() * (oa - os), 20);
			System.out.println("i am dooooooooooooooooooooooon");
		}
	}
	
	public void drawMenu(Graphics g)
	{
		int i;
		int ht;
		
		bool=true;
		ht=starty-menustrgap;
		// Highlight row i sits at starty + (i-1)*menustrgap, so row 0 is one gap above starty.
		// Only indices 1..7 fall on the items drawn from index 1.
		for(i=0;i<=7;i++)
		{
			if(i==bb)
			{
				g.drawImage(selbutt1, menubuttonx, ht, 0);
				

			}
			
			ht+=menustrgap;
		}
		
	}
	
	public void drawMenu1(Graphics g)
	{
		int i;
		int ht;
		ht=starty-menustrgap;
		// Same as drawMenu but covers index 0 too, for the list that includes "Continue".
		for(i=0;i<=8;i++)
		{
			if(i==bb)
			{
				g.drawImage(selbutt1, menubuttonx, ht, 0);
				
			}
			ht+=menustrgap;
		}
		
	}
	
    
	public void menurect(Graphics g, int y, int h, int c1, int c2, int c3,
			int c4) {
		g.setClip(0,0,rectx,recty);
		g.setColor(c1);
		g.fillRect(0, y - h, rectx, h);
		g.setColor(c2);
		g.fillRect(4, y - h + 4, 171, h - 5);
		g.setColor(c3);
		g.fillRect(2, y - h + 2, 171, h - 5);
		g.setColor(0, 0, 0);
		g.fillRect(3, y - h + 3, 169, h - 7);
	}
	
	private void fontstory(Graphics g) {
		g.setColor(0xFFFFFF);//set color of font
		g.setFont(fntNormal);
		g.setClip(10,18, 166, 166);//set height of story area
	// Mode cd == 0 scrolls the story text upward as bv grows, since y = 20 - bv. Any other mode
	// uses the fading text in yv.
	if(cd==0){
			yj(g, 20, strstarttY,fntNormal,ak, 11,20-bv, 20);
		}
	else
	{
		yv(g);
	}
		
	}

	
	private void yv(Graphics g) {
		
		if (bv > 120) {
		}
		g.setFont(fntNormal);
		// For example, bv = 245 gives s = 5, which is dark grey, early in the fade-in.
		int s = (bv % 120);
		// fade the text in and out over each 120-step cycle
		if (s < 5) {
			g.setColor(0x000000);
		} else if (s < 10) {
			g.setColor(0x444444);
		} else if (s < 20) {
			g.setColor(0x888888);
		} else if (s < 30) {
			g.setColor(0xcccccc);
		} else if (s < 70) {
			g.setColor(0xFFFFFF);
		} else if (s < 80) {
			g.setColor(0xcccccc);
		} else if (s < 90) {
			g.setColor(0x888888);
		} else if (s < 100) {
			g.setColor(0x444444);
		} else {
			g.setColor(0x000000);
		}
		// Text shows for bv below 100. From 100 to 120 nothing is drawn, and after 120 the closing
		// line replaces it.
		if (bv < 100) {
			yj(g, 40, strstarttY,fntNormal, ak, 88,60, 17);
		} else if (bv > 120) {
			AFont.drawString(g, "TO BE CONTINUED......", heroX-40, heroY, 0);
		}
		
		
	}
	
	private void yb(Graphics g) {

		yn(g);

		g.setColor(0xFFFFFF);
				System.out.println("gr="+gr);

		// gr indexes the current stage's dialogue array and must be within its bounds. A bh
		// outside 1..3 draws no text, only the empty window.
		if( bh == 1 ){

			AFont.drawString(g, talk1_240[gr], 5, windowY+10, 0);
		
	}else if( bh == 2 ){
		
		AFont.drawString(g, talk2_240[gr], 5, windowY+10, 0);
	}else if (bh == 3) {
			AFont.drawString(g, talk3_240[gr], 5, windowY+10, 0);
	}

		
	}
	
	private void yb2(Graphics g) {

		yn(g);

		g.setColor(0xFFFFFF);
				System.out.println("gr="+gr);

		if( bh == 1 ){

			AFont.drawString(g, talk1_128[gr], 3, windowY+5, 0);
		
	}else if( bh == 2 ){
		
		AFont.drawString(g, talk2_128[gr], 3, windowY+5, 0);
	}else if (bh == 3) {
			AFont.drawString(g, talk3_128[gr], 3, windowY+5, 0);
	}

		
	}
	private void yb320(Graphics g) {

		yn(g);

		g.setColor(0xFFFFFF);
				System.out.println("gr="+gr);

		if( bh == 1 ){

			AFont.drawString(g, talk1_320[gr], 3, windowY+5, 0);
		
	}else if( bh == 2 ){
		
		AFont.drawString(g, talk2_320[gr], 3, windowY+5, 0);
	}else if (bh == 3) {
			AFont.drawString(g, talk3_320[gr], 3, windowY+5, 0);
	}

		
	}
	
	/**
	 * Clears and frames the dialogue window that starts at windowY. Some drawLine calls mix widths
	 * and heights as end coordinates, so the lines drawn do not all trace the window's edges.
	 */
	private void yn(Graphics g) {
		
		
		g.setColor(0x000000);
		g.setClip(0,windowY, wndowrectX,wndorectY);
		g.fillRect(0,windowY, wndowrectX, wndorectY);
		
	  	g.setColor(0xFFFFFF);
	  	g.setClip(0,windowY, wndowrectX,wndowrectX);
	  
	  	g.drawLine(0,windowY, wndowrectX, 1);
	  	g.drawLine(0,windowY, 1, wndorectY);
	  	g.drawLine(0,wndorectY, wndowrectX, wndorectY);
	  	g.drawLine(wndowrectX, 1, wndowrectX, wndorectY);
	  	
	  	g.drawLine(0,windowY+2, wndowrectX, 3);
	  	g.drawLine(0,windowY+2, 1, wndorectY);
	  	g.drawLine(0,wndorectY, wndowrectX, wndorectY);
	  	g.drawLine(wndowrectX, windowY+2, wndowrectX, wndorectY);
	  
	  	
		
	}

    
}
