/*
 * Immutable count that bindFollowedFeeds uses to cap list prefetch.
 */
package unnamed;

public final class FollowedFeeds {
    private final int count;

    public FollowedFeeds(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
