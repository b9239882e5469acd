// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * What a ListView hands its model when the list gains or loses focus.
 */
public interface FocusEvent {
	void forward(int from, int to);

	void refresh(int from, int to);
}
