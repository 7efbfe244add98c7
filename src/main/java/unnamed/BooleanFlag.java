/*
 * Immutable holder for one boolean fixed at construction and read through isEnabled.
 */
package unnamed;

public final class BooleanFlag {

    private final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
