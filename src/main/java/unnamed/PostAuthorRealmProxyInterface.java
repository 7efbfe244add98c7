package unnamed;

/**
 * The name the PostAuthor proxy implements; the accessors are those of UserProfileRealm.
 */
public interface PostAuthorRealmProxyInterface extends UserProfileRealm {
}
