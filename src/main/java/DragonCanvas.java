import javax.microedition.lcdui.Canvas;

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
	
	}
