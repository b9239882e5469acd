package unnamed;

public final class Trace {

    // Tracing hook; currently does nothing.
    public static void trace() {
    }

    /**
     * Only the static hook is used; instances carry no state.
     */
    public Trace() {
    }
}
