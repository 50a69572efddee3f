import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

public class DragonCanvas extends Canvas implements Runnable {

  KeyCodeAdapter m_pKeyCodeAdapter;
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
  public int ba;
  public boolean bs;
  public int bd;
  public boolean bf;
  public boolean bg;
  public int bj;
  public boolean bl;
  public boolean bz;
  public boolean bx;
  public int bc;
  public int bv;
  public int bb;
  public int bn;
  public int bm;
  public boolean cq;
  public boolean cw;
  public boolean sound;
  public int cr;
  public boolean ct;
  public boolean cy;
  public boolean cu;
  public int i;
  public int t;
  public int cp;
  public int ca;
  public int cd;
  public boolean cf;
  public int cg;
  public boolean ch;
  public boolean cj;
  public boolean ck;
  public boolean cl;
  public Unit cz;
  public Unit[] cx;
  public Unit[] cc;
  public Unit[] cv;
  public Unit[] cb;
  public int cn;
  public boolean cm;
  public int eq;
  public boolean ew;
  public boolean eh;
  public boolean ej;
  public boolean ex;
  public boolean ec;
  public boolean startmenu;
  public boolean en;
  public Unit[] fq;
  public int fw;
  public boolean fe;
  public boolean ft;
  public byte[] fy;
  public static boolean is_help_draw = false;
  int lvl;

  public String[] talk2_128 = {"Oh it’s a Sling ","light ship! ","That such a huge ","ship can move so ","freely means there ","is a tremendous motor","power in it.. ","Do you think we leave ","Trion AIRCRAFT?","Yes. Peace brought us ","here. ","Chris, I can see that ","ship is fully loaded ","with missiles.We’d bet-","ter get ourselves out","of here quickly.","Alice, I’ll try to ","persuade them, but ","nonetheless,you mus-","tn’t lower your guard.","You never know when","they’ll start attacking.","I doubt he’ll accept ","to our proposal for ","peace…","Compromise is not in ","my rules.That’s for ","cowards.If you don’t","obey,then I’ll have ","to consider you as a","threat and treat ","you accordingly.","We don’t want to be ","your enemy.We only ","need freedom of ","Trion AIRCRAFT...","Enough of this ","gibberish.You stand","with the enemy.","Attack........"};
    
     public String[] talk3_128 = {"Look, they’ve arr-","ange a big Tank ","regiment on Trion.","Must be their out-","post.All the enemy","army must’ve been ","sent out from here.","I agree with you, ","my Captain.If we ","don’t destroy it ","now,it’ll result in","more damage later.","I’m the king of the","great shetroky.I ","congratulate you ","for your courage to","have made it this","far.Luck must have","saved your lives ","but your destiny ","ends here","You’re all the same.","You only destroy ","and want to domi-","nate others.If you ","continue, you’ll ","only lead to your ","own destruction.","Oh, really? I ","wouldn’t be so sure","about that if I ","were you."};

 public static Player[] SOUNDS = new Player[7];
 public int gq;
 public int lastSoundIndex;
 InputStream is;
 private String exstring;
 private Image[] bufI;
 private Graphics[] bufG;

	public void pointerPressed(int x, int y){
		
		// Touch input is ignored while dragFlag is set. Every press first sets the first val
		// entries of stg123 to 1, so val must not exceed 4 (stg123.length) or the loop throws.
		if(!dragFlag){
			for(int i=0;i<val;i++){
					stg123[i]=1;
			}
			x1       = x;
			y1       = y;
			System.out.println("pointer press x:="+x+"="+"y:=="+y+"=dragFlag="+dragFlag);
			switch (page) {
				case 0 :
				case 1 :
				case 2 :
				case 10 :
				// each menu row is touchHGT high, starting at touchY
				if(!ft && !sound && !fe && !cw){
				 if(x>touchX && x<(touchX+widthx) && y>touchY && y<(touchY+ touchHGT)){
					bb=1;
					is_help_draw=false;
				}	else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT) && y<(touchY+touchHGT*2)){
					bb=2;
					is_help_draw=false;
				} else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*2) && y<(touchY+touchHGT*3)){
					// Rows 3 to 6 break out of the switch straight from the if chain. Rows 1, 2
					// and 7 reach the break after the chain. Either way the switch ends with only
					// bb and is_help_draw changed.
					bb=3;
					is_help_draw=false;
					break;
				  } else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*3) && y<(touchY+touchHGT*4)){
				  	bb=4;
				  	is_help_draw=false;
				  	break;
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*4) && y<(touchY+touchHGT*5)){
				  	bb=5;
				  	is_help_draw=false;
				  	break;
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*5) && y<(touchY+touchHGT*6)){
				  	bb=6;
				  	 break; 
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*6) && y<(touchY+touchHGT*7)){
				  	bb=7;
				  	
				  }
				   }
				   break;
				case 3 :
				// on-screen game keys
				if (x > leftkeyx && x < (leftkeyx + gamekeyhgt)	&& y > leftkeyy && y < (leftkeyy + gamekeywdt)) {
					br = true;
				} else if (x > leftkeyx + gamekeyhgt + gap && x < (leftkeyx + gamekeyhgt * 2 + gap) && y > leftkeyy && y < (leftkeyy + gamekeywdt)) {
					by = true;
				}	else if (x > upkeyx && x < (upkeyx + gamekeywdt) && y > upkeyy && y < (upkeyy + gamekeyhgt)) {
					bw = true;
				} else if (x > upkeyx && x < (upkeyx + gamekeywdt) && y > upkeyy + gamekeyhgt + gap && y < (upkeyy + gamekeyhgt * 2 + gap)) {
					bu = true;
				}	else if (x > 0 && x < cornerXless && y > cornerY) {
					bt = true;
	}	else if (x > powkeyX && x < (powkeyX + powkeyWDT) && y > powkeyY && y < (powkeyY + powkeyHGT)) {
	be = true; }
				break;
				default: 
				break;
			}
		}
	}


public void pointerDragged(int x, int y)
{
      System.out.println("pointerDragged x : "+x+" "+y+"="+"dragFlag="+dragFlag);
	  switch(page){
	  case 6:
		   // a vertical swipe of more than 50 pixels scrolls the page
		   if (y > starty && y < cornerY){
		   // pressFlag is cleared before each synthetic key press. The 50 pixel threshold is
		   // measured from the press point y1, so a long drag fires again on every move event once
		   // past it. Case 6 falls into default, which only breaks.
		   if((y1 - y) > 50){ pressFlag = false; keyPressed(-2);
		   } else if((y - y1) > 50){ pressFlag = false; keyPressed(-1); }
		  }
	    default: 
		break;
	  }
}


	public void pointerReleased(int x, int y) {
		System.out.println("pointer Released x:=" + x + "=" + "y:==" + y + "=dragFlag="+dragFlag);
		if(br){
	        br = false;
        }else if (by){  by = false; }
         else if(bw){  bw = false;}
          else if(bu){   bu = false;	}
           // Any release with positive x and y sends keyReleased(-5). The power key branch is
           // reached only when x or y is 0 or less, so be is cleared there only for points on the
           // screen edge.
           if(x > 0 && y > 0){ keyReleased(-5);}
	else if (x > powkeyX && x < powkeyX + powkeyWDT && y > powkeyY && y < powkeyY + powkeyHGT){
    	be = false;
    	}
    
      	switch(page){
    	 	case 0:
			 case 1:
		     case 10:
		
			// The two menu buttons start two rows below touchY (96 + 27*2 = 150). The first covers
			// y from 150 to 177, the second from 177 to 204.
			int ht = touchY + menustrgap * 2;
			if(x>menubuttonx && x<(menubuttonx+widthx) && y >ht  && y <(ht + menustrgap)){
				 keyPressed(-5); 
				 // keyPressed(-5) runs before page and bb are overwritten, so the handler sees the
				 // old page and selection.
				 page = 2; 
				 bb=1;
			}else if(x>menubuttonx&& x<(menubuttonx+widthx) && y>(ht + menustrgap) && y <(ht + menustrgap*2)){
				keyPressed(-5);
				bb=7; 
				 vn();
			}
			selectbutton(x,y);
				break;
    	    case 2:
    		 gamemenu(x,y);
    		 if(!is_help_draw)
    		 backbutton(x,y); selectbutton(x,y);
             break;
	    	case 3:
	    	if (cq) {
				if(!cl)
				gamecontinue(x,y);
				else
				gamemenu(x,y);
			}	
	    	selectbutton(x,y);
			backbutton(x,y);
			break;
		     case 4:
		    backbutton(x,y);
		    selectbutton(x,y);
			break;
			case 6:
			backbutton(x,y);
			break;
	   		case 7:
		    case 8: backbutton(x,y);break;
			default: break;
    	}
	}

 public void backbutton(int x,int y){
	     if(x>cornerXgreter && y>cornerY){
	     keyPressed(-7);
	  }
	}
	
	public void backbutton1(int x,int y){
	     if(x>cornerXgreter && y>cornerY){ 
	     System.out.println("case777777888888888888");
	    	is_help_draw=true;
	  }
	}
 
   
public void selectbutton(int x,int y){
      if(x>0 && x<cornerXless && y>cornerY){
	   keyPressed(-6);
     }
    }


 public void gamemenu(int x,int y){
	 	    if(x>touchX&&x<(touchX+widthx)&&y>touchY && y<(touchY+touchHGT) ){
				if(!ft && !sound && !fe && !cw){
					bb=1;
					vn();
				}
		}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT) && y<(touchY+touchHGT*2)){
			if(!ft && !sound && !fe && !cw){
				bb=2;
				vn();
			}
		}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*2) && y<(touchY+touchHGT*3)){
			if(!ft && !sound && !fe && !cw){
				bb=3;
				vn();
		}
		if(fe){
			fw=0;
			vx(-5); 
		}
		if(ft){
			// The ft path clears all four stage flags before wq(-5). Any cw check later in this
			// same call then sees 0 and is skipped.
			for(int i=0;i<=3;i++){
				stg123[i]=0;
				}
			fw=0;
			wq(-5);
		}
		// This path checks stg123 element 0 directly. Each press refills stg123 up to val before
		// release, so this test sees the values set by that press, not the zeros written by the ft
		// branch.
		if(cw&&stg123[0]==1){
			bn=0;
			keyPressed(-5);
			cw=true;
			bb=2;
		}
		if(sound){
		    bm=0;
			we(-5);
			bb=5;
		 }
   }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*3) && y<(touchY+touchHGT*4)){
     System.out.println("(touchY+touchHGT*3)="+(touchY+touchHGT*3));
     
	  if(!ft && !sound && !fe && !cw){
		bb=4; 
		vn();
    }
		if(fe){
			fw=1;
			vx(-5); 
		}
		if(ft){
			for(int i=0;i<=3;i++){
				stg123[i]=0;
				}
			fw=1;
			wq(-5);
		}
		// Rows 4 to 6 start stage bn = 1, 2 or 3 through ww(-5), but only when that stage flag in
		// stg123 is 1.
		if(cw&&stg123[1]==1){
		  System.out.println(" m hu stg=1="+lvl);
          bn=1;
          ww(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*4) && y<(touchY+touchHGT*5)){
		if(!ft&&	!sound&&  !fe&&  !cw){
			bb=5;	
			vn();
		}
		if(cw&&stg123[2]==1){
			System.out.println(" m hu stg=2");
          bn=2;    ww(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*5) && y<(touchY+touchHGT*6)){
		if(!ft&&	!sound&&  !fe&&  !cw){
			bb=6;
			vn();
		}
		if(cw&&stg123[3]==1){
			 System.out.println(" m hu stg=3");
          bn=3;    ww(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*6) && y<(touchY+touchHGT*7)){
		if(!ft&&  !sound&& !fe && !cw){
			bb=7;
			vn();
		}
		
	}
	
  }
 public void gamecontinue(int x,int y){	   
     // the "continue" row sits one row above touchY
     if(x>touchX&&x<(touchX+widthx)&&y>(touchY-touchHGT) && y<(touchY)){
		 System.out.println("contineu");
		  if(!ft && !sound && !fe && !cw){      
		  	bb=0;
		  	vn();
		  }
	}
	gamemenu(x,y);
    }
/**
 * A device counts as touch only when it reports both pointer press and pointer motion events.
 */
public boolean isTouchDevice( ){
 if ( hasPointerEvents() && hasPointerMotionEvents()  ){return (true);}return (false);
 }

private void initSound(int paramInt){
		boolean flag=false;
		try{
		switch (paramInt) 
		{	
		case 0:
		try	{	
		mp1 = Manager.createPlayer(getClass().getResourceAsStream("/sound/0.mid"), "audio/midi");
		// A loop count of -1 repeats the MIDI file indefinitely. Tracks 2 and 6 keep the player
		// default. Any load error is swallowed and leaves mp1 unchanged.
		mp1.setLoopCount(-1);
		}catch(Exception exe){}
		break;
		case 1:
		try{	
		mp1 = Manager.createPlayer(getClass().getResourceAsStream("/sound/1.mid"), "audio/midi");
		mp1.setLoopCount(-1);	
		}catch(Exception exe){}
		 break;
			case 2:
			try{	
			mp1 = Manager.createPlayer(getClass().getResourceAsStream("/sound/2.mid"), "audio/midi");
			 }catch(Exception exe){}break;
			case 6:
			try{
					mp1 = Manager.createPlayer(getClass().getResourceAsStream("/sound/6.mid"), "audio/midi");
			}catch(Exception exe){}
				 break;
			default:
			  break; 
		}	
	}catch(Exception exe){}
}

 protected void loadSound() {
		
		boolean flag=false;
		
		try {
			// Tracks 0 to 6 fill SOUNDS in order, which has exactly 7 slots. Tracks 0 to 4 loop
			// 255 times and tracks 5 and 6 play once. An exception stops the loop, leaving later
			// slots null.
			for (int i = 0; i < 7; i++) {
				InputStream inputstream = getClass().getResourceAsStream("/sound/" + i + ".mid" );
				SOUNDS[i] = Manager.createPlayer( inputstream, "audio/midi" );
                SOUNDS[i].realize();
		        inputstream = null;
                if(i < 5)
                SOUNDS[i].setLoopCount(255);
                else
                SOUNDS[i].setLoopCount(1);
			}
				
		}catch(Exception e){}
 }
       
    protected final Font fntSmall = Font.getFont(Font.FACE_SYSTEM,  Font.STYLE_PLAIN, Font.SIZE_SMALL);
	protected final Font fntNormal	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	protected final Font fntLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	protected final Font fntBLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);	
	int VIEW_HEIGHT;
    protected Image[] z;
    private AircraftWar _app; 

  public boolean flag1;
  int  gw;

    
    private Thread thread;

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
  
  
  /**
   * Eight entries, one for each slot of MENU_ITEMS.
   */
  protected static final String[] MENU_ITEMS_NULL = {
        	"l","l","l","l","l","l","l","l"	};

        protected static final String[] MENU_ITEMS = {
        	"Continue", "Play", "Load", "Instructions", "Score", "Settings", "About", "Quit" }; 
        protected static final String[] MENU_ITEMS2 = {
        	"Continue", "Play", "Load", "Instructions", "Score", "Settings", "About", "Quit" };
        protected static final String[] MENU_CHOICE = {
        	"Easy Mode", "Hard Mode"};
        	
	    protected static final String[] MENU_LOAD = {
        	"Menu", "Stage 1", "Stage 2", "Stage 3"};
            
     protected static final String[] MENU_ON = {
        	"Sound On"};
       protected static final String[] MENU_OFF = {
        	"Sound Off"};

  private int ge;

  private int gr;
  private byte lastBG;

private int _ftmp;
  int gt;

 
   int bossLife ;
   int gy ;

    AFont afont;
    public static AircraftWar  dragon;
         
         
  String defaultStr = "No Data";

    /** An Image which represents the non-highlighted menu items. */
    private Image button_unsel;

    /** An Image which represents the highlighted menu items. */
    private Image button_sel;

    /** Current selection of the menu item. */
    int currentSelect = 0;

    int selRectPos = 0;

    //////////////////////////Main Menu ////////////////////////////////////////
  public AMenu amenu;
  public boolean mainMenu = false; 
  public boolean bool = false;
  public boolean choice = false;
  public Image selbutt1    = null;  public Image selbutt2    = null; 
  public int paramInt; 
 
  public Image logo            = null; 
  public Image leftbutt     = null; 
  public Image rightbutt     = null;
  public Image gamekeyimg    = null;
  public Image powkeyimg     = null;
  private int choice1;
  private int stg;
  public AForm aform;
  private Image menuback;
  private Player mp1;
  private boolean sound1;
  private int flage;
  private Image up;
  private Image dwn;
  
public boolean bool1 ;
int val;

  public DragonCanvas(AircraftWar dragon, AFont aff){
   m_pKeyCodeAdapter = KeyCodeAdapter.getInstance(this);
   afont = aff;
   
		 this.setFullScreenMode(true);

   leftCommand = null;
   rightCommand = null;
   play = null;
   menu = null;
   aa = false;
   as = false;
   ad = false;
   af = false;
   page = 0;
   ah = 0;
   aj = null;
   ak = null;
   al = 0;
   ab = false;
   an = 0;
   am = 0;
   bq = false;
   bw = false;
   be = false;
   br = false;
   bt = false;
   by = false;
   bu = false;
   bi = 0;
   bo = false;
   ba = 0;
   bs = false;
   bd = 0;
   bf = false;
   bg = false;
   bj = 0;
   bl = false;
   bz = false;
   bx = false;
   bc = 0;
   bv = 0;
   // bb and bn both start at 1, the first menu row and stage index 1.
   bb = 1;
   bn = 1;
   bm = 0;
   cw = false;
   sound = false;
   cr = 0;
   ct = false;
   cy = false;
   cu = false;
   t = 0;
   cp = 0;
   ca = 0;
   cd = 0;
   cf = false;
   cg = 0;
   ch = false;
   cj = false;
   ck = false;
   cl = false;
   cz = null;
   cx = null;
   cc = null;
   cv = null;
   cb = null;
   cn = 0;
   cm = false;
   eq = 0;
   ew = false;
   eh = false;
   ej = false;
   ex = false;
   ec = false;
   startmenu = false;
   en = false;
   fq = null;
   fe = false;
   ft = false;
   fy = new byte[4];
   gq = 0;
   lastSoundIndex = 0;
   is = null;
   exstring = "now ok";
   bufI = new Image[6];
   bufG = new Graphics[6];
   // fonty is a field initializer, so it already holds 300 when the constructor body runs, and
   // VIEW_HEIGHT becomes 300.
   VIEW_HEIGHT = fonty;
   z = new Image[140];
   _app = null;
   flag1 = true;
   gk = new int[5];
   gr = 0;
   lastBG = 0;
   _ftmp = 0;
   gt = 0;
   bossLife = 0;
   gy = 0;
   _app = dragon;

		// Runs after the field initializers, so rectx (240) and levelbackg (24) are set here: each
		// of the six buffers is 240 x 72 pixels. Creating them in the constructor means bufI and
		// bufG are never null afterwards.
		for(int i = 0; i < bufI.length; i ++){
		bufI[i] = Image.createImage(rectx, levelbackg * 3 );
		bufG[i] = bufI[i].getGraphics();
			
	}														  							
   				vg();      					
}

      private boolean continue1;

	   private Image stg1;
	   private Image stg2;
	   private Image stg3;
	   private Image gameovr;
       private Image stgclr;

	private int tick = 0;
	private boolean score = true;
	/**
	 * One flag per stage slot, read by index 0 to 3 in gamemenu.
	 */
	public int[] stg123 = {0, 0, 0, 0};
	private byte[] arr;
	private Image misaillft1;
	private Image misaillft2;
	private Image RGTfiterplane;
	private Image brownfiter;
	
	private int index;
	private boolean sound00 = true;
	private boolean sound11 = true;
	private boolean sound22 = true;
	
	private boolean sound66 = true;

  int  rectx = 240, fonty = 300;
  /**
   * All touch layouts use fixed pixels sized for a 240 x 300 screen (rectx and fonty). The hit
   * boxes do not scale to other screen sizes.
   */
  int touchX = 43, touchY = 96, touchHGT = 27;
  int menubuttonx = 43 , widthx = 138, starty = 100, menustrgap = 27;
  int powkeyX=0, powkeyY=200, powkeyWDT=29, powkeyHGT=29;
  int leftkeyx=57, leftkeyy=245, upkeyx=102, upkeyy=200;
  int gamekeywdt=33, gamekeyhgt=45, gap=30;
  /**
   * Back is x above 180, select is x below 60, and both need y above 260.
   */
  int cornerXgreter = 180,cornerXless=60, cornerY=260;
  int levelbackg = 24;
    int x1;
	int y1;
	boolean pressFlag;
	boolean dragFlag;
	boolean showPlaySoundFlag;
	int num;
	int levelstg;
	boolean levelI;
	boolean levelII;
	boolean levelIII;
	
	}
