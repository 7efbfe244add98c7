package unnamed;

import com.torvevan.xmpp.model.XMPPMessageReadStatus;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ReadStatusProvider extends ExtensionElementProvider<XMPPMessageReadStatus> {

    @Override
    public XMPPMessageReadStatus parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // String.valueOf turns a missing attribute into the text "null", so the status never gets
        // a null id or timestamp.
        String messageId = String.valueOf(parser.getAttributeValue(null, "id"));
        String timestamp = String.valueOf(parser.getAttributeValue(null, "timestamp"));
        XMPPMessageReadStatus read = new XMPPMessageReadStatus(messageId, timestamp);
        return read;
    }
}
