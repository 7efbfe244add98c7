/*
 * Turns an IQ child element named query, in any letter case, into an AccessRequestIq whose flag
 * comes from the name of its first attribute; any other element name yields null.
 */
package unnamed;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AccessRequestIqProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseIq(parser, initialDepth);
    }

    public AccessRequestIq parseIq(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        String name = parser.getName();
        AccessRequestIq result = null;
        if (name.equalsIgnoreCase("query")) {
            result = new AccessRequestIq(name);
            if (parser.getAttributeCount() > 0) {
                // Only attribute index 0 is inspected and its value is ignored: an element whose
                // first attribute is allowed="false" still sets allowed, and allowed placed second
                // sets nothing.
                if (parser.getAttributeName(0).equalsIgnoreCase("allowed")) {
                    result.setAllowed(true);
                }

                if (parser.getAttributeName(0).equalsIgnoreCase("denied")) {
                    result.setDenied(true);
                }
            }
        }
        return result;
    }
}
