/*
 * Shows a message as word-wrapped, centered lines on a rounded panel over a background image, with
 * a back button. setMessage fills lineStr and lineCount, paint draws from startLine and records
 * lineEnd, and keyPressed scrolls between those limits or dispatches commands. Commands are kept
 * in one left and one right slot and reported to the registered listener.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AForm extends Canvas {
	int state;
	KeyCodeAdapter m_pkeyKeyCodeAdapter;
	String defaultStr = "No Data ";
	String title;
	String lineStr[] = { null, null, null, null, null, };
	public DragonCanvas canvas = null;	
	int lineCount;
	int startLine;
	int endLine;
	int lineEnd;
	int curIndex;
	int width;
	int height;		
	int tickerHeight;
	int spaceHeight = 6;
	int endCount;
	Font font = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	int maxy = getHeight();
	int maxx = getWidth();
	int displacing = (maxy / 21);
	int hg = font.getHeight();
	Command leftCommand,
	rightCommand;
	CommandListener	parent;
	Image backImg,backbtn;
	AircraftWar dragon;
	/**
	 * Registers itself with the game object as its screen and takes its size from it, replacing
	 * the Canvas sizes read in the field initializers.
	 */
	public AForm(AircraftWar ADragon) {
		m_pkeyKeyCodeAdapter = KeyCodeAdapter.getInstance(this);		
		dragon = ADragon;
		dragon.setScreen(this);
		title = "";
		maxx = width = dragon.width;
		maxy = dragon.height;
		width = maxx;
		height = maxy;
	}
	
	public void setTitle(String str) {
		title = str;
	}
	/**
	 * Fixed pixel layout: the panel, the first text row and row step, the back button position,
	 * and the lower-right corner that pointerPressed treats as a back tap.
	 */
	int cornerXgreter=190;
		int cornerY=270;
		int canvasWidth=205;
		int canvasHeight=305;
		int rectX=5;
		int rectY=70;
		int rectWidth=230;
		int rectHeight=220;
		int rectRound1=20;
		int rectRound2=20;
		int currentYValue=80;
		int strHeight=20;	
	public void paint(Graphics g) {
		switch (state) {
		case 0:
				try {	
					int anchor = 20;
					int currentY = currentYValue;		

					if(backImg !=null)
						g.drawImage(backImg, 0, 0, anchor); 
					g.setColor(0,154,162);
					g.fillRoundRect(rectX,rectY,rectWidth,rectHeight,rectRound1,rectRound2);
					if (title != null) {
						g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_SMALL));
					}
					g.setFont(font);
					g.setColor(255,255,255);			
					if(lineCount == 0){
						AFont.drawString(g,defaultStr,(width - AFont.stringWidth(defaultStr)) / 2,currentY+spaceHeight/2,anchor);
					}else if(lineCount == 1){
						AFont.drawString(g,lineStr[0],(width - AFont.stringWidth(lineStr[0])) / 2,currentY,anchor);
					}else{						
						g.setColor(255,255,255);
						int i;
						// draw the visible lines from startLine until the text area is full
						for(i=startLine;i<lineCount && currentY+strHeight<height-10;currentY+=strHeight,i++){ 
							// While APPSTATE is 13 rows are skipped but still counted, so the
							// scroll limit is unchanged.
							if(dragon.APPSTATE !=13)
								AFont.drawString(g,lineStr[i],(maxx - AFont.stringWidth(lineStr[i])) / 2,currentY,anchor);										
						}
						// Records the index after the last visible line so keyPressed can tell
						// whether more text lies below.
						lineEnd = i;
						g.drawImage(backbtn, canvasWidth, canvasHeight,0);
						AFont.drawString(g,"Back",canvasWidth,canvasHeight,0);
						break;
					}
					if (this.leftCommand != null) {
					}
					if (this.rightCommand != null) {
						System.out.println("i am back");
						if(this.rightCommand.getLabel().toUpperCase().equals("BACK")){
							g.drawImage(backbtn, canvasWidth-25, canvasHeight-20, 40);
						}
					}
				} catch (Exception e) {
				}
			break;
		}
	}
	public void pointerPressed(int x,int y)
	{
		if(x>cornerXgreter&&y>cornerY){
		System.out.println("x="+x+"  y="+y);		
		this.keyPressed(-7);
		}
	}
	public void removeCommand(Command c) {
		if (c == this.leftCommand) {
			this.leftCommand = null;
		} else if (c == this.rightCommand) {
			this.rightCommand = null;
		}
	}

	public void addCommand(Command c) {
		int type = c.getCommandType();
		// Back, cancel and exit types take the right slot and all others the left; a later command
		// for the same side replaces the earlier one.
		if (type == Command.BACK || type == Command.CANCEL || type == Command.EXIT) {
			this.rightCommand = c;
		} else {
			this.leftCommand = c;
		}
	}

	public void setCommandListener(CommandListener c) {
		parent = c;
	}

	// splits the message into lines that fit the screen width, breaking at spaces where possible
	public void setMessage(String msg) {
		int counter = 0;
		int tempWidth = 0;
		int curWidth = 0;
		// Leaves room for one 'M' plus a 30 pixel margin; at 240 pixels wide the limit is
		// 240-11-30=199.
		int stdWidth = width - AFont.stringWidth("M") - 30;
		startLine = 0;
		lineCount = 0;
		lineStr[lineCount] = "";
		String temp = "";
		// The added space makes the loop flush the last word through the space branch.
		msg += " ";
		char strData[] = msg.toCharArray();
		boolean space = false;
		System.out.println("Message " + msg);
		for (int i = 0; i < strData.length; i++) {	
			tempWidth += AFont.charWidth(strData[i]);
			System.out.println(strData[i]);
			if(strData[i]=='\r'||strData[i]=='\n'){
				lineStr[lineCount] += new String(strData, counter, i - counter);
				lineCount++;
				checkLength(lineCount);
				lineStr[lineCount] = "";
				curWidth = 0;
				tempWidth = 0;										
				counter = i + 1;
			}else if (strData[i] == ' ') {
				lineStr[lineCount] += new String(strData, counter, i - counter) + " ";
				tempWidth = 0;
				curWidth = AFont.stringWidth(lineStr[lineCount]);
				counter = i + 1;
				space = true;							
			} else if ((tempWidth + curWidth) > stdWidth) {
				// If the line already holds a whole word, the pending word moves to a new line;
				// otherwise a word wider than the line is broken at this character. Either way
				// counter=i, so this character starts the next segment.
				if (space) {
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = new String(strData, counter, i - counter);
					space = false;
				} else {
					lineStr[lineCount] += new String(strData, counter, i - counter);
					lineCount++;
					checkLength(lineCount);
					lineStr[lineCount] = "";
				}
				tempWidth = AFont.charWidth(strData[i]);
				curWidth = AFont.stringWidth(lineStr[lineCount]);
				counter = i;
			}
		}
		// Counts the last, still open line, so lineCount is the number of lines and endLine
		// matches it.
		lineCount++;
		checkLength(lineCount);
		endLine = lineCount;																							
	}
	
	public void checkLength(int lineCount) {
		// Grows the array by five slots once the next line index reaches its end, so
		// lineStr[lineCount] stays writable.
		if (lineCount == lineStr.length) {
			String temp[] = new String[lineStr.length + 5];
			System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
			lineStr = null;
			lineStr = temp;
			System.gc();
		}
	}

	public void keyPressed(int keyCode) {
		if (m_pkeyKeyCodeAdapter != null)
		keyCode = m_pkeyKeyCodeAdapter.adoptKeyCode(keyCode);
		// Game action 6 (down) scrolls only while lines remain past lineEnd; action 1 (up) stops
		// at the first line.
		if (getGameAction(keyCode) == 6) {
			if (endLine > lineEnd) {
				startLine++;
			}
		} else if (getGameAction(keyCode) == 1) {
			if (startLine > 0)
				startLine--;
		} else if (keyCode == -6) {
			if (this.leftCommand != null && parent!=null) {
				parent.commandAction(this.leftCommand, this);
			}	
		}else if (keyCode == -7) {
			DragonCanvas.is_help_draw = true;
			dragon.display.setCurrent(dragon.canvas);
		}
		this.repaint();
	}

	int getIndex(String msg) {
		for (int i = 0; i < msg.length(); i++) {
			if (msg.charAt(i) == ' ')
				return i;
		}
		return -1;
	}
	
	/**
	 * Images are loaded on show and released on hide; a failed load leaves them null and paint's
	 * catch absorbs the resulting error.
	 */
	public void showNotify(){
		try{
			backImg = Image.createImage("/image/menuback.jpg");
			backbtn = Image.createImage("/image/button.png");
	 	}catch(Exception e){}
	 	this.repaint();	 	
    }
    
    public void hideNotify(){
    	backImg = null;
    	backbtn=null;
    	System.gc();
    }

}
