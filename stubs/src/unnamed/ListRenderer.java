// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Makes the item that a ListView paints for one row (rubber-stamp style).
 */
public interface ListRenderer {
	Item getView(Object value, int index, boolean selected);

	Item getTitleView();
}
