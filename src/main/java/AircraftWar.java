import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AircraftWar extends MIDlet {
    int pg = 1;
    boolean menu = false;
    public Display display;
    public DragonCanvas canvas;
    public AForm aform;
    public AFont afont;
    public AMenu amenu;
    int APPSTATE;
    int width;
    int height;
    int LEFT_COMMAND = -6;
    int RIGHT_COMMAND = -7;

    public AircraftWar() {
        display = Display.getDisplay(this);
        canvas = null;
        System.out.println("iam Dragon()");
        afont = new AFont(this);
        aform = new AForm(this);
        display.setCurrent(canvas);
    }

    /**
     * Fullscreen mode is used with fixed 240x320 screen sizes rather than the canvas's reported
     * size.
     */
    public void setScreen(Canvas canvas) {

        canvas.setFullScreenMode(true);
        this.width = 240;
        this.height = 320;

        this.LEFT_COMMAND = -6;
        this.RIGHT_COMMAND = -7;
    }

    /**
     * The canvas is built only on the first start; later starts show the existing canvas again
     * and bring back the page that pauseApp left. A canvas that is still shown is not set again:
     * the host would hide it once more after showing it, and pause it anew.
     */
    protected void startApp() {
        if (canvas == null) {
            canvas = new DragonCanvas(this, afont);
            display.setCurrent(canvas);
            canvas.startCanvas();
        } else {
            if (display.getCurrent() != canvas)
                Display.getDisplay(this).setCurrent(canvas);
            canvas.startCanvas();
        }
    }

    protected void pauseApp() {
        if (canvas != null) {
            canvas.pauseCanvas();
        }
        // pauseApp reports the paused state itself after pausing the canvas.
        notifyPaused();
    }

    protected void resumeApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

}
