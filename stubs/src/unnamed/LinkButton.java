// Part of the stand-in for the app's lost widget toolkit: another name of ImageItem.
package unnamed;

public class LinkButton extends ImageItem {
	public LinkButton(String text) {
		super(text);
	}
}
