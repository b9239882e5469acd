// Part of the stand-in for the app's lost widget toolkit: another name of ImageItem.
package unnamed;

public class Button extends ImageItem {
	public Button(String text) {
		super(text);
	}
}
