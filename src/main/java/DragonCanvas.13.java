import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class DragonCanvas extends Canvas implements Runnable
{

	KeyCodeAdapter m_pKeyCodeAdapter;
	int levelbackg =24;

	public boolean aa;
	public boolean as;
	public boolean ad;
	public boolean af;
	public int page;
	public int ah;
	public String[] aj;
	public int av;
	public boolean ab;
	public boolean bq;
	public boolean bw;
	public boolean be;
	public boolean br;
	public boolean bt;
	public boolean by;
	public boolean bu;
	public boolean bo;
	public int bb;
	public int bn;
	public int bm;
	public boolean cq;
	public boolean cw;
	public boolean sound;
	public int cr;
	public int ca;
	public boolean cl;
	public boolean ex;
	public boolean ec;
	public boolean en;
	public int fw;
	public boolean fe;
	public boolean ft;
	public byte[] fy;
	public int fu;

	public static  boolean is_help_draw = false;
	protected final Font fntNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	int VIEW_HEIGHT;

	private AircraftWar _app;
	private int ge;
	public boolean bool  = false;
	public int paramInt;
	private Player mp1;
	private boolean sound1;
	private int flage;
	private boolean score =true;
	private byte[] arr;
	private boolean sound00 = true;
	private boolean sound11 = true;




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
	int lvl;
	int count;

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


	boolean PlaySoundFlag = true;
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
