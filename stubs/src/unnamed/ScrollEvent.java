// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * What a ListView hands its model when the list starts or ends.
 */
public interface ScrollEvent {
	void forward(int from, int to);

	void refresh(int from, int to);
}
