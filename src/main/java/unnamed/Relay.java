/*
 * Passes FocusEvent and ScrollEvent callbacks on to the ListView given at construction.
 */
package unnamed;

final class Relay
implements FocusEvent, ScrollEvent {
    private ListView target;

    @Override
    public final void forward(int from, int to) {
        this.target.onForward(from, to);
    }

    @Override
    public final void refresh(int from, int to) {
        // Both int arguments are dropped, because onRefresh takes none.
        this.target.onRefresh();
    }

    Relay(ListView listView) {
        this.target = listView;
    }
}
