// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Receives the selections of buttons and lists and the commands of screens.
 */
public interface ActionListener {
	void onSelect(ActionEvent event);
}
