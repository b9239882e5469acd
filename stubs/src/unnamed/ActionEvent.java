// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A selection: its source is the button, list or Command selected.
 */
public class ActionEvent {
	Object source;

	ActionEvent(Object source) {
		this.source = source;
	}

	public Object getSource() {
		return source;
	}
}
