package unnamed;

public interface Dispatcher {
    void dispatch(DispatchSource source, DispatchEvent event);
}
