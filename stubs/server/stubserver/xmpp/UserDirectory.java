// Stands in for the app's chat server: the user store it shares with the REST stand-in.
package stubserver.xmpp;

/**
 * What the chat server needs to know about users; the REST stand-in's store implements it, so the
 * chat password is the REST session token.
 */
public interface UserDirectory {

    /** The user id the REST session token belongs to, or null for an unknown token. */
    String userIdForToken(String token);

    /** Name, gender (an integer, the app parses it) and avatar URL for the user element on delivered messages. */
    String fullName(String userId);

    int gender(String userId);

    /** May be null. */
    String avatarUrl(String userId);
}
