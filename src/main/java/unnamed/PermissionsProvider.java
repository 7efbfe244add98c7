/*
 * Wraps the value attribute of the current element in a ChatPermissions without advancing the
 * parser.
 */
package unnamed;

import com.torvevan.xmpp.model.realm.ChatPermissions;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PermissionsProvider extends ExtensionElementProvider<ChatPermissions> {

    @Override
    public ChatPermissions parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // No String.valueOf here, so a missing attribute reaches the constructor as null.
        String key = parser.getAttributeValue(null, "value");
        ChatPermissions permissions = new ChatPermissions(key);
        return permissions;
    }
}
