// Part of the stand-in for the app's lost widget toolkit: other names of Border's makers.
package unnamed;

public final class Spacing {
	public static Border createEmpty() {
		return Border.createEmpty();
	}

	public static Border createRounded(int arcW, int arcH) {
		return Borders.rounded(arcW, arcH);
	}
}
