package unnamed;

final class Relay
implements FocusEvent, ScrollEvent {
    private ListView target;

    @Override
    public final void forward(int n, int n2) {
        this.target.onForward(n, n2);
    }

    @Override
    public final void refresh(int n, int n2) {
        this.target.onRefresh();
    }

    Relay(ListView listView) {
        this.target = listView;
    }
}
