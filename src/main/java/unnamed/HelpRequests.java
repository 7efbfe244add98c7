/*
 * Immutable count that bindHelpRequests uses to cap list prefetch.
 */
package unnamed;

public final class HelpRequests {
    private final int count;

    public HelpRequests(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
