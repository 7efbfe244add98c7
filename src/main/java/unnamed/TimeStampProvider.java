/*
 * Wraps the value attribute of the current element, as text, in an XMPPTimeStamp without advancing
 * the parser.
 */
package unnamed;

import com.torvevan.xmpp.model.XMPPTimeStamp;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class TimeStampProvider extends ExtensionElementProvider<XMPPTimeStamp> {

    @Override
    public XMPPTimeStamp parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // String.valueOf makes a missing attribute the text "null", so the constructor never
        // receives a null reference.
        String value = String.valueOf(parser.getAttributeValue(null, "value"));
        XMPPTimeStamp time = new XMPPTimeStamp(value);
        return time;
    }
}
