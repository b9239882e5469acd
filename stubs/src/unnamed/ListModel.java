// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * The rows of a ListView.
 */
public interface ListModel {
	Object getItem(int index);

	int getCount();

	int getIndex();

	void setIndex(int index);

	void onStart(ScrollEvent event);

	void onEnd(ScrollEvent event);

	void onFocusGained(FocusEvent event);

	void onFocusLost(FocusEvent event);
}
