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
	public final int[][] spawnTicks = {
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
	 * midBossLoopEnd, midBossLoopStart, midBossLoopRow, bossLoopEnd, bossLoopStart and bossLoopRow each hold one value per stage, in the same order as the rows of
	 * spawnTicks. Every stage count change must touch all of them.
	 */
	public final int[] midBossLoopEnd = {934, 980, 1050}; 
	public final int[] midBossLoopStart = {671, 710, 800}; 
	
	/**
	 * Three values, one per stage, indexed like midBossLoopEnd and spawnTicks.
	 */
	public final int[] midBossLoopRow = {61, 62, 60}; 
	
	public final int[] bossLoopEnd = {1900, 1870, 2020};
	public final int[] bossLoopStart = {1629, 1631, 1920};
	public final int[] bossLoopRow = {140, 140, 145}; 
	
	/*Variable used*/
	public String leftCommand,rightCommand;
	public String play,menu;
	
	/**
	 * State flags and counters. Their defaults are false and 0 until assigned.
	 */
	public boolean startLoadedGame,  startNewGame,resetToMenu,fireReleased;
	
	public int page,returnPage;
	public String[] helpLines,storyLines;
 	public int  moveFrames, fireshotFlame,backgroundY;
	public int  scrolls[], lastKey;
	public boolean resultKeyPressed;
	public int resultFrames, shotTimer;
	public boolean pickHeld,  upHeld ,useHeld,leftHeld ,fireHeld,rightHeld,downHeld ;
	public int scrollCount;
	public boolean  moving ;
	public int shieldFrame ;
	public int beamFrame;
	public boolean  beamOn;

	public int  lightningFrame;
	public boolean 	  lightningOn, laserOn ;
	public int stage;
	public int scrollSteps, exitFrames ;
	public boolean  textShown ,autoPilot,flyingOut;
	public int talkDelay, textFrames,menuRow,loadStage,soundRow; 
	public boolean  menuShown, loadListShown,sound ;
	public int chargeCells;
	public boolean  chargeArmed,charging, flamesOn  ;
	public int flameFrame, flameHeight;
	public int i;
	public int[] freeShots,freeEnemyShots;
	public int k,j,l,spawnRow;
	public int ii,jj,kk,ll;
	
	
	public int ij, iji, ik, scrollSlot, stageClock, pickTimer, useTimer;
	public int  cs,   textKind ;
	public boolean skipOpening;
	
	public int pausedPage;
	public boolean powerEffect, lifeEffect, shieldOn, gameOver;
	/**
	 * heroPlane and the Unit arrays are null until assigned. Index them only after allocation.
	 */
	public Unit heroPlane, enemies[], 
	                             heroShots[],enemyShots[],items[];
	public int loaded, hitStep;
	public boolean spawnStopped;
	public int  blinkFrame;
	public boolean blinking;
	public int shotCount, shotIndex, signX, signY, laserFrame,laserHeight, eo, spawned, kills, killRate, killPoints, lifePoints, scoreBefore;
	public boolean midBossAlive, bossAlive;
	
	public int bossIndex, beamX, beamY;
	public boolean beamLeaving, ec, startmenu;
	
	public int hitDamage, gaugeBlink;
	public boolean gameFinished;
	public int spreadIndex;
	public boolean scrolled;
	public Unit blasts[];
	
	public int modeRow;
	public boolean playModeShown;
	public int fr;
	public boolean loadModeShown;
	public byte [] savedFlags,sound123;
	public int resultStep; 	public int moveCode, stepLength, firePattern;
	public int tableType, lastStep, fanOffset;
	//	  	      
	public static boolean is_help_draw=false;
	/**
	 * Ten offsets in five pairs of opposite values (27/-27, 12/-12, 35/-35, 19/-19, 4/-4). They
	 * sum to zero: -27+12+35-35+19+27-12-4+4-19 = 0. Any replacement that keeps this balance keeps
	 * net movement zero over one full pass.
	 */
	public final short[] fanOffsets = {-27, 12, 35, -35, 19, 27, -12, -4, 4, -19};
	
	
	// stage layouts, each row ends with 8
	protected static final  byte[][] speakers240 ={
		{  0,  0,  0,  0,  0,  1,  0,  0,  0,  0,  1,  1,  1,  2,  2,  2,  1,  1,  2,  2, 0, 0, 0, 2, 2, 2, 2, 2, 1, 2,  2,  2,  1,  1, 2,  2,  2,  2,  1,  1,  1,  1,  1,  1,  8},
		{  0,  1,  1,  1,  2,  2,  1,  0,  0,  0,  0,  1,  1,  1,  1,  0,  0, 2,2,2,2,2, 0, 0, 0, 2, 2, 2,8},
		{  0,  0, 0,  0,  1,  1,  1,  2,  2,  2,  2,  2,  2,  0,  0,  0,  0,  2,2,8}
	};
	
	/**
	 * Same row format as speakers240: three stages, values 0 to 2, each row ending with 8. Row lengths
	 * differ from the 240 table.
	 */
	protected static final   byte[][] speakers320 ={
		{  0,  0,  0,  0,  1,  0,  0,  0,  1,  1,  2,  2,1,1,2,2, 0,0,2,2,2,2,1,2,2,1,1,2,2,2, 1, 1,1,1,  8},
		{  0,  1,  1,  1,  2,  1,  0,  0,  0,  1,  1,  1,0,0,2,2,2,2, 0,0,2,2, 8},
	    {  0,  0, 0,  0,  1,  1,  1,  2,  2,  2,  2,  2,0,0,0,0,2,2,8}
	};
	
	/**
	 * Same format: three stages, each ending with 8. These rows are the longest of the three
	 * tables.
	 */
	protected static final   byte[][] speakers128 ={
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
				if(!loadModeShown && !sound && !playModeShown && !loadListShown){
				 if(x>touchX && x<(touchX+widthx) && y>touchY && y<(touchY+ touchHGT)){
					menuRow=1;
					is_help_draw=false;
				}	else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT) && y<(touchY+touchHGT*2)){
					menuRow=2;
					is_help_draw=false;
				} else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*2) && y<(touchY+touchHGT*3)){
					// Rows 3 to 6 break out of the switch straight from the if chain. Rows 1, 2
					// and 7 reach the break after the chain. Either way the switch ends with only
					// menuRow and is_help_draw changed.
					menuRow=3;
					is_help_draw=false;
					break;
				  } else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*3) && y<(touchY+touchHGT*4)){
				  	menuRow=4;
				  	is_help_draw=false;
				  	break;
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*4) && y<(touchY+touchHGT*5)){
				  	menuRow=5;
				  	is_help_draw=false;
				  	break;
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*5) && y<(touchY+touchHGT*6)){
				  	menuRow=6;
				  	 break; 
				  }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*6) && y<(touchY+touchHGT*7)){
				  	menuRow=7;
				  	
				  }
				   }
				   break;
				case 3 :
				// on-screen game keys
				if (x > leftkeyx && x < (leftkeyx + gamekeyhgt)	&& y > leftkeyy && y < (leftkeyy + gamekeywdt)) {
					leftHeld = true;
				} else if (x > leftkeyx + gamekeyhgt + gap && x < (leftkeyx + gamekeyhgt * 2 + gap) && y > leftkeyy && y < (leftkeyy + gamekeywdt)) {
					rightHeld = true;
				}	else if (x > upkeyx && x < (upkeyx + gamekeywdt) && y > upkeyy && y < (upkeyy + gamekeyhgt)) {
					upHeld = true;
				} else if (x > upkeyx && x < (upkeyx + gamekeywdt) && y > upkeyy + gamekeyhgt + gap && y < (upkeyy + gamekeyhgt * 2 + gap)) {
					downHeld = true;
				}	else if (x > 0 && x < cornerXless && y > cornerY) {
					fireHeld = true;
	}	else if (x > powkeyX && x < (powkeyX + powkeyWDT) && y > powkeyY && y < (powkeyY + powkeyHGT)) {
	useHeld = true; }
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
		if(leftHeld){
	        leftHeld = false;
        }else if (rightHeld){  rightHeld = false; }
         else if(upHeld){  upHeld = false;}
          else if(downHeld){   downHeld = false;	}
           // Any release with positive x and y sends keyReleased(-5); a release over the power key
           // also clears useHeld.
           if(x > 0 && y > 0){ keyReleased(-5);}
	if (x > powkeyX && x < powkeyX + powkeyWDT && y > powkeyY && y < powkeyY + powkeyHGT){
    	useHeld = false;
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
				 // keyPressed(-5) runs before page and menuRow are overwritten, so the handler sees the
				 // old page and selection.
				 page = 2; 
				 menuRow=1;
			}else if(x>menubuttonx&& x<(menubuttonx+widthx) && y>(ht + menustrgap) && y <(ht + menustrgap*2)){
				keyPressed(-5);
				menuRow=7; 
				 gameMenuSelect();
			}
			selectbutton(x,y);
				break;
    	    case 2:
    		 gamemenu(x,y);
    		 if(!is_help_draw)
    		 backbutton(x,y); selectbutton(x,y);
             break;
	    	case 3:
	    	if (menuShown) {
				if(!gameOver)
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
				if(!loadModeShown && !sound && !playModeShown && !loadListShown){
					menuRow=1;
					gameMenuSelect();
				}
		}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT) && y<(touchY+touchHGT*2)){
			if(!loadModeShown && !sound && !playModeShown && !loadListShown){
				menuRow=2;
				gameMenuSelect();
			}
		}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*2) && y<(touchY+touchHGT*3)){
			if(!loadModeShown && !sound && !playModeShown && !loadListShown){
				menuRow=3;
				gameMenuSelect();
		}
		if(playModeShown){
			modeRow=0;
			playModeKey(-5); 
		}
		if(loadModeShown){
			// The loadModeShown path clears all four stage flags before loadModeKey(-5). Any loadListShown check later in this
			// same call then sees 0 and is skipped.
			for(int i=0;i<=3;i++){
				stg123[i]=0;
				}
			modeRow=0;
			loadModeKey(-5);
		}
		// This path checks stg123 element 0 directly. Each press refills stg123 up to val before
		// release, so this test sees the values set by that press, not the zeros written by the loadModeShown
		// branch.
		if(loadListShown&&stg123[0]==1){
			loadStage=0;
			keyPressed(-5);
			loadListShown=true;
			menuRow=2;
		}
		if(sound){
		    soundRow=0;
			soundKey(-5);
			menuRow=5;
		 }
   }else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*3) && y<(touchY+touchHGT*4)){
     System.out.println("(touchY+touchHGT*3)="+(touchY+touchHGT*3));
     
	  if(!loadModeShown && !sound && !playModeShown && !loadListShown){
		menuRow=4; 
		gameMenuSelect();
    }
		if(playModeShown){
			modeRow=1;
			playModeKey(-5); 
		}
		if(loadModeShown){
			for(int i=0;i<=3;i++){
				stg123[i]=0;
				}
			modeRow=1;
			loadModeKey(-5);
		}
		// Rows 4 to 6 start stage loadStage = 1, 2 or 3 through loadListKey(-5), but only when that stage flag in
		// stg123 is 1.
		if(loadListShown&&stg123[1]==1){
		  System.out.println(" m hu stg=1="+lvl);
          loadStage=1;
          loadListKey(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*4) && y<(touchY+touchHGT*5)){
		if(!loadModeShown&&	!sound&&  !playModeShown&&  !loadListShown){
			menuRow=5;	
			gameMenuSelect();
		}
		if(loadListShown&&stg123[2]==1){
			System.out.println(" m hu stg=2");
          loadStage=2;    loadListKey(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*5) && y<(touchY+touchHGT*6)){
		if(!loadModeShown&&	!sound&&  !playModeShown&&  !loadListShown){
			menuRow=6;
			gameMenuSelect();
		}
		if(loadListShown&&stg123[3]==1){
			 System.out.println(" m hu stg=3");
          loadStage=3;    loadListKey(-5);
		}
		
	}else if(x>touchX&&x<(touchX+widthx)&&y>(touchY+touchHGT*6) && y<(touchY+touchHGT*7)){
		if(!loadModeShown&&  !sound&& !playModeShown && !loadListShown){
			menuRow=7;
			gameMenuSelect();
		}
		
	}
	
  }
 public void gamecontinue(int x,int y){	   
     // the "continue" row sits one row above touchY
     if(x>touchX&&x<(touchX+widthx)&&y>(touchY-touchHGT) && y<(touchY)){
		 System.out.println("contineu");
		  if(!loadModeShown && !sound && !playModeShown && !loadListShown){      
		  	menuRow=0;
		  	gameMenuSelect();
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
    protected Image[] images;
    private AircraftWar _app; 

  public boolean flag1;
  int  dropped;

    
    private Thread thread;

  protected RecordStore gameStore;
  
  protected int savedPower;
  protected int savedScore;
  protected int savedScroll0;
 
  protected int savedScroll1;
  protected int savedScroll2;
  protected int savedScroll3;
  protected int savedScroll4;
  protected int savedScrollCount;
  protected int savedScrollSlot;
  protected int savedLife;

  public int[] topScores;
  
  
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

  private int helpScroll;

  private int talkLine;
  private byte lastBG;

private int _ftmp;
  int bossBarBlink;

 
   int bossLife ;
   int lifeBarBlink ;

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
   startLoadedGame = false;
   startNewGame = false;
   resetToMenu = false;
   fireReleased = false;
   page = 0;
   returnPage = 0;
   helpLines = null;
   storyLines = null;
   moveFrames = 0;
   resultKeyPressed = false;
   resultFrames = 0;
   shotTimer = 0;
   pickHeld = false;
   upHeld = false;
   useHeld = false;
   leftHeld = false;
   fireHeld = false;
   rightHeld = false;
   downHeld = false;
   scrollCount = 0;
   moving = false;
   beamFrame = 0;
   beamOn = false;
   lightningFrame = 0;
   lightningOn = false;
   laserOn = false;
   scrollSteps = 0;
   textShown = false;
   autoPilot = false;
   flyingOut = false;
   talkDelay = 0;
   textFrames = 0;
   // menuRow and loadStage both start at 1, the first menu row and stage index 1.
   menuRow = 1;
   loadStage = 1;
   soundRow = 0;
   loadListShown = false;
   sound = false;
   chargeCells = 0;
   chargeArmed = false;
   charging = false;
   flamesOn = false;
   spawnRow = 0;
   scrollSlot = 0;
   stageClock = 0;
   textKind = 0;
   skipOpening = false;
   pausedPage = 0;
   powerEffect = false;
   lifeEffect = false;
   shieldOn = false;
   gameOver = false;
   heroPlane = null;
   enemies = null;
   heroShots = null;
   enemyShots = null;
   items = null;
   loaded = 0;
   spawnStopped = false;
   blinkFrame = 0;
   blinking = false;
   midBossAlive = false;
   bossAlive = false;
   beamLeaving = false;
   ec = false;
   startmenu = false;
   gameFinished = false;
   blasts = null;
   playModeShown = false;
   loadModeShown = false;
   savedFlags = new byte[4];
   gq = 0;
   lastSoundIndex = 0;
   is = null;
   exstring = "now ok";
   bufI = new Image[6];
   bufG = new Graphics[6];
   // fonty is a field initializer, so it already holds 300 when the constructor body runs, and
   // VIEW_HEIGHT becomes 300.
   VIEW_HEIGHT = fonty;
   images = new Image[140];
   _app = null;
   flag1 = true;
   topScores = new int[5];
   talkLine = 0;
   lastBG = 0;
   _ftmp = 0;
   bossBarBlink = 0;
   bossLife = 0;
   lifeBarBlink = 0;
   _app = dragon;

		// Runs after the field initializers, so rectx (240) and levelbackg (24) are set here: each
		// of the six buffers is 240 x 72 pixels. Creating them in the constructor means bufI and
		// bufG are never null afterwards.
		for(int i = 0; i < bufI.length; i ++){
		bufI[i] = Image.createImage(rectx, levelbackg * 3 );
		bufG[i] = bufI[i].getGraphics();
			
	}														  							
   				createUnits();      					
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
		// Only the first slot with active false is filled, because every branch below returns; one
		// call spawns at most one enemy and leaves i at that slot, which enemysetting reads.
		for (i = 0; i< 100;i++) { 													// Loop through enemies
			// Assumes enemies holds at least 100 units; if every active is true, nothing is spawned and i
			// ends at 100.
			if (enemies[i].active==false) {
				// spawnRow must be a valid row of the chosen table; with stage outside 1 to 3, type keeps its
				// previous value.
				switch (stage) {
				case 1:
					enemies[i].type = EnemyMove1.TYPE_MOVE1[spawnRow][3];				// Select enemy type from the move table
					break;
				case 2:
					enemies[i].type = EnemyMove2.TYPE_MOVE2[spawnRow][3];				// Select enemy type from the move table
					break;
				case 3:
					enemies[i].type = EnemyMove3.TYPE_MOVE3[spawnRow][3];				// Select enemy type from the move table
					break;
				}

				// Cases that fall through to the next one share its settings, e.g. type 2 spawns
				// exactly like type 7, and 13 and 14 like 25.
				switch(enemies[i].type){
				case 0 : enemysetting(6,7,1,3,0,1500); return;
				case 1 : enemysetting(8,10,1,3,0,1850); return;
				case 2 : ;
				case 7 : enemysetting(8,9,1,3,0,2200); return;
				case 3 : ;
				case 8 : enemysetting(12,6,5,3,2,2430); return;
				case 4 : enemysetting(10,5,6,3,3,2740); return;
				// Types 5, 6, 15, 18, 26 and 27 are marked boss and record their slot in bossIndex; 5, 15
				// and 26 set midBossAlive, while 6, 18 and 27 set bossAlive instead.
				case 5 : enemysetting(16,15,2,120,0,24000); enemies[i].boss=true;midBossAlive = true; bossIndex = i;
					if ((page == 3) && (gameOver==false)) {}
					return;
				case 6 : enemysetting(15,20,3,180,5,50000); enemies[i].boss=true;bossAlive = true; bossIndex = i;return;
			
				case 10 : enemysetting(5,17,6,3,0,2000);return;
				case 11 : enemysetting(7,27,2,5,0,2350);return;
				case 12 : enemysetting(12,27,2,7,0,2700);enemies[i].ty = 0;return;
				case 13 : ;
				case 14 : ;
				case 25 : enemysetting(11,8,5,3,4,1930); return;
				case 15 : enemysetting(7,45,2,240,0,29000); enemies[i].boss=true;bossIndex = i;midBossAlive = true;
					if (gameOver==false);
					return;
				case 16 : enemysetting(7,7,2,10000,0,5000); enemies[i].boss=true;return;
				case 17 : enemysetting(6,6,2,10000,0,7000); enemies[i].boss=true;return;
				case 18 : enemysetting(8,75,2,240,0,60000); enemies[i].boss=true;bossIndex = i;bossAlive = true;return;
				case 19 : enemysetting(8,8,2,10000,0,20000); enemies[i].boss=true;enemies[i].uv=0;return;
				case 20 : enemysetting(5,5,0,4,0,3000);return;
				case 21 : enemysetting(8,9,2,8,0,3350);return;
				case 22 : enemysetting(8,9,2,10,0,3700);return;
				case 23 : ;
				case 51 : enemysetting(10,5,5,4,6,3930); enemies[i].ty = 0;return;
				case 24 : enemysetting(8,8,5,5,6,3240); enemies[i].ty = 0;return;
				case 26 : enemysetting(23,31,3,300,6,34000); enemies[i].boss=true;bossIndex = i;fanOffset = 0;midBossAlive = true;
							if (gameOver==false);
					return;
				case 27 : enemysetting(30,30,3,720,0,75000); enemies[i].boss=true;bossIndex = i;bossAlive = true;return;
				case 28 : enemysetting(6,6,0,110,0,10000); enemies[i].boss=true;return;
								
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
	public int enemyCategory(int type){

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
	 * Fills enemies[i] from the current row spawnRow of the table picked by stage; callers must set i, spawnRow and stage
	 * first. Row columns are 0 x, 1 y, 3 type and 4 drop.
	 */
	public void enemysetting(int width,int height,int speed,int strength,int attack,int reward){
		switch (stage) {
			case 1:
				enemies[i].createE(EnemyMove1.TYPE_MOVE1[spawnRow][0]+EnemyMoveX,
										EnemyMove1.TYPE_MOVE1[spawnRow][1]+EnemyMoveY);	// Set x,y of enemy
				enemies[i].drop = EnemyMove1.TYPE_MOVE1[spawnRow][4];
				break;
			case 2:
				enemies[i].createE(EnemyMove2.TYPE_MOVE2[spawnRow][0]+EnemyMoveX,
										EnemyMove2.TYPE_MOVE2[spawnRow][1]+EnemyMoveY);		// Set x,y of enemy
				enemies[i].drop = EnemyMove2.TYPE_MOVE2[spawnRow][4];
				break;
				case 3:
					enemies[i].createE(EnemyMove3.TYPE_MOVE3[spawnRow][0]+EnemyMoveX,
											EnemyMove3.TYPE_MOVE3[spawnRow][1]+EnemyMoveY);		// Set x,y of enemy
																					System.out.println("X=="+EnemyMove3.TYPE_MOVE3[spawnRow][0]+"=Y=="+EnemyMove3.TYPE_MOVE3[spawnRow][1]);
					enemies[i].drop = EnemyMove3.TYPE_MOVE3[spawnRow][4];
					break;
		}

		enemies[i].ur = spawnRow;
		enemies[i].halfWidth = width;
		enemies[i].halfHeight = height;
		enemies[i].speed = speed;
		enemies[i].damage = attack;
		// Reward is stored in hundreds with integer division, e.g. 2430 gives 24.
		enemies[i].reward = reward/100;



		// strength grows with the difficulty setting and, from stage 3 on, with heroPlane.ur
		if (savedFlags[2]==0) {
			// Categories 2 and 3 from enemyCategory are never scaled by heroPlane.ur.
			if(stage<3 || enemyCategory(enemies[i].type)>1){
				enemies[i].strength = strength;
			}else if(heroPlane.ur<3){
				enemies[i].strength = strength;
			}else if(heroPlane.ur<6){
				// Integer math truncates: strength 3 gives 3*3/2 = 4.
				enemies[i].strength = strength*3/2;
			}else{
				enemies[i].strength = strength*2;
			}


		} else {
			if(stage<3 || enemyCategory(enemies[i].type)>1){
				enemies[i].strength = 3*strength/2;
			}else if(heroPlane.ur<3){
				enemies[i].strength = 3*strength/2;
			}else if(heroPlane.ur<6){
				// 9*strength/4 multiplies first, so strength 3 gives 6 rather than 4*3/2.
				enemies[i].strength = 9*strength/4;
			}else{
				enemies[i].strength = 3*strength;
			}
		}
	}

	// moves heroPlane by 3 pixels toward the given point, one axis per call
	public void flyTo(int targetX,int targetY){
				// Y is closed first and X only once Y is within 2 pixels; inside that band on both
				// axes nothing moves, so heroPlane can stop up to 2 pixels from the target.
				if (heroPlane.posY >= targetY+3){heroPlane.posY-=3;return;}
				else if (heroPlane.posY <= targetY-3){heroPlane.posY+=3;return;}
				else if (heroPlane.posX >= targetX+3){heroPlane.posX-=3;return;}
				else if (heroPlane.posX <= targetX-3){heroPlane.posX+=3;return;}
	}

	  /**
	   * Returns false when heroPlane.dying is set and heroPlane.ua exceeds 13; otherwise, while blinking is set, true on
	   * 6 of every 8 values of blinkFrame, giving a blinking cycle.
	   */
	  public boolean heroVisible(){
	    if (heroPlane.dying && heroPlane.ua>13)
	      return false;
	                                     
	    if (blinking) 
	    	return blinkFrame % 8 >= 2;
	    else 
	    	return true;
	  }

	/**
	 * Absolute difference; b-a can overflow for values far apart.
	 */
	public int  absDiff(final int a, final int b){return (a>=b)? a-b : b-a;}

	  
	 /**
	  * Loads every image in a fixed order while i tracks load progress for repaint; page moves
	  * through 0, 1 and then 10.
	  */
	 private void loadImages(){
	 		try{
	 			// Runs the collector before loading so the large image set has the most free heap.
	 			i = 0; 			
	 			System.gc();
				sleep(200);
				logo=Image.createImage("/image/logo.jpg");
                page = 0;
                repaint();
                sleep(200);
                images[0]=Image.createImage("/image/splace.jpg");                   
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
				// Slots in images are filled out of order and some indexes are never set here, so
				// readers of images must allow nulls.
				images[50]=Image.createImage("/image/004001.png");
	        	images[53]=Image.createImage("/image/004201.png");
	        	images[56]=Image.createImage("/image/004401.png");
                i = 8;
                repaint();
				images[73]=Image.createImage("/image/%.png");
			    images[1]=Image.createImage("/image/000101.png");
				images[2]=Image.createImage("/image/000102.png");
				images[3]=Image.createImage("/image/000103.png");
				images[12]=Image.createImage("/image/001001.png");
				images[11]=Image.createImage("/image/001002.png");
				images[10]=Image.createImage("/image/001003.png");
				images[15]=Image.createImage("/image/001101.png");
				images[14]=Image.createImage("/image/001102.png");
				images[13]=Image.createImage("/image/001103.png");				
                i = 15;
                repaint();

				images[18]=Image.createImage("/image/001201.png");
				images[17]=Image.createImage("/image/001202.png");
				images[16]=Image.createImage("/image/001203.png");
				images[19]=Image.createImage("/image/001301.png");
				images[20]=Image.createImage("/image/001302.png");
				images[21]=Image.createImage("/image/001303.png");
				images[22]=Image.createImage("/image/001304.png");
				images[23]=Image.createImage("/image/001601.png");
				images[24]=Image.createImage("/image/001701.png");
				images[25]=Image.createImage("/image/001801.png");
				images[26]=Image.createImage("/image/001802.png");
				images[27]=Image.createImage("/image/001803.png");
				images[28]=Image.createImage("/image/001804.png");
				images[29]=Image.createImage("/image/001805.png");
				images[30]=Image.createImage("/image/001806.png");
				images[31]=Image.createImage("/image/001901.png");
                i = 22;
                repaint();
                
				images[32]=Image.createImage("/image/002001.png");
				images[33]=Image.createImage("/image/002002.png");
				images[34]=Image.createImage("/image/002003.png");
				images[35]=Image.createImage("/image/002101.png");
				images[36]=Image.createImage("/image/002102.png");
				images[37]=Image.createImage("/image/002103.png");
				images[38]=Image.createImage("/image/002201.png");
				images[39]=Image.createImage("/image/002202.png");
				images[40]=Image.createImage("/image/002203.png");
				images[41]=Image.createImage("/image/002301.png");
				images[42]=Image.createImage("/image/002302.png");
				images[43]=Image.createImage("/image/002303.png");
				images[44]=Image.createImage("/image/002304.png");
				images[45]=Image.createImage("/image/003001.png");
				images[46]=Image.createImage("/image/003101.png");
				images[47]=Image.createImage("/image/003201.png");
				images[48]=Image.createImage("/image/003301.png");
                i = 30;
                repaint();

				images[49]=Image.createImage("/image/003401.png");
				images[51]=Image.createImage("/image/004101.png");
				images[52]=Image.createImage("/image/004102.png");
				images[54]=Image.createImage("/image/004301.png");
				images[55]=Image.createImage("/image/004302.png");
                i = 35;
                repaint();

				images[57]=Image.createImage("/image/004501.png");
				images[58]=Image.createImage("/image/004502.png");
				images[60]=Image.createImage("/image/005001.png");
				images[61]=Image.createImage("/image/006001.png");
				images[62]=Image.createImage("/image/006002.png");
				images[63]=Image.createImage("/image/006003.png");
				images[64]=Image.createImage("/image/006004.png");
				images[65]=Image.createImage("/image/007001.png");
				images[66]=Image.createImage("/image/007002.png");
				images[67]=Image.createImage("/image/007003.png");
				images[68]=Image.createImage("/image/007004.png");
                i = 40;
                repaint();
				
        			images[75]=Image.createImage("/image/011001.png");
        			images[76]=Image.createImage("/image/011201.png");
        			images[77]=Image.createImage("/image/011701.png");
        			images[78]=Image.createImage("/image/011801.png");
        			images[79]=Image.createImage("/image/011802.png");
        			images[80]=Image.createImage("/image/011803.png");
        			images[81]=Image.createImage("/image/011804.png");
        			images[82]=Image.createImage("/image/012101.png");
        			images[83]=Image.createImage("/image/012102.png");
        			i = 45;
                repaint();
				
				images[84]=Image.createImage("/image/022201.png");
				images[85]=Image.createImage("/image/022202.png");
				images[86]=Image.createImage("/image/022203.png");
				misaillft1=Image.createImage("/image/misaillft1.png");
				misaillft2=Image.createImage("/image/misaillft2.png");
				images[69]=Image.createImage("/image/pilot.png");
				
				
				i = 50;
                repaint();
                
				images[70]=Image.createImage("/image/girl.png");
                images[87]=Image.createImage("/image/010000.png");
                i = 55;
                repaint();

				images[88]=Image.createImage("/image/010101.png");
				images[89]=Image.createImage("/image/010102.png");
				images[90]=Image.createImage("/image/010201.png");
				images[91]=Image.createImage("/image/010203.png");
				images[92]=Image.createImage("/image/010301.png");
				images[93]=Image.createImage("/image/010303.png");
				images[94]=Image.createImage("/image/010401.png");
				images[95]=Image.createImage("/image/010402.png");
				images[96]=Image.createImage("/image/010501.png");
				images[97]=Image.createImage("/image/010502.png");

				i = 61;
                repaint();

				images[98]=Image.createImage("/image/010601.png");
				images[99]=Image.createImage("/image/010603.png");
				images[100]=Image.createImage("/image/010701.png");
				images[101]=Image.createImage("/image/010702.png");
				images[102]=Image.createImage("/image/011101.png");
				i = 67;
                repaint();
                
				images[103]=Image.createImage("/image/020000.png");
                i = 73;
                repaint();
                
				images[104]=Image.createImage("/image/020101.png");
				images[105]=Image.createImage("/image/020201.png");
				images[106]=Image.createImage("/image/020301.png");
				images[107]=Image.createImage("/image/020401.png");
				images[108]=Image.createImage("/image/020501.png");
				images[109]=Image.createImage("/image/020502.png");
				RGTfiterplane=Image.createImage("/image/rgtfiterplane.png");
				images[110]=Image.createImage("/image/020509.png");
				images[111]=Image.createImage("/image/020510.png");
				images[112]=Image.createImage("/image/020601.png");
				images[113]=Image.createImage("/image/020701.png");
                i = 79;
                repaint();

				images[114]=Image.createImage("/image/020801.png");
				images[115]=Image.createImage("/image/020802.png");
				images[116]=Image.createImage("/image/020901.png");
				images[117]=Image.createImage("/image/020902.png");
				images[118]=Image.createImage("/image/020903.png");
				images[119]=Image.createImage("/image/025001.png");
                images[120]=Image.createImage("/image/030000.png");
                i = 89;
                repaint();

                images[121]=Image.createImage("/image/030101.png");
                images[122]=Image.createImage("/image/030201.png");
                images[123]=Image.createImage("/image/030301.png");
                images[124]=Image.createImage("/image/030401.png");
                images[125]=Image.createImage("/image/030402.png");
                images[126]=Image.createImage("/image/030403.png");
                images[127]=Image.createImage("/image/030501.png");
                images[128]=Image.createImage("/image/030502.png");
				brownfiter=Image.createImage("/image/brwnrgtfiter.png");
                i = 94;
				repaint();

				images[129]=Image.createImage("/image/030601.png");
				images[130]=Image.createImage("/image/030602.png");
				images[131]=Image.createImage("/image/030701.png");
				images[132]=Image.createImage("/image/030901.png");
				images[133]=Image.createImage("/image/030902.png");
				images[134]=Image.createImage("/image/031001.png");
				images[135]=Image.createImage("/image/031002.png");
				images[136]=Image.createImage("/image/031101.png");
				images[137]=Image.createImage("/image/031102.png");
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
     * saved in pausedPage and sets up the pause state for menu or game pages.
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
            page = pausedPage;
            switch (page) {
            case 0:
            case 1:
            case 2:
            case 10:
                if (!startmenu) {
                    startmenu = true;
                    menuRow = 1;
                }
                if (!ec) {
                    ec = true;
                    menuRow = 1;
                }
                break;

            case 6:
            case 8:
                if (returnPage == 2) {
                }
                break;

            case 3:
            case 4:
                if (menuShown) break;
                menuShown = true;
                if (gameOver)
                    menuRow = 1;
                else
                    menuRow = 0;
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
            page = pausedPage;
            switch (page) {
            case 0:
            case 1:
            case 2:
            case 10:
                if (!ec) {
                    ec = true;
                    menuRow = 1;
                }
                break;

            case 3:
            case 4:
                if (menuShown) break;
                menuShown = true;
                if (gameOver)
                    menuRow = 1;
                else
                    menuRow = 0;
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
     * into pausedPage and switches to page 9. This happens only once per pause, guarded by flag1.
     */
    protected void pauseCanvas() {
        if (flag1) {
            flag1 = false;
            upHeld = false;
            leftHeld = false;
            fireHeld = false;
            fireReleased = true;
            rightHeld = false;
            downHeld = false;
            chargeCells = 0;
            pausedPage = page;
            page = 9;
        }
    }

    public void run() {
        page = 0;
        // Wraps the help text into lines no wider than DiscriptionWTH pixels in the normal font.
        // The '&' characters in the text act as break markers.
        helpLines = stringlarg(fntNormal, "In Aircraft War, you can move your plane in all four directions (up, down, left, right) while attacking.&There are three kinds of attack - basic, breath and item attack.&1. Basic attack - Your plane shoots fireballs automatically but you'll need more than that to defeat your enemies.&2. Item attack - With the items obtained as a result of destroying certain objects, you can reinforce your attacks. Items vary from a red circular egg that can fortify the basic attacks up to end levels, to three kinds of scroll items that can be used in the most critical situations. The scroll items come in three colors - red, yellow and blue. When used, the red scroll will allow your plane to spew a stream of fire. The blue scroll will form a shield around your plane to protect it from attacks for a limited time, while the yellow scroll will summon lightning to destroy your enemies. You can collect up to 5 scrolls, which are selected by pressing 1. Besides these items, there is a blue flask that helps replenish your energy.&3. Breath attack - Press down on the centre of the joystick or number 5 on your keypad. You\u2019ll see the fire gauge charge up on the bottom left of the screen. Wait until it\u2019s fully charged and then release to shoot flames. Should you release the button prior to being fully charged, the flames will not be released. However, you can still move your plane during the charge-up process.&&[Key Instructions]&1. Use the joystick or 2, 4, 6, 8 to direct your moves.&2. To recharge breath attacks, press down on the joystick or on 5.  To discharge, simply release.&3. Press 1 to select the scroll item you want to use, then press 3 to validate your choice.&4. To skip the dialogue, press the left soft key above the joystick. &5. Press the Right Soft Key to pause the game.&", DiscriptionWTH);
        loadImages();
        loadSound();
		this.load(1);
        this.loaded = 1;
        nextStage();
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
                 images[0]=null;
                repaint();
				sleep(500);
                continue;

            case 2:
                if (resetToMenu) {
                    newGame();
                    nextStage();
					menuRow = 1;
					menuShown = false;
                    stageClock = 2;
                    ec = false; textShown = false;
                    resetToMenu = false;
                }
                heroPlane.posY=heroY;
                if (loadListShown) {
                    repaint();
                    sleep(80);
                    continue;
                }
                break;

            case 3:
                break;

            case 4:
                // Scoring runs once, on the first frame after stageClock was reset to -1 and then
                // incremented. Example: kills=30, spawned=40 gives killRate=75. With stage=2 that makes killPoints=15000,
                // and with strength=2 lifePoints=1200. That adds 16200 to the score.
                if (stageClock == 0) {
                    killRate = (kills * 100) / spawned;
                    killPoints = (killRate * 100) * stage;
                    lifePoints = (heroPlane.strength + 1) * 200 * stage;
                    scoreBefore = heroPlane.reward;
                    heroPlane.reward = scoreBefore + killPoints + lifePoints;
                    gq = -1;
                    // The score is capped so it never exceeds seven digits.
                    if (heroPlane.reward > 9999999)
                        heroPlane.reward = 9999999;
                    resultFrames = 7;
                    if (stage != 3) {
                        nextStage();
	                // savedFlags[2] selects which block of level numbers is loaded: stage+1 when it is zero,
	                // stage+4 otherwise.
	                if(savedFlags[2] == 0)
		                    save(stage +1);
	                else
		                    save(stage +4);
                    }
                    else {
                        storyLines = stringlarg(fntNormal, "Trion is not indepandent yet so prepare to battle against my more powerful army, and... &it's not easy to you in Aircraft War 2, Episode 2.", lastDiscriptionWTH);
                        stage++;
                        gameFinished =true;
                        addTopScore();
			  save(1);
                    }
                }
                if (menuShown) {
                    repaint();
                    sleep(100);
                    continue;
                }
               // lastKey == -6 skips the result screen. Once resultStep has passed 10 it leaves the page;
               // before that it jumps resultStep to 11 so the next frame leaves.
               if (lastKey == -6 && resultStep > 10) {
                    if (gameFinished == true) {
                        lastKey = 100;
                        page = 3;
                        textShown = true;
                        textKind = 2;
                    }
                    else {
                        page = 3;
                        stageClock = -1;
			 playSound1(1);
                    }
                } else if (lastKey == -6)
                {
                    resultStep = 11;
                    lastKey = 100;
                }
                // resultStep advances every 8 frames, or sooner (after 3) when resultKeyPressed is set by input.
                if (resultKeyPressed && resultFrames > 2 || resultFrames > 7) {
                    resultStep++;
                    resultKeyPressed = false;
                    resultFrames = 0;
                }
                resultFrames++;
                stageClock++;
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
            if (menuShown) {
                repaint();
                sleep(100);
                continue;
            }
            if (startLoadedGame) {
                newGame();
	            if(savedFlags[2] == 0)
	                    load(loadStage + 1);
	            else
	                    load(loadStage + 4);
                stage = loadStage - 1;
                nextStage();
                heroPlane.posY=heroY;
                skipOpening = true;
                startLoadedGame = false;
            }
            if (startNewGame) {
                prepareStory();
                newGame();
                nextStage();
                menuShown = false;
                heroPlane.posY=heroY;
                textShown = true;
                textKind = 0;
                startNewGame = false;
            }
            if (fireReleased) {
                fireReleased = false;
                if (charging && !heroPlane.dying) {
                    flamesOn = true;
                    flameFrame = 0;
                    gaugeBlink = 0;
                }
                charging = false;
            }
            if (stage == 1 && stageClock == 0 && page != 2) {
                if (storyLines != null && !skipOpening) {
                    textShown = true;
                    textKind = 0;
                }
                stageClock++;
                skipOpening = false;
            }
            // These per-level tick values start the boss dialogue (textKind=1). The stageClock++ here moves stageClock
            // off the trigger value so it fires only once.
            if (stage == 1 && stageClock == 1629 || stage == 2 && stageClock == 1630 || stage == 3 && stageClock == 1915) {
                talkLine = 0;
                textShown = true;
                textKind = 1;
                talkDelay = 0;
                stageClock++;
            }
            if (!textShown) {
                // Every levelbackg*3 = 72 scroll steps the background changes. Example: stage=1,
                // scrollSteps=144 gives iBG = 1+15+2*3 = 22.
                if (scrollSteps % (levelbackg *3) == 0 && scrollSteps != 0) {
                    backgroundY = 0;
		  	int iBG=stage+15 + scrollSteps/(levelbackg *3) * 3;
		  	level(iBG);
                }
                // At these ticks, a dead hero (active false) sets menuShown and stops gameplay. A live hero
                // instead starts the automatic exit through autoPilot.
                if (stage == 1 && stageClock == 1530 || stage == 2 && stageClock == 1485 || stage == 3 && stageClock == 1776)
                {
                    if (heroPlane.active == false) {
                        menuShown = true;
                        menuRow = 1;
                    }
                    else {
                        switch (stage) {
                        default:
                            autoPilot = true;
                            charging = false;
                            gaugeBlink = 0;
                            break;
                        }
                        
                    }
                }
                if (autoPilot) {
                    moving = false;
                    chargeCells = 0;
                    flyTo(heroX, heroY);
                } else
                if (flyingOut) {
                    moving = true;
                    chargeCells = 0;
                    heroPlane.posY -= 10;
                } else {
                    herosetting();
                    heroFire();
                }
                moveHeroShots();
                moveEnemies();
                if (!spawnStopped)
                    while (spawnTicks[stage - 1][spawnRow] == stageClock) {
                        spawned++;
                        enemymove();
                        spawnRow++;
                    }
                moveEnemyShots();
                moveItems();
                if (flamesOn)
                    flamesHit();
                // The beamOn effect runs for 50 frames. It then records the hero position into beamX/beamY
                // and hands over to the beamLeaving phase for 24 more frames. shotTimer=-4 delays the next basic
                // shot.
                if (beamOn) {
                    beamHit();
                    beamFrame++;
                    if (beamFrame > 50) {
                        beamX = heroPlane.posX;
                        beamY = heroPlane.posY;
                        beamOn = false;
                        beamLeaving = true;
                        beamFrame = 0;
                        shotTimer = -4;
                    }
                }

                if (beamLeaving) {
                    beamLeavingHit();
                    beamFrame++;
                    if (beamFrame > 24) {
                        beamLeaving = false;
                        beamFrame = 0;
                    }
                }
                if (lightningOn)
                    lightningHit();
                heroShotsHit();
                scrolled = false;
                holdSchedule();
                enemyShotsHit();
                freeDeadEnemies();
                pickItems();
                stageClock++;
                if (moving)
                    moveFrames++;
                shotTimer++;
                pickTimer++;
                useTimer++;
            } else
            if (textKind == 1) {
                talkDelay++;
                // talkLine is the dialogue progress: it advances once every 4 frames. It waits 30 frames
                // first if lastKey equals levelbackg.
                if (lastKey != levelbackg || talkDelay > 30)
                {
                    if (talkDelay > 3) {
                        talkLine++;
                        talkDelay = 0;
                    }
                }
                // Dialogue ends when talkLine reaches the level's count (44, 28 or 19), or immediately
                // on lastKey -6 or 42.
                if (stage == 1 && talkLine >= 44 || stage == 2 && talkLine >= 28 || stage == 3 && talkLine >= 19 || lastKey == -6 || lastKey == 42) {
                    storyLines = null;
                    autoPilot = false;
                    textShown = false;
                }
            } else
            if (textKind == 0) {
                textFrames++;
                heroPlane.posY=heroY;
                // The opening dialogue closes after 828 frames or on skip. The hero is held at
                // heroY meanwhile.
                if (textFrames > 828 || lastKey == -6 || lastKey == 42) {
                    textShown = false;
                    storyLines = null;
                }
            } else
            if (textKind ==2) {
                textFrames++;
                // The ending text shows for 240 frames, then play restarts on page 2 with fresh
                // state and stageClock=2.
                if (textFrames > 240 || lastKey == -6 || lastKey == 42) {
                    textShown = false;
                    ec = false;
                    page = 2;
                    storyLines = null;
                    newGame();
                    nextStage();
						menuRow = 1;
						menuShown = false;
					stageClock=2;
                }
            }
            if (gameOver && lastKey == -7) {
                menuRow = 1;
                menuShown = true;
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
     * While midBossAlive or bossAlive is set, stageClock is wound back from midBossLoopEnd/bossLoopEnd to midBossLoopStart/bossLoopStart and spawnRow to midBossLoopRow/bossLoopRow. This repeats a
     * stretch of the spawn schedule. Indexes are stage-1, so stage must be 1 to 3.
     */
    private void holdSchedule() {
        if (midBossAlive) {
            if (stage == 1 && laserOn) {
                laserHit();
                laserFrame++;
                if (laserFrame > 40) {
                    laserOn = false;
                    laserFrame = 0;
                }
            }
            if (stageClock > midBossLoopEnd[stage - 1]) {
                stageClock = midBossLoopStart[stage - 1];
                spawnRow = midBossLoopRow[stage - 1];
            }
        } else
        if (bossAlive) {
            if (stageClock > bossLoopEnd[stage - 1]) {
                stageClock = bossLoopStart[stage - 1];
                spawnRow = bossLoopRow[stage - 1];
            }
        } else
        if (!spawnStopped) {
            scrollSteps++;
            backgroundY++;
            scrolled = true;
        } else {
            exitFrames++;
            if (exitFrames > 150)
                flyingOut = true;
            if (exitFrames > 175) {
                flyingOut = false;
                stageClock = -1;
                resultStep = 0;
                page = 4;
            }
        }
    }

    /**
     * Hero input step, run only while the hero is alive (active) and dying is not set. Each direction
     * moves 6 pixels, clamped to heroupless..heromaxY vertically and heromaxleft..heromaxX
     * horizontally.
     */
    private void herosetting() {
        if (heroPlane.active && !heroPlane.dying)
        {
            moving = false;
            // Cycles the selected item slot, at most every 5 frames (pickTimer > 4). It only moves to a
            // slot whose entry is non-zero.
            if (pickHeld && scrollCount!= 0 && pickTimer >4)
            {
			if(scrolls[(scrollSlot + 1) % scrollCount]!=0)
			{
                		scrollSlot = (scrollSlot + 1) % scrollCount;
                		pickTimer = 0;
			}
            }
            if (useHeld)
                useScroll();
            if (upHeld) {
                moving = true;
                if (heroPlane.posY > heroupless)
                    heroPlane.posY -= 6;
            }
            if (downHeld) {
                moving = true;
                if (heroPlane.posY < heromaxY)
                    heroPlane.posY += 6;
            }
            if (rightHeld) {
                moving = true;
                if (heroPlane.posX < heromaxX)
                    heroPlane.posX += 6;
            }
            if (leftHeld) {
                moving = true;
                if (heroPlane.posX > heromaxleft)
                    heroPlane.posX -= 6;
            }
            // Charge handling: the first held frame only arms chargeArmed. Charging is refused while
            // another special effect is active. charging is set once chargeCells has counted to 17.
            if (fireHeld) {
                if (flamesOn || beamOn || beamLeaving || lightningOn) {
                    System.out.println("fireHeld");
                    chargeCells = 0;
                    return;
                }
                if (!chargeArmed) {
                    System.out.println("ct");
                    chargeCells = 0;
                    chargeArmed = true;
                    return;
                }
                if (chargeCells < 17) {
                    chargeCells++;
                    return;
                }
                charging = true;
            }
        }
    }

    /**
     * Uses the item in slot scrollSlot, at most once every 5 frames (useTimer > 4). Types 3 and 4 are refused
     * while another effect runs; type 5 is refused while shieldOn is still set.
     */
    private void useScroll() {
        if (scrollCount != 0 && useTimer > 4) {
            if (scrolls[scrollSlot] == 3) {
                if (flamesOn || beamOn || beamLeaving || lightningOn) return;
                beamFrame = 0;
                beamOn = true;
            } else
            if (scrolls[scrollSlot] == 4) {
                if (flamesOn || beamOn || beamLeaving || lightningOn) return;
                lightningFrame = 0;
                lightningOn = true;
            } else
            if (scrolls[scrollSlot] == 5) {
                if (shieldOn) return;
                shieldOn = true;
                shieldFrame = 0;
            }
            // Removes the used slot by shifting later entries left and zeroing the last one, so
            // entries 0..scrollCount-1 stay packed. Example: scrolls={3,4,5}, scrollCount=3, scrollSlot=1 becomes {3,5,0} with
            // scrollCount=2.
            if (scrollCount == scrollSlot + 1) {
                scrolls[scrollSlot] = 0;
                scrollCount--;
            } else {
                iji = scrollSlot;
                for (; iji < scrollCount - 1; iji++)
                    scrolls[iji] = scrolls[iji + 1];

                scrolls[iji] = 0;
                scrollCount--;
            }
            // Keeps scrollSlot within 0..scrollCount-1 after removing the last slot.
            if (scrollSlot == scrollCount && scrollSlot != 0)
                scrollSlot--;
            useTimer = 0;
        }
    }

    /**
     * Fires a basic shot into the first free bullet of the 25 in heroShots. ur%3 picks the hit box and damage,
     * and ur/3 picks 1, 3 or 5 bullets. No further bullet is placed when a free one runs out.
     */
    private void heroFire() {
        if (!beamOn && !fireHeld && !flamesOn && !lightningOn && !heroPlane.dying && shotTimer > 4) {
            freeShots[0] = 0;
            do {
                if (freeShots[0] >= 25)
                    break;
                if (heroShots[freeShots[0]].active == false) {
                    if (page == 2)
                        return;
                    spreadIndex = 0;
                    shotTimer = 0;
                    if (heroPlane.ur % 3 == 0)
                        setHeroShot(2, 3, 3);
                    else
                    if (heroPlane.ur % 3 == 1)
                        setHeroShot(4, 5, 4);
                    else
                    if (heroPlane.ur % 3 == 2)
                        setHeroShot(6, 7, 5);
                    spreadIndex = 1;
                    if (heroPlane.ur / 3 == 0)
                        return;
                    // Extra bullets take the next free slots after the first one. Counting stops
                    // at 3 bullets for ur/3==1 and 5 for ur/3==2.
                    freeShots[spreadIndex] = freeShots[0] + 1;
                    do {
                        if (freeShots[spreadIndex] >= 25)
                            break;
                        if (heroShots[freeShots[spreadIndex]].active == false) {
                            if (heroPlane.ur % 3 == 0)
                                setHeroShot(2, 2, 3);
                            else
                            if (heroPlane.ur % 3 == 1)
                                setHeroShot(4, 4, 4);
                            else
                            if (heroPlane.ur % 3 == 2)
                                setHeroShot(6, 6, 5);
                            freeShots[spreadIndex + 1] = freeShots[spreadIndex] + 1;
                            spreadIndex++;

                            if (heroPlane.ur / 3 == 1 && spreadIndex == 3 || heroPlane.ur / 3 == 2 && spreadIndex == 5)
                                return;
                        }
                        freeShots[spreadIndex]++;
                    } while (true);
                }
                freeShots[0]++;
            } while (true);
        }
    }

    /**
     * Sets up bullet spreadIndex of the spread. Slot 0 goes straight up at 14 px per frame. Slots 1-2 and
     * 3-4 angle left/right by 2 and 4 px per frame and rise more slowly. Their start points are
     * offset 1 and 2 pixels.
     */
    private void setHeroShot(int halfWidth, int halfHeight, int damage) {
        heroShots[freeShots[spreadIndex]].ur = heroPlane.ur % 3;
        heroShots[freeShots[spreadIndex]].spreadIndex = spreadIndex;
        heroShots[freeShots[spreadIndex]].halfWidth = halfWidth;
        heroShots[freeShots[spreadIndex]].halfHeight = halfHeight;
        heroShots[freeShots[spreadIndex]].damage = damage;
        switch (spreadIndex) {
        case 0:
            heroShots[freeShots[spreadIndex]].create(heroPlane.posX, (heroPlane.posY - 13));
            heroShots[freeShots[spreadIndex]].dx = 0;
            heroShots[freeShots[spreadIndex]].dy = -14;
            break;

        case 1:
            heroShots[freeShots[spreadIndex]].create(heroPlane.posX - 1, (heroPlane.posY - 13) + 1);
            heroShots[freeShots[spreadIndex]].dx = -2;
            heroShots[freeShots[spreadIndex]].dy = -12;
            break;

        case 2:
            heroShots[freeShots[spreadIndex]].create(heroPlane.posX + 1, (heroPlane.posY - 13) + 1);
            heroShots[freeShots[spreadIndex]].dx = 2;
            heroShots[freeShots[spreadIndex]].dy = -12;
            break;
	case 3:
            heroShots[freeShots[spreadIndex]].create(heroPlane.posX - 2, (heroPlane.posY - 13) + 2);
            heroShots[freeShots[spreadIndex]].dx = -4;
            heroShots[freeShots[spreadIndex]].dy = -10;
            break;
	case 4:
            heroShots[freeShots[spreadIndex]].create(heroPlane.posX + 2, (heroPlane.posY - 13) + 2);
            heroShots[freeShots[spreadIndex]].dx = 4;
            heroShots[freeShots[spreadIndex]].dy = -10;
            break;
        }
    }

    private void moveHeroShots() {
        for (i = 0; i < 25; i++)
            if (heroShots[i].active) {
                // Bullets are retired once they leave the canvas, checked before moving, so each
                // bullet gets one last step at the edge.
                if (heroShots[i].posY < 2 || heroShots[i].posX < 2 || heroShots[i].posX > canvasX || heroShots[i].posY > canvasY)
                    heroShots[i].active = false;
                else {
                    heroShots[i].posX += heroShots[i].dx;
                    heroShots[i].posY += heroShots[i].dy;
                }
            }

    }

    private void moveEnemies() {
        for (l = 0; l < 24; l++)
            if (enemies[l].active && !enemies[l].dying) {
                // animation cycles through 0..15 as an animation or step counter for each of the 24
                // active enemies.
                enemies[l].animation = (enemies[l].animation + 1) % 16;
                moveEnemy();
            }

    }



    /**
     * The loop index jj is a field, not a local, because untouchable() and checkKill() read enemies[jj]. Any loop that
     * calls them must drive jj itself.
     */
    private void flamesHit() {
        for (jj = 0; jj < 24; jj++) {
            if (!enemies[jj].active) continue;
            if (enemies[jj].dying) continue;
            if (!heroPlane.active) continue;
            if (untouchable()) continue;

            // Clamp the attack type to 13..15
            {
                hitStep = flameFrame;
                if ((hitStep > 15) && (hitStep % 3 == 0)) hitStep = 15;
                if ((hitStep > 15) && (hitStep % 3 == 1)) hitStep = 13;
                if ((hitStep > 15) && (hitStep % 3 == 2)) hitStep = 14;
            }
            // Every hit from this attack removes 2 from the target's strength.
            hitDamage = 2;

            // Hit boxes shrink with the attack type; a miss falls through to the next smaller box
            switch (hitStep) {
                // Attack types 0-2: only the basic hit box below
                case 0: case 1: case 2: break;

                // Attack types 13-15: on a miss FALLS THROUGH
                case 13: case 14: case 15:
                    // Each box is centred below heroPlane.posY by 15 plus a step that grows with the type
                    // (84, 60, 30, 6). Its half-size is a fixed margin plus the target's own halfWidth or
                    // halfHeight.
                    if (absDiff(heroPlane.posX, enemies[jj].posX) <= (30 + enemies[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 84, enemies[jj].posY) <= (9 + enemies[jj].halfHeight)) {
                            enemies[jj].strength -= hitDamage;
                            checkKill();
                            // This continue moves on to the next target in the for loop, so the
                            // smaller boxes and the basic box are not tried.
                            continue;
                        }
                    }
                    // should go to the next case below

                // Attack types 8-12: on a miss FALLS THROUGH
                case 8: case 9: case 10: case 11: case 12:
                    if (absDiff(heroPlane.posX, enemies[jj].posX) <= (25 + enemies[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 60, enemies[jj].posY) <= (8 + enemies[jj].halfHeight)) {
                            enemies[jj].strength -= hitDamage;
                            checkKill();
                            continue;
                        }
                    }
                    // should go to the next case below

                case 3: case 4: case 5: case 6: case 7:
                    if (absDiff(heroPlane.posX, enemies[jj].posX) <= (19 + enemies[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 30, enemies[jj].posY) <= (7 + enemies[jj].halfHeight)) {
                            enemies[jj].strength -= hitDamage;
                            checkKill();
                            continue;
                        }
                    }
                    break;
                // Values not listed skip this target entirely, including the basic box.
                default: continue;
            }

            // Basic hit detection, reached only when no larger hit box above has hit
            if (absDiff(heroPlane.posX, enemies[jj].posX) <= (13 + enemies[jj].halfWidth)) {
                if (absDiff((heroPlane.posY - 15) - 6, enemies[jj].posY) <= (5 + enemies[jj].halfHeight)) {
                    enemies[jj].strength -= hitDamage;
                    checkKill();
                }
            }
        }

        // enemyShots entries are not damaged. A hit either sets dying, for ur 4, 5, 7 or 10, or sets active to
        // false to remove the entry. Entries with ur 6 are never hit by this attack.
        for (jj = 0; jj < 40; jj++) {
            if (!enemyShots[jj].active) continue;
            if (!heroPlane.active) continue;
            if (enemyShots[jj].ur == 6) continue;

            // Clamp the attack type to 13..15
            {
                hitStep = flameFrame;
                if ((hitStep > 15) && (hitStep % 3 == 0)) hitStep = 15;
                if ((hitStep > 15) && (hitStep % 3 == 1)) hitStep = 13;
                if ((hitStep > 15) && (hitStep % 3 == 2)) hitStep = 14;
            }

            switch (hitStep) {
                // Attack types 0-2: only the basic hit box below
                case 0: case 1: case 2: break;

                // Attack types 13-15: on a miss FALLS THROUGH
                case 13: case 14: case 15:
                    if (absDiff(heroPlane.posX, enemyShots[jj].posX) <= (30 + enemyShots[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 84, enemyShots[jj].posY) <= (9 + enemyShots[jj].halfHeight)) {
                            // The same ur test appears in every enemyShots hit in this class, so all of
                            // them must be changed together.
                            if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                                enemyShots[jj].dying = true;
                            } else {
                                enemyShots[jj].active = false;
                            }
                            continue;
                        }
                    }
                    // should go to the next case below

                // Attack types 8-12: on a miss FALLS THROUGH
                case 8: case 9: case 10: case 11: case 12:
                    if (absDiff(heroPlane.posX, enemyShots[jj].posX) <= (25 + enemyShots[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 60, enemyShots[jj].posY) <= (8 + enemyShots[jj].halfHeight)) {
                            if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                                enemyShots[jj].dying = true;
                            } else {
                                enemyShots[jj].active = false;
                            }
                            continue;
                        }
                    }
                    // should go to the next case below

                case 3: case 4: case 5: case 6: case 7:
                    if (absDiff(heroPlane.posX, enemyShots[jj].posX) <= (19 + enemyShots[jj].halfWidth)) {
                        if (absDiff((heroPlane.posY - 15) - 30, enemyShots[jj].posY) <= (7 + enemyShots[jj].halfHeight)) {
                            if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                                enemyShots[jj].dying = true;
                            } else {
                                enemyShots[jj].active = false;
                            }
                            continue;
                        }
                    }
                    break;
                default: continue;
            }

            // Basic hit detection, reached only when no larger hit box above has hit
            if (absDiff(heroPlane.posX, enemyShots[jj].posX) <= (13 + enemyShots[jj].halfWidth)) {
                if (absDiff((heroPlane.posY - 15) - 6, enemyShots[jj].posY) <= (5 + enemyShots[jj].halfHeight)) {
                    if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                        enemyShots[jj].dying = true;
                    } else {
                        enemyShots[jj].active = false;
                    }
                }
            }
        }
    }

    /**
     * Nothing happens while shieldOn or blinking is set, so the hero takes at most one of these hits until blinking
     * is cleared.
     */
    private void laserHit() {
        if (shieldOn) return;
        if (blinking) return;

        hitStep = laserFrame;
        if ((hitStep > 18) && (hitStep % 3 == 0)) hitStep = 18;
        if ((hitStep > 18) && (hitStep % 3 == 1)) hitStep = 16;
        if ((hitStep > 18) && (hitStep % 3 == 2)) hitStep = 17;

        // The box for enemies[bossIndex] moves down by 6 per step of hitStep. For example, hitStep 10 puts its centre at
        // enemies[bossIndex].posY + 75. Higher hitStep values also widen the margins and fall into the smaller boxes.
        switch (hitStep) {
            // NO break - FALLS THROUGH
            case 14: case 15: case 16: case 17: case 18:
                if (absDiff(heroPlane.posX, enemies[bossIndex].posX) <= (heroPlane.halfWidth + 12)) {
                    if (absDiff(heroPlane.posY, enemies[bossIndex].posY + 15 + (hitStep * 6)) <= (heroPlane.halfHeight + 12)) {
                        heroPlane.strength -= 4;
                        herodie();
                        // The break leaves the switch, so a single call never costs more than 4.
                        break;
                    }
                }
                // should go to the next case below

            // NO break - FALLS THROUGH
            case 9: case 10: case 11: case 12: case 13:
                if (absDiff(heroPlane.posX, enemies[bossIndex].posX) <= (heroPlane.halfWidth + 10)) {
                    if (absDiff(heroPlane.posY, enemies[bossIndex].posY + 15 + (hitStep * 6)) <= (heroPlane.halfHeight + 11)) {
                        heroPlane.strength -= 4;
                        herodie();
                        break;
                    }
                }
                // should go to the next case below

            // NO break - FALLS THROUGH
            case 4: case 5: case 6: case 7: case 8:
                if (absDiff(heroPlane.posX, enemies[bossIndex].posX) <= (heroPlane.halfWidth + 8)) {
                    if (absDiff(heroPlane.posY, enemies[bossIndex].posY + 15 + (hitStep * 6)) <= (heroPlane.halfHeight + 8)) {
                        heroPlane.strength -= 4;
                        herodie();
                        break;
                    }
                }
                // should go to the next case below

            case 0: case 1: case 2: case 3:
                if (absDiff(heroPlane.posX, enemies[bossIndex].posX) <= (heroPlane.halfWidth + 6)) {
                    if (absDiff(heroPlane.posY, enemies[bossIndex].posY + 15 + (hitStep * 6)) <= (heroPlane.halfHeight + 6)) {
                        heroPlane.strength -= 4;
                        herodie();
                    }
                }
                break;
        }
    }

    /**
     * The box grows with beamFrame. For example, beamFrame 3 centres it at heroPlane.posY - 20 with a vertical half-size
     * of 12 plus the target's halfHeight, so it reaches further below the hero as beamFrame rises.
     */
    private void beamHit() {
        for (jj = 0; jj < 24; jj++) {
            if (!enemies[jj].active) continue;
            if (enemies[jj].dying) continue;
            if (!heroPlane.active) continue;
            if (untouchable()) continue;

            if (absDiff(heroPlane.posX, enemies[jj].posX) <= (14 + enemies[jj].halfWidth)) {
                if (absDiff((heroPlane.posY - 8) - (beamFrame * 4), enemies[jj].posY) <= ((beamFrame * 4) + enemies[jj].halfHeight)) {
                    hitDamage = 2;
                    enemies[jj].strength -= hitDamage;
                    checkKill();
                }
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!enemyShots[jj].active) continue;
            if (!heroPlane.active) continue;

            if (absDiff(heroPlane.posX, enemyShots[jj].posX) <= (14 + enemyShots[jj].halfWidth)) {
                if (absDiff((heroPlane.posY - 8) - (beamFrame * 4), enemyShots[jj].posY) <= ((beamFrame * 4) + enemyShots[jj].halfHeight)) {
                    if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                        enemyShots[jj].dying = true;
                    } else {
                        enemyShots[jj].active = false;
                    }
                }
            }
        }
    }

    /**
     * The horizontal test is centred on beamX instead of the hero. The vertical test is one-sided:
     * any target above beamY + halfHeight - 8*beamFrame is hit. For example, with beamY 200, halfHeight 10 and beamFrame 2, any posY
     * below 194 counts.
     */
    private void beamLeavingHit() {
        for (jj = 0; jj < 24; jj++) {
            if (!enemies[jj].active) continue;
            if (enemies[jj].dying) continue;
            if (!heroPlane.active) continue;
            if (untouchable()) continue;

            if (absDiff(beamX, enemies[jj].posX) <= (14 + enemies[jj].halfWidth)) {
                if (enemies[jj].posY < ((beamY + enemies[jj].halfHeight) - (8 * beamFrame))) {
                    hitDamage = 2;
                    enemies[jj].strength -= hitDamage;
                    checkKill();
                }
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!enemyShots[jj].active) continue;
            if (!heroPlane.active) continue;

            if (absDiff(beamX, enemyShots[jj].posX) <= (14 + enemyShots[jj].halfWidth)) {
                if (enemyShots[jj].posY < (((beamY + enemyShots[jj].halfHeight) - (8 * beamFrame)))) {
                    if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                        enemyShots[jj].dying = true;
                    } else {
                        enemyShots[jj].active = false;
                    }
                }
            }
        }
    }

    private void lightningHit() {
        for (jj = 0; jj < 24; jj++) {
            if (!enemies[jj].active) continue;
            if (enemies[jj].dying) continue;
            if (!heroPlane.active) continue;
            if (untouchable()) continue;

            // Any one of the three tests is enough for a hit, so this is the loosest check in the
            // class. It does only 1 damage.
            if ((absDiff(heroPlane.posX, enemies[jj].posX) < (7 + enemies[jj].halfWidth))
                    || (absDiff(heroPlane.posY, enemies[jj].posY) < (7 + enemies[jj].halfHeight))
                    || (absDiff(absDiff(heroPlane.posX, enemies[jj].posX), absDiff(heroPlane.posY, enemies[jj].posY)) < (5 + ((enemies[jj].halfWidth + enemies[jj].halfHeight) / 2)))) {
                hitDamage = 1;
                enemies[jj].strength -= hitDamage;
                checkKill();
            }
        }

        for (jj = 0; jj < 40; jj++) {
            if (!enemyShots[jj].active) continue;
            if (!heroPlane.active) continue;

            if ((absDiff(heroPlane.posX, enemyShots[jj].posX) < (7 + enemyShots[jj].halfWidth))
                    || (absDiff(heroPlane.posY, enemyShots[jj].posY) < (7 + enemyShots[jj].halfHeight))
                    || (absDiff(absDiff(heroPlane.posX, enemyShots[jj].posX), absDiff(heroPlane.posY, enemyShots[jj].posY)) < (5 + ((enemyShots[jj].halfWidth + enemyShots[jj].halfHeight) / 2)))) {
                if (enemyShots[jj].ur == 4 || enemyShots[jj].ur == 5 || enemyShots[jj].ur == 7 || enemyShots[jj].ur == 10) {
                    enemyShots[jj].dying = true;
                } else {
                    enemyShots[jj].active = false;
                }
            }
        }
    }

    /**
     * Entries already marked dying are reset once their ua passes 12, which frees the slot for reuse.
     */
    private void freeDeadEnemies() {
        for (jj = 0; jj < 24; jj++) {
            if (enemies[jj].active && enemies[jj].dying && enemies[jj].ua > 12) {
                enemies[jj].initialize();
            }
        }
    }

    private void heroShotsHit() {
        for (ii = 0; ii < 25; ii++) {
            if (!heroShots[ii].active) continue;

            for (jj = 0; jj < 24; jj++) {
                if (!enemies[jj].active) continue;
                if (enemies[jj].dying) continue;
                if (!heroPlane.active) continue;
                if (untouchable()) continue;

                // Both boxes use the full sum of the two half-sizes on each axis.
                if (absDiff(heroShots[ii].posX, enemies[jj].posX) <= (heroShots[ii].halfWidth + enemies[jj].halfWidth)) {
                    if (absDiff(heroShots[ii].posY, enemies[jj].posY) <= (heroShots[ii].halfHeight + enemies[jj].halfHeight)) {
                        // A shot is used up on its first hit. The break below stops it from
                        // hitting a second target in the same frame.
                        heroShots[ii].active = false;
                        hitDamage = heroShots[ii].damage;
                        enemies[jj].strength -= hitDamage;
                        checkKill();
                        // Only targets that survive the hit get knockback. flashX holds the full
                        // horizontal offset to the shot. flashY holds half the vertical offset, except
                        // for type 15 and 18, which take the full offset.
                        if (!enemies[jj].dying) {
                            enemies[jj].flash = true;
                            enemies[jj].tq = 1;
                            enemies[jj].flashFrame = 0;
                            enemies[jj].flashX = heroShots[ii].posX - enemies[jj].posX;
                            enemies[jj].flashY = (heroShots[ii].posY - enemies[jj].posY) / 2;
                            if ((enemies[jj].type == 15) || (enemies[jj].type == 18)) {
                                enemies[jj].flashY = heroShots[ii].posY - enemies[jj].posY;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Targets with type 16, 17 or 19 are skipped by every attack that checks this first.
     */
    private boolean untouchable() {
        if (enemies[jj].type == 16 || enemies[jj].type == 17 || enemies[jj].type == 19) {
            return true;
        }
        return false;
    }

    /**
     * This does nothing once the hero has dying set. Otherwise it acts only when the current target's
     * strength has dropped to 0 or below.
     */
    private void checkKill() {
        if (heroPlane.dying) return;
        if (enemies[jj].strength <= 0) {
            kills++;
            if (heroPlane.active) {
                if (savedFlags[2] == 0) {
                    // When savedFlags[2] is nonzero the reward is scaled by 5/2 using integer division.
                    // For example, reward 7 gives 17 instead of 7.
                    heroPlane.reward += enemies[jj].reward;
                } else {
                    heroPlane.reward += (enemies[jj].reward * 5) / 2;
                }
            }
            enemies[jj].dying = true;
            // Defeating a target that has boss set, other than type 28, also defeats every other live
            // enemy. Each of them adds to kills, and every enemyShots entry is removed.
            if (enemies[jj].boss && enemies[jj].type != 28) {
                for (int i = 0; i < 24; i++) {
                    if (enemies[i].active && !enemies[i].dying) {
                        kills++;
                        enemies[i].dying = true;
                    }
                }
                for (int j = 0; j < 40; j++) {
                    if (enemyShots[j].active) {
                        enemyShots[j].active = false;
                    }
                }

                // Which flags and spawnRow/stageClock values are set depends on the type of the target that caused
                // the clear.
                if (enemies[jj].type == 5) {
                    midBossAlive = false;
                    laserOn = false;
                    spawnRow = 80;
                    stageClock = 875;
                } else if (enemies[jj].type == 15) {
                    midBossAlive = false;
                    spawnRow = 79;
                    stageClock = 1001;
                } else if ((enemies[jj].type == 6) || (enemies[jj].type == 18) || (enemies[jj].type == 27)) {
                    bossAlive = false;
                    spawnStopped = true;
                } else if (enemies[jj].type == 26) {
                    midBossAlive = false;
                    spawnRow = 78;
                    stageClock = 1100;
                }
            }
            if (enemies[jj].drop > 0) {
                dropItems();
            }
            // For type 1, the linked enemyShots entry is removed only if it still points back at this
            // target.
            if (enemies[jj].type == 1 && enemyShots[enemies[jj].uv].uv == jj) {
                enemyShots[enemies[jj].uv].active = false;
            }
        }
    }

    /**
     * The number of items spawned depends on drop: one when drop is below 6, two for 6 to 11,
     * three for 12 and above. Spawning stops early if there are not enough free slots among the
     * five. kk and dropped are fields, so callers must not rely on them afterwards.
     */
    private void dropItems() {
        if (enemies[jj].drop < 6) {
            for (kk = 0; kk < 5; kk++) {
                if (!items[kk].active) {
                    items[kk].create(enemies[jj].posX, enemies[jj].posY);
                    items[kk].drop = enemies[jj].drop;
                    // The parity of moveFrames and whether it divides by 3 pick the starting direction. An
                    // entry spawned with posY below 5 is always sent with dy 2.
                    items[kk].dx = ((moveFrames % 2) != 0) ? -3 : 3;
                    items[kk].dy = ((moveFrames % 3) == 0) ? -2 : 2;
                    if (items[kk].posY < 5) {
                        items[kk].dy = 2;
                    }
                    // halfWidth is 12 when drop is 2 or less and 14 otherwise. This is repeated in every
                    // branch.
                    if (items[kk].drop <= 2) {
                        items[kk].halfWidth = 12;
                    } else {
                        items[kk].halfWidth = 14;
                    }
                    return;
                }
            }
        } else if (enemies[jj].drop < 12) {
            // In this branch each drop from 6 to 11 maps to a fixed pair of values. The first entry
            // moves with dx 3 and the second with dx -3.
            dropped = 0;
            for (kk = 0; kk < 5; kk++) {
                if (!items[kk].active) {
                    items[kk].create(enemies[jj].posX, enemies[jj].posY);
                    items[kk].dx = (dropped != 0) ? -3 : 3;
                    items[kk].dy = 2;
                    if (dropped == 0) {
                        switch (enemies[jj].drop) {
                            case 6: items[kk].drop = 2; break;
                            case 7: items[kk].drop = 1; break;
                            case 8: items[kk].drop = 1; break;
                            case 9: items[kk].drop = 1; break;
                            case 10: items[kk].drop = 2; break;
                            case 11: items[kk].drop = 5; break;
                        }
                    } else {
                        switch (enemies[jj].drop) {
                            case 6: items[kk].drop = 1; break;
                            case 7: items[kk].drop = 3; break;
                            case 8: items[kk].drop = 4; break;
                            case 9: items[kk].drop = 5; break;
                            case 10: items[kk].drop = 4; break;
                            case 11: items[kk].drop = 3; break;
                        }
                    }
                    if (items[kk].drop <= 2) {
                        items[kk].halfWidth = 12;
                    } else {
                        items[kk].halfWidth = 14;
                    }
                    dropped++;
                    if (dropped == 2) return;
                }
            }
        } else {
            dropped = 0;
            for (kk = 0; kk < 5; kk++) {
                if (!items[kk].active) {
                    items[kk].create(enemies[jj].posX, enemies[jj].posY);
                    items[kk].dx = (dropped != 0) ? 3 : -3;
                    items[kk].dy = (dropped != 1) ? 2 : -2;
                    if (dropped == 0) {
                        switch (enemies[jj].drop) {
                            case 12: items[kk].drop = 4; break;
                            case 13: items[kk].drop = 1; break;
                            case 14: items[kk].drop = 4; break;
                        }
                    } else if (dropped == 1) {
                        switch (enemies[jj].drop) {
                            case 12: items[kk].drop = 5; break;
                            case 13: items[kk].drop = 2; break;
                            case 14: items[kk].drop = 1; break;
                        }
                    } else {
                        switch (enemies[jj].drop) {
                            case 12: items[kk].drop = 2; break;
                            case 13: items[kk].drop = 3; break;
                            case 14: items[kk].drop = 2; break;
                        }
                    }
                    if (items[kk].drop <= 2) {
                        items[kk].halfWidth = 12;
                    } else {
                        items[kk].halfWidth = 14;
                    }
                    dropped++;
                    if (dropped == 3) return;
                }
            }
        }
    }

    /**
     * The return ends the whole pass once an entry expires after 7 bounces. Slots after it do not
     * move in that call.
     */
    private void moveItems() {
        for (kk = 0; kk < 5; kk++) {
            if (!items[kk].active) continue;

            // The bounce check runs before the move, so an entry can sit one step past an edge for
            // one frame.
            bounceItem();
            if (items[kk].ua >= 7) {
                items[kk].active = false;
                return;
            }

            items[kk].posX += items[kk].dx;
            items[kk].posY += items[kk].dy;
        }
    }

    /**
     * Each edge reverses that axis and counts one bounce in ua. At the top edge, the first two
     * bounces only force dy to 2 and are not counted.
     */
    private void bounceItem() {
        if (items[kk].posX <= 0) {
            items[kk].dx = 0 - items[kk].dx;
            items[kk].ua++;
        }
        if (items[kk].posX >= rectx) {
            items[kk].dx = 0 - items[kk].dx;
            items[kk].ua++;
        }
        if (items[kk].posY <= 0) {
            if (items[kk].ua < 2) {
                items[kk].dy = 2;
            } else {
                items[kk].dy = 0 - items[kk].dy;
                items[kk].ua++;
            }
        }
        if (items[kk].posY >= recty) {
            items[kk].dy = 0 - items[kk].dy;
            items[kk].ua++;
        }
    }

    private void enemyShotsHit() {
        for (ii = 0; ii < 40; ii++) {
            if (!enemyShots[ii].active) continue;
            if (!heroPlane.active) continue;

            // While shieldOn is set, contact uses a fixed margin of 17 instead of the hero's halfWidth or halfHeight,
            // and the hero takes no damage.
            if (shieldOn) {
                if (absDiff(enemyShots[ii].posX, heroPlane.posX) <= (enemyShots[ii].halfWidth + 17)) {
                    if (absDiff(enemyShots[ii].posY, heroPlane.posY) <= (enemyShots[ii].halfHeight + 17)) {
                        if (enemyShots[ii].ur == 4 || enemyShots[ii].ur == 5 || enemyShots[ii].ur == 7 || enemyShots[ii].ur == 10) {
                            enemyShots[ii].dying = true;
                        } else {
                            enemyShots[ii].active = false;
                        }
                    }
                }
            } else {
                if (absDiff(enemyShots[ii].posX, heroPlane.posX) <= (enemyShots[ii].halfWidth + heroPlane.halfWidth)) {
                    if (absDiff(enemyShots[ii].posY, heroPlane.posY) <= (enemyShots[ii].halfHeight + heroPlane.halfHeight)) {
                        if (enemyShots[ii].ur == 4 || enemyShots[ii].ur == 5 || enemyShots[ii].ur == 7 || enemyShots[ii].ur == 10) {
                            enemyShots[ii].dying = true;
                        } else {
                            enemyShots[ii].active = false;
                        }
                        // Contact damage is skipped while blinking is set. When savedFlags[2] is nonzero each
                        // hit costs 1 more.
                        if (!blinking) {
                            if (savedFlags[2] == 0) {
                                heroPlane.strength -= enemyShots[ii].damage;
                            } else {
                                heroPlane.strength -= enemyShots[ii].damage + 1;
                            }
                            herodie();
                            if (!heroPlane.dying) {
                                heroPlane.flash = true;
                                heroPlane.flashFrame = 0;
                                // Knockback uses half the offset to the attacker on both axes.
                                heroPlane.flashX = (enemyShots[ii].posX - heroPlane.posX) / 2;
                                heroPlane.flashY = (enemyShots[ii].posY - heroPlane.posY) / 2;
                            }
                        }
                    }
                }
            }
        }

        for (jj = 0; jj < 24; jj++) {
            if (!enemies[jj].active) continue;
            if (!heroPlane.active) continue;
            if (untouchable()) continue;
            // Only enemies whose type passes wu() collide with the hero's body.
            if (!wu(enemies[jj].type)) continue;

            if (shieldOn) {
                if (absDiff(enemies[jj].posX, heroPlane.posX) <= (enemies[jj].halfWidth + 17)) {
                    if (absDiff(enemies[jj].posY, heroPlane.posY) <= (enemies[jj].halfHeight + 17)) {
                        if (!enemies[jj].dying) {
                            hitDamage = heroPlane.damage;
                            enemies[jj].strength -= hitDamage;
                            checkKill();
                        }
                    }
                }
            } else {
                if (absDiff(enemies[jj].posX, heroPlane.posX) <= (enemies[jj].halfWidth + heroPlane.halfWidth)) {
                    if (absDiff(enemies[jj].posY, heroPlane.posY) <= (enemies[jj].halfHeight + heroPlane.halfHeight)) {
                        if (!enemies[jj].dying) {
                            hitDamage = heroPlane.damage;
                            enemies[jj].strength -= hitDamage;
                            checkKill();
                            // A touch damages both sides: the target loses heroPlane.damage, then the hero
                            // loses the target's up unless blinking is set.
                            if (!blinking) {
                                heroPlane.strength -= enemies[jj].damage;
                                herodie();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * blinking and blinkFrame are set on every call, even when no life is lost. strength below 0 counts as death.
     * Any other call just lowers ur, never below 0.
     */
    private void herodie() {
        if (heroPlane.dying) return;
        blinkFrame = 0;
        blinking = true;
        if (heroPlane.strength < 0) {
            playSound1(6);
            sound00 = true;
            heroPlane.ua = 0;
            heroPlane.dying = true;
            addTopScore();
            save(1);
            // These ten calls use fixed offsets and values. Keep them together if the sequence is
            // changed.
            blastAtHero(8, 8, 1, 3);
            blastAtHero(-3, -6, 1, 4);
            blastAtHero(7, -12, 3, 4);
            blastAtHero(-9, 5, 4, 3);
            blastAtHero(5, -13, 5, 4);
            blastAtHero(-5, -15, 6, 3);
            blastAtHero(10, 13, 6, 4);
            blastAtHero(-15, 15, 7, 4);
            blastAtHero(2, 2, 8, 3);
            blastAtHero(-2, -1, 9, 4);
        } else {
            if (heroPlane.ur > 0) {
                heroPlane.ur--;
            }
        }
    }



  // Lets the player pick up the items that touch him.
  private void pickItems() {
    if (this.heroPlane.active == false)
      return;
    this.kk = 0;
    while (this.kk < 5) {
      // Pickup needs the item alive and overlapping the player on both axes, with 4 pixels of
      // slack added to the summed half-sizes.
      if ((!this.items[this.kk].active) || (absDiff(this.items[this.kk].posX, this.heroPlane.posX) > this.items[this.kk].halfWidth + this.heroPlane.halfWidth + 4) || (absDiff(this.items[this.kk].posY, this.heroPlane.posY) > this.items[this.kk].halfHeight + this.heroPlane.halfHeight + 4) || (this.heroPlane.active != true)) {
        this.kk += 1;
        continue;
      }
      this.items[this.kk].active = false;
      // Kind 1 raises ur by one only while it is below 8; at 8 or more this branch is skipped and
      // the item is still used up with nothing gained.
      if ((this.items[this.kk].drop == 1) && (this.heroPlane.ur < 8)) {
        System.out.println("pickItems()=1");
        System.out.println("items[kk].drop=" + this.items[this.kk].drop + "=heroPlane.ur=" + this.heroPlane.ur);
        this.heroPlane.reward += 100;
        this.heroPlane.itemEffect = true;
        this.heroPlane.animation = 0;
        this.heroPlane.ur += 1;
        System.out.println(" heroPlane.ur++==" + this.heroPlane.ur);
        this.powerEffect = true;
      } else if (this.items[this.kk].drop == 2) {
        this.heroPlane.reward += 100;
        this.heroPlane.itemEffect = true;
        this.heroPlane.animation = 0;
        // strength grows by 8 but is capped at 19: from 11 on it jumps straight to 19, so 10 gives 18
        // and 12 gives 19.
        if (this.heroPlane.strength >= 11)
          this.heroPlane.strength = 19;
        else
          this.heroPlane.strength += 8;
        this.lifeEffect = true;
      } else if ((this.items[this.kk].drop >= 3) && (this.items[this.kk].drop <= 5)) {
        this.heroPlane.reward += 200;
        this.ll = 0;
        while (this.ll < 5) {
          // The item goes into the first empty slot of scrolls; if all five are taken it is lost, but
          // the points above are still given.
          if (this.scrolls[this.ll] != 0) {
            this.ll += 1;
            continue;
          }
          this.scrollCount += 1;
          this.scrolls[this.ll] = this.items[this.kk].drop;
          // Storing an item ends the whole pickup pass, so any further items touching the player
          // in this frame wait for the next call.
          return;
        }
      }
      this.kk += 1;
    }
  }

  // Fires shots of the given kind and pattern from the enemy enemies[l] into free slots of enemyShots.
  private void enemyFire(int kind, int pattern) {
    this.freeEnemyShots[0] = 0;
    while (this.freeEnemyShots[0] < 40) {
      if (this.enemyShots[this.freeEnemyShots[0]].active) {
        this.freeEnemyShots[0] += 1;
        continue;
      }
      switch (pattern) {
      case 1:
        if (kind == 1)
          this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 15);
        else
          this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        this.enemyShots[this.freeEnemyShots[0]].dx = 0;
        this.enemyShots[this.freeEnemyShots[0]].dy = 1;
        this.shotCount = 1;
        if (kind == 0)
          this.enemies[this.l].ub = false;
        break;
      case 2:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        this.enemyShots[this.freeEnemyShots[0]].dx = -1;
        this.enemyShots[this.freeEnemyShots[0]].dy = (this.stage == 1 ? 5 : 4);
        this.shotCount = 1;
        // Pattern 2 wants two shots: the first in freeEnemyShots[0], the second searched for from the next
        // slot on. shotCount ends as the count of shots actually placed, which the per-kind loops below
        // use.
        this.freeEnemyShots[this.shotCount] = (this.freeEnemyShots[0] + 1);
        while ((this.freeEnemyShots[this.shotCount] < 40) && (this.shotCount < 2)) {
          if (!this.enemyShots[this.freeEnemyShots[this.shotCount]].active) {
            this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
            this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 1;
            this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = (this.stage == 1 ? 5 : 4);
            // freeEnemyShots[shotCount+1] seeds the search for the next shot just past the slot taken, so each later
            // shot of the fan lands in a distinct free slot of enemyShots.
            this.freeEnemyShots[(this.shotCount + 1)] = (this.freeEnemyShots[this.shotCount] + 1);
            this.shotCount += 1;
          }
          // After a shot is placed shotCount has already moved on, so this bumps the seed for the next
          // shot; when no shot is placed it steps past the busy slot. The loop stops at slot 40 or
          // once shotCount shots exist, so a fan may come out short when enemyShots is nearly full.
          this.freeEnemyShots[this.shotCount] += 1;
        }
        break;
      case 3:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        this.enemyShots[this.freeEnemyShots[0]].dx = -1;
        this.enemyShots[this.freeEnemyShots[0]].dy = 4;
        this.shotCount = 1;
        this.freeEnemyShots[this.shotCount] = (this.freeEnemyShots[0] + 1);
        while ((this.freeEnemyShots[this.shotCount] < 40) && (this.shotCount < 3)) {
          if (!this.enemyShots[this.freeEnemyShots[this.shotCount]].active) {
            this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
            if (this.shotCount == 1) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 0;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 4;
            } else if (this.shotCount == 2) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 1;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 4;
            }
            this.freeEnemyShots[(this.shotCount + 1)] = (this.freeEnemyShots[this.shotCount] + 1);
            this.shotCount += 1;
          }
          this.freeEnemyShots[this.shotCount] += 1;
        }
        break;
      case 4:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        this.enemyShots[this.freeEnemyShots[0]].dx = -2;
        this.enemyShots[this.freeEnemyShots[0]].dy = 2;
        this.shotCount = 1;
        this.freeEnemyShots[this.shotCount] = (this.freeEnemyShots[0] + 1);
        while ((this.freeEnemyShots[this.shotCount] < 40) && (this.shotCount < 5)) {
          if (!this.enemyShots[this.freeEnemyShots[this.shotCount]].active) {
            this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
            if (this.shotCount == 1) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = -1;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 2;
            } else if (this.shotCount == 2) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 0;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 2;
            } else if (this.shotCount == 3) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 1;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 2;
            } else if (this.shotCount == 4) {
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 2;
              this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 2;
            }
            this.freeEnemyShots[(this.shotCount + 1)] = (this.freeEnemyShots[this.shotCount] + 1);
            this.shotCount += 1;
          }
          this.freeEnemyShots[this.shotCount] += 1;
        }
        break;
      case 5:
        this.shotCount = 0;
        if (this.stage == 1) {
          // Pattern 5 places one shot in freeEnemyShots[0] (shotCount is 0) and aims it at the player through aimShot,
          // which writes to enemyShots[freeEnemyShots[shotCount]].
          this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        } else if (kind == 27) {
          this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 10);
        } else
          this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY);
        aimShot(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY - 5);
        this.shotCount = 1;
        break;
      case 6:
        this.enemies[this.l].ub = false;
        this.shotCount = 0;
        this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX - 10, this.enemies[this.l].posY + 5);
        aimShot(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY - 5);
        this.shotCount = 1;
        this.freeEnemyShots[this.shotCount] = (this.freeEnemyShots[0] + 1);
        while ((this.freeEnemyShots[this.shotCount] < 40) && (this.shotCount < 2)) {
          if (!this.enemyShots[this.freeEnemyShots[this.shotCount]].active) {
            this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX + 10, this.enemies[this.l].posY + 5);
            aimShot(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY - 5);
            this.freeEnemyShots[(this.shotCount + 1)] = (this.freeEnemyShots[this.shotCount] + 1);
            this.shotCount += 1;
          }
          this.freeEnemyShots[this.shotCount] += 1;
        }
        break;
      case 7:
        // Pattern 7 creates no shot; it only raises laserOn and clears laserFrame, yet the slot found is still
        // used by the kind setup below.
        this.laserOn = true;
        this.laserFrame = 0;
        break;
      case 10:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 17);
        this.enemyShots[this.freeEnemyShots[0]].heading = 0;
        turnShot12(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY - 17, this.freeEnemyShots[0]);
        this.shotCount = 1;
        break;
      case 11:
        this.shotCount = 0;
        // The muzzle height depends on ty: 16 above the enemy when ty is 1, else 29, and the aim
        // offset is shifted by the same amount.
        this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].ty == 1 ? this.enemies[this.l].posY - 16 : this.enemies[this.l].posY - 29);
        this.enemyShots[this.freeEnemyShots[this.shotCount]].heading = 0;
        turnShot8(this.heroPlane.posX - this.enemies[this.l].posX, this.enemies[this.l].ty == 1 ? this.heroPlane.posY - this.enemies[this.l].posY + 16 : this.heroPlane.posY - this.enemies[this.l].posY + 29, this.freeEnemyShots[0]);
        this.shotCount = 1;
        break;
      case 12:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY);
        this.enemyShots[this.freeEnemyShots[0]].heading = 0;
        turnShot12(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY, this.freeEnemyShots[0]);
        this.shotCount = 1;
        break;
      case 13:
        this.shotCount = 0;
        this.enemyShots[this.freeEnemyShots[this.shotCount]].create(this.enemies[this.l].posX, this.enemies[this.l].posY);
        // uv steps through 0..9 and wraps, so each firing takes the next step of the ten-step
        // sweep in fanShot.
        this.enemies[this.l].uv = ((this.enemies[this.l].uv + 1) % 10);
        fanShot(this.enemies[this.l].uv);
        this.shotCount = 1;
        break;
      case 14:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX, this.enemies[this.l].posY + 5);
        this.enemyShots[this.freeEnemyShots[0]].heading = 0;
        turnShot12(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY - 5, this.freeEnemyShots[0]);
        this.shotCount = 1;
        break;
      case 15:
        this.enemyShots[this.freeEnemyShots[0]].create(45, 0);
        this.enemyShots[this.freeEnemyShots[0]].heading = 0;
        turnShot8(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY, this.freeEnemyShots[0]);
        break;
      case 16:
        this.enemyShots[this.freeEnemyShots[0]].create(131, 0);
        this.enemyShots[this.freeEnemyShots[0]].heading = 0;
        turnShot8(this.heroPlane.posX - this.enemies[this.l].posX, this.heroPlane.posY - this.enemies[this.l].posY, this.freeEnemyShots[0]);
        break;
      case 17:
        this.enemyShots[this.freeEnemyShots[0]].create(this.enemies[this.l].posX + this.fanOffsets[this.fanOffset], this.enemies[this.l].posY + 10);
        this.enemyShots[this.freeEnemyShots[0]].dx = 0;
        this.enemyShots[this.freeEnemyShots[0]].dy = 1;
        this.fanOffset += 1;
        // fanOffset walks fanOffsets from 0 to 9 and wraps, so each shot of pattern 17 starts at the next
        // horizontal offset; fanOffset must stay within 0..9 to index fanOffsets.
        if (this.fanOffset > 9)
          this.fanOffset = 0;
        break;
      default:
        break;
      }

      // The kinds that loop over shotIndex set up every shot of a fan through setShotAt; the others set only the
      // first shot, freeEnemyShots[0], through setShot, so a multi-shot pattern paired with such a kind leaves its
      // extra shots without kind, size or power set here.
      switch (kind) {
      case 0:
        setShot(3, 6, 6, 6);
        this.enemyShots[this.freeEnemyShots[0]].ur = 0;
        break;
      case 1:
        setShot(4, 6, 7, 5);
        this.enemyShots[this.freeEnemyShots[0]].ur = 1;
        // Kind 1 links the shot and enemy both ways: the shot keeps the enemy index and the enemy
        // keeps the shot slot.
        this.enemyShots[this.freeEnemyShots[0]].uv = this.l;
        this.enemies[this.l].uv = this.freeEnemyShots[0];
        break;
      case 2:
        this.shotIndex = 0;
        while (this.shotIndex < this.shotCount) {
          setShotAt(2, 3, 3, 1);
          this.enemyShots[this.freeEnemyShots[this.shotIndex]].ur = 2;
          this.shotIndex += 1;
        }
        break;
      case 3:
        setShot(2, 3, 3, 6);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 4:
        this.shotIndex = 0;
        while (this.shotIndex < this.shotCount) {
          setShotAt(4, 5, 5, 2);
          this.enemyShots[this.freeEnemyShots[this.shotIndex]].ur = 3;
          this.enemyShots[this.freeEnemyShots[this.shotIndex]].animation = 0;
          this.shotIndex += 1;
        }
        break;
      case 6:
        // Kind 6 sets up its shots only with pattern 4; with any other pattern the shots are
        // created but left as they were.
        if (pattern != 4)
          break;
        this.shotIndex = 0;
        while (this.shotIndex < this.shotCount) {
          setShotAt(4, 3, 3, 2);
          this.enemyShots[this.freeEnemyShots[this.shotIndex]].ur = 2;
          this.shotIndex += 1;
        }
        break;
      case 7:
      case 8:
        setShot(2, 3, 3, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 28:
      case 25:
      case 16:
        setShot(4, 3, 3, 3);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 13:
        setShot(3, 3, 3, 7);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 19:
        setShot(4, 3, 3, 1);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 20:
        setShot(3, 3, 3, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 4;
        this.enemyShots[this.freeEnemyShots[0]].animation = 0;
        break;
      case 11:
      case 17:
        setShot(5, 3, 3, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 4;
        this.enemyShots[this.freeEnemyShots[0]].animation = 0;
        break;
      case 12:
        setShot(5, 10, 10, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 5;
        this.enemyShots[this.freeEnemyShots[0]].animation = 0;
        break;
      case 26:
        setShot(8, 5, 5, 3);
        this.enemyShots[this.freeEnemyShots[0]].ur = 6;
        this.enemyShots[this.freeEnemyShots[0]].ty = 0;
        this.enemyShots[this.freeEnemyShots[0]].animation = 0;
        break;
      case 27:
        if (pattern == 5) {
          setShot(2, 3, 3, 2);
          this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        } else {
          setShot(6, 8, 8, 2);
          this.enemyShots[this.freeEnemyShots[0]].ur = 7;
          this.enemyShots[this.freeEnemyShots[0]].animation = 0;
        }
        break;
      case 21:
      case 23:
      case 24:
        setShot(5, 3, 3, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 2;
        break;
      case 14:
      case 51:
        this.shotIndex = 0;
        while (this.shotIndex < this.shotCount) {
          setShotAt(3, 3, 3, 2);
          this.enemyShots[this.freeEnemyShots[this.shotIndex]].ur = 2;
          this.shotIndex += 1;
        }
        break;
      case 22:
        setShot(5, 6, 6, 2);
        this.enemyShots[this.freeEnemyShots[0]].ur = 0;
        break;
      }

      // At most one volley is fired per call: once a free slot is found, the method returns after
      // setting it up; with all 40 slots busy nothing is fired.
      return;
    }
  }

  // Sets up the shot enemyShots[freeEnemyShots[shotIndex]].
  private void setShotAt(int damage, int halfWidth, int halfHeight, int speed) {
    this.enemyShots[this.freeEnemyShots[this.shotIndex]].damage = damage;
    this.enemyShots[this.freeEnemyShots[this.shotIndex]].halfWidth = halfWidth;
    this.enemyShots[this.freeEnemyShots[this.shotIndex]].halfHeight = halfHeight;
    this.enemyShots[this.freeEnemyShots[this.shotIndex]].speed = speed;
  }

  // Sets up the shot enemyShots[freeEnemyShots[0]].
  private void setShot(int damage, int halfWidth, int halfHeight, int speed) {
    this.enemyShots[this.freeEnemyShots[0]].damage = damage;
    this.enemyShots[this.freeEnemyShots[0]].halfWidth = halfWidth;
    this.enemyShots[this.freeEnemyShots[0]].halfHeight = halfHeight;
    this.enemyShots[this.freeEnemyShots[0]].speed = speed;
  }

  // Aims the shot enemyShots[freeEnemyShots[shotCount]] along the given offset.
  private void aimShot(int dx, int dy) {
    if (dx < 0) {
      this.signX = -1;
      dx = 0 - dx;
    } else {
      this.signX = 1;
    }

    if (dy < 0) {
      this.signY = -1;
      dy = 0 - dy;
    } else {
      this.signY = 1;
    }
    // The offset is sorted into five sectors by slope: a near-vertical drop gives speed (0,3), a
    // near-horizontal one (3,0). Example: dx=10, dy=20 gives 60 ≥ 50, so (1,3), then the signs of
    // dx and dy are applied.
    if (dy >= 6 * dx) {
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 0;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 3;
    } else if (3 * dy >= 5 * dx) {
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 1;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 3;
    } else if (5 * dy >= 3 * dx) {
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 2;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 2;
    } else if (6 * dy >= dx) {
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 3;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 1;
    } else {
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 3;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 0;
    }
    this.enemyShots[this.freeEnemyShots[this.shotCount]].dx *= this.signX;
    this.enemyShots[this.freeEnemyShots[this.shotCount]].dy *= this.signY;
  }

  // Turns the shot enemyShots[index] one step of twelve toward the given offset and sets its speed.
  private void turnShot12(int dx, int dy, int index) {
    if (dx < 0) {
      this.signX = -1;
      dx = 0 - dx;
    } else {
      this.signX = 1;
    }

    if (dy < 0) {
      this.signY = -1;
      dy = 0 - dy;
    } else {
      this.signY = 1;
    }
    // The direction is reduced to the first quadrant, picked from 0, 11, 10 or 9 by slope, then
    // mirrored across the vertical for negative dx and turned half a circle for negative dy.
    if (dy >= 5 * dx)
      this.enemyShots[index].direction = 0;
    else if (dy >= dx)
      this.enemyShots[index].direction = 11;
    else if (5 * dy >= dx)
      this.enemyShots[index].direction = 10;
    else {
      this.enemyShots[index].direction = 9;
    }
    if (this.signX == -1)
      this.enemyShots[index].direction = ((12 - this.enemyShots[index].direction) % 12);
    if (this.signY == -1)
      this.enemyShots[index].direction = ((12 - this.enemyShots[index].direction + 6) % 12);
    // heading is the shot's current direction. Rather than snapping to the target, the shot turns one twelfth
    // toward it, taking the shorter way round. Example: heading=2 and target 5 turns it to 3.
    if (this.enemyShots[index].heading != this.enemyShots[index].direction)
      if (this.enemyShots[index].heading < 6) {
        if (((this.enemyShots[index].heading + 6) % 12 > this.enemyShots[index].direction) && (this.enemyShots[index].heading < this.enemyShots[index].direction)) {
          this.enemyShots[index].direction = ((this.enemyShots[index].heading + 1) % 12);
          this.enemyShots[index].heading = this.enemyShots[index].direction;
        } else {
          this.enemyShots[index].direction = ((this.enemyShots[index].heading + 11) % 12);
          this.enemyShots[index].heading = this.enemyShots[index].direction;
        }
      } else if (((this.enemyShots[index].heading + 6) % 12 <= this.enemyShots[index].direction) && (this.enemyShots[index].heading >= this.enemyShots[index].direction)) {
        this.enemyShots[index].direction = ((this.enemyShots[index].heading + 11) % 12);
        this.enemyShots[index].heading = this.enemyShots[index].direction;
      } else {
        this.enemyShots[index].direction = ((this.enemyShots[index].heading + 1) % 12);
        this.enemyShots[index].heading = this.enemyShots[index].direction;
      }
    // Each of the twelve headings maps to a speed of at most 3 per axis; heading 0 is straight
    // down, 3 and 9 are horizontal.
    switch (this.enemyShots[index].direction) {
    case 0:
      this.enemyShots[index].dx = 0;
      this.enemyShots[index].dy = 3;
      break;
    case 1:
      this.enemyShots[index].dx = -1;
      this.enemyShots[index].dy = 2;
      break;
    case 2:
      this.enemyShots[index].dx = -2;
      this.enemyShots[index].dy = 1;
      break;
    case 3:
      this.enemyShots[index].dx = -3;
      this.enemyShots[index].dy = 0;
      break;
    case 4:
      this.enemyShots[index].dx = -2;
      this.enemyShots[index].dy = -1;
      break;
    case 5:
      this.enemyShots[index].dx = -1;
      this.enemyShots[index].dy = -2;
      break;
    case 6:
      this.enemyShots[index].dx = 0;
      this.enemyShots[index].dy = -3;
      break;
    case 9:
      this.enemyShots[index].dx = 3;
      this.enemyShots[index].dy = 0;
      break;
    case 8:
      this.enemyShots[index].dx = 2;
      this.enemyShots[index].dy = -1;
      break;
    case 10:
      this.enemyShots[index].dx = 2;
      this.enemyShots[index].dy = 1;
      break;
    case 11:
      this.enemyShots[index].dx = 1;
      this.enemyShots[index].dy = 2;
      break;
    case 7:
      this.enemyShots[index].dx = 1;
      this.enemyShots[index].dy = -2;
    }

  }

  // Turns the shot enemyShots[index] one step of eight toward the given offset and sets its speed.
  private void turnShot8(int dx, int dy, int index) {
    if (dx < 0) {
      this.signX = -1;
      dx = 0 - dx;
    } else {
      this.signX = 1;
    }

    if (dy < 0) {
      this.signY = -1;
      dy = 0 - dy;
    } else {
      this.signY = 1;
    }
    if (2 * dy >= 5 * dx)
      this.enemyShots[index].direction = 0;
    else if (5 * dy >= 2 * dx)
      this.enemyShots[index].direction = 7;
    else {
      this.enemyShots[index].direction = 6;
    }
    // These flip the previous speed's signs before the switch below overwrites both values, so
    // they do not affect the result.
    this.enemyShots[index].dx *= this.signX;
    this.enemyShots[index].dy *= this.signY;

    if (this.signX == -1)
      this.enemyShots[index].direction = ((8 - this.enemyShots[index].direction) % 8);
    if (this.signY == -1)
      this.enemyShots[index].direction = ((8 - this.enemyShots[index].direction + 4) % 8);
    // The same one-step turn as in turnShot12, on an eight-heading circle: heading moves one eighth toward the
    // target along the shorter way.
    if (this.enemyShots[index].heading != this.enemyShots[index].direction)
      if (this.enemyShots[index].heading < 4) {
        if (((this.enemyShots[index].heading + 4) % 8 > this.enemyShots[index].direction) && (this.enemyShots[index].heading < this.enemyShots[index].direction)) {
          this.enemyShots[index].direction = ((this.enemyShots[index].heading + 1) % 8);
          this.enemyShots[index].heading = this.enemyShots[index].direction;
        } else {
          this.enemyShots[index].direction = ((this.enemyShots[index].heading + 7) % 8);
          this.enemyShots[index].heading = this.enemyShots[index].direction;
        }
      } else if (((this.enemyShots[index].heading + 4) % 8 <= this.enemyShots[index].direction) && (this.enemyShots[index].heading >= this.enemyShots[index].direction)) {
        this.enemyShots[index].direction = ((this.enemyShots[index].heading + 7) % 8);
        this.enemyShots[index].heading = this.enemyShots[index].direction;
      } else {
        this.enemyShots[index].direction = ((this.enemyShots[index].heading + 1) % 8);
        this.enemyShots[index].heading = this.enemyShots[index].direction;
      }
    switch (this.enemyShots[index].direction) {
    case 0:
      this.enemyShots[index].dx = 0;
      this.enemyShots[index].dy = 3;
      break;
    case 1:
      this.enemyShots[index].dx = -2;
      this.enemyShots[index].dy = 2;
      break;
    case 2:
      this.enemyShots[index].dx = -3;
      this.enemyShots[index].dy = 0;
      break;
    case 3:
      this.enemyShots[index].dx = -2;
      this.enemyShots[index].dy = -2;
      break;
    case 4:
      this.enemyShots[index].dx = 0;
      this.enemyShots[index].dy = -3;
      break;
    case 5:
      this.enemyShots[index].dx = 2;
      this.enemyShots[index].dy = -2;
      break;
    case 6:
      this.enemyShots[index].dx = 3;
      this.enemyShots[index].dy = 0;
      break;
    case 7:
      this.enemyShots[index].dx = 2;
      this.enemyShots[index].dy = 2;
    }
  }

  // Sets the speed of the shot enemyShots[freeEnemyShots[shotCount]] for the given step of a sweeping fan.
  private void fanShot(int step) {
    // Steps 0 through 9 mirror around step 5, so the fan sweeps out and back; outside 0..9 the
    // speed is left unchanged.
    switch (step) {
    case 0:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = -6;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 6;
      break;
    case 1:
    case 9:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = -3;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 8;
      break;
    case 2:
    case 8:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = -1;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 9;
      break;
    case 3:
    case 7:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 1;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 9;
      break;
    case 4:
    case 6:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 3;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 8;
      break;
    case 5:
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dx = 6;
      this.enemyShots[this.freeEnemyShots[this.shotCount]].dy = 6;
    }

  }


    // Updates the enemy bullets: collisions with player bullets, homing, animation and movement.
    private void moveEnemyShots() {
        k = 0;
        while (k < 40) {
            skip: {
                // Bullets with active false are skipped entirely; only live slots are collided,
                // steered or moved.
                if (enemyShots[k].active) {
                    // A bullet already hit (dying) keeps drifting down one unit per frame while scrolled is
                    // set, even though it no longer moves or collides.
                    if (enemyShots[k].dying && scrolled) {
                        enemyShots[k].posY++;
                    }
                    // Types 4, 5 and 7 can be shot down by player bullets; type 6 is an animated
                    // burst that cannot.
                    if (enemyShots[k].ur == 4) {
                        // Once hit, the bullet jumps straight to the end of the loop body, so it
                        // skips the bounds check and its posX/posY step for this frame.
                        if (enemyShots[k].dying) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            // Box test on both axes: centre distance on each axis must be within
                            // the summed half sizes plus a 2-unit margin. Type 4 gets this looser
                            // margin; types 5 and 7 use none.
                            if (heroShots[b].active && heroPlane.active && absDiff(enemyShots[k].posX, heroShots[b].posX) <= enemyShots[k].halfWidth + heroShots[b].halfWidth + 2
                                    && absDiff(enemyShots[k].posY, heroShots[b].posY) <= enemyShots[k].halfHeight + heroShots[b].halfHeight + 2) {
                                // Both sides are consumed: the enemy bullet is marked hit and the
                                // player bullet slot is freed for reuse.
                                enemyShots[k].dying = true;
                                heroShots[b].active = false;
                            }
                        }
                        enemyShots[k].animation++;
                        // Re-aims at the player every 5th frame while animation is below 60, so about 11
                        // corrections (animation 5, 10 ... 55), then it flies straight. Nothing re-aims
                        // once the player is dead.
                        if (enemyShots[k].animation % 5 == 0 && enemyShots[k].animation < 60 && heroPlane.active) {
                            turnShot12(heroPlane.posX - enemyShots[k].posX, heroPlane.posY - enemyShots[k].posY, k);
                        }
                    } else if (enemyShots[k].ur == 5) {
                        if (enemyShots[k].dying) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            if (heroShots[b].active && heroPlane.active && absDiff(enemyShots[k].posX, heroShots[b].posX) <= enemyShots[k].halfWidth + heroShots[b].halfWidth
                                    && absDiff(enemyShots[k].posY, heroShots[b].posY) <= enemyShots[k].halfHeight + heroShots[b].halfHeight) {
                                enemyShots[k].dying = true;
                                heroShots[b].active = false;
                            }
                        }
                        enemyShots[k].animation++;
                        // Type 5 only corrects at animation 5 and 10, i.e. twice, so it homes briefly and
                        // then commits to its direction.
                        if (enemyShots[k].animation % 5 == 0 && enemyShots[k].animation < 12 && heroPlane.active) {
                            turnShot8(heroPlane.posX - enemyShots[k].posX, heroPlane.posY - enemyShots[k].posY, k);
                        }
                    } else if (enemyShots[k].ur == 6) {
                        // Type 6 is driven purely by its frame counter animation: ty picks the animation
                        // frame and halfWidth/halfHeight grow then shrink the hit box (7, 9, 14, 12, 9). At animation 46
                        // it removes itself.
                        if (enemyShots[k].animation < 15) {
                            enemyShots[k].ty = 0;
                        } else if (enemyShots[k].animation < 22) {
                            enemyShots[k].ty = 1;
                        } else if (enemyShots[k].animation < 25) {
                            enemyShots[k].halfWidth = 7;
                            enemyShots[k].halfHeight = 7;
                            enemyShots[k].ty = 2;
                        } else if (enemyShots[k].animation < 28) {
                            enemyShots[k].halfWidth = 9;
                            enemyShots[k].halfHeight = 9;
                            enemyShots[k].ty = 3;
                        } else if (enemyShots[k].animation < 35) {
                            enemyShots[k].halfWidth = 14;
                            enemyShots[k].halfHeight = 14;
                            enemyShots[k].ty = 4;
                        } else if (enemyShots[k].animation < 40) {
                            enemyShots[k].halfWidth = 12;
                            enemyShots[k].halfHeight = 12;
                            enemyShots[k].ty = 5;
                        } else if (enemyShots[k].animation < 43) {
                            enemyShots[k].halfWidth = 9;
                            enemyShots[k].halfHeight = 9;
                            enemyShots[k].ty = 6;
                        } else if (enemyShots[k].animation < 46) {
                            enemyShots[k].ty = 7;
                        } else {
                            enemyShots[k].active = false;
                        }
                        // The counter advances after the frame choice, so the first frame drawn
                        // uses animation as it was set on spawn.
                        enemyShots[k].animation++;
                    } else if (enemyShots[k].ur == 7) {
                        if (enemyShots[k].dying) {
                            break skip;
                        }
                        for (int b = 0; b < 25; b++) {
                            if (heroShots[b].active && heroPlane.active && absDiff(enemyShots[k].posX, heroShots[b].posX) <= enemyShots[k].halfWidth + heroShots[b].halfWidth
                                    && absDiff(enemyShots[k].posY, heroShots[b].posY) <= enemyShots[k].halfHeight + heroShots[b].halfHeight) {
                                enemyShots[k].dying = true;
                                heroShots[b].active = false;
                            }
                        }
                        enemyShots[k].animation++;
                        if (enemyShots[k].animation % 5 == 0 && enemyShots[k].animation < 60 && heroPlane.active) {
                            turnShot8(heroPlane.posX - enemyShots[k].posX, heroPlane.posY - enemyShots[k].posY, k);
                        }
                    }
                    // Moves only while inside the 0..rectx by 0..recty area (edges included); the
                    // first frame found outside frees the slot instead of moving it.
                    if (enemyShots[k].posY <= recty && enemyShots[k].posX >= 0 && enemyShots[k].posX <= rectx && enemyShots[k].posY >= 0) {
                        // The step is speed speed times the direction components dx and dy, which the
                        // aim helpers set for homing bullets.
                        enemyShots[k].posX += enemyShots[k].speed * enemyShots[k].dx;
                        enemyShots[k].posY += enemyShots[k].speed * enemyShots[k].dy;
                    } else {
                        enemyShots[k].active = false;
                    }
                }
            }
            // k is a field, so the helpers called above see the current bullet index; they are
            // also passed k explicitly.
            k++;
        }
    }

    // Steps enemy enemies[l] through its movement table for the current stage.
    private void moveEnemy() {
        // For looping enemies (boss), the step index step is wrapped back once it passes a
        // stage-specific limit, so the pattern repeats from step 2 or 3 instead of reaching the
        // end. stepFrames is reset so the new step starts fresh.
        if (enemies[l].boss) {
            if (stage == 1) {
                if (midBossAlive && enemies[l].step > 9) {
                    enemies[l].step = 2;
                    enemies[l].stepFrames = 0;
                } else if (bossAlive && enemies[l].step > 12) {
                    enemies[l].step = 3;
                    enemies[l].stepFrames = 0;
                }
            } else if (stage == 2) {
                // In stage 2 the loop limit depends on the enemy type: 16 loops after step 6,
                // 19 after step 11, others after step 3.
                if (enemies[l].type == 16) {
                    if (enemies[l].step > 6) {
                        enemies[l].step = 2;
                        enemies[l].stepFrames = 0;
                    }
                } else if (enemies[l].type == 19) {
                    if (enemies[l].step > 11) {
                        enemies[l].step = 2;
                        enemies[l].stepFrames = 0;
                    }
                } else if (enemies[l].step > 3) {
                    enemies[l].step = 2;
                    enemies[l].stepFrames = 0;
                }
            } else if (stage == 3) {
                if (midBossAlive && enemies[l].step > 11) {
                    enemies[l].step = 2;
                    enemies[l].stepFrames = 0;
                } else if (bossAlive && enemies[l].step > 5) {
                    enemies[l].step = 2;
                    enemies[l].stepFrames = 0;
                }
            }
        }
        // Each movement table row is laid out as [?, ?, last step, action, then 3 ints per step].
        // The 3 ints are moveCode, its duration stepLength and its event firePattern. Step step sits at step*3+2
        // .. step*3+4; e.g. step=1 reads indexes 5, 6, 7.
        switch (stage) {
            case 1:
                moveCode = EnemyMove1.TYPE_MOVE1[enemies[l].ur][enemies[l].step * 3 + 2];
                stepLength = EnemyMove1.TYPE_MOVE1[enemies[l].ur][enemies[l].step * 3 + 3];
                firePattern = EnemyMove1.TYPE_MOVE1[enemies[l].ur][enemies[l].step * 3 + 4];
                tableType = EnemyMove1.TYPE_MOVE1[enemies[l].ur][3];
                lastStep = EnemyMove1.TYPE_MOVE1[enemies[l].ur][2];
                break;
            case 2:
                moveCode = EnemyMove2.TYPE_MOVE2[enemies[l].ur][enemies[l].step * 3 + 2];
                stepLength = EnemyMove2.TYPE_MOVE2[enemies[l].ur][enemies[l].step * 3 + 3];
                firePattern = EnemyMove2.TYPE_MOVE2[enemies[l].ur][enemies[l].step * 3 + 4];
                tableType = EnemyMove2.TYPE_MOVE2[enemies[l].ur][3];
                lastStep = EnemyMove2.TYPE_MOVE2[enemies[l].ur][2];
                break;
            case 3:
                moveCode = EnemyMove3.TYPE_MOVE3[enemies[l].ur][enemies[l].step * 3 + 2];
                stepLength = EnemyMove3.TYPE_MOVE3[enemies[l].ur][enemies[l].step * 3 + 3];
                firePattern = EnemyMove3.TYPE_MOVE3[enemies[l].ur][enemies[l].step * 3 + 4];
                tableType = EnemyMove3.TYPE_MOVE3[enemies[l].ur][3];
                lastStep = EnemyMove3.TYPE_MOVE3[enemies[l].ur][2];
                break;
            // Unknown stages leave moveCode/stepLength/firePattern/tableType/lastStep holding the last enemy's values.
            default:
                break;
        }
        // When the current step has lasted stepLength frames, its event fires, then the enemy either ends
        // (on the last step) or advances. stepFrames = -1 plus the increment below makes the new step
        // start at 0.
        if (enemies[l].stepFrames == stepLength) {
            if (firePattern != 0) {
                // firePattern of 0 means no event; otherwise enemyFire receives the row's action code and the
                // event value.
                enemyFire(tableType, firePattern);
            }
            if (enemies[l].step == lastStep) {
                // Finishing the last step removes the enemy; no movement is applied this frame.
                enemies[l].active = false;
                return;
            }
            enemies[l].step++;
            enemies[l].stepFrames = -1;
        }
        enemies[l].stepFrames++;
        switch (tableType) {
            case 0:
                if (moveCode == 27) {
                    enemies[l].ub = true;
                    break;
                }
                enemies[l].ub = false;
                break;
            case 1:
                // Action 1 with move code 26 just falls 5 units and skips the scroll adjustment
                // and move switch.
                if (moveCode == 26) {
                    enemies[l].posY += 5;
                    return;
                }
                break;
            case 4:
                // stepFrames != 0 keeps ub false on the first frame of the step.
                if (moveCode == 38 && enemies[l].stepFrames != 0) {
                    enemies[l].ub = true;
                    break;
                }
                enemies[l].ub = false;
                break;
            case 12:
                if (moveCode == 30) {
                    enemies[l].ty = 1;
                    break;
                }
                if (moveCode == 31) {
                    enemies[l].ty = 2;
                    break;
                }
                if (moveCode == 32) {
                    enemies[l].ty = 3;
                }
                break;
            case 23:
            case 51:
                if (moveCode == 11) {
                    enemies[l].ty = 0;
                    break;
                }
                if (moveCode == 33) {
                    enemies[l].ty = 1;
                    break;
                }
                enemies[l].ty = 2;
                break;
            case 24:
                switch (moveCode) {
                    case 9:
                        enemies[l].ty = 6;
                        break;
                    case 10:
                        enemies[l].ty = 2;
                        break;
                    case 11:
                        enemies[l].ty = 0;
                        break;
                    case 12:
                        enemies[l].ty = 4;
                        break;
                    case 13:
                        enemies[l].ty = 7;
                        break;
                    case 14:
                        enemies[l].ty = 1;
                        break;
                    case 15:
                        enemies[l].ty = 5;
                        break;
                    case 16:
                        enemies[l].ty = 3;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // While midBossAlive, bossAlive or spawnStopped is set, drifting move codes (0-8 and 27) lose their built-in one-unit
        // downward drift, leaving only the pattern motion.
        if ((midBossAlive || bossAlive || spawnStopped) && (moveCode <= 8 || moveCode == 27)) {
            enemies[l].posY--;
        }
        // Codes 0-8 move and also drift down one unit; 9-16 are the same directions without drift.
        // 18-25 are shallow diagonals with one axis reduced by 3 instead of 1. Some codes only
        // spin the frame counter animation, modulo 16.
        switch (moveCode) {
            case 0:
                enemies[l].posX += enemies[l].speed;
                enemies[l].posY++;
                return;
            case 1:
                enemies[l].posX -= enemies[l].speed;
                enemies[l].posY++;
                return;
            case 2:
            case 30:
            case 31:
            case 32:
                enemies[l].posY += enemies[l].speed;
                enemies[l].posY++;
                return;
            case 3:
                enemies[l].posY -= enemies[l].speed;
                enemies[l].posY++;
                return;
            case 4:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 1;
                enemies[l].posY++;
                return;
            case 5:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 1;
                enemies[l].posY++;
                return;
            case 6:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 1;
                enemies[l].posY++;
                return;
            case 7:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 1;
                enemies[l].posY++;
                return;
            case 8:
            case 34:
                enemies[l].posY++;
                return;
            case 9:
                enemies[l].posX += enemies[l].speed;
                return;
            case 10:
                enemies[l].posX -= enemies[l].speed;
                return;
            case 11:
                enemies[l].posY += enemies[l].speed;
                return;
            case 12:
                enemies[l].posY -= enemies[l].speed;
                return;
            case 13:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 1;
                return;
            case 14:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 1;
                return;
            case 15:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 1;
                return;
            case 16:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 1;
                return;
            case 17:
                // Code 17 only rotates the frame for action 4, by a quarter of the 16 frames.
                if (tableType == 4) {
                    enemies[l].animation = (enemies[l].animation + 4) % 16;
                }
                return;
            case 18:
                enemies[l].posX += enemies[l].speed - 3;
                enemies[l].posY += enemies[l].speed - 1;
                return;
            case 19:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 3;
                return;
            case 20:
                enemies[l].posX -= enemies[l].speed - 3;
                enemies[l].posY += enemies[l].speed - 1;
                return;
            case 21:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY += enemies[l].speed - 3;
                return;
            case 22:
                enemies[l].posX += enemies[l].speed - 3;
                enemies[l].posY -= enemies[l].speed - 1;
                return;
            case 23:
                enemies[l].posX += enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 3;
                return;
            case 24:
                enemies[l].posX -= enemies[l].speed - 3;
                enemies[l].posY -= enemies[l].speed - 1;
                return;
            case 25:
                enemies[l].posX -= enemies[l].speed - 1;
                enemies[l].posY -= enemies[l].speed - 3;
                return;
            case 27:
                if (tableType == 1) {
                    enemies[l].animation = (enemies[l].animation + 1) % 16;
                }
                enemies[l].posY++;
                return;
            case 33:
                return;
            case 35:
                enemies[l].posY--;
                return;
            case 38:
                enemies[l].animation = (enemies[l].animation + 4) % 16;
                return;
            default:
                return;
        }
    }

    // Prepares the story text, playing the intro sound once.
    private void prepareStory() {
        // sound11 is cleared after the first play, so revisiting the story does not replay the
        // sound.
        if (sound11) {
            playSound1(1);
            sound11 = false;
        }
        // The text is wrapped to DiscriptionWTH pixels with fntNormal into lines stored in storyLines. The
        // & characters are passed through to stringlarg unchanged.
        storyLines = stringlarg(fntNormal,
                "&&&&&&&&Year  5020 A.D.:the universe has completly changed ,a number of galaxies has been discovered and all of them rely on each other for their mutual benifits since the recources are limited the peace in galaxy is always precarious .In SPACTRUM GALAXY 150 planetsexists .One of them is TRION AIRCRAFT. a peacefull planet with abundance of mines ofNITROLIUM ,an eternal source of energy .KING MOTANDO of Planet SHETROKY has bad notions for NITROLIUM .He join forces with the cunning CLASKY, Army commandor ofTrion.With the help of CLASKY, SHETROKIAn ARMY attacked on Trion ,as a result TRION lost the war. The remaining assambly members somehow managed to escape in aspaceship, seeking for help.Milky way galaxy is neighbour of SPACTRUM galaxy withEARTH as its peacekeeper, so assembly members met the EARTH's PRIMES and asked forhelp .Primes with aim to reestablish peace and prosperity of TRION,decided to helpthem and sent Captain Chris under the guidance of Alice for the mission namedAircraft War.....&",
                DiscriptionWTH);
    }

    // Loads saved data; creates the default records when the store is new.
    protected void load(int slot) {
        // Record store ids are 1-based. Record 1 holds flags savedFlags, record 2 holds five 4-byte scores
        // and records 3-8 hold six 40-byte save slots, so slot n lives in record n+1.
        System.gc();
        try {
            gameStore = RecordStore.openRecordStore("plane1", true);
            byte[] slotData = new byte[40];
            byte[] scoreData = new byte[20];
            // Fewer than 2 records means a fresh store; all eight records are created in order so
            // their ids come out as 1..8. This assumes the store is truly empty, since a store
            // holding one record would end up with nine.
            if (gameStore.getNumRecords() < 2) {
                savedFlags[0] = 1;
                savedFlags[1] = 1;
                savedFlags[2] = 0;
                savedFlags[3] = 1;
                // Java already zeroes new arrays; this loop only rewrites the zeros.
                for (int i = slotData.length - 1; i >= 0; i--) {
                    slotData[i] = 0;
                }
                gameStore.addRecord(savedFlags, 0, savedFlags.length);
                gameStore.addRecord(scoreData, 0, scoreData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                gameStore.addRecord(slotData, 0, slotData.length);
                // Each default slot is all zeros except the int at offset 36, which is set to 19.
                // These stored values are then written over the six empty slots.
                writeInt(slotData, 0, 0);
                writeInt(slotData, 4, 0);
                writeInt(slotData, 8, 0);
                writeInt(slotData, 12, 0);
                writeInt(slotData, 16, 0);
                writeInt(slotData, 20, 0);
                writeInt(slotData, 24, 0);
                writeInt(slotData, 28, 0);
                writeInt(slotData, 32, 0);
                writeInt(slotData, 36, 19);
                gameStore.setRecord(3, slotData, 0, slotData.length);
                gameStore.setRecord(4, slotData, 0, slotData.length);
                gameStore.setRecord(5, slotData, 0, slotData.length);
                gameStore.setRecord(6, slotData, 0, slotData.length);
                gameStore.setRecord(7, slotData, 0, slotData.length);
                gameStore.setRecord(8, slotData, 0, slotData.length);
            } else if (slot < 2) {
                savedFlags = gameStore.getRecord(1);
                byte[] scores = gameStore.getRecord(2);
                for (int i = 0; i < 5; i++) {
                    topScores[i] = readInt(scores, 4 * i);
                }
            } else {
                // A save is ten big-endian ints: ur, reward, scrolls[0..4], scrollCount, scrollSlot, strength at offsets
                // 0,4,...,36. This must match the layout written by save.
                byte[] saved = gameStore.getRecord(slot + 1);
                heroPlane.ur = readInt(saved, 0);
                heroPlane.reward = readInt(saved, 4);
                scrolls[0] = readInt(saved, 8);
                scrolls[1] = readInt(saved, 12);
                scrolls[2] = readInt(saved, 16);
                scrolls[3] = readInt(saved, 20);
                scrolls[4] = readInt(saved, 24);
                scrollCount = readInt(saved, 28);
                scrollSlot = readInt(saved, 32);
                heroPlane.strength = readInt(saved, 36);
                // The stored reward is read and then discarded, so a loaded game always starts with reward
                // at 0.
                heroPlane.reward = 0;
            }
            gameStore.closeRecordStore();
        } catch (RecordStoreException e) {}
    }

    // Saves the high scores (slot 1) or the game state into the given slot.
    protected void save(int slot) {
        // Slot 0 only opens and closes the store, creating it if absent; slot 1 writes the scores
        // into record 2.
        if (slot < 2) {
            try {
                gameStore = RecordStore.openRecordStore("plane1", true);
                if (slot != 0) {
                    byte[] scores = new byte[20];
                    for (int i = 0; i < 5; i++) {
                        writeInt(scores, 4 * i, topScores[i]);
                    }
                    gameStore.setRecord(2, scores, 0, scores.length);
                }
                gameStore.closeRecordStore();
            } catch (RecordStoreException e) {}
        } else if (slot < 5) {
            // Slots 2-4 raise the counter savedFlags[0] by one when the slot is past it, capped at 3.
            // savedFlags[3] does the same for slots 5 and up, compared against slot-4.
            if (savedFlags[0] < slot - 1 && savedFlags[0] < 3) {
                savedFlags[0] = (byte) (savedFlags[0] + 1);
                try {
                    gameStore = RecordStore.openRecordStore("plane1", true);
                    gameStore.setRecord(1, savedFlags, 0, savedFlags.length);
                    gameStore.closeRecordStore();
                } catch (RecordStoreException e) {}
            }
            // The g* fields mirror what is written, in the same offset order load reads back.
            savedPower = heroPlane.ur;
            savedScore = heroPlane.reward;
            savedScroll0 = scrolls[0];
            savedScroll1 = scrolls[1];
            savedScroll2 = scrolls[2];
            savedScroll3 = scrolls[3];
            savedScroll4 = scrolls[4];
            savedScrollCount = scrollCount;
            savedScrollSlot = scrollSlot;
            savedLife = heroPlane.strength;
            try {
                gameStore = RecordStore.openRecordStore("plane1", true);
                byte[] saved = new byte[40];
                writeInt(saved, 0, savedPower);
                writeInt(saved, 4, savedScore);
                writeInt(saved, 8, savedScroll0);
                writeInt(saved, 12, savedScroll1);
                writeInt(saved, 16, savedScroll2);
                writeInt(saved, 20, savedScroll3);
                writeInt(saved, 24, savedScroll4);
                writeInt(saved, 28, savedScrollCount);
                writeInt(saved, 32, savedScrollSlot);
                writeInt(saved, 36, savedLife);
                gameStore.setRecord(slot + 1, saved, 0, saved.length);
                gameStore.closeRecordStore();
            } catch (RecordStoreException e) {}
        } else {
            if (savedFlags[3] < slot - 4 && savedFlags[3] < 3) {
                savedFlags[3] = (byte) (savedFlags[3] + 1);
                try {
                    gameStore = RecordStore.openRecordStore("plane1", true);
                    gameStore.setRecord(1, savedFlags, 0, savedFlags.length);
                    gameStore.closeRecordStore();
                } catch (RecordStoreException e) {}
            }
            savedPower = heroPlane.ur;
            savedScore = heroPlane.reward;
            savedScroll0 = scrolls[0];
            savedScroll1 = scrolls[1];
            savedScroll2 = scrolls[2];
            savedScroll3 = scrolls[3];
            savedScroll4 = scrolls[4];
            savedScrollCount = scrollCount;
            savedScrollSlot = scrollSlot;
            savedLife = heroPlane.strength;
            try {
                gameStore = RecordStore.openRecordStore("plane1", true);
                byte[] saved = new byte[40];
                writeInt(saved, 0, savedPower);
                writeInt(saved, 4, savedScore);
                writeInt(saved, 8, savedScroll0);
                writeInt(saved, 12, savedScroll1);
                writeInt(saved, 16, savedScroll2);
                writeInt(saved, 20, savedScroll3);
                writeInt(saved, 24, savedScroll4);
                writeInt(saved, 28, savedScrollCount);
                writeInt(saved, 32, savedScrollSlot);
                writeInt(saved, 36, savedLife);
                gameStore.setRecord(slot + 1, saved, 0, saved.length);
                gameStore.closeRecordStore();
            } catch (RecordStoreException e) {}
        }
    }

    // Inserts the player's score into the sorted high score list.
    protected void addTopScore() {
        // topScores is kept in descending order. The first entry lower than reward is replaced, and the
        // entries from there down shift one place, dropping the old last entry. E.g. topScores
        // 50,40,30,20,10 with reward 35 gives 50,40,35,30,20. Ties do not displace; a score no higher
        // than every entry is not added.
        for (int i = 0; i < 5; i++) {
            if (topScores[i] < heroPlane.reward) {
                if (4 != i) {
                    // The shift goes through a temporary copy of the 4-i entries being moved down.
                    int[] lower = new int[4 - i];
                    System.arraycopy(topScores, i, lower, 0, lower.length);
                    System.arraycopy(lower, 0, topScores, i + 1, lower.length);
                }
                topScores[i] = heroPlane.reward;
                return;
            }
        }
    }

    // Reads a big-endian int at the given offset.
    private int readInt(byte[] data, int offset) {
        // Masking each byte with 0xff stops sign extension. Bytes 00 00 01 2C read as 300, and FF
        // FF FF FF reads as -1. Needs offset+3 inside data.
        return (data[0 + offset] & 0xff) << 24 | (data[1 + offset] & 0xff) << 16 | (data[2 + offset] & 0xff) << 8
                | data[3 + offset] & 0xff;
    }

    // Writes a big-endian int at the given offset.
    private void writeInt(byte[] data, int offset, int value) {
        // Inverse of readInt, highest byte first; 300 writes 00 00 01 2C.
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
				// the list at index 1. Dropping logo and images[0] releases images the menu no longer
				// needs.
				continue1=false;
				logo=null;
				images[0]=null;
				g.drawImage(menuback,0,0,0);
				if(laserOn)
				{
				}
				if(ec)
				{					
					drawMenu(g);
					// Draws items 1..7 from MENU_ITEMS with menuRow as the highlighted index.
					string(g,MENU_ITEMS, menuRow,1,7,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY,0);
					
					menuchoice(g);
					g.drawImage(leftbutt, leftButtonX, bottomY, 0);
					g.drawImage(rightbutt, rightButtonX, bottomY, 0);
					
				}
				
				
				
				drawCommand(g);
				break;
			case 3:
				
				continue1=true;
				if(!menuShown)
				{
					if(textShown && textKind != 1)
					{
						story(g);//story mode call
						fontstory(g);
					}
					else
					{
						if(stage==1&&stageClock==0){
							System.out.println("stage == 1");
							// Stage 1 with stageClock == 0 shows only a black screen and skips all game
							// drawing for this frame.
							clearScreen(g);
							break;
							
						}
														
						gamebackground(g);

						// speakers240[stage-1] assumes stage is 1 or more; with stage == 0 this would index -1.
						// The check only runs when textShown is true, because || stops at !textShown.
						if (!textShown || (speakers240[stage-1][talkLine] == 2) || (stage ==3))
						{
						smalldragon(g);
						blastenemy(g);				
						
						}
						if(stage==1&&laserOn){
							
							bulletenmyIstgI(g);
						}
						if(!heroPlane.dying ){
							
							if(flamesOn)
							{
								drawFlames(g);
							}
							if (beamOn) {
								
								bullet(g);
							}
							if (beamLeaving) {
								
								bullet2(g);
							}
							
							if(lightningOn)
							{
								
								electric(g);
							}
						}
						
						
						
						bullethero(g);
						dragonfire(g);
						if(!textShown)
						herogreenpow(g);
						if(!gameOver)
						{
							
							if(!textShown)
								hero(g);
							if(spawnStopped)
							{
								stgclrstr(g);
								
							}
							if(scrollSteps < 25)
							{
								gstartstr(g);
							}
						} 
						score(g);
						if(!textShown)
						{	frame(g);
							heroredpow(g);
						}
						
						stringimage(g);
						herolife(g);
						if(!textShown)
						{
							fire(g);
						}
						
						if (gameOver) {
						
							try {
								goverstr(g);
								
								// After game over the menu is shown once tick is a multiple of 50,
								// with menuRow = 1 selecting "Play".
								if(tick%50==0){
									
									menuShown=true;
									menuRow=1;
									
								}
								
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						if((!gameOver)&&(textKind == 1) && textShown){
							drawPortraits(g);
							drawTalk(g);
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
					
					if(!gameOver)
					{
						g.drawImage(leftbutt, leftButtonX, bottomY, 0);
					drawMenu1(g);
					// The in-game menu shows all 8 items including "Continue". continueinc (-27)
					// shifts the text up one menustrgap so item 0 lines up with drawMenu1's first
					// highlight row.
					string(g,MENU_ITEMS2, menuRow,0,8,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY+continueinc,0);
					
					}
					else
					{
						g.drawImage(leftbutt, leftButtonX, bottomY, 0);
						drawMenu(g);
						string(g,MENU_ITEMS2, menuRow,1,7,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY,0);

					}
					menuchoice(g);
				}
				
				drawCommand(g);
				
				break;
			case 4://case for score
				
				drawDoubleFrame(g);
				
				
				if(!menuShown)
				{	
					scoreboard(g,resultStep);
				}
						
				if(menuShown)
				{
										
					if(sound00){
						playSound1(0);
						sound00=false;
						
					}
					g.drawImage(menuback,0,0,0);
					
					drawMenu1(g);
					string(g,MENU_ITEMS2, menuRow,0,8,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,menustrY+continueinc,0);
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

	private void clearScreen(Graphics g) {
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
		// Reads topScores[0..4], so topScores must hold at least five scores. Rows are 28 px apart starting at y
		// = 50.
		for (int i = 0 ; i < 5; i++) {
			AFont.drawString(g,String.valueOf(i+1)+".", 16, 50+i*28, 0);
			AFont.drawString(g,topScores[i]+" "+"Points", 32, 50+i*28, 0);
			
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
		// The title scrolls with the text: each line scrolled (helpScroll) moves it up one font height
		// plus 1 px, matching drawLines's line step.
		int titleOffset = helpScroll * (fntNormal.getHeight() + 1);
		

		// Number of lines that fit in the view with 20 px left over; this sets the scrollbar thumb
		// end.
		int linesPerView = (VIEW_HEIGHT - 20) / fntNormal.getHeight();
		
		g.setClip(0,0,rectx,recty);
		g.setColor(0);
		g.fillRect(0,0,rectx,recty);
		
		g.drawImage(rightbutt, rightButtonX, bottomY, 0);
		
		
		g.setFont(fntNormal);
		yk(g, VIEW_HEIGHT, 8, 
				helpScroll, helpScroll + linesPerView, helpLines.length,
				0x000000, 0xc0c0c0, 0x0000ff);
		
		g.setColor(0xff0000);
		AFont.drawString(g, "Instructions", scrInstracX,scrInstracY-titleOffset, 0);
		
		g.setColor(0xffffff);
		
		
		g.setClip(0,0, 166, VIEW_HEIGHT);
		drawLines(g, 0, VIEW_HEIGHT, fntNormal,
				helpLines, 2, scrInstracY*4-titleOffset, 20);
		
		
	}

	/**
	 * Draws str one line per font height + 1 and returns the y below the last line. Lines are
	 * drawn only if y0 <= y < y1. The y1 argument is always replaced by instractionHGT (290), so
	 * callers' bottom limits have no effect.
	 */
	public static int drawLines(Graphics g, int y0, int y1, Font font,String[] str, int x, int y, int lt) 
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
	 * Scrollbar of width w at the right edge. The thumb spans newGame*o/c to newGame*m/c, e.g. newGame=200, o=10,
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
		if(playModeShown){

			
			g.drawImage(menuback,0,0,0);
			
			menuchoiceimg(g);
		
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
			string(g, MENU_CHOICE, modeRow,0,2,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,hgtlood,0);
			
			
		}
		if(loadModeShown){
			
			
			g.drawImage(menuback,0,0,0);
			menuchoiceimg(g);
			
			g.drawImage(leftbutt, leftButtonX, bottomY, 0);
			g.drawImage(rightbutt, rightButtonX, bottomY, 0);
			string(g, MENU_CHOICE, modeRow,0,2,0xceffff, 0x404040,0x000000,0xffffff,0x000000,0x8080ff,-1,hgtlood,0);
			
			
		}
		if(loadListShown)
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
			if(i==menuRow)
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
			if(i==menuRow)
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
	// Mode textKind == 0 scrolls the story text upward as textFrames grows, since y = 20 - textFrames. Any other mode
	// uses the fading text in drawFadingText.
	if(textKind==0){
			drawLines(g, 20, strstarttY,fntNormal,storyLines, 11,20-textFrames, 20);
		}
	else
	{
		drawFadingText(g);
	}
		
	}

	
	private void drawFadingText(Graphics g) {
		
		if (textFrames > 120) {
		}
		g.setFont(fntNormal);
		// For example, textFrames = 245 gives s = 5, which is dark grey, early in the fade-in.
		int s = (textFrames % 120);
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
		// Text shows for textFrames below 100. From 100 to 120 nothing is drawn, and after 120 the closing
		// line replaces it.
		if (textFrames < 100) {
			drawLines(g, 40, strstarttY,fntNormal, storyLines, 88,60, 17);
		} else if (textFrames > 120) {
			AFont.drawString(g, "TO BE CONTINUED......", heroX-40, heroY, 0);
		}
		
		
	}
	
	private void drawTalk(Graphics g) {

		drawTalkWindow(g);

		g.setColor(0xFFFFFF);
				System.out.println("talkLine="+talkLine);

		// talkLine indexes the current stage's dialogue array and must be within its bounds. A stage
		// outside 1..3 draws no text, only the empty window.
		if( stage == 1 ){

			AFont.drawString(g, talk1_240[talkLine], 5, windowY+10, 0);
		
	}else if( stage == 2 ){
		
		AFont.drawString(g, talk2_240[talkLine], 5, windowY+10, 0);
	}else if (stage == 3) {
			AFont.drawString(g, talk3_240[talkLine], 5, windowY+10, 0);
	}

		
	}
	
	private void drawTalk128(Graphics g) {

		drawTalkWindow(g);

		g.setColor(0xFFFFFF);
				System.out.println("talkLine="+talkLine);

		if( stage == 1 ){

			AFont.drawString(g, talk1_128[talkLine], 3, windowY+5, 0);
		
	}else if( stage == 2 ){
		
		AFont.drawString(g, talk2_128[talkLine], 3, windowY+5, 0);
	}else if (stage == 3) {
			AFont.drawString(g, talk3_128[talkLine], 3, windowY+5, 0);
	}

		
	}
	private void drawTalk320(Graphics g) {

		drawTalkWindow(g);

		g.setColor(0xFFFFFF);
				System.out.println("talkLine="+talkLine);

		if( stage == 1 ){

			AFont.drawString(g, talk1_320[talkLine], 3, windowY+5, 0);
		
	}else if( stage == 2 ){
		
		AFont.drawString(g, talk2_320[talkLine], 3, windowY+5, 0);
	}else if (stage == 3) {
			AFont.drawString(g, talk3_320[talkLine], 3, windowY+5, 0);
	}

		
	}
	
	/**
	 * Clears and frames the dialogue window that starts at windowY. Some drawLine calls mix widths
	 * and heights as end coordinates, so the lines drawn do not all trace the window's edges.
	 */
	private void drawTalkWindow(Graphics g) {
		
		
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
    private void drawDoubleFrame(Graphics g)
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
        drawDoubleFrame(g);
        // soft key labels blink
        if (textFrames / 4 % 2 == 0)
        {
            g.setClip(0, 0, rectx, recty);
            g.drawImage(leftbutt, leftButtonX, bottomY, 0);
            g.drawImage(rightbutt, rightButtonX, bottomY, 0);
            AFont.drawString(g, "Skip: *", leftButtonX + leftstrgap, LRstrYgap + bottomY, 0);
            AFont.drawString(g, "Back", rightButtonX + rightstrgap, LRstrYgap + bottomY, 0);

        }
    }

    //Story Methods
    private void drawPortraits(Graphics g)
    {
        // stage must be at least 1. A cell value of 0 shows the girl and 1 shows the pilot, and any
        // other value shows neither portrait. talkLine indexes the current story line.
        if (speakers240[stage - 1][talkLine] == 0)
        {
            System.out.println("girl=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[70], girlX, girlY, 0);

        } else if (speakers240[stage - 1][talkLine] == 1)
        {
            System.out.println("pilot=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[69], 0, pilotY, 0);

        }

       // The skip hint is shown for 4 frames and hidden for 4, driven by talkDelay.
       if (talkDelay / 4 % 2 == 0)
            {
                System.out.println("drawPortraits=talkDelay=" + talkDelay);
                g.setColor(0xffffff);
                g.setClip(0, 0, rectx, recty);
                AFont.drawString(g, "Skip: *", 2, windowY + 5, 0);
            }
    }

     private void drawPortraits128(Graphics g)
    {
        if (speakers128[stage - 1][talkLine] == 0)
        {
            System.out.println("girl=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[70], girlX, girlY, 0);

        } else if (speakers128[stage - 1][talkLine] == 1)
        {
            System.out.println("pilot=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[69], 0, pilotY, 0);
        }
      if (talkDelay / 4 % 2 == 0)
            {
                System.out.println("drawPortraits=talkDelay=" + talkDelay);
                g.setColor(0xffffff);
                g.setClip(0, 0, rectx, recty);
                AFont.drawString(g, "Skip: *", 2, windowY + 5, 0);
            }
    }

    private void drawPortraits320(Graphics g)
    {
        if (speakers320[stage - 1][talkLine] == 0)
        {
           System.out.println("girl=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[70], girlX, girlY, 0);

        } else if (speakers320[stage - 1][talkLine] == 1)
        {
           System.out.println("pilot=stage=" + stage + " = talkLine=" + talkLine);
            g.drawImage(images[69], 0, pilotY, 0);
        }
     if (talkDelay / 4 % 2 == 0)
            {
                System.out.println("drawPortraits=talkDelay=" + talkDelay);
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
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 6, heroPlane.reward);
            case 10: // '\n'
                drawOutlined(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 6, "TOTAL : ", 0xff2000, 0x793311);
            case 9: // '\t'
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 5, scoreBefore);
            case 8: // '\b'
                drawOutlined(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 5, "POINT : ", 0x6fff6c, 0x038300);
            case 7: // '\007'
                drawOutlined(g, scrbrdXstr - equal, scrbrdYstr + scrbrdYstrGAP * 4, "=", 0x6fff6c, 0x038300);
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 4, lifePoints);
            case 6: // '\006'
                drawLifeIcon(g);
            case 5: // '\005'
                drawOutlined(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP * 3, "HP POINT", 0x6fff6c, 0x038300);
            case 4: // '\004'
                drawOutlined(g, scrbrdXstr - equal, scrbrdYstr + scrbrdYstrGAP * 2, "=", 0x6fff6c, 0x038300);
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP * 2, killPoints);
            case 3: // '\003'
                scoreboardnum(g, scrbrdXstr2, scrbrdYstr + scrbrdYstrGAP, killRate);
                g.drawImage(images[73], scrbrdXstr2 + 10, scrbrdYstr + scrbrdYstrGAP, 0);
            case 2: // '\002'
                drawOutlined(g, scrbrdXstr, scrbrdYstr + scrbrdYstrGAP, "KILL RATE", 0x6fff6c, 0x038300);
            case 1: // '\001'
                g.setFont(fntLarge);
                // The header shows stage - 1, which means stage has already moved past the stage being
                // scored.
                drawOutlined(g, scrbrdXstr, scrbrdYstr, "STAGE " + (stage - 1), 0xfcfcfc, 0xfe);
                drawOutlined(g, scrbrdXstr2 - 20, scrbrdYstr, "RESULT", 0xfcfcfc, 0xfe);
                break;

            default:
                break;
        }
    }

    private void drawLifeIcon(Graphics g)
    {
        // A negative heroPlane.strength is clamped to 0 as a side effect of drawing.
        if (heroPlane.strength < 0)
        {
            heroPlane.strength = 0;
        }
        g.drawImage(images[51], herolifX, herolifY, 0);
    }

    // outlined text: four offset copies in the outline color, then the text on top
    private void drawOutlined(Graphics g, int x, int y, String s, int color, int outlineColor)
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
                    drawRegion(g, x, y, images[60], 9 * 8, 0, 8, 10);
                }
                return;
            }
            if (rest % 10 != 0)
            {
                drawRegion(g, x - 8 * j, y, images[60], rest % 10 * 8 - 8, 0, 8, 10);
            } else
            {
                drawRegion(g, x - 8 * j, y, images[60], 9 * 8, 0, 8, 10);
            }
            rest /= 10;
        }

    }

    private void splace(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, rectx, recty);
       g.drawImage(images[0], 0, 0, 0);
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
        g.drawImage(images[71], 88, 87, 17);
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
     * Highlights row modeRow of the two rows that start below the first three menu gaps.
     */
    private void menuchoiceimg(Graphics g)
    {
        int i = buttony + menustrgap * 3;
        for (int j = 0; j < 2; j++)
        {
            if (j == modeRow)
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
            if (j == soundRow)
            {
                g.drawImage(selbutt1, menubuttonx, i, 0);
            }
            i += menustrgap;
        }

        // The label offers the opposite of the current state, so "Sound Off" appears while sound1
        // is set.
        if (sound1)
        {
            string(g, MENU_OFF, soundRow, 0, 1,
                    0xceffff, 0x404040, 0, 0xffffff, 0, 0x8080ff, -1, hgtlood, 0
                    );
        } else
        {
            string(g, MENU_ON, soundRow, 0, 1,
                    0xceffff, 0x404040, 0, 0xffffff, 0, 0x8080ff, -1, hgtlood, 0
                    );

        }
    }

    /**
     * The visible entry count depends on savedFlags: it is savedFlags[3] + 1 when savedFlags[2] is nonzero, otherwise
     * savedFlags[0] + 1. Only the row at index loadStage gets the highlight image.
     */
    private void loadgame(Graphics g, int stg)
    {
        int lesshgt = 2;
        val = savedFlags[2] != 0 ? savedFlags[3] + 1 : savedFlags[0] + 1;
        System.out.println("val=" + val + "   " + savedFlags[2]);
        int j = buttony + menustrgap * 3;
        for (int k = 0; k < val; k++)
        {
            if (k == loadStage)
            {
                g.drawImage(selbutt1, menubuttonx, j, 0);
            }
            j += menustrgap;
        }

        string(g, MENU_LOAD, loadStage, 0, (savedFlags[2] != 0) ? savedFlags[3] + 1 : savedFlags[0] + 1,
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
                                selRectPos = Resource.START_MENU.length - 1;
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
     * Entry 0 starts play by setting menuRow = 1 and page = 2. Entry 1 quits the app.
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
                         menuRow = 1;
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
              // i_bg % 3 picks the tile map and sheet: 1 uses mapTile1 with images[87], 2 uses mapTile2
              // with images[103], and 0 uses mapTile3 with images[120].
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
                                drawRegion(bufG[lastBG], i * levelbackg, j * levelbackg, images[87], k % 12 * levelbackg, k / 12 * levelbackg, levelbackg, levelbackg);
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
                            drawRegion(bufG[lastBG], i * levelbackg, j * levelbackg, images[103], ii % 8 * levelbackg, ii / 8 * levelbackg, levelbackg, levelbackg);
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
                            drawRegion(bufG[lastBG], i * levelbackg, j * levelbackg, images[120], ii % 11 * levelbackg, ii / 11 * levelbackg, levelbackg, levelbackg);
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
        // Flashing only applies while heroPlane.active is set. Otherwise lightningOn is cleared here, so it stays off
        // on later frames too.
        if (!heroPlane.active)
        {
            lightningOn = false;
        }
        // while flashing, the background is left out on these frames
        if (lightningOn)
        {
            // lightningFrame % 24 in {0,1,4,5,6,7,10,11} skips the background, and the other residues draw it.
            // This gives the uneven flash pattern over each 24-frame cycle.
            if (lightningFrame % levelbackg == 0 || lightningFrame % levelbackg == 1 || lightningFrame % levelbackg == 4 || lightningFrame % levelbackg == 5 || lightningFrame % levelbackg == 6 || lightningFrame % levelbackg == 7 || lightningFrame % levelbackg == 10 || lightningFrame % levelbackg == 11)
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
             // slot is 0 and y = backgroundY - 112. The % 6 wraps the slots, so the buffers act as a ring.
             g.drawImage(
                  bufI[j],0, (6 -j+lastBG) % 6 * (levelbackg * 3) + backgroundY - (levelbackg * 3 * 6 - canvasY),0);
         }
       
    }   

    int flag = 0;


    private void hero(Graphics g) {
        if (flag == 0) {
            // Hero sprite cycles through images[1], images[2], images[3] on successive paints; flag is advanced
            // here, so each call to hero moves the animation one frame and flag always stays in
            // 0..2.
            g.drawImage(this.images[1], (this.heroPlane.posX - 16) + heroXpoz, (this.heroPlane.posY - 16) + heroYpoz, 0);
            flag = 1;
        } else if (flag == 1) {
            g.drawImage(this.images[2], (this.heroPlane.posX - 16) + heroXpoz, (this.heroPlane.posY - 16) + heroYpoz, 0);
            flag = 2;
        } else if (flag == 2) {
            g.drawImage(this.images[3], (this.heroPlane.posX - 16) + heroXpoz, (this.heroPlane.posY - 16) + heroYpoz, 0);
            flag = 0;
        }

        // The blinking counter runs from 0 up to 23, then resets to -1 and is incremented back to 0 in
        // the same call, so the next activation starts counting from 0.
        if (this.blinking) {
            if (this.blinkFrame > 22) {
                this.blinking = false;
                this.blinkFrame = -1;
            }
            this.blinkFrame++;
        }
        // Both branches index 15 ticks of animation into three frames (animation/5 gives 0, 1, 2); with powerEffect set
        // the frames come from images[32..34], otherwise from images[35..37].
        if (this.powerEffect && this.heroPlane.itemEffect) {
            if (this.heroPlane.animation < 15) {
                g.drawImage(this.images[32 + (this.heroPlane.animation / 5)], this.heroPlane.posX - 20, this.heroPlane.posY - 20, 0);
            } else {
                this.heroPlane.itemEffect = false;
                this.powerEffect = false;
            }
            // animation keeps incrementing even after the effect ends, so it must be reset to 0 before itemEffect
            // is raised again or the animation is skipped.
            this.heroPlane.animation++;
        } else if (this.heroPlane.itemEffect) {
            if (this.heroPlane.animation < 15) {
                g.drawImage(this.images[35 + (this.heroPlane.animation / 5)], this.heroPlane.posX - 20, this.heroPlane.posY - 20, 0);
            } else {
                this.heroPlane.itemEffect = false;
                this.powerEffect = false;
            }
            this.heroPlane.animation++;
        }
        // After 35 ticks of ua while dying is set, the hero unit is deactivated and gameOver is raised.
        if (this.heroPlane.dying) {
            this.heroPlane.ua++;
            if (this.heroPlane.ua >= 35) {
                this.heroPlane.active = false;
                this.gameOver = true;
            }
        }
        // Blinking overlay: images[31] is drawn for shieldFrame below 82, then in windows 85..87, 91..93 and
        // 97..99, leaving three-tick gaps (82..84, 88..90, 94..96). shieldOn clears once shieldFrame reaches 100.
        if (this.shieldOn) {
            if (this.shieldFrame < 82) {
                g.drawImage(this.images[31], (this.heroPlane.posX - 24), (this.heroPlane.posY - 24), 0);
            } else if (this.shieldFrame >= 85) {
                if (this.shieldFrame < 88) {
                    g.drawImage(this.images[31], (this.heroPlane.posX - 24), (this.heroPlane.posY - 24), 0);
                } else if (this.shieldFrame >= 91) {
                    if (this.shieldFrame < 94) {
                        g.drawImage(this.images[31], (this.heroPlane.posX - 24), (this.heroPlane.posY - 24), 0);
                    } else if (this.shieldFrame >= 97) {
                        g.drawImage(this.images[31], (this.heroPlane.posX - 24), (this.heroPlane.posY - 24), 0);
                    }
                }
            }
            if (this.shieldFrame >= 100) {
                this.shieldOn = false;
            }
            this.shieldFrame++;
        }
        if (this.heroPlane.flash) {
            // flashFrame runs 0..7, so flashFrame/2 selects frames images[65..68]; the draw uses the hero position
            // shifted by flashX/flashY.
            g.drawImage(this.images[65 + (this.heroPlane.flashFrame / 2)], (this.heroPlane.posX + this.heroPlane.flashX) - 8, (this.heroPlane.posY + this.heroPlane.flashY) - 8, 0);
            this.heroPlane.flashFrame++;
            if (this.heroPlane.flashFrame > 7) {
                this.heroPlane.flash = false;
                this.heroPlane.flashFrame = 0;
            }
        }
    }

    /**
     * flameHeight is the flame height for this tick. Past 15 it is folded into 13, 14 or 15 by flameFrame % 3, so
     * the column keeps flickering at full height. For example, flameFrame=20 gives 20%3=2, so flameHeight=14.
     */
    private void drawFlames(Graphics g) {
        this.flameHeight = this.flameFrame;
        if (this.flameHeight > 15 && this.flameHeight % 3 == 0) {
            this.flameHeight = 15;
        }
        if (this.flameHeight > 15 && this.flameHeight % 3 == 1) {
            this.flameHeight = 13;
        }
        if (this.flameHeight > 15 && this.flameHeight % 3 == 2) {
            this.flameHeight = 14;
        }
        // Draws mirrored left/right flame pairs stepping flameHeight down by 3, each pair 6 pixels higher
        // per flameHeight unit; flameSprite picks the sprite by flameHeight. For example, flameHeight=14 draws at flameHeight=14, 11, 8, 5, 2.
        while (this.flameHeight >= 0) {
            g.drawImage(this.images[flameSprite(this.flameHeight)], ((this.heroPlane.posX - 7) - this.flameHeight) - 16, ((this.heroPlane.posY - 31) - (this.flameHeight * 6)), 0);
            g.drawImage(this.images[flameSprite(this.flameHeight)], (this.heroPlane.posX + 7) + this.flameHeight - 16, (this.heroPlane.posY - 31) - (this.flameHeight * 6), 0);
            this.flameHeight -= 3;
        }
        this.flameFrame++;
        // The effect lasts 51 paints (flameFrame 0..50), then flamesOn is cleared and flameFrame is reset.
        if (this.flameFrame > 50) {
            this.flamesOn = false;
            this.flameFrame = 0;
        }
    }

    /**
     * Maps a flame height to a sprite index: 0..2 gives 19, 3..7 gives 20, 8..12 gives 21, 13..15
     * gives 22, and anything above 15 gives index 0.
     */
    private int flameSprite(int timer) {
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
     * Same banding as flameSprite but with thresholds shifted by one, selecting images 78..81; values above
     * 18 give index 0.
     */
    private int laserSprite(int timer) {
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
     * centred by 4, 8 or 16 pixels), and spreadIndex picks the frame within it via drawFlip.
     */
    private void bullethero(Graphics g) {
        this.j = 0;
        while (this.j < 25) {
            if (this.heroShots[this.j].active) {
                switch (this.heroShots[this.j].ur % 3) {
                    case 0:
                        drawFlip(g, 10, this.heroShots[this.j].spreadIndex, this.heroShots[this.j].posX - 4, this.heroShots[this.j].posY - 4);
                        break;
                    case 1:
                        drawFlip(g, 13, this.heroShots[this.j].spreadIndex, this.heroShots[this.j].posX - 8, this.heroShots[this.j].posY - 8);
                        break;
                    case 2:
                        drawFlip(g, 16, this.heroShots[this.j].spreadIndex, this.heroShots[this.j].posX - 16, this.heroShots[this.j].posY - 16);
                        break;
                }
            }
            this.j++;
        }
    }

    private void bullet(Graphics g) {
        // The beam is beamFrame*8 pixels tall above the hero. The first drawRegion call clips images[23] to that
        // height, then images[24] segments are stacked in steps of 4 units (32 pixels) and the last one
        // is clipped.
        this.cs = beamFrame;
        drawRegion(g, this.heroPlane.posX - 16, (this.heroPlane.posY - (this.cs * 8)) - 8, this.images[23], 0, 0, 32, this.cs * 8);
        if (this.cs <= 4) {
            return;
        }
        this.cs -= 4;
        while (this.cs > 4) {
            g.drawImage(this.images[24], this.heroPlane.posX - 16, (this.heroPlane.posY - (this.cs * 8)) - 8, 0);
            this.cs -= 4;
        }
        drawRegion(g, this.heroPlane.posX - 16, (this.heroPlane.posY - (this.cs * 8)) - 8, this.images[24], 0, 0, 32, this.cs * 8);
    }

    /**
     * Draws six images[24] segments 32 pixels apart above (beamX, beamY), shifted up by beamFrame*8 to sit above the
     * main beam.
     */
    private void bullet2(Graphics g) {
        this.cs = 0;
        while (this.cs < 6) {
            g.drawImage(this.images[24], this.beamX - 16, (this.beamY - (this.cs * 32)) - 32 - (this.beamFrame * 8), 0);
            this.cs++;
        }
    }

    private void electric(Graphics g) {
        // The effect runs for 36 ticks of lightningFrame; _ftmp = lightningFrame % 3 selects one of three frames for both
        // the 25-based and 28-based image sets.
        if (this.lightningFrame >= 36) {
            this.lightningOn = false;
            return;
        }
        this._ftmp = this.lightningFrame % 3;
        // The +36-36 and +28-28 terms cancel out. Each group draws a ring of 8 sprites around the
        // hero, and later groups push the same ring outward by 72 pixels (axes) or 56 pixels
        // (diagonals).
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY + 20 + 36 - 36);
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY - 20 - 36 - 36);
        g.drawImage(this.images[25 + this._ftmp], this.heroPlane.posX + 24 + 36 - 36, this.heroPlane.posY - 12, 0);
        g.drawImage(this.images[25 + this._ftmp], this.heroPlane.posX - 24 - 36 - 36, this.heroPlane.posY - 12, 0);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX + 16 + 28 - 28, this.heroPlane.posY + 12 + 28 - 28, 0);
        drawRotateLight(g, 28, this.heroPlane.posX - 16 - 28 - 28, this.heroPlane.posY + 12 + 28 - 28);
        drawRotateLight(g, 28, this.heroPlane.posX + 16 + 28 - 28, this.heroPlane.posY - 12 - 28 - 28);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX - 16 - 28 - 28, this.heroPlane.posY - 12 - 28 - 28, 0);
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY + 20 + 36 - 36 + 72);
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY - 20 - 36 - 36 - 72);
        g.drawImage(this.images[25 + this._ftmp], this.heroPlane.posX + 24 + 36 - 36 + 72, this.heroPlane.posY - 12, 0);
        g.drawImage(this.images[25 + this._ftmp], this.heroPlane.posX - 24 - 36 - 36 - 72, this.heroPlane.posY - 12, 0);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX + 16 + 28 - 28 + 56, this.heroPlane.posY + 12 + 28 - 28 + 56, 0);
        drawRotateLight(g, 28, this.heroPlane.posX - 16 - 28 - 28 - 56, this.heroPlane.posY + 12 + 28 - 28 + 56);
        drawRotateLight(g, 28, this.heroPlane.posX + 16 + 28 - 28 + 56, this.heroPlane.posY - 12 - 28 - 28 - 56);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX - 16 - 28 - 28 - 56, this.heroPlane.posY - 12 - 28 - 28 - 56, 0);
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY + 20 + 36 - 36 + 72 + 72);
        drawRotateLight(g, 25, this.heroPlane.posX - 12, this.heroPlane.posY - 20 - 36 - 36 - 72 - 72);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX + 16 + 28 - 28 + 56 + 56, this.heroPlane.posY + 12 + 28 - 28 + 56 + 56, 0);
        drawRotateLight(g, 28, this.heroPlane.posX - 16 - 28 - 28 - 56 - 56, this.heroPlane.posY + 12 + 28 - 28 + 56 + 56);
        drawRotateLight(g, 28, this.heroPlane.posX + 16 + 28 - 28 + 56 + 56, this.heroPlane.posY - 12 - 28 - 28 - 56 - 56);
        g.drawImage(this.images[28 + this._ftmp], this.heroPlane.posX - 16 - 28 - 28 - 56 - 56, this.heroPlane.posY - 12 - 28 - 28 - 56 - 56, 0);
        this.lightningFrame++;
    }

    /**
     * Small explosion for enemies[j]; the caller must set j first. ua 0..12 selects images[38..40], and at
     * boundary values (4, 8) two frames are drawn. When scrolled is set, the sprite drifts down ua
     * pixels.
     */
    private void blastsmallenemy(Graphics g, int offsetX, int offsetY) {
        if (0 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 4) {
            int baseX = (this.enemies[this.j].posX - 8) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 8) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[38], baseX, baseY, 0);
        }
        if (4 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 8) {
            int baseX = (this.enemies[this.j].posX - 8) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 8) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[39], baseX, baseY, 0);
        }
        if (8 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 12) {
            int baseX = (this.enemies[this.j].posX - 8) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 8) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[40], baseX, baseY, 0);
        }
    }

    /**
     * Large explosion for enemies[j], using images[41..44] with boundaries at 4, 6 and 9; as in
     * blastsmallenemy, j must be set by the caller.
     */
    private void blastbigenemy(Graphics g, int offsetX, int offsetY) {
        if (0 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 4) {
            int baseX = (this.enemies[this.j].posX - 16) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 16) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[41], baseX, baseY, 0);
        }
        if (4 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 6) {
            int baseX = (this.enemies[this.j].posX - 16) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 16) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[42], baseX, baseY, 0);
        }
        if (6 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 9) {
            int baseX = (this.enemies[this.j].posX - 16) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 16) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[43], baseX, baseY, 0);
        }
        if (9 <= this.enemies[this.j].ua && this.enemies[this.j].ua <= 12) {
            int baseX = (this.enemies[this.j].posX - 16) + offsetX;
            int baseY = ((this.enemies[this.j].posY - 16) + offsetY) + (scrolled ? this.enemies[this.j].ua : 0);
            g.drawImage(this.images[44], baseX, baseY, 0);
        }
    }

    /**
     * Claims the first free of 30 explosion slots at enemies[j] plus the given offset. If all slots are
     * busy, the request is silently dropped. A negative ua delays the start by delay ticks.
     */
    private void blastAtEnemy(int offsetX, int offsetY, int delay, int speed) {
        int slot = 0;
        while (slot < 30) {
            if (!this.blasts[slot].active) {
                this.blasts[slot].posX = this.enemies[this.j].posX + offsetX;
                this.blasts[slot].posY = this.enemies[this.j].posY + offsetY;
                this.blasts[slot].active = true;
                this.blasts[slot].ua = 0 - delay;
                this.blasts[slot].type = speed;
                break;
            }
            slot++;
        }
    }

    /**
     * Same as blastAtEnemy but anchored on the hero instead of an enemy.
     */
    private void blastAtHero(int offsetX, int offsetY, int delay, int speed) {
        int slot = 0;
        while (slot < 30) {
            if (!this.blasts[slot].active) {
                this.blasts[slot].posX = this.heroPlane.posX + offsetX;
                this.blasts[slot].posY = this.heroPlane.posY + offsetY;
                this.blasts[slot].active = true;
                this.blasts[slot].ua = 0 - delay;
                this.blasts[slot].type = speed;
                break;
            }
            slot++;
        }
    }

    /**
     * Overwrites j, so this must not run inside a loop that relies on j. Slots with type below 3
     * scroll down while scrolled is set; type 1 or 3 gives a small blast and anything else a large one. A
     * slot frees itself after ua passes 12.
     */
    private void blastenemy(Graphics g) {
        this.j = 0;
        while (this.j < 30) {
            if (this.blasts[this.j].active) {
                if (this.scrolled && this.blasts[this.j].type < 3) {
                    this.blasts[this.j].posY++;
                }
                if (this.blasts[this.j].ua < 0) {
                    this.blasts[this.j].ua++;
                } else {
                    if (this.blasts[this.j].type == 1 || this.blasts[this.j].type == 3) {
                        if (0 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 4) {
                            g.drawImage(this.images[38], this.blasts[this.j].posX - 8, this.blasts[this.j].posY - 8, 0);
                        }
                        if (4 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 8) {
                            g.drawImage(this.images[39], this.blasts[this.j].posX - 8, this.blasts[this.j].posY - 8, 0);
                        }
                        if (8 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 12) {
                            g.drawImage(this.images[40], this.blasts[this.j].posX - 8, this.blasts[this.j].posY - 8, 0);
                        }
                    } else {
                        if (0 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 4) {
                            g.drawImage(this.images[41], this.blasts[this.j].posX - 16, this.blasts[this.j].posY - 16, 0);
                        }
                        if (4 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 6) {
                            g.drawImage(this.images[42], this.blasts[this.j].posX - 16, this.blasts[this.j].posY - 16, 0);
                        }
                        if (6 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 9) {
                            g.drawImage(this.images[43], this.blasts[this.j].posX - 16, this.blasts[this.j].posY - 16, 0);
                        }
                        if (9 <= this.blasts[this.j].ua && this.blasts[this.j].ua <= 12) {
                            g.drawImage(this.images[44], this.blasts[this.j].posX - 16, this.blasts[this.j].posY - 16, 0);
                        }
                    }
                    this.blasts[this.j].ua++;
                    if (this.blasts[this.j].ua > 12) {
                        this.blasts[this.j].active = false;
                    }
                }
            }
            this.j++;
        }
    }

    private void drawMirror(Graphics g, int imageIndex, int x, int y, int unused) {
        g.drawImage(this.images[imageIndex], x, y, 0);
    }

    /**
     * Depends on _ftmp having been set by electric for the current tick.
     */
    private void drawRotateLight(Graphics g, int baseIndex, int x, int y) {
        g.drawImage(this.images[baseIndex + this._ftmp], x, y, 0);
    }

    private void drawRotate90(Graphics g, int imageIndex, int x, int y) {
        g.drawImage(this.images[imageIndex], x, y, 0);
    }

    /**
     * Phases 0..6 alternate between baseIndex and baseIndex+1. Phase 7 uses a dedicated image for
     * base 108 or 127; any phase outside 0..7 draws nothing.
     */
    private void drawRotation8(Graphics g, int baseIndex, int phase, int x, int y) {
        switch (phase) {
            case 0:
                g.drawImage(this.images[baseIndex], x, y, 0);
                break;
            case 1:
                g.drawImage(this.images[baseIndex + 1], x, y, 0);
                break;
            case 2:
                g.drawImage(this.images[baseIndex], x, y, 0);
                break;
            case 3:
                g.drawImage(this.images[baseIndex + 1], x, y, 0);
                break;
            case 4:
                g.drawImage(this.images[baseIndex], x, y, 0);
                break;
            case 5:
                g.drawImage(this.images[baseIndex + 1], x, y, 0);
                break;
            case 6:
                g.drawImage(this.images[baseIndex], x, y, 0);
                break;
            case 7:
                if (baseIndex == 108) {
                    g.drawImage(this.RGTfiterplane, x, y, 0);
                } else if (baseIndex == 127) {
                    g.drawImage(this.brownfiter, x, y, 0);
                } else {
                    g.drawImage(this.images[baseIndex + 1], x, y, 0);
                }
                break;
        }
    }

    /**
     * Uses enemyShots[j], so j must be set by the caller. Phases 0..9 cycle through three frames; 10 and
     * 11 use the misaillft images.
     */
    private void drawRotation12(Graphics g, int baseIndex, int offset, int phase) {
        switch (phase) {
            case 0:
                g.drawImage(this.images[baseIndex], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 1:
                g.drawImage(this.images[baseIndex + 1], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 2:
                g.drawImage(this.images[baseIndex + 2], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 3:
                g.drawImage(this.images[baseIndex], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 4:
                g.drawImage(this.images[baseIndex + 1], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 5:
                g.drawImage(this.images[baseIndex + 2], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 6:
                g.drawImage(this.images[baseIndex], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 7:
                g.drawImage(this.images[baseIndex + 1], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 8:
                g.drawImage(this.images[baseIndex + 2], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 9:
                g.drawImage(this.images[baseIndex], this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 10:
                g.drawImage(this.misaillft1, this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
                break;
            case 11:
                g.drawImage(this.misaillft2, this.enemyShots[this.j].posX - offset, this.enemyShots[this.j].posY - offset, 0);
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
                g.drawImage(this.images[baseIndex], x, y, 0);
                break;
            case 1:
                g.drawImage(this.images[baseIndex + 1], x, y, 0);
                break;
            case 2:
                g.drawImage(this.images[baseIndex + 1], x, y, 0);
                break;
            case 3:
                g.drawImage(this.images[baseIndex + 2], x, y, 0);
                break;
            case 4:
                g.drawImage(this.images[baseIndex + 2], x, y, 0);
                break;
        }
    }

    /**
     * A ping-pong sequence over phases 0..9: 0, 1, 2, 2, 1, 0, 1, 2, 2, 1.
     */
    private void drawFlip2(Graphics g, int baseIndex, int offset, int phase, int x, int y) {
        switch (phase) {
            case 0:
                g.drawImage(this.images[baseIndex], x - offset, y - offset, 0);
                break;
            case 1:
            case 9:
                g.drawImage(this.images[baseIndex + 1], x - offset, y - offset, 0);
                break;
            case 2:
            case 3:
            case 7:
            case 8:
                g.drawImage(this.images[baseIndex + 2], x - offset, y - offset, 0);
                break;
            case 4:
            case 6:
                g.drawImage(this.images[baseIndex + 1], x - offset, y - offset, 0);
                break;
            case 5:
                g.drawImage(this.images[baseIndex], x - offset, y - offset, 0);
                break;
        }
    }

  /**
   * Draws the unit slots in two passes: units for which wu returns false first, then those for
   * which it returns true, so the second group is painted over the first.
   */
  private void smalldragon( Graphics g ) 
  { j = 0;
    // Always walks exactly 50 slots, so enemies must hold at least 50 non-null entries. The loop index
    // lives in the field j because faceHero reads enemies[j].
    while ( j < 50 )
    { if ( enemies[j].active && ! wu(enemies[j].type) )
      {  switch ( enemies[j].type )
        { case 0:
            if ( ! enemies[j].dying ) g.drawImage ( enemies[j].ub ? images[88] : images[89], enemies[j].posX - 8, enemies[j].posY - 8, 0 );
            else { blastsmallenemy( g,  0,  0 );  enemies[j].ua++; }
            break;
          case 1:
            // animation/4%2 switches between two frames every 4 ticks. For example, animation 0 to 3 gives images[90]
            // and animation 4 to 7 gives images[91].
            if ( ! enemies[j].dying ) g.drawImage ( images[90+(enemies[j].animation/4%2)], enemies[j].posX-12,enemies[j].posY - 12, 0);
            else { blastbigenemy( g,  0,  0 ); enemies[j].ua++; }
            break;
          case 2:
          case 7:
            if ( ! enemies[j].dying ) g.drawImage (  images[92+(enemies[j].animation/4%2)], enemies[j].posX - 12, enemies[j].posY - 12, 0 );
            else {blastbigenemy( g,  0,  0 ); enemies[j].ua++;}
            break;
          case 5:
            if ( ! enemies[j].dying ) g.drawImage (images[98+(enemies[j].animation/4%2)],enemies[j].posX + enemyIXDecstgI,enemies[j].posY - enemyIYDECstgI,0);
            else { blastbigenemy( g,  0,  0 ); if ( enemies[j].ua == 0 ) { blastAtEnemy( -11, 5, 2, 1 ); blastAtEnemy( 11, 1, 3, 2 ); blastAtEnemy( 0, -11, 7, 1 ); blastAtEnemy( -6, 4, 8, 2 ); blastAtEnemy( 3, 4, 11, 1 ); } enemies[j].ua++; midBossAlive=false; }
            break;
          case 10:
            if ( ! enemies[j].dying ) g.drawImage( images[104],enemies[j].posX - 8,enemies[j].posY - 24,0);
            else { blastbigenemy( g,  0,  0 ); if ( enemies[j].ua == 0 ) { blastAtEnemy( 0, -8, 1, 1 ); blastAtEnemy( 0, 8, 3, 1 ); blastAtEnemy( 0, 1, 8, 1 );} enemies[j].ua++;}
            break;
          case 11:
            if ( !enemies[j].dying ) {  g.drawImage( images[105], enemies[j].posX - 16, enemies[j].posY - 16, 0 );  g.drawImage(images[119],enemies[j].posX - fitershiploungerX,enemies[j].posY - 8+17,0); } 
            else { blastbigenemy(g,  0,  0 );  if ( enemies[j].ua == 0 ) { blastAtEnemy( 0, 12, 1, 2 ); blastAtEnemy( 0, -13, 2, 2 ); blastAtEnemy( 1, 4, 7, 1 ); blastAtEnemy( -1, -2, 9, 1 ); } enemies[j].ua++; }
            break;
          case 12:
            if ( ! enemies[j].dying ) { g.drawImage( images[106],enemies[j].posX - 16, enemies[j].posY  -48,0);
              if ( enemies[j].ty == 0 ) { g.drawImage(images[111],enemies[j].posX -8,enemies[j].posY -8-29,0); g.drawImage(images[111],enemies[j].posX -8,enemies[j].posY -8-16,0); } else if ( enemies[j].ty == 1 ) { g.drawImage(images[111],enemies[j].posX -8,enemies[j].posY -8-29,0); g.drawImage(images[110],enemies[j].posX -12,enemies[j].posY -12-16,0); } else if ( enemies[j].ty == 2 ) g.drawImage( images[110],enemies[j].posX -12,enemies[j].posY -12-29,0);
            } 
            else { blastbigenemy( g,  0,  10 ); if ( enemies[j].ua == 0 ) { blastAtEnemy( 0+3, 9-1, 1, 1 ); blastAtEnemy( -5+2, 4-10, 2, 1 ); blastAtEnemy( 0, 27-5, 5, 2 ); blastAtEnemy( 0, -28+5, 5, 2 ); blastAtEnemy( 5-3, -10+1, 8, 1 ); blastAtEnemy( -4, 5-5, 10, 2 ); blastAtEnemy( 0+1, 8-5, 12, 1 ); } enemies[j].ua+=1;}
            break;
          case 15:
            if ( ! enemies[j].dying ) g.drawImage(images[112],enemies[j].posX -enemyIXDecstgII,enemies[j].posY -enemyIYDECstgII,0);
            else { blastbigenemy( g,  0,  0 ); if ( enemies[j].ua == 0 ) { blastAtEnemy( 0+3, 39-1, 1, 2 ); blastAtEnemy( -5+2, 4-40, 1, 2 ); blastAtEnemy( 0+1, 5-3, 3, 1 ); blastAtEnemy( 0, 12, 5, 2 ); blastAtEnemy( 0, -13, 5, 2 ); blastAtEnemy( 5-3, -10+5, 8, 1 ); blastAtEnemy( -4, 5-1, 10, 1 ); blastAtEnemy( -1, -31, 14, 2 ); blastAtEnemy( 0+2, 32-2, 15, 2 ); blastAtEnemy( -2, -14, 17, 1 ); blastAtEnemy( -1+2, 12+5, 18, 1 ); } enemies[j].ua+=1; midBossAlive=false; }
            break;
          case 16:
            // faceHero has to run before drawRotation8, because it writes the direction this draw uses, aimed
            // from this unit toward heroPlane.
            if ( ! enemies[j].dying ) { faceHero( heroPlane.posX - enemies[j].posX, heroPlane.posY - enemies[j].posY );  drawRotation8(g,114,enemies[j].direction,enemies[j].posX -12,enemies[j].posY -12); } else { blastbigenemy( g,  0,  0 );  enemies[j].ua++;} break;
          case 17:
            if (!enemies[j].dying) g.drawImage(images[ stage!=2? 121 : 119],enemies[j].posX -8,stage!=2? enemies[j].posY -10 : enemies[j].posY -8,0); else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 18:
          { if ( ! enemies[j].dying )  g.drawImage(images[113],enemies[j].posX -enemyIIXDecstgII,enemies[j].posY -enemyIIYDECstgII,0); 
            else {  if (sound22) {  playSound1(0+1+1);  sound22 = false; }  blastbigenemy( g,  0,  0 ); if (enemies[j].ua == 0) { 
            blastAtEnemy(0+6+2, 48+10, 1, 1); blastAtEnemy(-3, -16, 1, 2); blastAtEnemy(7, 86+12+14, 3, 2);blastAtEnemy(-1, 61+9, 4, 1); blastAtEnemy(0, 47+4, 5, 2);
            blastAtEnemy(7+2, -5+4, 5, 2); blastAtEnemy(2, 80, 8, 1); blastAtEnemy(-4+2, 37+4, 9, 2); blastAtEnemy(4-2, 63, 9, 2); 
            blastAtEnemy(-4, 100, 10, 1); blastAtEnemy(0, 30, 12, 2); blastAtEnemy(-9, 70, 14, 1); } bossAlive=false;  enemies[j].ua+=1; } 
          } break;
          case 19:
            if (!enemies[j].dying) drawFlip2(g,116, 12 ,enemies[j].uv ,enemies[j].posX ,enemies[j].posY);else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 20:
           if (!enemies[j].dying) g.drawImage(images[121],enemies[j].posX - 8,enemies[j].posY - 8,0); else {blastsmallenemy(g, 0, 0 ); enemies[j].ua+=1;} break;
          case 21: 
            if (!enemies[j].dying){ faceHero(heroPlane.posX - enemies[j].posX, heroPlane.posY - enemies[j].posY);  g.drawImage(images[122],enemies[j].posX - 12,enemies[j].posY - 12,0); drawRotation8(g, 134,enemies[j].direction, enemies[j].posX - 12,enemies[j].posY - 12); } else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 22: 
            if (!enemies[j].dying){ faceHero(heroPlane.posX - enemies[j].posX, heroPlane.posY - enemies[j].posY);  g.drawImage(images[123],enemies[j].posX - 12,enemies[j].posY - 12,0); drawRotation8(g,136,enemies[j].direction,enemies[j].posX - 12,enemies[j].posY - 12); }  else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 27:
            if (!enemies[j].dying){ g.drawImage(images[131], enemies[j].posX - enemyIIXDecstgIII,enemies[j].posY - enemyIIYDECstgIII,0);  } else { 
                if (sound22) { playSound1(0+1+1); sound22 = false;}  blastbigenemy( g,  0,  0 ); if (enemies[j].ua == 0) { 
                blastAtEnemy(0+12+2, 26+2, 1, 1); blastAtEnemy(-3-20, -16, 1, 2); blastAtEnemy(7, -12, 3, 2);blastAtEnemy(-1, 20, 4, 1); blastAtEnemy(20, 0, 5, 2);
                blastAtEnemy(7+2, -5-8, 5, 2); blastAtEnemy(-10-12, 0+8, 8, 1); blastAtEnemy(-4-8, -16-8, 9, 2); blastAtEnemy(2, 5+0, 9, 2); 
                blastAtEnemy(-4-0, 0+11, 10, 1); blastAtEnemy(0, 30, 12, 2); blastAtEnemy(-9, -12-5, 14, 1); }  enemies[j].ua+=1; bossAlive=false;}
            break;
          case 28:  
            if (!enemies[j].dying){ faceHero(heroPlane.posX - enemies[j].posX, heroPlane.posY - enemies[j].posY);  drawRotation8(g,132, enemies[j].direction, enemies[j].posX-12,enemies[j].posY-12); } else {blastbigenemy( g,  0,  0 );  enemies[j].ua+=1;} break;
    } if (enemies[j].flash) { g.drawImage(images[61+(enemies[j].flashFrame/2) ] , enemies[j].posX + enemies[j].flashX-8, enemies[j].posY + enemies[j].flashY - 12 ,0); 
                                 enemies[j].flashFrame++; if (enemies[j].flashFrame>7) { enemies[j].flash = false; enemies[j].tq=0; enemies[j].flashFrame=0;  } } } j+=1;  }

    // Second pass; j is reset because the first pass left it at 50.
    j = 0;
    while ( j < 50 )
    { if ( enemies[j].active && wu(enemies[j].type) )
      {  switch ( enemies[j].type )
        { case 3:
          case 8:
            // animation below 4 or from 8 to 11 shows images[94]; otherwise images[95] is shown.
            if ( ! enemies[j].dying ) {  if ((enemies[j].animation ) < 4) g.drawImage(images[94],enemies[j].posX - 16,enemies[j].posY - 12,0); else if ((enemies[j].animation) < 8) g.drawImage(images[95],enemies[j].posX - 16,enemies[j].posY - 12,0); else if ((enemies[j].animation) < 12) g.drawImage(images[94],enemies[j].posX - 16,enemies[j].posY - 12,0); else g.drawImage(images[95],enemies[j].posX - 16,enemies[j].posY - 12,0); } 
            else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 4: 
            if (!enemies[j].dying) { if (enemies[j].animation < 7)  g.drawImage(images[96],enemies[j].posX - 12,enemies[j].posY -8,0); else g.drawImage(images[97],enemies[j].posX - 12,enemies[j].posY -8,0);
                                         if ( enemies[j].ub ) if (enemies[j].animation %4 < 2) { g.drawImage(images[77],enemies[j].posX + 10 - 8, enemies[j].posY + 5- 8,0); g.drawImage(images[77],enemies[j].posX - 10-8,enemies[j].posY + 5 - 8,0); } else  { drawRotate90 ( g, 77,enemies[j].posX + 10 - 8, enemies[j].posY + 5- 8 ); drawRotate90 ( g, 77,enemies[j].posX - 10-8,enemies[j].posY + 5 - 8 );} } else {enemies[j].ua+=1; blastsmallenemy( g,  0,  0 ); }break;
          case 6:
            // This case advances its own animation modulo 16 while drawing, so the frame changes every 8
            // draws.
            if ( ! enemies[j].dying ) { enemies[j].animation++; enemies[j].animation = (enemies[j].animation)%16; drawMirror(g, 100+(enemies[j].animation/8%2),enemies[j].posX - levelbackg*3 - enemyIIXDecstgI,enemies[j].posY - levelbackg*3 - enemyIIYDECstgI,0);}
            else { if (sound22) { playSound1(0+1+1); sound22 = false; }
             blastbigenemy( g,  0,  0 ); if ( enemies[j].ua == 0 ){ blastAtEnemy( -7-4, 0+3, 1, 1 ); blastAtEnemy( 7+4, 4-5, 2, 2 ); blastAtEnemy( 0, 4+3, 7, 1 ); blastAtEnemy( -6, 5-9, 8, 2 ); blastAtEnemy( 3, 5-9, 11, 1 ); } enemies[j].ua+=1; bossAlive=false;} break;
          case 13:
          case 14:
          case 25:if ( ! enemies[j].dying ) g.drawImage(images[107],enemies[j].posX - 16, enemies[j].posY - 12,0);
                  else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 24:
            if ( ! enemies[j].dying ) drawRotation8( g, 127,enemies[j].ty,enemies[j].posX -16,enemies[j].posY -16);
            else { blastbigenemy( g,  0,  0 ); enemies[j].ua+=1; }
            break;
          case 23:
          case 51:
            if ( ! enemies[j].dying ) g.drawImage(images[124+enemies[j].ty],enemies[j].posX - 16, enemies[j].posY - 12,0);
            else {blastbigenemy( g,  0,  0 ); enemies[j].ua+=1;} break;
          case 26: 
            if (!enemies[j].dying){ drawMirror(g,(129+(enemies[j].animation%2)) ,enemies[j].posX - 40, enemies[j].posY - 32, 40); } else { blastbigenemy( g,  0,  0 ); if ( enemies[j].ua == 0 ) { blastAtEnemy( 0+6+2, 48+10, 1, 1 ); blastAtEnemy( -3, -16, 1, 2 ); blastAtEnemy( 15+12, 12, 3, 2 ); blastAtEnemy( -21, 15, 4, 1 ); blastAtEnemy( 0, 23, 5, 2 ); blastAtEnemy( 5, -15, 5, 2 ); blastAtEnemy( 2, 0, 8, 1 ); blastAtEnemy( -4+2, 37+4, 9, 2 ); blastAtEnemy( 14, 15, 9, 2 ); blastAtEnemy( -14, 12, 10, 1 ); blastAtEnemy( 1, 7, 12, 2 ); blastAtEnemy( -9, 18, 14, 1); blastAtEnemy( 3+6, 18, 15, 1 ); } enemies[j].ua+=1; midBossAlive=false;}
            break; 
    } if (enemies[j].flash) { if (enemies[j].type !=46 || enemies[j].ty == 0) g.drawImage(images[61+(enemies[j].flashFrame/2) ] , enemies[j].posX + enemies[j].flashX-8, enemies[j].posY + enemies[j].flashY - 12 ,0); 
                                 enemies[j].flashFrame++; if (enemies[j].flashFrame>7) { enemies[j].flash = false; enemies[j].tq=0; enemies[j].flashFrame=0;  } } } j+=1;  }
  }
 // Picks one of eight facing directions of the current unit toward the offset (dx, dy)
 private void faceHero( int dx, int dy )
 { if ( dx < 0  ) { signX = -1; dx = 0 - dx;  } else {signX = 1; }
   if ( dy < 0  ) { signY = -1; dy = 0 - dy;  } else { signY = 1; }
   // Within the first quadrant, dy/dx >= 2.5 gives 0, dy/dx >= 0.4 gives 7, and anything flatter
   // gives 6. For example, dx 10, dy 3: 6 < 50, and 15 < 20, so direction is 6.
   if ( 2 * dy >= 5 * dx )  enemies[j].direction = 0;
   else if ( 5 * dy >= 2 * dx ) enemies[j].direction = 7;
   else  enemies[j].direction = 6;
   // Mirrors horizontally: 0 stays 0, 7 becomes 1, 6 becomes 2. So dx -10, dy 3 gives 2.
   if ( signX == -1 ) enemies[j].direction =( (2*4) - enemies[j].direction ) % 8;
   // Mirrors vertically after the horizontal mirror, via (12 - direction) % 8: 0 becomes 4, 1 becomes 3,
   // 2 stays 2, 7 becomes 5, 6 stays 6. The order matters, since this step uses the already
   // mirrored value.
   if ( signY == -1 ) enemies[j].direction = ( (2*4) - enemies[j].direction + 4 ) % 8;
 }


    // ============================================================
    // RENDERING
    // ============================================================

    private void dragonfire(Graphics g) {
        for (j = 0; j < 40; ++j) {
            if (!enemyShots[j].active) continue;
            switch (enemyShots[j].ur) {
                case 0: {
                    g.drawImage(images[75], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    break;
                }
                case 1: {
                    g.drawImage(images[102], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    break;
                }
                case 2: {
                    g.drawImage(images[76], enemyShots[j].posX - 4, enemyShots[j].posY - 4, 0);
                    break;
                }
                case 3: {
                    // Alternates between the plain and the rotated sprite every 2 frames, using animation
                    // as the frame counter.
                    if (enemyShots[j].animation % 4 < 2) {
                        g.drawImage(images[77], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    } else {
                        drawRotate90(g, 77, enemyShots[j].posX - 8, enemyShots[j].posY - 8);
                    }
                    enemyShots[j].animation++;
                    break;
                }
                case 4: 
                case 10: {
                    if (!enemyShots[j].dying) {
                        drawRotation12(g, 84, 8, enemyShots[j].direction);
                        break;
                    }
                    // Once dying is set, ua advances a 12-frame explosion; the unit is cleared at 12.
                    // At a boundary value such as 4, two frames overlap and both are drawn.
                    enemyShots[j].ua++;
                    if (0 <= enemyShots[j].ua && enemyShots[j].ua <= 4) {
                        g.drawImage(images[38], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    }
                    if (4 <= enemyShots[j].ua && enemyShots[j].ua <= 8) {
                        g.drawImage(images[39], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    }
                    if (8 <= enemyShots[j].ua && enemyShots[j].ua <= 12) {
                        g.drawImage(images[40], enemyShots[j].posX - 8, enemyShots[j].posY - 8, 0);
                    }
                    if (enemyShots[j].ua < 12) break;
                    enemyShots[j].active = false;
                    break;
                }
                case 5: {
                    if (!enemyShots[j].dying) {
                        if (enemyShots[j].direction < 9) {
                            drawRotation8(g, 108, enemyShots[j].direction, enemyShots[j].posX - 16, enemyShots[j].posY - 16);
                            break;
                        }
                        g.drawImage(images[enemyShots[j].direction != 9 ? 111 : 110], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                        break;
                    }
                    enemyShots[j].ua++;
                    if (0 <= enemyShots[j].ua && enemyShots[j].ua <= 4) {
                        g.drawImage(images[41], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (4 <= enemyShots[j].ua && enemyShots[j].ua <= 6) {
                        g.drawImage(images[42], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (6 <= enemyShots[j].ua && enemyShots[j].ua <= 9) {
                        g.drawImage(images[43], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (9 <= enemyShots[j].ua && enemyShots[j].ua <= 12) {
                        g.drawImage(images[44], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (enemyShots[j].ua < 12) break;
                    enemyShots[j].active = false;
                    break;
                }
                case 6: {
                    // By operator precedence this reads ty==0 || (ty==1 && animation even); type 1 is
                    // drawn only on even animation, so it flickers.
                    if (enemyShots[j].ty == 0 || enemyShots[j].ty == 1 && enemyShots[j].animation % 2 == 0) {
                        g.drawImage(images[78], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (enemyShots[j].ty == 2) {
                        g.drawImage(images[79], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (enemyShots[j].ty == 3 || enemyShots[j].ty == 6) {
                        g.drawImage(images[80], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (enemyShots[j].ty == 4) {
                        g.drawImage(images[82], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (enemyShots[j].ty == 5) {
                        g.drawImage(images[83], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                        break;
                    }
                    if (enemyShots[j].ty != 7) break;
                    g.drawImage(images[81], enemyShots[j].posX - buletenemyIXDecstgI, enemyShots[j].posY - buletenemyIYDecstgI, 0);
                    break;
                }
                case 7: {
                    if (!enemyShots[j].dying) {
                        drawRotation8(g, 127, enemyShots[j].direction, enemyShots[j].posX - 16, enemyShots[j].posY - 16);
                        break;
                    }
                    enemyShots[j].ua++;
                    if (0 <= enemyShots[j].ua && enemyShots[j].ua <= 4) {
                        g.drawImage(images[41], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (4 <= enemyShots[j].ua && enemyShots[j].ua <= 6) {
                        g.drawImage(images[42], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (6 <= enemyShots[j].ua && enemyShots[j].ua <= 9) {
                        g.drawImage(images[43], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (9 <= enemyShots[j].ua && enemyShots[j].ua <= 12) {
                        g.drawImage(images[44], enemyShots[j].posX - 16, enemyShots[j].posY - 16, 0);
                    }
                    if (enemyShots[j].ua < 12) break;
                    enemyShots[j].active = false;
                }
            }
        }
    }

    private void bulletenmyIstgI(Graphics g) {
        laserHeight = laserFrame;
        // Values above 18 fold into 16..18 while keeping laserHeight % 3, so at most seven segments are
        // drawn and the frame chosen by laserSprite stays in step with laserFrame.
        if (laserHeight > 18 && laserHeight % 3 == 0) {
            laserHeight = 18;
        }
        if (laserHeight > 18 && laserHeight % 3 == 1) {
            laserHeight = 16;
        }
        if (laserHeight > 18 && laserHeight % 3 == 2) {
            laserHeight = 17;
        }
        while (laserHeight >= 0) {
            // Segments are spaced bulletenmyIstgIY apart downward from unit enemies[bossIndex], drawn from the
            // far end back toward the unit.
            g.drawImage(this.images[this.laserSprite(laserHeight)], this.enemies[this.bossIndex].posX - 16, this.enemies[this.bossIndex].posY + 12 - 16 + laserHeight * this.bulletenmyIstgIY, 0);
            laserHeight -= 3;
        }
    }

    private void herogreenpow(Graphics g) {
        for (j = 0; j < 5; ++j) {
            if (!items[j].active) continue;
            g.drawImage(images[45 + items[j].drop - 1], items[j].posX - items[j].halfWidth + 2, items[j].posY - items[j].halfWidth - 2, 0);
        }
    }

    private void score(Graphics g) {
        // Clamped to seven digits, the most the loop draws.
        if (heroPlane.reward > 9999999) {
            heroPlane.reward = 9999999;
        }
        int value = heroPlane.reward;
        for (j = 0; j < 7; ++j) {
            // Stops at the first leading zero; a score of 0 still draws a single '0'.
            if (value == 0) {
                if (j != 0) return;
                drawRegion(g, 152, 3, images[60], 72, 0, 8, 10);
                return;
            }
            if (value % 10 != 0) {
                // Digit sprites are 8 px wide in images[60]: digit d sits at x = (d-1)*8 and zero at
                // 72. Digits are drawn right to left from x=152; e.g. 305 puts 5 at 152, 0 at 144
                // and 3 at 136.
                drawRegion(g, 152 - 8 * j, 3, images[60], value % 10 * 8 - 8, 0, 8, 10);
            } else {
                drawRegion(g, 152 - 8 * j, 3, images[60], 72, 0, 8, 10);
            }
            value /= 10;
        }
    }

    private void frame(Graphics g) {
        if (scrollCount != 0) {}
    }

    private void heroredpow(Graphics g) {
        for (ij = 0; ij < 5; ++ij) {
            if (scrolls[ij] == 0) continue;
            g.drawImage(images[47 + scrolls[ij] - 3], rectx - 17 * (ij + 1), heroredY, 0);
        }
    }

    private void stringimage(Graphics g) {
        if (!textShown) {
            g.drawImage(images[53], 2, heropowstr, 0);
        }
        g.drawImage(images[50], 2, 3, 0);
        if ((midBossAlive || bossAlive) && !gameOver) {
            g.drawImage(images[56], 1, 14, 0);
            bosslife(g);
        }
    }

    private void bosslife(Graphics g) {
        switch (stage) {
            case 1: {
                if (midBossAlive) {
                    bossLife = enemies[bossIndex].strength;
                    break;
                }
                // Scales the boss's strength to a bar width in pixels; the divisor depends on stage stage
                // and on whether midBossAlive or bossAlive is set. The bar is 120 px wide, starting at x=31.
                bossLife = enemies[bossIndex].strength * 2 / 3;
                break;
            }
            case 2: {
                bossLife = enemies[bossIndex].strength / 2;
                break;
            }
            case 3: {
                if (midBossAlive) {
                    bossLife = enemies[bossIndex].strength * 2 / 5;
                    break;
                }
                bossLife = enemies[bossIndex].strength / 6;
                break;
            }
        }
        // When savedFlags[2] is set the width is scaled by a further 2/3. The multiply comes first so
        // integer division does not lose the fraction early.
        if (savedFlags[2] != 0) {
            bossLife *= 2;
            bossLife /= 3;
        }
        // bossBarBlink cycles through 0..7; for 3 of every 8 frames a low bar (<=20 px) uses the alert
        // sprite and colour, which makes it blink.
        bossBarBlink = (bossBarBlink + 1) % 8;
        if (bossLife <= 20 && bossBarBlink >= 5) {
            g.drawImage(images[58], 28, 16, 0);
            g.setColor(16739952);
            g.fillRect(31 + bossLife, 19, 120 - bossLife, 2);
        } else {
            g.drawImage(images[57], 28, 16, 0);
            g.setColor(5462384);
            g.fillRect(31 + bossLife, 19, 120 - bossLife, 2);
        }
        g.setColor(16773120);
        g.fillRect(31, 19, bossLife, 2);
    }

    private void herolife(Graphics g) {
        // Any value above 19 is set to 19, the full 57 px bar.
        if (heroPlane.strength > 19) {
            heroPlane.strength = 19;
        }
        if (heroPlane.strength < 0) {
            heroPlane.strength = 0;
        }
        lifeBarBlink = (lifeBarBlink + 1) % 8;
        // Blinks the alert sprite when strength is 4 or lower, on the same 3-in-8 cycle, but only while
        // the hero is active. Each point of strength is 3 px of a 57 px bar.
        if (heroPlane.strength <= 4 && lifeBarBlink >= 5 && heroPlane.active) {
            g.drawImage(images[52], 28, 4, 0);
            g.setColor(16736308);
            g.fillRect(31 + heroPlane.strength * 3, 7, 57 - heroPlane.strength * 3, 2);
        } else {
            g.drawImage(images[51], 28, 4, 0);
            g.setColor(8407092);
            g.fillRect(31 + heroPlane.strength * 3, 7, 57 - heroPlane.strength * 3, 2);
        }
        g.setColor(458496);
        g.fillRect(31, 7, heroPlane.strength * 3, 2);
    }

    private void fire(Graphics g) {
        int slot;
        if (!charging) {
            // Gauge of 17 cells, 3 px each: cells below chargeCells use the lit part of images[54] (x 0) and the
            // rest use the dim part (x 30).
            for (slot = 0; slot < 17; ++slot) {
                if (slot < chargeCells) {
                    drawRegion(g, 28 + slot * 3, heropowstr, images[54], 0, 0, 3, 8);
                    continue;
                }
                drawRegion(g, 28 + slot * 3, heropowstr, images[54], 30, 0, 3, 8);
            }
        } else {
            // While charging is set the whole gauge flashes between images[55] and images[54], switching every 4
            // frames.
            this.gaugeBlink = (this.gaugeBlink + 1) % 8;
            if (this.gaugeBlink < 4) {
                for (slot = 0; slot < 17; ++slot) {
                    drawRegion(g, 28 + slot * 3, heropowstr, images[55], 0, 0, 3, 8);
                }
            } else {
                for (slot = 0; slot < 17; ++slot) {
                    drawRegion(g, 28 + slot * 3, heropowstr, images[54], 0, 0, 3, 8);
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
    private void drawRegion(Graphics g, int dx, int dy, Image image, int sx, int sy, int w, int h) {
        g.setClip(dx, dy, w, h);
        g.drawImage(image, dx - sx, dy - sy, 0);
        // Restores the full-screen clip so later draws are not clipped to this cell.
        g.setClip(0, 0, rectx, recty);
    }

    // ============================================================
    // UNIT MANAGEMENT
    // ============================================================

    private void createUnits() {
        heroPlane = new Unit();
        heroShots = new Unit[100];
        enemies = new Unit[100];
        enemyShots = new Unit[100];
        items = new Unit[60];
        blasts = new Unit[100];
        scrolls = new int[50];
        freeShots = new int[200];
        freeEnemyShots = new int[100];
        heroPlane.halfWidth = 3;
        heroPlane.halfHeight = 3;
        heroPlane.damage = 2;
        heroPlane.dying = false;
        // The loop bounds match the ranges that nextStage resets: enemies up to 50, enemyShots 41, items 6 and blasts 31.
        // Higher slots stay null, so loops must keep below these counts.
        for (i = 0; i < 100; ++i) {
            heroShots[i] = new Unit();
        }
        for (i = 0; i < 50; ++i) {
            enemies[i] = new Unit();
        }
        for (i = 0; i < 41; ++i) {
            enemyShots[i] = new Unit();
        }
        for (i = 0; i < 6; ++i) {
            items[i] = new Unit();
        }
        for (i = 0; i < 31; ++i) {
            blasts[i] = new Unit();
        }
        for (i = 0; i < 5; ++i) {
            scrolls[i] = 0;
        }
        stage = 0;
    }

    /**
     * Resets the hero and score for a new game; the stage counter stage returns to 0, so the next nextStage
     * starts stage 1.
     */
    private void newGame() {
        System.out.println("VH");
        heroPlane.active = true;
        heroPlane.ur = 0;
        heroPlane.strength = 19;
        heroPlane.dying = false;
        heroPlane.reward = 0;
        for (i = 0; i < 5; ++i) {
            scrolls[i] = 0;
        }
        stage = 0;
        scrollSlot = 0;
        scrollCount = 0;
        gameFinished = false;
    }

    /**
     * Advances to the next stage: stage increments, the hero is placed at heroX/heroY, and all units
     * and stage flags are cleared.
     */
    private void nextStage() {
        System.out.println("VK");
        stage += 1;
        System.gc();
        // Calls level with stage, stage+3, ... stage+15: six indices spaced by three per stage.
        for (int k = 0; k < 6; ++k) {
            level(stage + 3 * k);
        }
        scrollSteps = 0;
        heroPlane.posX = heroX;
        heroPlane.posY = heroY;
        spawnRow = 0;
        stageClock = 0;
        for (i = 0; i < 100; ++i) {
            heroShots[i].active = false;
        }
        for (i = 0; i < 50; ++i) {
            enemies[i].active = false;
        }
        for (i = 0; i < 40; ++i) {
            enemyShots[i].active = false;
        }
        for (i = 0; i < 5; ++i) {
            items[i].active = false;
        }
        for (i = 0; i < 30; ++i) {
            blasts[i].active = false;
        }
        laserOn = false;
        laserFrame = 0;
        beamOn = false;
        beamLeaving = false;
        lightningOn = false;
        midBossAlive = false;
        bossAlive = false;
        chargeArmed = false;
        flamesOn = false;
        powerEffect = false;
        lifeEffect = false;
        shieldOn = false;
        gameOver = false;
        spawnStopped = false;
        blinking = false;
        charging = false;
        gaugeBlink = 0;
        fireReleased = false;
        chargeCells = 0;
        textShown = false;
        autoPilot = false;
        flyingOut = false;
        talkDelay = 0;
        textFrames = 0;
        menuShown = false;
        loadListShown = false;
        spawned = 0;
        kills = 0;
        lastKey = levelbackg;
        exitFrames = 0;
        backgroundY = 0;
        heroPlane.itemEffect = false;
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
			if(loadModeShown == false&&  sound == false && playModeShown == false  && loadListShown == false)
			{

				if(keyCode == -7)
				{


					page = 10;
				}

				else if (ec == true) {

					mainMenuKey(keyCode);
				}
				else if(ec == false)
				{

					if(keyCode == -6)
					{

						ec = true;

					}

				}

			}


			else if(playModeShown == true)
			{


				System.out.println("keypress=FE=");
				playModeKey(keyCode);


			}
			else if(loadModeShown) {
				System.out.println("keypress=FE=");
				loadModeKey(keyCode);
			}
			else if(loadListShown==true) {
				loadListKey(keyCode);
				System.out.println("loadListKey");

			}else {
				System.out.println("erlse");
				soundKey(keyCode);

			}

			break;



		case 3:

			// While menuShown is set the keys drive the in-game menu; otherwise they set held-key flags
			// that keyReleased() clears.
			if (menuShown) {

				if(loadModeShown == false&&  sound == false && playModeShown == false  && loadListShown == false)
				{

					if(keyCode == -7)
					{


						page = 3;
					}

					else if (gameOver == true) {

						System.out.println("who am i=gameOver  ");
						mainMenuKey(keyCode);

					}
					else if(gameOver == false)
					{
						gameMenuKey(keyCode);
					}

				}


				else if(playModeShown == true)
				{

					playModeKey(keyCode);


				}
				else if(loadModeShown) {

					loadModeKey(keyCode);
				}
				else if(loadListShown==true) {
					loadListKey(keyCode);
				}else {

					soundKey(keyCode);

				}



			}


			else {
				lastKey = keyCode;
				System.out.println("1-lastKey="+keyCode);


				switch (keyCode) {
				// Opening the menu puts the cursor on 1 when gameOver is set, matching the 1..7 range
				// mainMenuKey() uses, and on 0 otherwise for gameMenuKey().
				case -7:

					sound00  = true;
					System.out.println("u rr don");
					menuShown = true;
					if(gameOver == true)
					{
						System.out.println("u rr don");
						menuRow = 1;
						System.out.println("menuRow=1");
					}

					else
					{
						menuRow = 0;
						System.out.println("menuRow=0");
					}

					break;
				case KEY_NUM5:
				case -5:
					this.fireHeld = true;
					break;
				case KEY_NUM6:
				case -4:
					this.rightHeld = true;
					break;
				case KEY_NUM4:
				case -3:
					this.leftHeld = true;
					break;
				case KEY_NUM8:
				case -2:
					this.downHeld = true;
					break;
				case KEY_NUM2:
				case -1:
					this.upHeld = true;
					break;
				case KEY_NUM1:
					this.pickHeld = true;
					break;
				case KEY_NUM3:
					this.useHeld = true;
					break;
				default:
					break;
				}
			}
			break;

		case 4:

			if(menuShown) {
				if(loadModeShown == false&&  sound == false && playModeShown == false  && loadListShown == false)
				{
					gameMenuKey(keyCode);
				}
				else if(playModeShown == true)
				{
					playModeKey(keyCode);
				}
				else if(loadModeShown) {
					loadModeKey(keyCode);
				}else if(loadListShown==true) {
					loadListKey(keyCode);
				}else {

					soundKey(keyCode);

				}


			}
			else {

				// The menu only opens here when stageClock is not 0; the key is still stored in lastKey and resultKeyPressed
				// is set either way.
				if(keyCode==-7 && stageClock != 0)
				{

					sound00  = true;
					menuShown = true;
					menuRow = 0;


				}
				lastKey = keyCode;
				System.out.println("lastKey="+lastKey);
				resultKeyPressed=true;
			}
			break;


		case 6:

			helpKey(keyCode);
			break;
		case 7:

			if (keyCode == -7) {
				page = returnPage;
			}

			break;

		case 8:
			if(keyCode==-7 || keyCode==-5) {
				page=returnPage;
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

			if(menuShown) {

				if(sound == true)
				{

					setCommands("Change","Back");
				}
				else
				{
					if(playModeShown ==false  && loadModeShown  == false && loadListShown == false)
					{
						setCommands("Select", null);
					}
					else {
						setCommands("Select","Back");
					}

				}
			} else {

				if(gameOver)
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

			if(menuShown) {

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
				// Once resultStep passes 10 the left command offers Next, or Epilogue when gameFinished is set,
				// instead of Skip.
				if(resultStep>10) {
					if(gameFinished) {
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





	private void playModeKey(int keyCode) {
		if(keyCode == Canvas.KEY_NUM2||keyCode == Canvas.KEY_NUM8||keyCode == -1||keyCode == -2)
		{
			if (modeRow  == 0) {
				modeRow = 1;
				System.out.println("up");
			}
			else
			{
				modeRow =0;
				System.out.println("doun");
			}
		}
		else if(keyCode == Canvas.KEY_NUM5||keyCode == -5||keyCode == -6)
		{
			System.out.println("  playModeKey(-5)2222222");
			// modeRow is always 0 or 1 here because the up and down keys only toggle it, so the cast to
			// byte loses nothing.
			savedFlags[2] = (byte) modeRow;
			save(0);
			page = 3;
			menuShown = false;
			playModeShown = false;
			startNewGame = true;
		}

		else if(keyCode == -7)
		{

			playModeShown = false;
		}
		repaint();
	}






	private void helpKey(int key) {

		int rows;

		// how many lines fit on screen
		rows = (VIEW_HEIGHT - 20) / (fntNormal.getHeight() + 1);

		/* ===== scroll up ===== */
		if ((key == -1 || key == Canvas.KEY_NUM2) && helpScroll > 0) {

			helpScroll--;
			repaint();

		} 
		/* ===== scroll down ===== */
		else if ((key == -2 || key == Canvas.KEY_NUM8) && helpScroll < helpLines.length - rows) {

			helpScroll++;
			repaint();

		} 
		/* ===== leave the screen ===== */
		else if (key == -7 || key == -5) {

			// return to previous page
			page = returnPage;
		}
	}



	public void mainMenuKey(int key)
	{


		if(key == Canvas.KEY_NUM2||key == -1)
		{
			// This cursor cycles through 1..7 and never reaches 0, so the close-menu entry of gameMenuSelect()
			// cannot be picked from here; up from 1 wraps to 7, down from 7 wraps to 1.
			--menuRow;

			if(menuRow == 0)
				menuRow = 7 ;
		}
		else if( key == Canvas.KEY_NUM8   || key == -2)
		{
			++menuRow;
			if(menuRow == 8 )
				menuRow = 1;

		}

		else if(key == Canvas.KEY_NUM5 ||key == -6||key == -5)
		{

			gameMenuSelect();

		}
		else if(key == -7)
		{
			System.out.println("i am back");
			page = 10;
		}
	}







	private void gameMenuKey(int keyCode) {

		/* ===== move cursor up ===== */
		if (keyCode == -1 || keyCode == KEY_NUM2) {

			// Unlike mainMenuKey(), this cursor covers all eight entries 0..7 and wraps at both ends.
			menuRow--;

			if (menuRow == -1) {
				menuRow = 7;   // wrap to last menu item
			}

		}

		/* ===== move cursor down ===== */
		else if (keyCode == -2 || keyCode == KEY_NUM8) {

			menuRow++;

			if (menuRow == 8) {
				menuRow = 0;   // wrap to first menu item
			}

		}

		/* ===== select menu item ===== */
		else if (keyCode == -6 || keyCode == Canvas.KEY_NUM5 || keyCode == -5) {

			gameMenuSelect();

		}

		/* ===== back / close menu ===== */
		else if (keyCode == -7) {
			menuShown = false;
		}
	}


	boolean loadflage = false;

	/**
	 * menuRow picks the action: 0 closes the menu, 1 opens the modeRow chooser handled by playModeKey(), 2 opens the
	 * one handled by loadModeKey(), 3 scrolls text on page 6, 4 goes to page 8, 5 opens the sound setting
	 * handled by we(), 6 goes to page 7 and 7 exits.
	 */
	private void gameMenuSelect() {

		/* ===== close menu ===== */
		if (menuRow == 0) {
			menuShown = false;

			playSound1(1);
		}

		else if (menuRow == 1) {
			flage = 1;
			sound11 = true;
			showPlayMode();
		}

		else if (menuRow == 2) {
			sound11 = true;
			modeRow = 0;
			loadflage = true;
			loadModeShown = true;
		}

		else if (menuRow == 3) {
			helpScroll  = 0;
			// returnPage keeps the page to come back to; pages 6, 7 and 8 return to it on the back key.
			returnPage = page;
			page = 6;
		}

		else if (menuRow == 4) {
			score = true;
			returnPage = page;
			page = 8;
		}

		/* ===== SOUND ON / OFF ===== */
		else if (menuRow == 5) {
			soundRow=0;
			sound = true;
		}

		else if (menuRow == 6) {
			is_help_draw = false;
			returnPage = page;
			page = 7;
		}

		/* ===== EXIT GAME ===== */
		else if (menuRow == 7) {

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

			// The application is destroyed before toTitle() resets page, so that reset only matters if
			// the canvas keeps running afterwards.
			_app.destroyApp(false);
			_app.notifyDestroyed();
			toTitle();
		}
	}



	private void showPlayMode() {

		// reset selection
		modeRow = 0;

		playModeShown = true;
	}









	private void loadModeKey(int keyCode) {


		if(keyCode == Canvas.KEY_NUM2||keyCode == Canvas.KEY_NUM8||keyCode == -1||keyCode == -2)
		{
			if (modeRow  == 0) {
				modeRow = 1;
			}
			else
			{
				modeRow =0;
			}
		}
		else if(keyCode == Canvas.KEY_NUM5||keyCode == -5||keyCode == -6)
		{
			System.out.println(" loadModeKey(-5)");
			savedFlags[2] = (byte) modeRow;
			save(0);
			loadModeShown = false;
			loadListShown = true;
			System.out.println("  loadListShown=true");
			loadStage = 0;
		}

		else if(keyCode == -7)
		{

			loadModeShown = false;
		}


	}






	private void loadListKey(int keyCode) {
		int i1;

		System.out.println("i1="+keyCode);
		// savedFlags[2] holds the choice stored by playModeKey() or loadModeKey(), and it selects whether savedFlags[0] or savedFlags[3]
		// gives the highest loadStage value allowed.
		if(savedFlags[2] == 0)
		{


			i1 = savedFlags[0];
		}
		else
			i1 = savedFlags[3];
		int j1 = i1;

		lvl = i1;
		System.out.println("j1="+i1);



		if (keyCode == -1  || keyCode == Canvas.KEY_NUM2)
		{
			// loadStage wraps within 0..j1: up from 0 goes to j1, down from j1 goes back to 0.
			--loadStage;
			if(loadStage==-1) {
				loadStage = j1;
			}


		}else if (keyCode == -2||keyCode == Canvas.KEY_NUM8   )
		{
			++loadStage;

			if(loadStage == j1+1) {
				loadStage =0;
			}

		}else if (keyCode == -6 || keyCode == -5 ||keyCode == Canvas.KEY_NUM5)
		{
			// sound11 is set again by gameMenuSelect() entries 1 and 2, so the sound here plays at most once
			// each time one of those choosers is opened.
			if(sound11) {
				playSound1(1);
				sound11=false;
			}


			System.out.println("loadStage="+loadStage);
			// Only loadStage above 0 starts page 3 with the menu closed; loadStage 0 just leaves this chooser.
			if (loadStage > 0)
			{
				page = 3;

				startLoadedGame  = true;
				menuShown = false;


			}
			loadListShown = false;
		}else if(keyCode==-7 ) {
			loadListShown = false;
		}

	}
	boolean bool12;




	private void soundKey(int key) {

	    System.out.println("soundKey(-5)");
	    // ---------- PRESS KEY (FIRE KEY) ----------
	    if (key==Canvas.KEY_NUM5|| key == -5 || key ==-6) {

	        switch (soundRow) {

	            /* ===== SOUND ON / OFF SELECTED ===== */
	            case 0:
	                // toggle sound setting
	                sound1 = !sound1;

	                // Outside pages 2 and 3 the toggle changes only the in-memory flag and nothing
	                // is saved or played.
	                if (page != 2 && page != 3) {
	                    if (savedFlags[1] == 1) {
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


	private void toTitle() {

	    // go to main menu screen
	    page= 10;
	        resetToMenu = true;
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
	  			this.upHeld = false;
	  			break;
	  		}
	  		case -2:
	  		case KEY_NUM8:
	  		{
	  			this.downHeld = false;
	  			break;
	  		}
	  		case -3:
	  		case KEY_NUM4:
	  		{
	  			this.leftHeld = false;
	  			break;
	  		}
	  		case -4:
	  		case KEY_NUM6:
	  		{
	  			this.rightHeld = false;
	  			break;
	  		}
	  		case KEY_NUM1:
	  		{
	  			this.pickHeld = false;
	  			break;
	  		}
	  		case KEY_NUM3:
	  		{
	  			this.useHeld = false;
	  			break;
	  		}
	  		case -5:

	  		case KEY_NUM5:
	  		{
	  			// Releasing fire also clears moving, sets fireReleased and zeroes chargeCells, not only the held flag fireHeld.
	  			this.fireHeld = false;
	  			this.moving = false;
	  	  		this.fireReleased = true;
	  			this.chargeCells = 0;
	  			break;
	  		}
	  		default:
	  			break;
	  	}
	  	// Every release, including keys not listed above, sets lastKey back to levelbackg.
	  	this.lastKey =levelbackg;
	  }


	
	}
