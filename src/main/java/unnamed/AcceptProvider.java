/*
 * Builds an XMPPAccept from the id attribute of the element the parser currently sits on, reading
 * attributes only and never advancing the parser.
 */
package unnamed;

import com.torvevan.xmpp.model.XMPPAccept;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AcceptProvider extends ExtensionElementProvider<XMPPAccept> {

    @Override
    public XMPPAccept parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // String.valueOf turns a missing id attribute into the text "null" rather than a null
        // reference.
        String id = String.valueOf(parser.getAttributeValue(null, "id"));
        return new XMPPAccept(id);
    }
}
