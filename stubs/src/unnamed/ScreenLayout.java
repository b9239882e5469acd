// Part of the stand-in for the app's lost widget toolkit: another name of BoxLayout.
package unnamed;

public class ScreenLayout extends BoxLayout {
	public ScreenLayout(int axis) {
		super(axis);
	}
}
