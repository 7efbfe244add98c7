// Stand-in for greenrobot EventBus 2.4.0 under its obfuscated name: hands on to the one default bus.
package unnamed;

public class rw extends EventBus {

    private static final rw INSTANCE = new rw();

    public static rw a() {
        return INSTANCE;
    }

    public void b(Object subscriber) {
        register(subscriber);
    }

    public void b(Class<?> eventType) {
        removeStickyEvent(eventType);
    }

    public boolean c(Object subscriber) {
        return isRegistered(subscriber);
    }

    public void d(Object subscriber) {
        unregister(subscriber);
    }

    public void g(Object event) {
        removeStickyEvent(event);
    }
}
