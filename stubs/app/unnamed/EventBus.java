// Stand-in for greenrobot EventBus 2.4.0 under the app's bus names: every call hands on to the one default bus.
package unnamed;

public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus a() {
        return INSTANCE;
    }

    private static de.greenrobot.event.EventBus bus() {
        return de.greenrobot.event.EventBus.getDefault();
    }

    // The app's subscribers take the sticky events on registering: they remove each after handling it.
    public void register(Object subscriber) {
        bus().registerSticky(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus().isRegistered(subscriber);
    }

    public void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    public void post(Object event) {
        bus().post(event);
    }

    public void postSticky(Object event) {
        bus().postSticky(event);
    }

    public boolean removeStickyEvent(Object event) {
        return bus().removeStickyEvent(event);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return bus().removeStickyEvent(eventType);
    }

    // The obfuscated names of post and postSticky.
    public void e(Object event) {
        post(event);
    }

    public void f(Object event) {
        postSticky(event);
    }

    public void broadcast(Object event) {
        post(event);
    }

    // reset and clear follow an error dialog: no earlier sticky event is delivered again.
    public void reset() {
        bus().removeAllStickyEvents();
    }

    public void clear() {
        reset();
    }
}
