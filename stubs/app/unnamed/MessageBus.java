// Stand-in for greenrobot EventBus 2.4.0 under another of the app's names: the same default bus.
package unnamed;

public class MessageBus extends EventBus {
}
