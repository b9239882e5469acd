// Part of the stand-in for the app's lost widget toolkit: SystemFont.create is Color.create.
package unnamed;

public final class SystemFont extends Color {
	private SystemFont() {
		super(null);
	}
}
