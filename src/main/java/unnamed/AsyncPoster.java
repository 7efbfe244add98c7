/*
 * Hands each queued event delivery to the bus executor, with one executor task submitted per
 * enqueued post.
 */
package unnamed;

/**
 * Posts events in background.
 */
final class AsyncPoster implements Runnable {

    private final EventBus bus;
    private final PendingPostQueue queue;

    AsyncPoster(EventBus bus) {
        this.bus = bus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        queue.enqueue(pendingPost);
        // Each enqueue submits one run and each run polls exactly one post, so runs and posts stay
        // paired.
        bus.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        bus.invokeSubscriber(pendingPost);
    }

}
