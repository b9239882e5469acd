// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Places the items of a Form; the base of the layouts.
 */
public abstract class Layout {
	abstract int prefW(Form form);

	abstract int prefH(Form form, int width);

	/** Sets the bounds of the form's items within the content rectangle. */
	abstract void place(Form form, int x, int y, int w, int h);
}
