package unnamed;

/**
 * The name the VideoMeta proxy implements; the accessors are those of VideoAccessor.
 */
public interface VideoMetaRealmProxyInterface extends VideoAccessor {
}
