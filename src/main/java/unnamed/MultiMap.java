package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A map from a key to all the values put under it, in order.
 */
public class MultiMap<K, V> {

    private final HashMap<K, List<V>> map = new HashMap<>();

    public void put(K key, V value) {
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /** The values under key; empty when there are none. */
    public List<V> get(K key) {
        List<V> values = map.get(key);
        return values == null ? new ArrayList<V>() : values;
    }

    /** Whether key has values. */
    public boolean a(K key) {
        return map.containsKey(key);
    }

    /** Removes key and its values. */
    public void c(K key) {
        map.remove(key);
    }
}
