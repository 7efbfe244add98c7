// Stand-in for Parceler's IdentityCollection under the member names the generated $$Parcelable code calls.
package unnamed;

import org.parceler.IdentityCollection;

/**
 * One identity map type for every $$Parcelable class, since they pass it to each other; each call
 * hands on to org.parceler.IdentityCollection.
 */
public final class ParcelIdentityMap {

    private final IdentityCollection mIdentities = new IdentityCollection();

    public boolean containsKey(int id) {
        return mIdentities.containsKey(id);
    }

    public boolean contains(int id) {
        return containsKey(id);
    }

    public boolean containsId(int id) {
        return containsKey(id);
    }

    public boolean hasId(int id) {
        return containsKey(id);
    }

    public boolean a(int id) {
        return containsKey(id);
    }

    public boolean isReserved(int id) {
        return mIdentities.isReserved(id);
    }

    public boolean isInLoop(int id) {
        return isReserved(id);
    }

    public boolean isPending(int id) {
        return isReserved(id);
    }

    public boolean isInProgress(int id) {
        return isReserved(id);
    }

    public boolean isBeingRead(int id) {
        return isReserved(id);
    }

    public boolean b(int id) {
        return isReserved(id);
    }

    public <T> T get(int id) {
        return mIdentities.get(id);
    }

    public <T> T getInstance(int id) {
        return get(id);
    }

    public <T> T getObject(int id) {
        return get(id);
    }

    public <T> T c(int id) {
        return get(id);
    }

    /**
     * -1 when the object has no identity yet.
     */
    public int getKey(Object object) {
        return mIdentities.getKey(object);
    }

    public int getId(Object object) {
        return getKey(object);
    }

    public int findId(Object object) {
        return getKey(object);
    }

    public int getIdFor(Object object) {
        return getKey(object);
    }

    public int getExistingId(Object object) {
        return getKey(object);
    }

    public int b(Object object) {
        return getKey(object);
    }

    /**
     * Gives the object a new identity and returns it.
     */
    public int put(Object object) {
        return mIdentities.put(object);
    }

    public int add(Object object) {
        return put(object);
    }

    public int register(Object object) {
        return put(object);
    }

    public int addObject(Object object) {
        return put(object);
    }

    public int assignId(Object object) {
        return put(object);
    }

    public int reserveId(Object object) {
        return put(object);
    }

    public int a(Object object) {
        return put(object);
    }

    /**
     * Holds an identity for an object still being read, so a loop back to it is detected.
     */
    public int reserve() {
        return mIdentities.reserve();
    }

    public int reserveId() {
        return reserve();
    }

    public int nextId() {
        return reserve();
    }

    public int a() {
        return reserve();
    }

    public void put(int id, Object object) {
        mIdentities.put(id, object);
    }

    public void putObject(int id, Object object) {
        put(id, object);
    }

    public void register(int id, Object object) {
        put(id, object);
    }

    public void setObject(int id, Object object) {
        put(id, object);
    }

    public void a(int id, Object object) {
        put(id, object);
    }
}
