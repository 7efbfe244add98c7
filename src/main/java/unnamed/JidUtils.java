/*
 * Converts between bare user names and JIDs on one fixed chat domain, and checks roster membership
 * by that JID.
 */
package unnamed;

import android.text.TextUtils;

import org.jivesoftware.smack.roster.Roster;

/**
 * JID-Utils.
 */
public final class JidUtils {

    public static String stripDomain(String name) {
        if (!TextUtils.isEmpty(name)) {
            int ai = name.indexOf("@");
            // An @ at index 0 is kept, so "@host" comes back unchanged, while "alice@host" gives
            // "alice"; null or empty input gives "".
            if (ai > 0) {
                name = name.substring(0, ai);
            }
        } else {
            name = "";
        }
        return name;
    }

    public static boolean isRosterContact(Roster roster, String name) {
        return roster.contains(toJid(name));
    }

    public static String toJid(String name) {
        return name + "@chat-server.example";
    }
}
