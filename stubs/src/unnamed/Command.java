// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A soft-key command of a screen or dialog.
 */
public class Command {
	String name;

	public Command(String name) {
		this.name = name;
	}
}
