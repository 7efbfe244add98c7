/*
 * Delivers queued events one after another on a single executor task, starting a new task only
 * when none is active, so posts are handled in order. The executorRunning flag, changed under this
 * poster's monitor, is the handshake between enqueue and the worker loop.
 */
package unnamed;

import android.util.Log;

/**
 * Posts events in background.
 */
final class BackgroundPoster implements Runnable {

    private final EventBus bus;
    private final PendingPostQueue queue;

    private volatile boolean executorRunning;

    BackgroundPoster(EventBus bus) {
        this.bus = bus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Later posts only join the queue that the active worker is draining.
            if (!executorRunning) {
                executorRunning = true;
                bus.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean finished = false;
        try {
            try {
                while (true) {
                    // A timed wait lets the worker pick up posts that arrive shortly after the
                    // queue empties, instead of ending at once.
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        // Re-polling under the same lock as enqueue means a post added after the
                        // timed poll is either found here or, if added after this block, sees the
                        // flag cleared and starts a new worker.
                        synchronized (this) {
                            // Check again, this time in synchronized
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                executorRunning = false;
                                finished = true;
                                return;
                            }
                        }
                    }
                    bus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // After an interruption the flag is cleared so the next enqueue starts a fresh worker
            // for posts still queued.
            if (!finished) {
                executorRunning = false;
            }
        }
    }

}
