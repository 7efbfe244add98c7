package unnamed;

/**
 * The name the UserPlace proxy implements; the accessors are those of LocationAccessor.
 */
public interface UserPlaceRealmProxyInterface extends LocationAccessor {
}
