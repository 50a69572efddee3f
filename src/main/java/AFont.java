/*
 * Draws text with a bitmap font cut from one strip image, where each glyph sits at its own x
 * offset with its own width. Widths are summed per character, drawString turns anchor bits into
 * offsets, and each glyph is drawn by clipping to its cell.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

 


public class AFont 
{
	static final int SMALL_BLACK = 0;
	static final int SMALL_WHITE = 1;
	static final int BIG_GREEN = 2;
	static final int BIG_RED = 3;
	static final int BIG_WHITE =4;

	// glyph widths and x offsets in the font strip, indexed from '!'
	static byte[] wd={3,6,10,9,15,10,3,6,6,7,9,4,6,4,7,9,7,9,9,9,8,9,9,9,9,3,4,9,9,9,6,12,9,9,9,10,8,8,10,10,5,6,8,9,11,10,11,9,11,9,9,9,10,9,14,9,9,8,5,7,5,10,11,4,8,8,8,8,8,7,8,8,3,4,8,3,11,8,8,8,8,7,7,6,8,7,11,9,9,7,6,3,6};	
	/**
	 * Each entry is the running sum of the wd entries before it, so pos[i+1] equals pos[i]+wd[i];
	 * 'A' (index 32) starts at 244 and is 9 wide.
	 */
	static short[] pos={0,3,9,19,28,43,53,56,62,68,75,84,88,94,98,105,114,121,130,139,148,156,165,174,183,192,195,199,208,217,226,232,244,253,262,271,281,289,297,307,317,322,328,336,345,356,366,377,386,397,406,415,424,434,443,457,466,475,483,488,495,500,510,521,525,533,541,549,557,565,572,580,588,591,595,603,606,617,625,633,641,649,656,663,669,677,684,695,704,713,720,726,729};
	static Image font_image;	
	
	static int current_font = 0;
	static int SPACE_WIDTH = 4;
	static int TAB_WIDTH = 8;
	static int HCENTER = 1;

	public static  AircraftWar dragon;

	static {
		// If loading fails the exception is dropped and font_image stays null.
		try {
			font_image = Image.createImage("/image/fonts1.png");
		} catch (Exception e) {
		}
		
	}
	
	public AFont(AircraftWar dragon) {
		this.dragon = dragon;
	}
	/**
	 * Only the two small fonts have a height; any other selection gives 0, which empties glyph
	 * clips and vertical offsets.
	 */
	static int getHeight(){
		if(current_font == SMALL_BLACK || current_font== SMALL_WHITE)
			return 15;
		return 0;
	}
	/**
	 * Printable ASCII from '!' to '}' reads the wd table at ch-33; space and tab use fixed widths,
	 * and any other character counts as zero width.
	 */
	static int charWidth(char ch){
		if(ch>' ' && ch<'~'){
			return wd[ch-33];
		}else if(ch == ' '){
			return SPACE_WIDTH;
		}else if(ch == '\t'){
			return TAB_WIDTH;
		}
			return 0;
	}
	
	static int stringWidth(String str){
		int wd=0;
		int len = str.length();
		for(int i=0;i<len;i++){
			wd+=charWidth(str.charAt(i));
		}
		return wd;
	}
	
	/**
	 * Horizontal bits: 8 shifts x left by the full width, 1 by half. Vertical bits: 32 shifts y up
	 * by the height, 2 by half. For "Hi" (10+3=13 wide) centered at x=100, drawing starts at 94.
	 */
	static void drawString(Graphics g,String str, int x, int y, int align){
		int lallign = 0;
		int rallign = 0;
		if((align & 4) != 0)
			lallign = 1;
		else if((align & 8) != 0)
			lallign = 2;
		else if((align & 1) != 0)
			lallign = 3;
		if((align & 16) != 0)
			rallign = 1;
		else if((align & 32) != 0)
			rallign = 2;
		else if((align & 2) != 0)
			rallign = 3;	
		switch(lallign){
		case 2:
			x-=stringWidth(str);
			break;
		case 3:
			x-=stringWidth(str)/2;
			break;
		}
		switch(rallign){
		case 2:
			y-=getHeight();
			break;
		case 3:
			y-=getHeight()/2;
			break;
		}
		drawString1(g,str,x,y);
	}
	
	public static void drawString1(Graphics g,String str, int x, int y){
		int curx = x;
		int len = str.length();		
		for(int i=0;i<len;i++){
			curx+=drawChar(g,str.charAt(i),curx,y);
		}
		// Restores a wide clip because drawChar leaves the clip set to the last glyph's cell.
		g.setClip(0,0,1000,1000);
	}
	
	static int drawChar(Graphics g,char ch, int x, int y){
		if(ch > ' ' && ch < '~'){
			// clip to the glyph's cell and shift the strip so the glyph lands at x
			g.setClip(x,y,wd[ch-33],getHeight());	
			g.drawImage(font_image,x-pos[ch-33],y,Graphics.LEFT|Graphics.TOP);
			return wd[ch-33];

		}
		return charWidth(ch);
	}
}
