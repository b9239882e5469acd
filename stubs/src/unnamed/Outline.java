// Part of the stand-in for the app's lost widget toolkit: other names of Border's makers.
package unnamed;

public final class Outline {
	public static Border line(int thickness) {
		return Border.createLineBorder(thickness);
	}

	public static Border none() {
		return Border.createEmpty();
	}
}
