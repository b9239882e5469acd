// Part of the stand-in for the app's lost widget toolkit: another name of BoxLayout.
package unnamed;

public class AxisLayout extends BoxLayout {
	public AxisLayout(int axis) {
		super(axis);
	}
}
