/*
 * Draws a scrolling list of up to 50 string items on a full-screen canvas and turns keys and
 * touches into selection moves or command callbacks. append and delete edit the items array and
 * the inclusive visible window curStart..curEnd, which adjustMenu keeps around currentSelect and
 * at most six rows tall. Pointer handlers translate taps and swipes into key codes and pass them
 * to keyPressed, which forwards FIRE and the soft keys to the listener. showNotify loads images
 * and starts a thread that repaints every 200 ms, and hideNotify drops the images and ends that
 * thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class AMenu extends Canvas implements Runnable {
	/**
	 * Remaps raw key codes before they are interpreted; obtained in the constructor and checked
	 * for null before use.
	 */
	KeyCodeAdapter m_pKeyCodeAdapter;
	public int maxx;// width of screen
	public int maxy;// height of screen
	/**
	 * Capacity of items; append stores at index count without growing the array.
	 */
	public int maxitem = 50;
	public int starty = 57;
	public int startx = 2;
	public int textX = 25;
	public int textY = 13;
	int cornerXgreter = 180;
	int cornerXless = 60;
	int cornerY = 260;
	/**
	 * Height of one menu row in pixels; paint places row j at starty + j * hg and pointerReleased
	 * divides by it to find the tapped row.
	 */
	int hg = 40;
	int MAXDISPLAYABLEITEMS = 6;// Max. number of menu items which can come on
	// screen
	int buttonHeight = 22;// height of buttons
	int leftButtonWidth = 90;
	int rightButtonWidth = 90;
	int bottomY = 20;
	int iconX = 22;
	int iconDiff = 9;
	int pauseX = 200;
	int pauseDiff = 10;
	/**
	 * Bottom of the scroll track, 57 + 177 = 234 with the default starty; computed at field
	 * initialisation, so later changes to starty do not move it.
	 */
	int scrollBottomY = starty + 177;
	/**
	 * Offset from the right edge; the constructor turns it into maxx - 7, which is 233 on the
	 * 240-pixel screen.
	 */
	int scrollX = -07;
	int barHeight = 20;
	Thread menuThread;
	CommandListener cmdListener;
	CommandListener midlet;
	String title;
	Image selectIcon;
	Image bar;
	int count = 0;
	/**
	 * Index into items of the highlighted row; the up and down keys keep it in 0..count-1 when
	 * count > 0.
	 */
	int currentSelect = 0;
	int anchor = Graphics.TOP | Graphics.LEFT;
	String[] items = new String[maxitem];
	int curStart = 0;// Start of scrollable area(list)
	int curEnd = 0;// End of scrollable area(list)
	/**
	 * Left soft-key command, set by addCommand for any type other than BACK, CANCEL or EXIT, and
	 * fired by key code -6.
	 */
	Command leftcmd;
	/**
	 * Right soft-key command for BACK, CANCEL or EXIT types, fired by key code -7.
	 */
	Command rightcmd;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	boolean threadFlag;
	short x = 15;
	public short start1 = 0;
	private Image rightbutt;
	AircraftWar dragon;
	Image back;
	Image button_unsel;
	Image button_sel;
	Image play;
	Image pause;
	Image icon[];
	Image selectbtn;
	Image backbtn;
	Image exitbtn;
	Image playbtn;
	int x1, y1;
	/**
	 * pressFlag marks a touch that may still become a tap; pointerDragged clears it once a swipe
	 * moves the selection, so pointerReleased does not also select.
	 */
	boolean pressFlag, dragFlag;

	/**
	 * Slides the inclusive window curStart..curEnd so currentSelect is visible and the window
	 * spans at most MAXDISPLAYABLEITEMS rows. Example with 10 items and a 0..5 window: wrapping up
	 * to item 9 sets curEnd 9 and curStart 4, while moving down to 6 gives 1..6. The final clamps
	 * hold curEnd below count and curStart at zero or above after deletions.
	 */
	private void adjustMenu() {
		if (currentSelect < curStart) { // Selection is less than curStart
			curStart = currentSelect;// scroll up the menu
			curEnd = curStart + MAXDISPLAYABLEITEMS - 1;
		} else if (currentSelect > curEnd) { // Selection is greater than the
			// bottom screen space
			curEnd = currentSelect;// scroll down the menu
			curStart = curEnd - MAXDISPLAYABLEITEMS + 1;
		} else if (curEnd - curStart < MAXDISPLAYABLEITEMS - 1) {
			// Take care of case when menu items are deleted, leaving a gap below
			// the last item
			curStart--;
		}
		if (curEnd >= count)
			curEnd = count - 1;
		if (curStart < 0)
			curStart = 0;
	}

	/**
	 * Moves the selection or fires the matching command
	 * according to key presses
	 */
	public void keyPressed(int key) {
		// The adapter runs first, so both the game-action switch and the raw soft-key switch see
		// the remapped code.
		if (m_pKeyCodeAdapter != null) key = m_pKeyCodeAdapter.adoptKeyCode(key);
		// adjust currently selected item
		switch (getGameAction(key)) {
			case Canvas.UP:
				if (count > 0) {
					// Java's % keeps the sign, so from 0 with 4 items this gives -1 and the loop
					// below wraps it to 3.
					currentSelect = (currentSelect - 1) % count;
					while (currentSelect < 0)
						currentSelect += count;
					adjustMenu();
					repaint();
				}
				break;
			case Canvas.DOWN:
				if (count > 0) {
					// Wraps from the last item to the first, e.g. (3 + 1) % 4 = 0.
					currentSelect = (currentSelect + 1) % count;
					adjustMenu();
					repaint();
				}
				break;
			case Canvas.FIRE:
				// FIRE prefers cmdListener and falls back to midlet, passing List.SELECT_COMMAND
				// with this canvas as the source.
				if (cmdListener != null)
					cmdListener.commandAction(List.SELECT_COMMAND, this);
				else if (midlet != null)
					midlet.commandAction(List.SELECT_COMMAND, this);
				break;
		}
		// Soft keys are matched on the raw code after the game-action switch, and they reach only
		// cmdListener.
		switch (key) {
			case -6:
				if (leftcmd != null && cmdListener != null) {
					cmdListener.commandAction(leftcmd, this);
				}
				break;
			case -7:
				if (rightcmd != null && cmdListener != null)
					cmdListener.commandAction(rightcmd, this);
				break;
		}
	}

	public AMenu(String title, AircraftWar dragon) {
		m_pKeyCodeAdapter = KeyCodeAdapter.getInstance(this);
		
		this.title = title;
		this.dragon = dragon;
		// setScreen assigns dragon.width and dragon.height, so it must run before they are read
		// below.
		dragon.setScreen(this);
		this.maxx = dragon.width;
		this.maxy = dragon.height;
		scrollX = maxx + scrollX;
	}

	public void createImage() {

		try {
			// One try block covers every load, so an exception stops the remaining loads and is
			// discarded.
			back = Image.createImage("/menuback.jpg");
			rightbutt = Image.createImage("/image/button.png");
			button_unsel = Image.createImage("/button_unselect.png");
			button_sel = Image.createImage("/button_select.png");
			play = Image.createImage("/play.png");
			pause = Image.createImage("/pause.png");
			selectbtn = Image.createImage("/select.png");
			backbtn = Image.createImage("/back.png");
			exitbtn = Image.createImage("/exit.png");
			playbtn = Image.createImage("/playbtn.png");

		} catch (Exception e) {
		}
	}

	/**
	 * Drops the references to the menu images and the icon array when the menu is hidden;
	 * showNotify calls createImage again.
	 */
	public void nullImages() {
		try {

			icon = null;

			back = null;
			button_unsel = null;
			button_sel = null;
			play = null;
			pause = null;
			selectbtn = null;
			backbtn = null;
			exitbtn = null;
			playbtn = null;

		} catch (Exception e) {
		}
	}

	public void pointerPressed(int x, int y) {
		x1 = x;
		y1 = y;
		pressFlag = true;
		System.out.println("x : " + x + " " + y);
		// Taps in the bottom 22 pixels act as soft keys: x from 1 to 90 for the left one, and x of
		// 150 or more on a 240-pixel screen for the right one.
		if (x1 >= 1 && x1 <= leftButtonWidth && y1 >= maxy - buttonHeight) {
			keyPressed(-6);
		}
		if (x1 >= maxx - rightButtonWidth && y1 >= maxy - buttonHeight) {
			keyPressed(-7);
		}

	}

	public void pointerDragged(int x, int y) {
		// Each 50 pixels of a vertical swipe move the selection one step and cancel the pending
		// tap on release.
		if (y > starty && y < maxy - bottomY) {
			System.out.println("pointerDragged x : " + x + " " + y);
			// Moving the finger up sends -2 and moving it down sends -1; y1 resets to the current
			// point, so each further step needs another 50 pixels.
			if (y1 - y > 50) {
				pressFlag = false;
				keyPressed(-2);
				y1 = y;
			} else if (y - y1 > 50) {
				pressFlag = false;
				keyPressed(-1);
				y1 = y;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		// Only a touch not consumed by a swipe, lying between starty and the soft-key strip,
		// selects a row.
		if (pressFlag && y > starty && y < maxy - buttonHeight) {
			pressFlag = false;
			System.out.println("pointerReleased x : " + x + " " + y);
			int totalY = y - starty;
			// Row within the visible window, e.g. y 150 gives (150 - 57) / 40 = 2, so
			// currentSelect becomes curStart + 2 before the left soft key fires.
			int k = (totalY / hg);

			currentSelect = curStart + k;
			keyPressed(-6);
		}
	}

	/**
	 * The loop ends once menuThread no longer refers to this thread, as hideNotify makes it. While
	 * shown it repaints every 200 ms.
	 */
	public void run() {
		Thread curThread = Thread.currentThread();
		while (curThread == menuThread) {
			if (threadFlag) {
				repaint();
				try {
					synchronized (this) {
						// The timed wait paces repaints; the monitor is shared with showNotify and
						// hideNotify, whose notify cuts the wait short.
						this.wait(200);
					}
				} catch (Exception e) {
				}
			} else {
				try {
					synchronized (this) {
						// While the menu is hidden the loop blocks here until showNotify or
						// hideNotify notifies.
						this.wait();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	boolean hideNotifyFlag = false;

	public void showNotify() {
		createImage();

		try {
			// A thread is created only when none is recorded; hideNotify clears menuThread, so
			// each show after a hide starts a fresh one.
			if (menuThread == null) {
				menuThread = new Thread(this);
				menuThread.start();
			}
		} catch (Exception pe) {
		}
		// Set before notify so that a woken loop takes the repaint branch.
		threadFlag = true;
		try {
			synchronized (this) {
				this.notify();
			}
		} catch (Exception e) {
		}
		try {
			if (hideNotifyFlag && dragon.APPSTATE != 1) {
				System.out.println("");
			}
		} catch (Exception e) {
		}
		hideNotifyFlag = false;
	}

	public void hideNotify() {
		nullImages();
		System.gc();
		threadFlag = false;
		// Ends the loop; showNotify starts a new thread.
		menuThread = null;
		// Wakes a loop blocked in wait so it rechecks menuThread and returns.
		synchronized (this) {
			this.notify();
		}
	}

	/**
	 * Computes the thumb offset v within the track. scrolldiff is the track end minus the thumb
	 * height, 234 - 20 = 214 with paint's arguments, and v grows with curstart over count -
	 * maxdisplayableitems, e.g. curstart 2 with 10 items gives 214 * 2 / 4 = 107. When the window
	 * ends on the last item, v is set to the full scrolldiff. With six or fewer items v stays 0.
	 */
	public void scrollBar(Graphics g, int scrollx, int scrollupy,
		int scrolldowny, int count, int maxdisplayableitems, int curstart,
		int curend, int currentselect, int height) {
		try {
			int scrolldiff = scrolldowny - height;
			int v = 0;
			int t = count - maxdisplayableitems;
			if (t > 0) {
				v = (scrolldiff * curstart) / t;
				if ((curend - currentselect) < maxdisplayableitems) {
					if (curend == count - 1)
						v = scrolldiff;
				}
			}

		} catch (Exception e) {
			System.out.println("in scrollbar");
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {

		try {
			g.setFont(font);
			int j = 0;
			if (back != null)
				g.drawImage(back, 0, 0, anchor);

			g.setColor(255, 255, 255);

			if (title != null) {
			}
			// With no items only a centred "No Data" label is drawn, and the corner button image
			// is skipped.
			if (count <= 0) {
				g.drawString("No Data", (maxx - font.stringWidth("No Data")) / 2
						+ 1, starty, anchor);
			} else {

				// j counts screen rows from 0, so the first visible item sits at starty.
				for (int i = curStart; i <= curEnd; i++) {

					// In APPSTATE 1, 12 and 13, rows are centred buttons with centred text; in
					// other states each row is left-aligned with icon, pause and play images.
					if (dragon.APPSTATE != 1
						&& dragon.APPSTATE != 12
						&& dragon.APPSTATE != 13) {

						if (currentSelect == i) {
							g.setColor(255, 242, 0);
							g.drawImage(button_sel, startx, starty + j * hg,Graphics.TOP| Graphics.LEFT);
						} else {
							g.setColor(255, 255, 255);
							g.drawImage(button_unsel, startx, starty + j * hg,
								Graphics.TOP| Graphics.LEFT);
						}

						if (items[i] == "1") {
							if (icon != null)
								g.drawImage(icon[0], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						} else if (items[i] == "2") {
							if (icon != null)
								g.drawImage(icon[1], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						} else if (items[i] == "3") {
							if (icon != null)
								g.drawImage(icon[2], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						} else if (items[i] == "4") {
							if (icon != null)
								g.drawImage(icon[3], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						} else if (items[i] == "5") {
							if (icon != null)
								g.drawImage(icon[4], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						} else if (items[i] == "6") {
							if (icon != null)
								g.drawImage(icon[5], iconX,
									starty + j * hg + iconDiff-3,Graphics.TOP| Graphics.LEFT);
						}

						g.drawImage(pause, pauseX, starty + j * hg + pauseDiff + 3,Graphics.TOP
							| Graphics.LEFT);
						g.drawImage(play, pauseX, starty + j * hg + pauseDiff + 3,Graphics.TOP
							| Graphics.LEFT);
						AFont.drawString(g, items[i], textX,
							starty + j * hg + textY,Graphics.TOP| Graphics.LEFT);

					} else {
						if (currentSelect == i) {
							g.setColor(255, 242, 0);
							g.drawImage(button_sel, dragon.width/2 , starty + j * hg ,Graphics.TOP| Graphics.HCENTER);
						} else {
							g.setColor(255, 255, 255);
							g.drawImage(button_unsel, dragon.width/2 , starty + j * hg,
								Graphics.TOP| Graphics.HCENTER);
						}
						// The text x centres the label by AFont's width, e.g. a 100-pixel label on
						// the 240-pixel screen starts at 70.
						AFont.drawString(g, items[i], (dragon.width - AFont.stringWidth(items[i]))/2, starty + j * hg + textY,Graphics.TOP| Graphics.LEFT);
					}
					j++;
				}
				g.drawImage(rightbutt,cornerXgreter,cornerY,0);
			}
			// Drawing happens inside one try block, so an exception stops the remaining rows and
			// is discarded; the soft-key images below are drawn either way.
			scrollBar(g, scrollX, starty, scrollBottomY, count,
				MAXDISPLAYABLEITEMS, curStart, curEnd, currentSelect, barHeight);
		} catch (Exception e) {
		}

		g.setColor(0, 0, 0);
		if (leftcmd != null) {
			// Soft-key images are chosen by the command label, compared after upper-casing, so
			// "Select" and "SELECT" both match; other labels draw nothing.
			if (leftcmd.getLabel().toUpperCase().equals("SELECT")) {
				g.drawImage(selectbtn, 0, dragon.height, Graphics.BOTTOM
					| Graphics.LEFT);
			}

			else if (leftcmd.getLabel().toUpperCase().equals("PLAY")) {
				g.drawImage(playbtn, 0, dragon.height,Graphics.BOTTOM| Graphics.LEFT);
			}

		}

		if (rightcmd != null) {
			System.out.println("i print buttons");
			if (rightcmd.getLabel().toUpperCase().equals("BACK")) {
				g.drawImage(backbtn, dragon.width, dragon.height,
					Graphics.BOTTOM | Graphics.RIGHT);
			}

			else if (rightcmd.getLabel().toUpperCase().equals("EXIT")) {
				g.drawImage(exitbtn, dragon.width, dragon.height,
					Graphics.BOTTOM | Graphics.RIGHT);
			}
		}

	}

	/**
	 * Clears a slot only when the same Command object is passed; any other command is ignored.
	 */
	public void removeCommand(Command command) {

		if (command == leftcmd)
			leftcmd = null;
		else if (command == rightcmd)
			rightcmd = null;

	}
 
	public void addCommand(Command command) {

		System.out.println("addcommand " + command.getLabel());

		int type = command.getCommandType();

		// BACK, CANCEL and EXIT go to the right slot and anything else to the left; a later
		// command for the same side replaces the earlier one.
		if ((type != Command.BACK) && (type != Command.CANCEL)
			&& (type != Command.EXIT))
			leftcmd = command;
		else
			rightcmd = command;
	}

	public void setCommandListener(CommandListener listener) {

		cmdListener = listener;

	}

	/**
	 * The icon argument is not used; paint takes icons from the icon array.
	 */
	public void append(String item, Image icon) {
		append(item);
	}

	public void append(String item) {
		System.out.println("label : " + item);

		// Stores at index count; the array has maxitem slots and is not grown.
		items[count] = item;
		count++;
		// Adjust end of scrollable area if possible
		if ((curEnd - curStart < MAXDISPLAYABLEITEMS - 1)
			&& (curEnd < count - 1)) {
			// Possible increase scroll end by one item
			curEnd++;
		}
	}

	public void setTitle(String s) {

		this.title = s;
	}

	public int getSelectedIndex() {
		return currentSelect;
	}

	/**
	 * Moves the selection without calling adjustMenu, so the visible window is not shifted; the
	 * boolean is not read.
	 */
	public void setSelectedIndex(int i, boolean b) {
		currentSelect = i;
	}

	public int size() {

		return count;
	}

	public void delete(int index) {
		System.out.println("count : " + index + " " + items.length);
		// Shifts every later item down one place, then clears the old last slot.
		if (index < count && count > 0) {

			for (int j = index; j < count; j++) {
				System.out.println("count : " + j);
				items[j] = items[j + 1];
			}
			items[count] = null;
			count--;
			// When the selected last row is removed, the selection steps back onto the new last
			// item, e.g. with 5 items, deleting index 4 moves the selection from 4 to 3.
			if (currentSelect >= count && currentSelect != 0
				&& curEnd == currentSelect)
				currentSelect--;
			// Adjust top and bottom menu bounds
			adjustMenu();

		}

	}

	public void deleteAll() {
		int size = count;
		System.out.println("count : " + count);
		// Deletes from the highest index down, so each index is still below count when delete
		// checks it.
		for (int i = (size - 1); i >= 0; i--) {
			delete(i);
		}
	}
}
