// Part of the stand-in for the app's lost widget toolkit: other names of Border's makers.
package unnamed;

public final class Borders {
	public static Border solid() {
		return Border.createLineBorder(1);
	}

	public static Border empty() {
		return Border.createEmpty();
	}

	public static Border rounded(int arcW, int arcH) {
		return Border.createRoundBorder(arcW, arcH, Border.GREY);
	}

	public static Border roundedColored(int arcW, int arcH, int colour) {
		return Border.createRoundBorder(arcW, arcH, colour);
	}
}
