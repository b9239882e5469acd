// Part of the stand-in for the app's lost widget toolkit: other names of Border's makers.
package unnamed;

public final class Theme {
	public static Border defaultBackground() {
		return Border.createEmpty();
	}

	public static Border spacing(int arcW, int arcH) {
		return Borders.rounded(arcW, arcH);
	}
}
