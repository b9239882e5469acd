package unnamed;

final class Relay
implements FocusEvent, ScrollEvent {
    private ListView target;

    private Relay(ListView listView, byte by) {
        this.target = listView;
    }

    @Override
    public final void forward(int n, int n2) {
        this.target.onForward(n, n2);
    }

    @Override
    public final void refresh(int n, int n2) {
        this.target.onRefresh();
        ListView listView = this.target;
    }

    Relay(ListView listView) {
        this(listView, (byte) 0);
    }
}
