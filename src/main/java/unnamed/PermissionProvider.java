/*
 * Creates a ChatPermission from the value attribute of the current element; parsePermission is
 * public so UserProvider can call it directly while parsing a user.
 */
package unnamed;

import com.torvevan.xmpp.model.realm.ChatPermission;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PermissionProvider extends ExtensionElementProvider<ChatPermission> {

    @Override
    public ChatPermission parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parsePermission(parser, initialDepth);
    }

    public ChatPermission parsePermission(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // A missing attribute reaches the constructor as null, initialDepth is unused, and the
        // parser is not moved.
        String value = parser.getAttributeValue(null, "value");
        ChatPermission permission = new ChatPermission(value);
        return permission;
    }
}
