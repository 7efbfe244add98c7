/*
 * Builds a ChatUser from the fullname, gender and avatar attributes of the current element, then
 * steps through child events to pick up a permission element, which it hands to
 * PermissionProvider.parsePermission.
 */
package unnamed;

import com.torvevan.chat.model.realm.ChatUser;
import com.torvevan.xmpp.model.realm.ChatPermission;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class UserProvider extends ExtensionElementProvider<ChatUser> {

    @Override
    public ChatUser parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // attrs
        ChatUser user = new ChatUser();
        String name = String.valueOf(parser.getAttributeValue(null, "fullname"));
        user.setFullname(name);
        // parseInt throws NumberFormatException when gender is missing or not an integer, which
        // ends the parse.
        int gender = Integer.parseInt(parser.getAttributeValue(null, "gender"));
        user.setGender(gender);
        String avatar = parser.getAttributeValue(null, "avatar");
        user.setAvatar(avatar);

        // The bound is getAttributeCount re-read after each next(): it starts as the user
        // element's attribute count, e.g. 3, and becomes -1 once the parser rests on an end tag or
        // text, which stops the loop.
        for (int i = 0; i < parser.getAttributeCount(); i++) {

            switch (parser.next()) {
                // main item
                case XmlPullParser.START_TAG:
                    String elem = parser.getName();
                    switch (elem) {
                        // parse user permission
                        case "permission":
                            PermissionProvider provider = new PermissionProvider();
                            ChatPermission permission = provider.parsePermission(parser, initialDepth);
                            // A later permission element overwrites an earlier one.
                            user.setPermission(permission);
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == initialDepth) {
                        return user;
                    }
                    break;
            }
        }
        return user;
    }
}
