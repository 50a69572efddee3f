import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Full-screen MIDP canvas that is also a Runnable. The layout values below assume a 240x320
 * screen, so changing canvasX/canvasY alone does not move anything else.
 */
public class DragonCanvas extends Canvas implements Runnable{
   
	KeyCodeAdapter m_pKeyCodeAdapter;
	
	/**
	 * rectx and wndowrectX repeat this width, so change them together with it.
	 */
	int canvasX =240;  //screen width
	int canvasY =320;  //screen height	
	int menuhgtDECY=-3;	
	int buletenemyIXDecstgI=30;//bulet enemy 1st to middel
	int buletenemyIYDecstgI=16;//bulet enemy 1st to middel
	int bulletenmyIstgIY=6;//bulet enemy 1st to middel
	
	int enemyIXDecstgI=-10;//for first enemy with third image
	int enemyIYDECstgI=24;
	
	int enemyIIXDecstgI=-30;//first enemy with fifth image
	int enemyIIYDECstgI=0;
	
	int enemyIXDecstgII=40;//for 2nd enemy with third image
	int enemyIYDECstgII=72;

	int enemyIIXDecstgII=41;//2nd enemy with fifth image
	int enemyIIYDECstgII=74;	
	
	int enemyIXDecstgIII;
	int enemyIYDECstgIII;
	
	int enemyIIXDecstgIII=23;
	int enemyIIYDECstgIII=36;

	int incXenmyIstgI=40;//difference between one enemy and next enemy
	int fitershiploungerX=8;

	/**
	 * These match canvasX/canvasY (240x320). Keep them equal if the screen size changes.
	 */
	int rectx=240;//rectangle cordinate to coordinate
	int recty=320;//rectangle cordinate to coordinate
	int fonty=300;
	/**
	 * The touch area matches the menu column: touchX equals menubuttonx (43) and touchWDT equals
	 * widthx (138). The hit area runs from x 43 to 181, so keep both pairs in step.
	 */
	int touchX=43;//touch from x
	int touchY=96;//touch from y
	int touchWDT=138;//touch width
	int touchHGT=27;//touch height 

	int menubuttonx=43;//menu and button x
	int buttony=65;
	int widthx=138;//x width on menu string
	int starty=100;//menu start y
	int imgstrgapY=2;
	int mainmenustrY=6;	
	int startx=83;//menu start x
	int menustrY=3;//start y
	int menustrgap=27;//start gap

	int hgtlood=51;
	int continueinc=-27;//game continue increment x
	
	int gamekeyX=57;//game keypad x and y
	int gamekeyY=200;//keypad y	
	int powkeyX=0;//keypad x and y
	int powkeyY=200;
	int powkeyWDT=29;
	int powkeyHGT=29;
	
	int leftkeyx=57;//game keypad x and y
	int leftkeyy=245;	
	int upkeyx=102;
	int upkeyy=200;	
	int gamekeywdt=33;//gamekeyhgt,gamekeywdt set constant
	int gamekeyhgt=45;
	int gap=30;
	
	public static int instractionHGT=290;
	int scrInstracX=90;
	int scrInstracY=10;
	int DiscriptionWTH=180;
	int lastDiscriptionWTH=130;	
	int drawlineX=238;
	/**
	 * 402-88 gives 314, six pixels above the 320 screen bottom.
	 */
	int drawlineY=402-88;
	int strstartENDY=270;
	int strstarttY=310;
	int cornerXgreter=180;
	int cornerXless=60;
	int cornerY=260;
	int hg=18;
	
	int MAXDISPLAYABLEITEMS=6;
	int buttonHeight=22;
	
	int leftButtonX=1;
	int rightButtonX=205;
	int bottomY=305;
	int leftstrgap=0;
	int rightstrgap=1;
	int LRstrYgap=1;

	//hero plane	
	int heromaxX=216;
	int heromaxY=276;
	/**
	 * heroX (110) must lie between heromaxleft (23) and heromaxX (216), and heroY (260) must stay
	 * below heromaxY (276). Otherwise the start position is outside the allowed range.
	 */
	int heromaxleft=23;
	int heroupless=40;
	int heroXpoz=-6;
	int heroYpoz=0;
	
	int heroX=110;

	int heroY=260;
	

	
	int levelbackg=24;
	int EnemyMoveX=100;
	int EnemyMoveY=30;
	int heroredY=300;
	int heropowstr=300;
	int gmstartX=110;
	int gmstartY=120;
	int scrbrdXstr=40;
	int scrbrdXstr2=180;
	int scrbrdYstr=30;
	int scrbrdYstrGAP=40;
	int equal=5;
	int herolifX=77;
	int herolifY=109;
	int windowY=270;
	int wndowrectX=240;
	int wndorectY=318;
	int pilotY=160;
	int girlY=174;
	int girlX=152;
	int logoX=0;		
	int logoY=135;		
	int stg1X=20;		
	int gameovrX=20;		
			
	int stgY=135;
	
	// per-stage step tables
	public final int[][] aq = {
		    {15, 30, 45, 60, 80, 100, 120, 130, 170, 170, 180, 210, 220, 230, 250, 260, 260, 280,
		     290, 292, 294, 320, 322, 324, 340, 340, 340, 340, 350, 352, 354, 380, 382, 384, 400, 400, 400, 400, 410,
		     412, 414, 440, 442, 444, 470, 472, 474, 500, 502, 504, 530, 540, 550, 560, 570, 580, 585, 610, 615, 620,
		     670, 710, 712, 714, 740, 742, 744, 744, 790, 800, 805, 806, 840, 850, 855, 865, 870, 885, 900, 915, 950,
		     950, 950, 950, 950, 985, 985, 985, 985, 985, 1030, 1032, 1034, 1060, 1062, 1064, 1090, 1092, 1094, 1120,
		     1122, 1124, 1130, 1130, 1130, 1130, 1130, 1170, 1170, 1170, 1170, 1170, 1170, 1210, 1210, 1210, 1210, 1210,
		     1290, 1293, 1293, 1296, 1296, 1299, 1299, 1350, 1353, 1353, 1356, 1356, 1359, 1359, 1410, 1413, 1413, 1416,
		     1416, 1419, 1419, 1600, 1630, 1632, 1634, 1670, 1672, 1674, 1680, 1680, 1680, 1680, 1680, 1730, 1730, 1730,
		     1730, 1730, 1760, 1763, 1763, 1766, 1766, 1769, 1769, 1810, 1812, 1814, 1840, 1842, 1844, 1860, 1863, 1863,
		     1866, 1866, 1869, 1869, 3000},
		    
		    {40, 65, 65, 120, 140, 160, 220, 220, 250, 260, 280, 280, 300, 300, 330, 330, 330, 330, 380, 384, 394, 404,
		     414, 430, 435, 440, 440, 440, 445, 450, 455, 460, 460, 460, 480, 480, 510, 515, 520, 525, 530, 535, 540,
		     540, 540, 545, 550, 555, 560, 565, 570, 575, 580, 585, 590, 595, 600, 605, 670, 670, 670, 670, 760, 790,
		     800, 800, 820, 820, 860, 863, 863, 866, 866, 940, 940, 970, 970, 990, 990, 1080, 1085, 1090, 1095, 1100,
		     1105, 1110, 1115, 1120, 1125, 1130, 1135, 1155, 1155, 1185, 1185, 1200, 1200, 1200, 1220, 1223, 1223, 1226,
		     1226, 1240, 1243, 1243, 1246, 1246, 1270, 1275, 1280, 1285, 1290, 1295, 1300, 1300, 1305, 1310, 1315, 1320,
		     1325, 1330, 1335, 1340, 1345, 1350, 1355, 1360, 1365, 1370, 1370, 1370, 1390, 1390, 1400, 1400, 1550, 1550,
		     1550, 1550, 1680, 1690, 1730, 1730, 1800, 1805, 1810, 1815, 1820, 1825, 1850, 1853, 1853, 1856, 1856, 3000},
		    
		    {40, 40, 40, 40, 60, 65, 65, 70, 90, 90, 90, 140, 145, 170, 170, 175, 175, 180, 180, 180, 185, 185, 189,
		     220, 230, 240, 250, 290, 300, 310, 330, 350, 350, 350, 350, 400, 400, 420, 420, 440, 440, 475, 475, 475,
		     475, 475, 495, 495, 495, 495, 515, 515, 515, 515, 515, 600, 600, 620, 620, 780, 810, 810, 850, 850, 850,
		     850, 880, 880, 900, 900, 920, 940, 960, 1000, 1003, 1003, 1006, 1006, 1140, 1143, 1143, 1146, 1146, 1150,
		     1159, 1170, 1188, 1200, 1225, 1240, 1242, 1259, 1266, 1278, 1280, 1280, 1285, 1285, 1290, 1290, 1350, 1350,
		     1370, 1370, 1390, 1390, 1400, 1400, 1400, 1410, 1410, 1420, 1420, 1420, 1430, 1430, 1450, 1450, 1450, 1480,
		     1480, 1480, 1530, 1530, 1530, 1550, 1550, 1570, 1570, 1590, 1590, 1600, 1600, 1600, 1630, 1630, 1650, 1650,
		     1776, 1776, 1801, 1801, 1818, 1818, 1890, 1930, 1930, 1960, 1960, 1960, 1990, 1990, 2000, 2005, 2005, 2010,
		     2010, 3000}
		};

	
	
	
	/**
	 * aw, ae, ar, at, ay and au each hold one value per stage, in the same order as the rows of
	 * aq. Every stage count change must touch all of them.
	 */
	public final int[] aw = {934, 980, 1050}; 
	public final int[] ae = {671, 710, 800}; 
	
	/**
	 * Three values, one per stage, indexed like aw and aq.
	 */
	public final int[] ar = {61, 62, 60}; 
	
	public final int[] at = {1900, 1870, 2020};
	public final int[] ay = {1629, 1631, 1920};
	public final int[] au = {140, 140, 145}; 
	
	/*Variable used*/
	public String leftCommand,rightCommand;
	public String play,menu;
	
	/**
	 * State flags and counters. Their defaults are false and 0 until assigned.
	 */
	public boolean aa,  as,ad,af;
	
	public int page,ah;
	public String[] aj,ak;
 	public int  al, fireshotFlame,ax;
	public int  ac[], av;
	public boolean ab;
	public int an, am;
	public boolean bq,  bw ,be,br ,bt,by,bu ;
	public int bi;
	public boolean  bo ;
	public int bp ;
	public int ba;
	public boolean  bs;

	public int  bd;
	public boolean 	  bf, bg ;
	public int bh;
	public int bj, bk ;
	public boolean  bl ,bz,bx;
	public int bc, bv,bb,bn,bm; 
	public boolean  cq, cw,sound ;
	public int cr;
	public boolean  ct,cy, cu  ;
	public int ci, co;
	public int i;
	public int[] _f,_k;
	public int k,j,l,t;
	public int ii,jj,kk,ll;
	
	
	public int ij, iji, ik, cp, ca, kl, lk;
	public int  cs,   cd ;
	public boolean cf;
	
	public int cg;
	public boolean ch, cj, ck, cl;
	/**
	 * cz and the Unit arrays are null until assigned. Index them only after allocation.
	 */
	public Unit cz, cx[], 
	                             cc[],cv[],cb[];
	public int cn, tt;
	public boolean cm;
	public int  eq;
	public boolean ew;
	public int nK, er, et, ey, eu,ei, eo, ep, ea, es, ed, ef, eg;
	public boolean eh, ej;
	
	public int ek, el, ez;
	public boolean ex, ec, startmenu;
	
	public int ev, eb;
	public boolean en;
	public int nF;
	public boolean em;
	public Unit fq[];
	
	public int fw;
	public boolean fe;
	public int fr;
	public boolean ft;
	public byte [] fy,sound123;
	public int fu; 	public int fi, fo, fp;
	public int fa, fs, fd;
	//	  	      
	public static boolean is_help_draw=false;
	/**
	 * Ten offsets in five pairs of opposite values (27/-27, 12/-12, 35/-35, 19/-19, 4/-4). They
	 * sum to zero: -27+12+35-35+19+27-12-4+4-19 = 0. Any replacement that keeps this balance keeps
	 * net movement zero over one full pass.
	 */
	public final short[] ff = {-27, 12, 35, -35, 19, 27, -12, -4, 4, -19};
	
	
	// stage layouts, each row ends with 8
	protected static final  byte[][] fg240 ={
		{  0,  0,  0,  0,  0,  1,  0,  0,  0,  0,  1,  1,  1,  2,  2,  2,  1,  1,  2,  2, 0, 0, 0, 2, 2, 2, 2, 2, 1, 2,  2,  2,  1,  1, 2,  2,  2,  2,  1,  1,  1,  1,  1,  1,  8},
		{  0,  1,  1,  1,  2,  2,  1,  0,  0,  0,  0,  1,  1,  1,  1,  0,  0, 2,2,2,2,2, 0, 0, 0, 2, 2, 2,8},
		{  0,  0, 0,  0,  1,  1,  1,  2,  2,  2,  2,  2,  2,  0,  0,  0,  0,  2,2,8}
	};
	
	/**
	 * Same row format as fg240: three stages, values 0 to 2, each row ending with 8. Row lengths
	 * differ from the 240 table.
	 */
	protected static final   byte[][] fg320 ={
		{  0,  0,  0,  0,  1,  0,  0,  0,  1,  1,  2,  2,1,1,2,2, 0,0,2,2,2,2,1,2,2,1,1,2,2,2, 1, 1,1,1,  8},
		{  0,  1,  1,  1,  2,  1,  0,  0,  0,  1,  1,  1,0,0,2,2,2,2, 0,0,2,2, 8},
	    {  0,  0, 0,  0,  1,  1,  1,  2,  2,  2,  2,  2,0,0,0,0,2,2,8}
	};
	
	/**
	 * Same format: three stages, each ending with 8. These rows are the longest of the three
	 * tables.
	 */
	protected static final   byte[][] fg128 ={
		{  0,  0, 0,  0,  0,  0,  0,  0,  1,  1, 0,  0,  0,0,0,0, 1,1,1,1,2,2,2,2,1,1,1,2,2,2, 0,0,0,2,2,2,2,2,2,2,2, 1,1,2,2,2,2,1,1,1,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,1,8},
	    {  0,  0, 1,  1,  1,  1,  1,  2,  2,  1,  1, 0,  0,0,0,0, 1,1,1,1,1,1,0,0,0,2,2,2,2,2,2,2, 0,0,0,0,2,2,2,2,8},
    	{  0,  0, 0,  0,  0,  0,  0,  1,  1,  1,  1,  1,  2,2,2,2,2,2,2,2,2,0,0,0,0,0,0,0,2,2,2,2,8}
	};
	
	
	/*Talk msg*/		      
	public String talk1_240[]={"Beware for it is MeTrOcur plane.",
			           "Though the gateway  to the Trion",
			           "nation will occur when we attack",
			           "on that, we must avoid his attack ",
			           "or be destroyed ourselves.",
			           "How can we destroy that?",
			           "Though it is hard to get damaged ",
			           "from any attacks, damages to its",
			           "middle engine is the only option",
			           "destroy it.",
			           "Then we should concentrate on ",
			           "attacking its middle when it is",
			           "exposed ",
			           "Trion, King of mines?! You think ",
			           "your self a worthy opponent of ",
			           "MeTrOcur?",
			           "MeTrOcur...  Prepare to pay for all",
			           "the evil your planet has caused.",
			           "You dare talk to me like that! ",
			           "You must pay for that.",
			           "Lets see MeTrOcur who will be ",
			           "destroyer and who will be ",
			           "destroyed.",
			           "You pretentious fool. Though I ",
			           "entertained the thought of killing ",
			           "you mercifully, your arrogant ",
			           "words have helped me change my ",
			           "mind.Prepare for a painful death!",
			           "Uh-Oh... We better get ready...",
			           "What\u2019s this?!! A Human? Trions have",
			           "you sunkM so low as to be a bagger",
			           "to a human?",
			           "Human or trions, neither matters. ",
			           "Above all, we are friends.",
			           "Friends with a human? Surely you ",
			           "jest.No matter. Human, thank your",
			           "friend for the pain and suffering",
			           "you are about to receive",
			           "We'll see who does the suffering!",
			           "MeTrOcur! Prepare to get defeated.",
			           "Your destruction will be message ",
			           "toMotendo that we never bow to ",
			           "him.Either we get destroyed ",
			           "or destroy him"
			           };  
	
	/**
	 * Second dialogue set at 240 width. Its line breaks differ from talk2_320, so line counts are
	 * not interchangeable between the two.
	 */
	public String talk2_240[]={"Oh... it\u2019s a Sling light ship! ",
			           "That such a huge ship can move ",
			           "so freely means there is a ",
			           "tremendous motor power in it.. ",
			           "Do you think we leave ",
		               "Trion AIRCRAFT?",
			           "Yes. Peace brought us here. ",
			           "Chris, I can see that ship is ",
			           "fully loaded with missiles. ",
			           "We\u2019d better get  ourselves out ",
			           "of here quickly.",
			           "Alice, I\u2019ll try to persuade them,",
			           "but nonetheless,you mustn\u2019t lower",
			           "your guard.You never know when",
			           "they\u2019ll start attacking.",
			           "I doubt he\u2019ll accept to our ",
			           "proposal for peace\u2026",
			           "Compromise is not in my rules. ",
			           "That\u2019s for cowards. If you ",
			           "don\u2019t obey,then I\u2019ll have to ",
			           "consider you as a threat and",
			           "treat you accordingly.",
			           "We don\u2019t want to be your enemy. ",
			           "We only need freedom of ",
			           "Trion AIRCRAFT...",
			           "Enough of this gibberish.",
			           "You stand with the enemy.",
	                   "Attack!!!"
                             };
	
	/**
	 * Third dialogue set at 240 width. It has 19 lines against 18 in talk3_320.
	 */
	public String talk3_240[]={"Look, they\u2019ve arrange a big Tank ",
			           "regiment on Trion. Must be their ",
			           "outpost.All the enemy army must\u2019ve",
			           "been sent out from here.",
			           "I agree with you, my Captain. ",
			           "If we don\u2019t destroy it now, it\u2019ll",
			           "result in more damage later.",
			           "I\u2019m the king of the great  ",
			           "shetroky.I congratulate you for",
		               "your courage to have made it ",
			           "this far. Luck must have saved",
			           "your lives but your destiny ",
			           "ends here",
			           "You\u2019re all the same. You only",
			           "destroy and want to dominate others.",
			           "If you continue, you\u2019ll only ",
			           "lead to your own destruction.",
			           "Oh, really? I wouldn\u2019t be so ",
			           "sure about that if I were you."
                             };
     
	  /**
	   * The same dialogue as talk1_240, wrapped for a wider line, so it has fewer entries (35
	   * against 44). Code that indexes it must use this array's own length.
	   */
	  public String talk1_320[]={"Beware for it is MeTrOcur plane.Though the ",
		                             "gateway  to the Trion AIRCRAFT will occur when",
			           "we attack on that, we must avoid his attack ",
		               "or be destroyed ourselves.",
			           "How can we destroy that?",
			           "Though it is hard to get damaged from any ",
			           "attacks, damages to its middle engine is ",
			           "the only option destroy it.",
			           "Then we should concentrate on attacking",
			           "its middle when it is exposed ",
			           "Trion, King of mines?! You think your",
			           "self a worthy opponent of MeTrOcur?",
			           "MeTrOcur...  Prepare to pay for all",
			           "the evil your planet has caused.",
			           "You dare talk to me like that! ",
			           "You must pay for that.",
			           "Lets see MeTrOcur who will be ",
			           "destroyer and who will be destroyed.",
			           "You pretentious fool. Though I entertained ",
			           "the thought of killing you mercifully, your",
			           "arrogant words have helped me change my mind. ",
			           "Prepare for a painful death!",
			           "Uh-Oh... We better get ready...",
			           "What\u2019s this?!! A Human? Trions have you sunk",
			           "so low as to be a bagger  to a human?",
			           "Human or trions, neither matters. ",
			           "Above all, we are friends.",
			           "Friends with a human? Surely you jest. No ",
			           "matter. Human, thank your friend for the ",
			           "pain and suffering you are about to receive",
			           "We'll see who does the suffering!",
			           "MeTrOcur! Prepare to get defeated.Your ",
			           "destruction will be message toMotendo that ",
			           "we never bow to him.Either we get destroyed ",
			           "or destroy him"
			           };
	  
	  /**
	   * Wider wrap of talk2_240. Its last entry joins three short lines into one.
	   */
	  public String talk2_320[]={"Oh... it\u2019s a Sling light ship! ",
		 
			           "That such a huge ship can move ",
			           "so freely means there is a ",
			           "tremendous motor power in it.. ",
			           "Do you think we leave Trion AIRCRAFT?",
			           "Yes. Peace brought us here. ",
			           "Chris, I can see that ship is fully",
			           "loaded with missiles. We\u2019d better",
			           "get  ourselves out of here quickly.",
			           "Alice, I\u2019ll try to persuade them, but",
			           "nonetheless,you mustn\u2019t lower your guard.",
			           "You never know when they\u2019ll start attacking.",
			           "I doubt he\u2019ll accept to our proposal ",
			           "for peace\u2026",
			           "Compromise is not in my rules. ",
			           "That\u2019s for cowards. If you don\u2019t obey, ",
			           "then I\u2019ll have to consider you as a ",
			           "threat and treat you accordingly.",
			           "We don\u2019t want to be your enemy. ",
			           "We only need freedom of Trion AIRCRAFT...",
			           "Enough of this gibberish.You stand with the enemy. Attack!!!"
			          };
			      		      
	/**
	 * Wider wrap of talk3_240, with 18 lines.
	 */
	public String talk3_320[]={"Look, they\u2019ve arrange a big Tank ",
					   "regiment on Trion. Must be their outpost. ",
					   "All the enemy army must\u2019ve been ",
					   "sent out from here.",
					   "I agree with you, my Captain. ",
			           "If we don\u2019t destroy it now, it\u2019ll",
					   "result in more damage later.",
					   "I\u2019m the king of the great  shetroky.",
					   "I congratulate you for your courage",
					   "to have made it this far. Luck",
			           "must have saved your lives but ",
                       "your destiny ends here",
					   "You\u2019re all the same. You only",
					   "destroy and want to dominate others. ",
			           "If you continue, you\u2019ll only lead to ",
					   "your own destruction.",
					   "Oh, really? I wouldn\u2019t be so sure",
                       "about that if I were you."
			};			      

	  /**
	   * Narrow wrap of talk1_240, with words hyphenated across entries. It has far more lines, so
	   * any fixed line count tied to the 240 or 320 arrays does not fit here.
	   */
	  public String talk1_128[]={"Beware for it is MeTr-",  
			  	     "Ocur plane Though the ",
			  	     "gateway to the Trion ",
			  	     "nation will occur when",
			  	     "we attack on that, we",
			  	     "must avoid his attack",
			  	     "or be destroyed ",
			  	     "ourselves.",
			  	     "How can we destroy ",
			  	     "that?",
			  	     "Though it is hard to",
			  	     "get damaged from any",
			  	     "attacks,damages to ",
			  	     "its middle engine is ",
			  	     "the only option ",
			  	     "destroy it.",
			  	     "Then we should ",
			  	     "concentrate on atta-",
			  	     "cking its middle when",
			  	     "it is exposed ",
			  	     "Trion, King of mines?! ",
			  	     "You think your self a ",
			  	     "worthy opponent of ",
			  	     "MeTrOcur?",
			  	     "MeTrOcur... Prepare to ",
			  	     "pay for all the evil ",
			  	     "your planet has caused.",
			  	     "You dare talk to me ",
			  	     "like that!You must pay",
			  	     "for that.",
			  	     "Lets see MeTrOcur who ",
			  	     "will be destroyer and ",
			  	     "who will be destroyed.",
			  	     "You pretentious fool.",
			  	     "Though I entertained ",
			  	     "the thought of killing",
			  	     "you mercifully,your ",
			  	     "arrogant words have",
			  	     "helped me change my ",
			  	     "mind.Prepare for a ",
			  	     "painful death!",
			  	     "Uh-Oh... We better ",
			  	     "get ready...",
			  	     "What\u2019s this?!! A Human? ",
			  	     "Trions...have you sunk ",
			  	     "so low as to be a ",
			  	     "bagger to a human?",
			  	     "Human or trions neither",
			  	     "matters.Above all",
			  	     "we are friends.",
			  	     "Friends with a human?",
			  	     "Surely you jest. No ",
			  	     "matter. Human thank ",
			  	     "your friend for the ",
			  	     "pain and suffering ",
			  	     "you are about to ",
			  	     "receive",
			  	     "We'll see who does ",
			  	     "the suffering!MeTr-",
			  	     "Ocur! Prepare to get ",
			  	     "defeated.Your dest-",
			  	     "ruction will be mes-",
			  	     "sage to Motendo that ",
			  	     "we never bow to him.",
			  	     "Either we get dest-",
			  	     "royed or destroy him"
			  	     };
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
		   // measured from y1, the press point or the point of the last scroll, so a long drag
		   // scrolls once every 50 pixels. Case 6 falls into default, which only breaks.
		   if((y1 - y) > 50){ pressFlag = false; keyPressed(-2); y1 = y;
		   } else if((y - y1) > 50){ pressFlag = false; keyPressed(-1); y1 = y; }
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
           // Any release with positive x and y sends keyReleased(-5); a release over the power key
           // also clears be.
           if(x > 0 && y > 0){ keyReleased(-5);}
	if (x > powkeyX && x < powkeyX + powkeyWDT && y > powkeyY && y < powkeyY + powkeyHGT){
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
	
	

    /**
     * Always rebuilds the player through initSound before playing, so any sound already playing is
     * closed; always returns true.
     */
    public boolean playSound1(int sound_number)
    {
       boolean suc=true;
       discardPlayer();
       initSound(sound_number);
       if(sound1)
       {
    	   if(sound_number==6)System.out.println(" playSound6="+sound_number);
    	   if(sound_number==1)System.out.println(" playSound1="+sound_number);
           if(sound_number==0)System.out.println(" playSound0="+sound_number);
          
           try {
				 // Stopping first rewinds nothing but ensures start() is called from a stopped
				 // state; if the player still reports STARTED, start is skipped.
				 switch(sound_number) 
			  {
			      case 0:
			      	  mp1.stop();
				      if (mp1.getState()==Player.STARTED)
				      		break;
				      mp1.start();
				    break;
			      case 1:
			    	  mp1.stop();
				      if(mp1.getState()==Player.STARTED)
			    		break;
				      mp1.start();
				      break;
			      case 2:
			    	  mp1.stop();
				     if(mp1.getState()==Player.STARTED)
				    	 break;
				      mp1.start();
				      break;
			      case 6:
			    	  	  mp1.stop();
			  if(mp1.getState()==Player.STARTED)
				  break;
					  mp1.start();
				break;
	 		  default:
				      break;
			  }
              } catch(Exception e)
              {
              }
            }      

            return suc;
    }

    /**
     * Stops mp1 only if it is playing; always returns true, and a null mp1 is absorbed by the
     * catch.
     */
    public boolean stopSound(int sound_number)
    {
        boolean suc=true;

        try {
 		      switch(sound_number) 
    		  {
    		      case 0:
    		    	   if (mp1.getState()!=Player.STARTED)
    		          break;
 	   	  	     	mp1.stop();
    		    	  break;
    		      case 1:
    		    	  if (mp1.getState()!=Player.STARTED)
    		         break;
 	   	  	     	mp1.stop();
    		    	  break;
    		      case 2:
    		    	  if (mp1.getState()!=Player.STARTED)
    		         break;
 	   	             mp1.stop();
    		    	  break;
    		      case 6:
    		    	  if (mp1.getState()!=Player.STARTED)
       		         break;
 	   	             mp1.stop();
    		    	  break;
    		      default:
                      break;
              	  }
              } catch(Exception e)
              {
              }
      return suc;
    }

    /**
     * mp1 is set to null only when close succeeds or when the outer catch runs; a close that
     * throws inside the inner try keeps the old reference.
     */
    private void discardPlayer()
    {
       try 
       {
           try
           {
	           	mp1.close();
    	     mp1 = null;
        	 } catch(Exception e){}
       } catch(Exception e){mp1 = null;}
    }

	public void enemymove() {
		// Only the first slot with ue false is filled, because every branch below returns; one
		// call spawns at most one enemy and leaves i at that slot, which enemysetting reads.
		for (i = 0; i< 100;i++) { 													// Loop through enemies
			// Assumes cx holds at least 100 units; if every ue is true, nothing is spawned and i
			// ends at 100.
			if (cx[i].ue==false) {
				// t must be a valid row of the chosen table; with bh outside 1 to 3, us keeps its
				// previous value.
				switch (bh) {
				case 1:
					cx[i].us = EnemyMove1.TYPE_MOVE1[t][3];				// Select enemy type from the move table
					break;
				case 2:
					cx[i].us = EnemyMove2.TYPE_MOVE2[t][3];				// Select enemy type from the move table
					break;
				case 3:
					cx[i].us = EnemyMove3.TYPE_MOVE3[t][3];				// Select enemy type from the move table
					break;
				}

				// Cases that fall through to the next one share its settings, e.g. type 2 spawns
				// exactly like type 7, and 13 and 14 like 25.
				switch(cx[i].us){
				case 0 : enemysetting(6,7,1,3,0,1500); return;
				case 1 : enemysetting(8,10,1,3,0,1850); return;
				case 2 : ;
				case 7 : enemysetting(8,9,1,3,0,2200); return;
				case 3 : ;
				case 8 : enemysetting(12,6,5,3,2,2430); return;
				case 4 : enemysetting(10,5,6,3,3,2740); return;
				// Types 5, 6, 15, 18, 26 and 27 are marked uc and record their slot in ek; 5, 15
				// and 26 set eh, while 6, 18 and 27 set ej instead.
				case 5 : enemysetting(16,15,2,120,0,24000); cx[i].uc=true;eh = true; ek = i;
					if ((page == 3) && (cl==false)) {}
					return;
				case 6 : enemysetting(15,20,3,180,5,50000); cx[i].uc=true;ej = true; ek = i;return;
			
				case 10 : enemysetting(5,17,6,3,0,2000);return;
				case 11 : enemysetting(7,27,2,5,0,2350);return;
				case 12 : enemysetting(12,27,2,7,0,2700);cx[i].ty = 0;return;
				case 13 : ;
				case 14 : ;
				case 25 : enemysetting(11,8,5,3,4,1930); return;
				case 15 : enemysetting(7,45,2,240,0,29000); cx[i].uc=true;ek = i;eh = true;
					if (cl==false);
					return;
				case 16 : enemysetting(7,7,2,10000,0,5000); cx[i].uc=true;return;
				case 17 : enemysetting(6,6,2,10000,0,7000); cx[i].uc=true;return;
				case 18 : enemysetting(8,75,2,240,0,60000); cx[i].uc=true;ek = i;ej = true;return;
				case 19 : enemysetting(8,8,2,10000,0,20000); cx[i].uc=true;cx[i].uv=0;return;
				case 20 : enemysetting(5,5,0,4,0,3000);return;
				case 21 : enemysetting(8,9,2,8,0,3350);return;
				case 22 : enemysetting(8,9,2,10,0,3700);return;
				case 23 : ;
				case 51 : enemysetting(10,5,5,4,6,3930); cx[i].ty = 0;return;
				case 24 : enemysetting(8,8,5,5,6,3240); cx[i].ty = 0;return;
				case 26 : enemysetting(23,31,3,300,6,34000); cx[i].uc=true;ek = i;fd = 0;eh = true;
							if (cl==false);
					return;
				case 27 : enemysetting(30,30,3,720,0,75000); cx[i].uc=true;ek = i;ej = true;return;
				case 28 : enemysetting(6,6,0,110,0,10000); cx[i].uc=true;return;
								
				}
				// Types not listed in the switch leave the slot unset but still end the scan.
				return;			// Unknown enemy type, exit
			}
		}
	}





	/**
	 * Returns the category (0 to 3) of an enemy type.
	 * @param type
	 * @return
	 */
	public int wy(int type){

	switch(type){
		case 0:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 16:
		case 17:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 28:
		case 51:
			return 1;
		case 1:
		case 2:
		case 3:
		case 4:
		case 7:
		case 8:
			return 0;
		case 5:
		case 6:
			return 2;
		case 15:
		case 18:
		case 26:
		case 27:
			return 3;
		default:
			return 0;
		}
	}

	/**
	 * Tells whether an enemy type belongs to the special group.
	 * @param type
	 * @return
	 */
	public boolean wu(int type){
	switch(type){
		case 0:
		case 1:
		case 2:
		case 5:
		case 7:
		case 10:
		case 11:
		case 12:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 27:
		case 28:
			return false;
		case 3:
		case 4:
		case 6:
		case 8:
		case 13:
		case 14:
		case 23:
		case 24:
		case 25:
		case 26:
		case 51:
			return true;
		default:
			return false;
		}
	}


	/**
	 * Fills cx[i] from the current row t of the table picked by bh; callers must set i, t and bh
	 * first. Row columns are 0 x, 1 y, 3 type and 4 ud.
	 */
	public void enemysetting(int width,int height,int speed,int strength,int attack,int reward){
		switch (bh) {
			case 1:
				cx[i].createE(EnemyMove1.TYPE_MOVE1[t][0]+EnemyMoveX,
										EnemyMove1.TYPE_MOVE1[t][1]+EnemyMoveY);	// Set x,y of enemy
				cx[i].ud = EnemyMove1.TYPE_MOVE1[t][4];
				break;
			case 2:
				cx[i].createE(EnemyMove2.TYPE_MOVE2[t][0]+EnemyMoveX,
										EnemyMove2.TYPE_MOVE2[t][1]+EnemyMoveY);		// Set x,y of enemy
				cx[i].ud = EnemyMove2.TYPE_MOVE2[t][4];
				break;
				case 3:
					cx[i].createE(EnemyMove3.TYPE_MOVE3[t][0]+EnemyMoveX,
											EnemyMove3.TYPE_MOVE3[t][1]+EnemyMoveY);		// Set x,y of enemy
																					System.out.println("X=="+EnemyMove3.TYPE_MOVE3[t][0]+"=Y=="+EnemyMove3.TYPE_MOVE3[t][1]);
					cx[i].ud = EnemyMove3.TYPE_MOVE3[t][4];
					break;
		}

		cx[i].ur = t;
		cx[i].uh = width;
		cx[i].uj = height;
		cx[i].ug = speed;
		cx[i].up = attack;
		// Reward is stored in hundreds with integer division, e.g. 2430 gives 24.
		cx[i].uf = reward/100;



		// uo grows with the difficulty setting and, from bh 3 on, with cz.ur
		if (fy[2]==0) {
			// Categories 2 and 3 from wy are never scaled by cz.ur.
			if(bh<3 || wy(cx[i].us)>1){
				cx[i].uo = strength;
			}else if(cz.ur<3){
				cx[i].uo = strength;
			}else if(cz.ur<6){
				// Integer math truncates: strength 3 gives 3*3/2 = 4.
				cx[i].uo = strength*3/2;
			}else{
				cx[i].uo = strength*2;
			}


		} else {
			if(bh<3 || wy(cx[i].us)>1){
				cx[i].uo = 3*strength/2;
			}else if(cz.ur<3){
				cx[i].uo = 3*strength/2;
			}else if(cz.ur<6){
				// 9*strength/4 multiplies first, so strength 3 gives 6 rather than 4*3/2.
				cx[i].uo = 9*strength/4;
			}else{
				cx[i].uo = 3*strength;
			}
		}
	}

	// moves cz by 3 pixels toward the given point, one axis per call
	public void wo(int targetX,int targetY){
				// Y is closed first and X only once Y is within 2 pixels; inside that band on both
				// axes nothing moves, so cz can stop up to 2 pixels from the target.
				if (cz.uw >= targetY+3){cz.uw-=3;return;}
				else if (cz.uw <= targetY-3){cz.uw+=3;return;}
				else if (cz.uq >= targetX+3){cz.uq-=3;return;}
				else if (cz.uq <= targetX-3){cz.uq+=3;return;}
	}

	  /**
	   * Returns false when cz.uy is set and cz.ua exceeds 13; otherwise, while ew is set, true on
	   * 6 of every 8 values of eq, giving a blinking cycle.
	   */
	  public boolean ws(){
	    if (cz.uy && cz.ua>13)
	      return false;
	                                     
	    if (ew) 
	    	return eq % 8 >= 2;
	    else 
	    	return true;
	  }

	/**
	 * Absolute difference; b-a can overflow for values far apart.
	 */
	public int  wd(final int a, final int b){return (a>=b)? a-b : b-a;}

	  
	 /**
	  * Loads every image in a fixed order while i tracks load progress for repaint; page moves
	  * through 0, 1 and then 10.
	  */
	 private void zq(){
	 		try{
	 			// Runs the collector before loading so the large image set has the most free heap.
	 			i = 0; 			
	 			System.gc();
				sleep(200);
				logo=Image.createImage("/image/logo.jpg");
                page = 0;
                repaint();
                sleep(200);
                z[0]=Image.createImage("/image/splace.jpg");                   
                page = 1;
                repaint();
                // Keeps the splash screen on view before the menu assets load.
                sleep(2000);
                i = 8;
            	menuback=Image.createImage("/image/menuback.jpg");
           		selbutt1=Image.createImage("/image/button_select.png");
           		selbutt2=Image.createImage("/image/button_select.png");
           		leftbutt=Image.createImage("/image/button.png");
           		rightbutt=Image.createImage("/image/button.png");
           		stg1=Image.createImage("/image/stg1.png");
           		stg2=Image.createImage("/image/stg2.png");
           		stg3=Image.createImage("/image/stg3.png");
           		gameovr=Image.createImage("/image/gameovr.png");
           		stgclr=Image.createImage("/image/stgclr.png");
                

           		System.out.println("isTouchDevice()");
            			gamekeyimg=Image.createImage("/image/key.png");
                 		powkeyimg=Image.createImage("/image/powkey.png");

	 			// Page 10 is shown while the remaining images load; each i value set below is a
	 			// progress step repainted at once.
	 			page = 10;
	 			repaint();
				// Slots in z are filled out of order and some indexes are never set here, so
				// readers of z must allow nulls.
				z[50]=Image.createImage("/image/004001.png");
	        	z[53]=Image.createImage("/image/004201.png");
	        	z[56]=Image.createImage("/image/004401.png");
                i = 8;
                repaint();
				z[73]=Image.createImage("/image/%.png");
			    z[1]=Image.createImage("/image/000101.png");
				z[2]=Image.createImage("/image/000102.png");
				z[3]=Image.createImage("/image/000103.png");
				z[12]=Image.createImage("/image/001001.png");
				z[11]=Image.createImage("/image/001002.png");
				z[10]=Image.createImage("/image/001003.png");
				z[15]=Image.createImage("/image/001101.png");
				z[14]=Image.createImage("/image/001102.png");
				z[13]=Image.createImage("/image/001103.png");				
                i = 15;
                repaint();

				z[18]=Image.createImage("/image/001201.png");
				z[17]=Image.createImage("/image/001202.png");
				z[16]=Image.createImage("/image/001203.png");
				z[19]=Image.createImage("/image/001301.png");
				z[20]=Image.createImage("/image/001302.png");
				z[21]=Image.createImage("/image/001303.png");
				z[22]=Image.createImage("/image/001304.png");
				z[23]=Image.createImage("/image/001601.png");
				z[24]=Image.createImage("/image/001701.png");
				z[25]=Image.createImage("/image/001801.png");
				z[26]=Image.createImage("/image/001802.png");
				z[27]=Image.createImage("/image/001803.png");
				z[28]=Image.createImage("/image/001804.png");
				z[29]=Image.createImage("/image/001805.png");
				z[30]=Image.createImage("/image/001806.png");
				z[31]=Image.createImage("/image/001901.png");
                i = 22;
                repaint();
                
				z[32]=Image.createImage("/image/002001.png");
				z[33]=Image.createImage("/image/002002.png");
				z[34]=Image.createImage("/image/002003.png");
				z[35]=Image.createImage("/image/002101.png");
				z[36]=Image.createImage("/image/002102.png");
				z[37]=Image.createImage("/image/002103.png");
				z[38]=Image.createImage("/image/002201.png");
				z[39]=Image.createImage("/image/002202.png");
				z[40]=Image.createImage("/image/002203.png");
				z[41]=Image.createImage("/image/002301.png");
				z[42]=Image.createImage("/image/002302.png");
				z[43]=Image.createImage("/image/002303.png");
				z[44]=Image.createImage("/image/002304.png");
				z[45]=Image.createImage("/image/003001.png");
				z[46]=Image.createImage("/image/003101.png");
				z[47]=Image.createImage("/image/003201.png");
				z[48]=Image.createImage("/image/003301.png");
                i = 30;
                repaint();

				z[49]=Image.createImage("/image/003401.png");
				z[51]=Image.createImage("/image/004101.png");
				z[52]=Image.createImage("/image/004102.png");
				z[54]=Image.createImage("/image/004301.png");
				z[55]=Image.createImage("/image/004302.png");
                i = 35;
                repaint();

				z[57]=Image.createImage("/image/004501.png");
				z[58]=Image.createImage("/image/004502.png");
				z[60]=Image.createImage("/image/005001.png");
				z[61]=Image.createImage("/image/006001.png");
				z[62]=Image.createImage("/image/006002.png");
				z[63]=Image.createImage("/image/006003.png");
				z[64]=Image.createImage("/image/006004.png");
				z[65]=Image.createImage("/image/007001.png");
				z[66]=Image.createImage("/image/007002.png");
				z[67]=Image.createImage("/image/007003.png");
				z[68]=Image.createImage("/image/007004.png");
                i = 40;
                repaint();
				
        			z[75]=Image.createImage("/image/011001.png");
        			z[76]=Image.createImage("/image/011201.png");
        			z[77]=Image.createImage("/image/011701.png");
        			z[78]=Image.createImage("/image/011801.png");
        			z[79]=Image.createImage("/image/011802.png");
        			z[80]=Image.createImage("/image/011803.png");
        			z[81]=Image.createImage("/image/011804.png");
        			z[82]=Image.createImage("/image/012101.png");
        			z[83]=Image.createImage("/image/012102.png");
        			i = 45;
                repaint();
				
				z[84]=Image.createImage("/image/022201.png");
				z[85]=Image.createImage("/image/022202.png");
				z[86]=Image.createImage("/image/022203.png");
				misaillft1=Image.createImage("/image/misaillft1.png");
				misaillft2=Image.createImage("/image/misaillft2.png");
				z[69]=Image.createImage("/image/pilot.png");
				
				
				i = 50;
                repaint();
                
				z[70]=Image.createImage("/image/girl.png");
                z[87]=Image.createImage("/image/010000.png");
                i = 55;
                repaint();

				z[88]=Image.createImage("/image/010101.png");
				z[89]=Image.createImage("/image/010102.png");
				z[90]=Image.createImage("/image/010201.png");
				z[91]=Image.createImage("/image/010203.png");
				z[92]=Image.createImage("/image/010301.png");
				z[93]=Image.createImage("/image/010303.png");
				z[94]=Image.createImage("/image/010401.png");
				z[95]=Image.createImage("/image/010402.png");
				z[96]=Image.createImage("/image/010501.png");
				z[97]=Image.createImage("/image/010502.png");

				i = 61;
                repaint();

				z[98]=Image.createImage("/image/010601.png");
				z[99]=Image.createImage("/image/010603.png");
				z[100]=Image.createImage("/image/010701.png");
				z[101]=Image.createImage("/image/010702.png");
				z[102]=Image.createImage("/image/011101.png");
				i = 67;
                repaint();
                
				z[103]=Image.createImage("/image/020000.png");
                i = 73;
                repaint();
                
				z[104]=Image.createImage("/image/020101.png");
				z[105]=Image.createImage("/image/020201.png");
				z[106]=Image.createImage("/image/020301.png");
				z[107]=Image.createImage("/image/020401.png");
				z[108]=Image.createImage("/image/020501.png");
				z[109]=Image.createImage("/image/020502.png");
				RGTfiterplane=Image.createImage("/image/rgtfiterplane.png");
				z[110]=Image.createImage("/image/020509.png");
				z[111]=Image.createImage("/image/020510.png");
				z[112]=Image.createImage("/image/020601.png");
				z[113]=Image.createImage("/image/020701.png");
                i = 79;
                repaint();

				z[114]=Image.createImage("/image/020801.png");
				z[115]=Image.createImage("/image/020802.png");
				z[116]=Image.createImage("/image/020901.png");
				z[117]=Image.createImage("/image/020902.png");
				z[118]=Image.createImage("/image/020903.png");
				z[119]=Image.createImage("/image/025001.png");
                z[120]=Image.createImage("/image/030000.png");
                i = 89;
                repaint();

                z[121]=Image.createImage("/image/030101.png");
                z[122]=Image.createImage("/image/030201.png");
                z[123]=Image.createImage("/image/030301.png");
                z[124]=Image.createImage("/image/030401.png");
                z[125]=Image.createImage("/image/030402.png");
                z[126]=Image.createImage("/image/030403.png");
                z[127]=Image.createImage("/image/030501.png");
                z[128]=Image.createImage("/image/030502.png");
				brownfiter=Image.createImage("/image/brwnrgtfiter.png");
                i = 94;
				repaint();

				z[129]=Image.createImage("/image/030601.png");
				z[130]=Image.createImage("/image/030602.png");
				z[131]=Image.createImage("/image/030701.png");
				z[132]=Image.createImage("/image/030901.png");
				z[133]=Image.createImage("/image/030902.png");
				z[134]=Image.createImage("/image/031001.png");
				z[135]=Image.createImage("/image/031002.png");
				z[136]=Image.createImage("/image/031101.png");
				z[137]=Image.createImage("/image/031102.png");
				i = 100;
                repaint();

				System.gc();
				sleep(10);
			}
		catch(Exception e) {
		}
		finally {
				// is is closed on every exit path, even though no image load above uses it.
				try { if(is!=null)is.close();} catch(Exception e) { }
		}
	 }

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
					showPlaySoundFlag=false;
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
                // Dialogue ends when gr reaches the level's count (44, 28 or 19), or immediately
                // on av -6 or 42.
                if (bh == 1 && gr >= 44 || bh == 2 && gr >= 28 || bh == 3 && gr >= 19 || av == -6 || av == 42) {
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
                        if (_f[nF] >= 25)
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
                if ((tt > 15) && (tt % 3 == 1)) tt = 13;
                if ((tt > 15) && (tt % 3 == 2)) tt = 14;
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
                if ((tt > 15) && (tt % 3 == 1)) tt = 13;
                if ((tt > 15) && (tt % 3 == 2)) tt = 14;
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
        if ((tt > 18) && (tt % 3 == 1)) tt = 16;
        if ((tt > 18) && (tt % 3 == 2)) tt = 17;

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
     * ew and eq are set on every call, even when no life is lost. uo below 0 counts as death.
     * Any other call just lowers ur, never below 0.
     */
    private void herodie() {
        if (cz.uy) return;
        eq = 0;
        ew = true;
        if (cz.uo < 0) {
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
       
        g.drawLine(5, 5, drawlineX - 2, 5);
        g.drawLine(5, 5, 5, drawlineY - 2);
        g.drawLine(5, drawlineY - 2, drawlineX - 2, drawlineY - 2);
        g.drawLine(drawlineX - 2, 5, drawlineX - 2, drawlineY - 2);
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
        g.drawLine(5, 5, drawlineX - 2, 5);
        g.drawLine(5, 5, 5, drawlineY - 2);
        g.drawLine(5, drawlineY - 2, drawlineX - 2, drawlineY - 2);
        g.drawLine(drawlineX - 2, 5, drawlineX - 2, drawlineY - 2);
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
                    levelIII =false;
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
                this.cz.uu = false;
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

  /**
   * Draws the unit slots in two passes: units for which wu returns false first, then those for
   * which it returns true, so the second group is painted over the first.
   */
  private void smalldragon( Graphics g ) 
  { j = 0;
    // Always walks exactly 50 slots, so cx must hold at least 50 non-null entries. The loop index
    // lives in the field j because xn reads cx[j].
    while ( j < 50 )
    { if ( cx[j].ue && ! wu(cx[j].us) )
      {  switch ( cx[j].us )
        { case 0:
            if ( ! cx[j].uy ) g.drawImage ( cx[j].ub ? z[88] : z[89], cx[j].uq - 8, cx[j].uw - 8, 0 );
            else { blastsmallenemy( g,  0,  0 );  cx[j].ua++; }
            break;
          case 1:
            // ui/4%2 switches between two frames every 4 ticks. For example, ui 0 to 3 gives z[90]
            // and ui 4 to 7 gives z[91].
            if ( ! cx[j].uy ) g.drawImage ( z[90+(cx[j].ui/4%2)], cx[j].uq-12,cx[j].uw - 12, 0);
            else { blastbigenemy( g,  0,  0 ); cx[j].ua++; }
            break;
          case 2:
          case 7:
            if ( ! cx[j].uy ) g.drawImage (  z[92+(cx[j].ui/4%2)], cx[j].uq - 12, cx[j].uw - 12, 0 );
            else {blastbigenemy( g,  0,  0 ); cx[j].ua++;}
            break;
          case 5:
            if ( ! cx[j].uy ) g.drawImage (z[98+(cx[j].ui/4%2)],cx[j].uq + enemyIXDecstgI,cx[j].uw - enemyIYDECstgI,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( -11, 5, 2, 1 ); xx( 11, 1, 3, 2 ); xx( 0, -11, 7, 1 ); xx( -6, 4, 8, 2 ); xx( 3, 4, 11, 1 ); } cx[j].ua++; eh=false; }
            break;
          case 10:
            if ( ! cx[j].uy ) g.drawImage( z[104],cx[j].uq - 8,cx[j].uw - 24,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0, -8, 1, 1 ); xx( 0, 8, 3, 1 ); xx( 0, 1, 8, 1 );} cx[j].ua++;}
            break;
          case 11:
            if ( !cx[j].uy ) {  g.drawImage( z[105], cx[j].uq - 16, cx[j].uw - 16, 0 );  g.drawImage(z[119],cx[j].uq - fitershiploungerX,cx[j].uw - 8+17,0); } 
            else { blastbigenemy(g,  0,  0 );  if ( cx[j].ua == 0 ) { xx( 0, 12, 1, 2 ); xx( 0, -13, 2, 2 ); xx( 1, 4, 7, 1 ); xx( -1, -2, 9, 1 ); } cx[j].ua++; }
            break;
          case 12:
            if ( ! cx[j].uy ) { g.drawImage( z[106],cx[j].uq - 16, cx[j].uw  -48,0);
              if ( cx[j].ty == 0 ) { g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-29,0); g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-16,0); } else if ( cx[j].ty == 1 ) { g.drawImage(z[111],cx[j].uq -8,cx[j].uw -8-29,0); g.drawImage(z[110],cx[j].uq -12,cx[j].uw -12-16,0); } else if ( cx[j].ty == 2 ) g.drawImage( z[110],cx[j].uq -12,cx[j].uw -12-29,0);
            } 
            else { blastbigenemy( g,  0,  10 ); if ( cx[j].ua == 0 ) { xx( 0+3, 9-1, 1, 1 ); xx( -5+2, 4-10, 2, 1 ); xx( 0, 27-5, 5, 2 ); xx( 0, -28+5, 5, 2 ); xx( 5-3, -10+1, 8, 1 ); xx( -4, 5-5, 10, 2 ); xx( 0+1, 8-5, 12, 1 ); } cx[j].ua+=1;}
            break;
          case 15:
            if ( ! cx[j].uy ) g.drawImage(z[112],cx[j].uq -enemyIXDecstgII,cx[j].uw -enemyIYDECstgII,0);
            else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0+3, 39-1, 1, 2 ); xx( -5+2, 4-40, 1, 2 ); xx( 0+1, 5-3, 3, 1 ); xx( 0, 12, 5, 2 ); xx( 0, -13, 5, 2 ); xx( 5-3, -10+5, 8, 1 ); xx( -4, 5-1, 10, 1 ); xx( -1, -31, 14, 2 ); xx( 0+2, 32-2, 15, 2 ); xx( -2, -14, 17, 1 ); xx( -1+2, 12+5, 18, 1 ); } cx[j].ua+=1; eh=false; }
            break;
          case 16:
            // xn has to run before drawRotation8, because it writes the tr this draw uses, aimed
            // from this unit toward cz.
            if ( ! cx[j].uy ) { xn( cz.uq - cx[j].uq, cz.uw - cx[j].uw );  drawRotation8(g,114,cx[j].tr,cx[j].uq -12,cx[j].uw -12); } else { blastbigenemy( g,  0,  0 );  cx[j].ua++;} break;
          case 17:
            if (!cx[j].uy) g.drawImage(z[ bh!=2? 121 : 119],cx[j].uq -8,bh!=2? cx[j].uw -10 : cx[j].uw -8,0); else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 18:
          { if ( ! cx[j].uy )  g.drawImage(z[113],cx[j].uq -enemyIIXDecstgII,cx[j].uw -enemyIIYDECstgII,0); 
            else {  if (sound22) {  playSound1(0+1+1);  sound22 = false; }  blastbigenemy( g,  0,  0 ); if (cx[j].ua == 0) { 
            xx(0+6+2, 48+10, 1, 1); xx(-3, -16, 1, 2); xx(7, 86+12+14, 3, 2);xx(-1, 61+9, 4, 1); xx(0, 47+4, 5, 2);
            xx(7+2, -5+4, 5, 2); xx(2, 80, 8, 1); xx(-4+2, 37+4, 9, 2); xx(4-2, 63, 9, 2); 
            xx(-4, 100, 10, 1); xx(0, 30, 12, 2); xx(-9, 70, 14, 1); } ej=false;  cx[j].ua+=1; } 
          } break;
          case 19:
            if (!cx[j].uy) drawFlip2(g,116, 12 ,cx[j].uv ,cx[j].uq ,cx[j].uw);else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 20:
           if (!cx[j].uy) g.drawImage(z[121],cx[j].uq - 8,cx[j].uw - 8,0); else {blastsmallenemy(g, 0, 0 ); cx[j].ua+=1;} break;
          case 21: 
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  g.drawImage(z[122],cx[j].uq - 12,cx[j].uw - 12,0); drawRotation8(g, 134,cx[j].tr, cx[j].uq - 12,cx[j].uw - 12); } else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 22: 
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  g.drawImage(z[123],cx[j].uq - 12,cx[j].uw - 12,0); drawRotation8(g,136,cx[j].tr,cx[j].uq - 12,cx[j].uw - 12); }  else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 27:
            if (!cx[j].uy){ g.drawImage(z[131], cx[j].uq - enemyIIXDecstgIII,cx[j].uw - enemyIIYDECstgIII,0);  } else { 
                if (sound22) { playSound1(0+1+1); sound22 = false;}  blastbigenemy( g,  0,  0 ); if (cx[j].ua == 0) { 
                xx(0+12+2, 26+2, 1, 1); xx(-3-20, -16, 1, 2); xx(7, -12, 3, 2);xx(-1, 20, 4, 1); xx(20, 0, 5, 2);
                xx(7+2, -5-8, 5, 2); xx(-10-12, 0+8, 8, 1); xx(-4-8, -16-8, 9, 2); xx(2, 5+0, 9, 2); 
                xx(-4-0, 0+11, 10, 1); xx(0, 30, 12, 2); xx(-9, -12-5, 14, 1); }  cx[j].ua+=1; ej=false;}
            break;
          case 28:  
            if (!cx[j].uy){ xn(cz.uq - cx[j].uq, cz.uw - cx[j].uw);  drawRotation8(g,132, cx[j].tr, cx[j].uq-12,cx[j].uw-12); } else {blastbigenemy( g,  0,  0 );  cx[j].ua+=1;} break;
    } if (cx[j].un) { g.drawImage(z[61+(cx[j].um/2) ] , cx[j].uq + cx[j].tw-8, cx[j].uw + cx[j].te - 12 ,0); 
                                 cx[j].um++; if (cx[j].um>7) { cx[j].un = false; cx[j].tq=0; cx[j].um=0;  } } } j+=1;  }

    // Second pass; j is reset because the first pass left it at 50.
    j = 0;
    while ( j < 50 )
    { if ( cx[j].ue && wu(cx[j].us) )
      {  switch ( cx[j].us )
        { case 3:
          case 8:
            // ui below 4 or from 8 to 11 shows z[94]; otherwise z[95] is shown.
            if ( ! cx[j].uy ) {  if ((cx[j].ui ) < 4) g.drawImage(z[94],cx[j].uq - 16,cx[j].uw - 12,0); else if ((cx[j].ui) < 8) g.drawImage(z[95],cx[j].uq - 16,cx[j].uw - 12,0); else if ((cx[j].ui) < 12) g.drawImage(z[94],cx[j].uq - 16,cx[j].uw - 12,0); else g.drawImage(z[95],cx[j].uq - 16,cx[j].uw - 12,0); } 
            else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 4: 
            if (!cx[j].uy) { if (cx[j].ui < 7)  g.drawImage(z[96],cx[j].uq - 12,cx[j].uw -8,0); else g.drawImage(z[97],cx[j].uq - 12,cx[j].uw -8,0);
                                         if ( cx[j].ub ) if (cx[j].ui %4 < 2) { g.drawImage(z[77],cx[j].uq + 10 - 8, cx[j].uw + 5- 8,0); g.drawImage(z[77],cx[j].uq - 10-8,cx[j].uw + 5 - 8,0); } else  { drawRotate90 ( g, 77,cx[j].uq + 10 - 8, cx[j].uw + 5- 8 ); drawRotate90 ( g, 77,cx[j].uq - 10-8,cx[j].uw + 5 - 8 );} } else {cx[j].ua+=1; blastsmallenemy( g,  0,  0 ); }break;
          case 6:
            // This case advances its own ui modulo 16 while drawing, so the frame changes every 8
            // draws.
            if ( ! cx[j].uy ) { cx[j].ui++; cx[j].ui = (cx[j].ui)%16; drawMirror(g, 100+(cx[j].ui/8%2),cx[j].uq - levelbackg*3 - enemyIIXDecstgI,cx[j].uw - levelbackg*3 - enemyIIYDECstgI,0);}
            else { if (sound22) { playSound1(0+1+1); sound22 = false; }
             blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ){ xx( -7-4, 0+3, 1, 1 ); xx( 7+4, 4-5, 2, 2 ); xx( 0, 4+3, 7, 1 ); xx( -6, 5-9, 8, 2 ); xx( 3, 5-9, 11, 1 ); } cx[j].ua+=1; ej=false;} break;
          case 13:
          case 14:
          case 25:if ( ! cx[j].uy ) g.drawImage(z[107],cx[j].uq - 16, cx[j].uw - 12,0);
                  else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 24:
            if ( ! cx[j].uy ) drawRotation8( g, 127,cx[j].ty,cx[j].uq -16,cx[j].uw -16);
            else { blastbigenemy( g,  0,  0 ); cx[j].ua+=1; }
            break;
          case 23:
          case 51:
            if ( ! cx[j].uy ) g.drawImage(z[124+cx[j].ty],cx[j].uq - 16, cx[j].uw - 12,0);
            else {blastbigenemy( g,  0,  0 ); cx[j].ua+=1;} break;
          case 26: 
            if (!cx[j].uy){ drawMirror(g,(129+(cx[j].ui%2)) ,cx[j].uq - 40, cx[j].uw - 32, 40); } else { blastbigenemy( g,  0,  0 ); if ( cx[j].ua == 0 ) { xx( 0+6+2, 48+10, 1, 1 ); xx( -3, -16, 1, 2 ); xx( 15+12, 12, 3, 2 ); xx( -21, 15, 4, 1 ); xx( 0, 23, 5, 2 ); xx( 5, -15, 5, 2 ); xx( 2, 0, 8, 1 ); xx( -4+2, 37+4, 9, 2 ); xx( 14, 15, 9, 2 ); xx( -14, 12, 10, 1 ); xx( 1, 7, 12, 2 ); xx( -9, 18, 14, 1); xx( 3+6, 18, 15, 1 ); } cx[j].ua+=1; eh=false;}
            break; 
    } if (cx[j].un) { if (cx[j].us !=46 || cx[j].ty == 0) g.drawImage(z[61+(cx[j].um/2) ] , cx[j].uq + cx[j].tw-8, cx[j].uw + cx[j].te - 12 ,0); 
                                 cx[j].um++; if (cx[j].um>7) { cx[j].un = false; cx[j].tq=0; cx[j].um=0;  } } } j+=1;  }
  }
 // Picks one of eight facing directions of the current unit toward the offset (dx, dy)
 private void xn( int dx, int dy )
 { if ( dx < 0  ) { et = -1; dx = 0 - dx;  } else {et = 1; }
   if ( dy < 0  ) { ey = -1; dy = 0 - dy;  } else { ey = 1; }
   // Within the first quadrant, dy/dx >= 2.5 gives 0, dy/dx >= 0.4 gives 7, and anything flatter
   // gives 6. For example, dx 10, dy 3: 6 < 50, and 15 < 20, so tr is 6.
   if ( 2 * dy >= 5 * dx )  cx[j].tr = 0;
   else if ( 5 * dy >= 2 * dx ) cx[j].tr = 7;
   else  cx[j].tr = 6;
   // Mirrors horizontally: 0 stays 0, 7 becomes 1, 6 becomes 2. So dx -10, dy 3 gives 2.
   if ( et == -1 ) cx[j].tr =( (2*4) - cx[j].tr ) % 8;
   // Mirrors vertically after the horizontal mirror, via (12 - tr) % 8: 0 becomes 4, 1 becomes 3,
   // 2 stays 2, 7 becomes 5, 6 stays 6. The order matters, since this step uses the already
   // mirrored value.
   if ( ey == -1 ) cx[j].tr = ( (2*4) - cx[j].tr + 4 ) % 8;
 }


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
        // Any value above 19 is set to 19, the full 57 px bar.
        if (cz.uo > 19) {
            cz.uo = 19;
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





	protected void keyPressed(int keyCode) {
		if (this.m_pKeyCodeAdapter != null) {
			keyCode = this.m_pKeyCodeAdapter.adoptKeyCode(keyCode);
		}


		switch (this.page) {

		case 2:


			// These four flags pick which handler owns the key; when none is set, the soft keys
			// act on the menu directly.
			if(ft == false&&  sound == false && fe == false  && cw == false)
			{

				if(keyCode == -7)
				{


					page = 10;
				}

				else if (ec == true) {

					vv(keyCode);
				}
				else if(ec == false)
				{

					if(keyCode == -6)
					{

						ec = true;

					}

				}

			}


			else if(fe == true)
			{


				System.out.println("keypress=FE=");
				vx(keyCode);


			}
			else if(ft) {
				System.out.println("keypress=FE=");
				wq(keyCode);
			}
			else if(cw==true) {
				ww(keyCode);
				System.out.println("ww");

			}else {
				System.out.println("erlse");
				we(keyCode);

			}

			break;



		case 3:

			// While cq is set the keys drive the in-game menu; otherwise they set held-key flags
			// that keyReleased() clears.
			if (cq) {

				if(ft == false&&  sound == false && fe == false  && cw == false)
				{

					if(keyCode == -7)
					{


						page = 3;
					}

					else if (cl == true) {

						System.out.println("who am i=cl  ");
						vv(keyCode);

					}
					else if(cl == false)
					{
						vb(keyCode);
					}

				}


				else if(fe == true)
				{

					vx(keyCode);


				}
				else if(ft) {

					wq(keyCode);
				}
				else if(cw==true) {
					ww(keyCode);
				}else {

					we(keyCode);

				}



			}


			else {
				av = keyCode;
				System.out.println("1-av="+keyCode);


				switch (keyCode) {
				// Opening the menu puts the cursor on 1 when cl is set, matching the 1..7 range
				// vv() uses, and on 0 otherwise for vb().
				case -7:

					sound00  = true;
					System.out.println("u rr don");
					cq = true;
					if(cl == true)
					{
						System.out.println("u rr don");
						bb = 1;
						System.out.println("bb=1");
					}

					else
					{
						bb = 0;
						System.out.println("bb=0");
					}

					break;
				case KEY_NUM5:
				case -5:
					this.bt = true;
					break;
				case KEY_NUM6:
				case -4:
					this.by = true;
					break;
				case KEY_NUM4:
				case -3:
					this.br = true;
					break;
				case KEY_NUM8:
				case -2:
					this.bu = true;
					break;
				case KEY_NUM2:
				case -1:
					this.bw = true;
					break;
				case KEY_NUM1:
					this.bq = true;
					break;
				case KEY_NUM3:
					this.be = true;
					break;
				default:
					break;
				}
			}
			break;

		case 4:

			if(cq) {
				if(ft == false&&  sound == false && fe == false  && cw == false)
				{
					vb(keyCode);
				}
				else if(fe == true)
				{
					vx(keyCode);
				}
				else if(ft) {
					wq(keyCode);
				}else if(cw==true) {
					ww(keyCode);
				}else {

					we(keyCode);

				}


			}
			else {

				// The menu only opens here when ca is not 0; the key is still stored in av and ab
				// is set either way.
				if(keyCode==-7 && ca != 0)
				{

					sound00  = true;
					cq = true;
					bb = 0;


				}
				av = keyCode;
				System.out.println("av="+av);
				ab=true;
			}
			break;


		case 6:

			vc(keyCode);
			break;
		case 7:

			if (keyCode == -7) {
				page = ah;
			}

			break;

		case 8:
			if(keyCode==-7 || keyCode==-5) {
				page=ah;
			}

			break;

		case 10:
			// page is set back to 10 when mainMenuSelect returns false, and the screen is
			// repainted either way.
			bool = mainMenuSelect(keyCode);
			if(!bool) {
				page = 10;
			}

			repaint();
			break;

		default:
			break;
		}

	}



	private void updatemainmenu() {


		switch(page)
		{
		case 10:
			if(ec != true)
				mainmenustring("START", "EXIT");
			break;

		default:
			break;
		}
	}


	private void updateCommands()
	{


		switch(page)
		{
		case 1:

			setCommands(null,null);

			break;

		case 2:

			if(ec)
			{

				if(sound)
				{
					setCommands("Change","Back");

				}
				else
				{
					setCommands("Select", "Back");

				}
			}
			// This check runs after the ec block and can replace its choice, so with sound off the
			// labels are always Select and Back.
			if(sound == false)
			{
				setCommands("Select", "Back");

			}

			break;

		case 3:

			if(cq) {

				if(sound == true)
				{

					setCommands("Change","Back");
				}
				else
				{
					if(fe ==false  && ft  == false && cw == false)
					{
						setCommands("Select", null);
					}
					else {
						setCommands("Select","Back");
					}

				}
			} else {

				if(cl)
				{

					setCommands(null, null);
				}
				else
				{

					setCommands(null, null);
				}

			}
			break;

		case 4:

			if(cq) {

				if(sound == true)
				{

					setCommands("Change","Back");
				}
				else
				{
					setCommands("Select", "Back");
				}

			}



			else {
				// Once fu passes 10 the left command offers Next, or Epilogue when en is set,
				// instead of Skip.
				if(fu>10) {
					if(en) {
						setCommands("Epilogue","Menu");
					}
					else {
						setCommands("Next","Menu");
					}
					break;
				}
				setCommands("Skip","Menu");
			}
			break;

		case 6:
		case 7:
			setCommands(null, "Back");
			break;
		case 8:
			setCommands(null, "Back");
			break;
		case 10:
			setCommands("Select", null);
			break;
		default:
			break;
		}
	}





	private void vx(int keyCode) {
		if(keyCode == Canvas.KEY_NUM2||keyCode == Canvas.KEY_NUM8||keyCode == -1||keyCode == -2)
		{
			if (fw  == 0) {
				fw = 1;
				System.out.println("up");
			}
			else
			{
				fw =0;
				System.out.println("doun");
			}
		}
		else if(keyCode == Canvas.KEY_NUM5||keyCode == -5||keyCode == -6)
		{
			System.out.println("  vx(-5)2222222");
			// fw is always 0 or 1 here because the up and down keys only toggle it, so the cast to
			// byte loses nothing.
			fy[2] = (byte) fw;
			yo(0);
			page = 3;
			cq = false;
			fe = false;
			as = true;
		}

		else if(keyCode == -7)
		{

			fe = false;
		}
		repaint();
	}






	private void vc(int key) {

		int rows;

		// how many lines fit on screen
		rows = (VIEW_HEIGHT - 20) / (fntNormal.getHeight() + 1);

		/* ===== scroll up ===== */
		if ((key == -1 || key == Canvas.KEY_NUM2) && ge > 0) {

			ge--;
			repaint();

		} 
		/* ===== scroll down ===== */
		else if ((key == -2 || key == Canvas.KEY_NUM8) && ge < aj.length - rows) {

			ge++;
			repaint();

		} 
		/* ===== leave the screen ===== */
		else if (key == -7 || key == -5) {

			// return to previous page
			page = ah;
		}
	}



	public void vv(int key)
	{


		if(key == Canvas.KEY_NUM2||key == -1)
		{
			// This cursor cycles through 1..7 and never reaches 0, so the close-menu entry of vn()
			// cannot be picked from here; up from 1 wraps to 7, down from 7 wraps to 1.
			--bb;

			if(bb == 0)
				bb = 7 ;
		}
		else if( key == Canvas.KEY_NUM8   || key == -2)
		{
			++bb;
			if(bb == 8 )
				bb = 1;

		}

		else if(key == Canvas.KEY_NUM5 ||key == -6||key == -5)
		{

			vn();

		}
		else if(key == -7)
		{
			System.out.println("i am back");
			page = 10;
		}
	}







	private void vb(int keyCode) {

		/* ===== move cursor up ===== */
		if (keyCode == -1 || keyCode == KEY_NUM2) {

			// Unlike vv(), this cursor covers all eight entries 0..7 and wraps at both ends.
			bb--;

			if (bb == -1) {
				bb = 7;   // wrap to last menu item
			}

		}

		/* ===== move cursor down ===== */
		else if (keyCode == -2 || keyCode == KEY_NUM8) {

			bb++;

			if (bb == 8) {
				bb = 0;   // wrap to first menu item
			}

		}

		/* ===== select menu item ===== */
		else if (keyCode == -6 || keyCode == Canvas.KEY_NUM5 || keyCode == -5) {

			vn();

		}

		/* ===== back / close menu ===== */
		else if (keyCode == -7) {
			cq = false;
		}
	}


	boolean loadflage = false;

	/**
	 * bb picks the action: 0 closes the menu, 1 opens the fw chooser handled by vx(), 2 opens the
	 * one handled by wq(), 3 scrolls text on page 6, 4 goes to page 8, 5 opens the sound setting
	 * handled by we(), 6 goes to page 7 and 7 exits.
	 */
	private void vn() {

		/* ===== close menu ===== */
		if (bb == 0) {
			cq = false;

			playSound1(1);
		}

		else if (bb == 1) {
			flage = 1;
			sound11 = true;
			vm();
		}

		else if (bb == 2) {
			sound11 = true;
			fw = 0;
			loadflage = true;
			ft = true;
		}

		else if (bb == 3) {
			ge  = 0;
			// ah keeps the page to come back to; pages 6, 7 and 8 return to it on the back key.
			ah = page;
			page = 6;
		}

		else if (bb == 4) {
			score = true;
			ah = page;
			page = 8;
		}

		/* ===== SOUND ON / OFF ===== */
		else if (bb == 5) {
			bm=0;
			sound = true;
		}

		else if (bb == 6) {
			is_help_draw = false;
			ah = page;
			page = 7;
		}

		/* ===== EXIT GAME ===== */
		else if (bb == 7) {

			// mp1 may be null or already closed here; any exception is swallowed so the exit below
			// still runs.
			try {
				if(mp1.getState() == Player.STARTED) {
				System.out.println("elseelseelseelseelseelse");
				PlaySoundFlag =true;
				stopSound(paramInt);
			}

			}catch (Exception e) {
			}

			// The application is destroyed before wr() resets page, so that reset only matters if
			// the canvas keeps running afterwards.
			_app.destroyApp(false);
			_app.notifyDestroyed();
			wr();
		}
	}



	private void vm() {

		// reset selection
		fw = 0;

		fe = true;
	}









	private void wq(int keyCode) {


		if(keyCode == Canvas.KEY_NUM2||keyCode == Canvas.KEY_NUM8||keyCode == -1||keyCode == -2)
		{
			if (fw  == 0) {
				fw = 1;
			}
			else
			{
				fw =0;
			}
		}
		else if(keyCode == Canvas.KEY_NUM5||keyCode == -5||keyCode == -6)
		{
			System.out.println(" wq(-5)");
			fy[2] = (byte) fw;
			yo(0);
			ft = false;
			cw = true;
			System.out.println("  cw=true");
			bn = 0;
		}

		else if(keyCode == -7)
		{

			ft = false;
		}


	}






	private void ww(int keyCode) {
		int i1;

		System.out.println("i1="+keyCode);
		// fy[2] holds the choice stored by vx() or wq(), and it selects whether fy[0] or fy[3]
		// gives the highest bn value allowed.
		if(fy[2] == 0)
		{


			i1 = fy[0];
		}
		else
			i1 = fy[3];
		int j1 = i1;

		lvl = i1;
		System.out.println("j1="+i1);



		if (keyCode == -1  || keyCode == Canvas.KEY_NUM2)
		{
			// bn wraps within 0..j1: up from 0 goes to j1, down from j1 goes back to 0.
			--bn;
			if(bn==-1) {
				bn = j1;
			}


		}else if (keyCode == -2||keyCode == Canvas.KEY_NUM8   )
		{
			++bn;

			if(bn == j1+1) {
				bn =0;
			}

		}else if (keyCode == -6 || keyCode == -5 ||keyCode == Canvas.KEY_NUM5)
		{
			// sound11 is set again by vn() entries 1 and 2, so the sound here plays at most once
			// each time one of those choosers is opened.
			if(sound11) {
				playSound1(1);
				sound11=false;
			}


			System.out.println("bn="+bn);
			// Only bn above 0 starts page 3 with the menu closed; bn 0 just leaves this chooser.
			if (bn > 0)
			{
				page = 3;

				aa  = true;
				cq = false;


			}
			cw = false;
		}else if(keyCode==-7 ) {
			cw = false;
		}

	}
	boolean bool12;




	private void we(int key) {

	    System.out.println("we(-5)");
	    // ---------- PRESS KEY (FIRE KEY) ----------
	    if (key==Canvas.KEY_NUM5|| key == -5 || key ==-6) {

	        switch (bm) {

	            /* ===== SOUND ON / OFF SELECTED ===== */
	            case 0:
	                // toggle sound setting
	                sound1 = !sound1;

	                // Outside pages 2 and 3 the toggle changes only the in-memory flag and nothing
	                // is saved or played.
	                if (page != 2 && page != 3) {
	                    if (fy[1] == 1) {
	                    }
	                    break;
	                }

	                /* ===== SAVE SOUND STATE (record 1) ===== */
	                byte[] arr = null;
	                try {

	                    /* ===== CREATE BYTE OUTPUT STREAM ===== */
	                    ByteArrayOutputStream baos = null;
	                    DataOutputStream dos = null;

	                    /* ===== OPEN OUTPUT STREAM ===== */
	                    baos = new ByteArrayOutputStream();
	                    dos = new DataOutputStream(baos);

	                    /* ===== WRITE SOUND STATE ===== */
	                    try {
	                        dos.writeBoolean(sound1);
	                    } catch (Exception e) {
	                    }

	                    /* ===== CONVERT TO BYTE ARRAY ===== */
	                    arr = baos.toByteArray();

	                    /* ===== OPEN RECORD STORE ===== */
	                    RecordStore store =
	                            RecordStore.openRecordStore("Digeebird", true);

	                    System.out.println("total record : " + store.getNumRecords());

	                    /* ===== INSERT OR UPDATE SOUND RECORD ===== */
	                    if (store.getNumRecords() == 0) {
	                        // first time save
	                        store.addRecord(arr, 0, arr.length);
	                    } else {
	                        // update existing record
	                        store.setRecord(1, arr, 0, arr.length);
	                    }

	                    /* ===== CLOSE STREAM ===== */
	                    try {
	                        baos.flush();
	                        baos.close();
	                        store.closeRecordStore();
	                    } catch (Exception e) {
	                    }

	                    if (sound1) {

	                        playSound1(paramInt);
	                        PlaySoundFlag = false;


	                    } else {

	                        try {
	                            if (mp1.getState() == Player.STARTED) {
	                                PlaySoundFlag = true;
	                                playSound1(paramInt);
	                            }
	                        } catch (Exception e) {
	                        }
	                    }

	                } catch (RecordStoreException ex) {
	                    ex.printStackTrace();
	                }
	                break;

	            default:
	                break;
	        }

	    }
	    // ---------- BACK KEY ----------
	    else if (key == -7) {

	        sound = false;  // exit sound menu
	    }
	}


	private void wr() {

	    // go to main menu screen
	    page= 10;
	        ad = true;
	}

	 protected void keyRepeated(final int n) {
	    }

	  protected void keyReleased(int n) 
	  {
		System.out.println("int i="+n);
	  	switch(n) 
	  	{
	  		case -1:
	  		case KEY_NUM2:
	  		{
	  			this.bw = false;
	  			break;
	  		}
	  		case -2:
	  		case KEY_NUM8:
	  		{
	  			this.bu = false;
	  			break;
	  		}
	  		case -3:
	  		case KEY_NUM4:
	  		{
	  			this.br = false;
	  			break;
	  		}
	  		case -4:
	  		case KEY_NUM6:
	  		{
	  			this.by = false;
	  			break;
	  		}
	  		case KEY_NUM1:
	  		{
	  			this.bq = false;
	  			break;
	  		}
	  		case KEY_NUM3:
	  		{
	  			this.be = false;
	  			break;
	  		}
	  		case -5:

	  		case KEY_NUM5:
	  		{
	  			// Releasing fire also clears bo, sets af and zeroes cr, not only the held flag bt.
	  			this.bt = false;
	  			this.bo = false;
	  	  		this.af = true;
	  			this.cr = 0;
	  			break;
	  		}
	  		default:
	  			break;
	  	}
	  	// Every release, including keys not listed above, sets av back to levelbackg.
	  	this.av =levelbackg;
	  }


	
	}
