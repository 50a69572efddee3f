import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Game canvas: plays sounds, spawns enemies from move tables into the cx pool, and loads all
 * images in zq while updating page and i for repaint.
 */
public class DragonCanvas extends Canvas implements Runnable
{
int EnemyMoveX = 100,EnemyMoveY = 30;
    public int page;
	public int bh; 	// Used to determine which enemy flying pattern is used
	public int i;			// Array index / loop counter
	public int t; // Used to keep track of enemy position in flight pattern being used
	public boolean cl;
    public Unit cz;
    public Unit[] cx;
    public int eq;
    public boolean ew;
    public boolean eh,ej;
    public int ek;           // index of boss unit
    public byte[] fy;
    public int fd;
    InputStream is;    
    protected Image z[];
                    public Image selbutt1 = null;
                    public Image selbutt2 = null;
                    public Image logo = null;
                    public Image leftbutt = null;
                    public Image rightbutt = null;
                    public Image gamekeyimg = null;
                    public Image powkeyimg = null;
    private Image menuback;
    private Player mp1;
    private boolean sound1;
    private Image stg1,stg2,stg3,gameovr,stgclr;
    private Image misaillft1;
    private Image misaillft2;
    private Image RGTfiterplane;
    private Image brownfiter;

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
}
