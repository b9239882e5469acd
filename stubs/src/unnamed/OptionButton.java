// Part of the stand-in for the app's lost widget toolkit: another name of ImageItem.
package unnamed;

public class OptionButton extends ImageItem {
	public OptionButton(String text) {
		super(text);
	}
}
