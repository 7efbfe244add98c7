package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Trailing list marker for another page; equals stays identity-based, and loading is fixed at
 * construction.
 */
public final class LoadMoreItem {
    private boolean loading = false;

    public LoadMoreItem() {
    }

    public LoadMoreItem(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoading() {
        return loading;
    }

    // Random value on every call, so no two markers hash alike.
    @Override
    public int hashCode() {
        AtomicInteger atomicInteger = new AtomicInteger(new Random().nextInt());
        return atomicInteger.hashCode();
    }
}
