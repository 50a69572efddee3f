import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Example: AMenu and AForm as controls of another screen. The list's Select shows the form with
 * the chosen item, the form's List command leads back, and Exit closes the example.
 */
public class MenuExample extends AircraftWar implements CommandListener {
	/**
	 * The same AMenu is shown again each time startApp runs, so its items and commands are added
	 * only once.
	 */
	AMenu list;
	Command select = new Command("Select", Command.SCREEN, 1);
	Command exit = new Command("Exit", Command.EXIT, 1);
	Command back = new Command("List", Command.SCREEN, 1);

	protected void startApp() {
		if (list == null) {
			list = new AMenu("Example", this);
			list.append("Red");
			list.append("Yellow");
			list.append("Blue");
			list.addCommand(select);
			list.addCommand(exit);
			list.setCommandListener(this);
			// aform comes from AircraftWar. Its List command is what lets commandAction go back to
			// the list.
			aform.addCommand(back);
			aform.setCommandListener(this);
		}
		display.setCurrent(list);
	}

	public void commandAction(Command c, Displayable d) {
		// The FIRE key on an AMenu sends List.SELECT_COMMAND rather than the added Select command,
		// so both open the form.
		if (c == select || c == List.SELECT_COMMAND) {
			aform.setMessage("You chose " + list.items[list.getSelectedIndex()]);
			display.setCurrent(aform);
		} else if (c == back) {
			display.setCurrent(list);
		} else if (c == exit) {
			notifyDestroyed();
		}
	}
}
