package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stateless key; equals stays identity-based, and only hashCode is overridden.
 */
public final class RandomHashKey {
    // Random value on every call, so no two keys hash alike.
    @Override
    public int hashCode() {
        AtomicInteger atomicInteger = new AtomicInteger(new Random().nextInt());
        return atomicInteger.hashCode();
    }
}
