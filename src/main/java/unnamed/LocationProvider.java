/*
 * Builds a ChatLocation from the latitude, longitude and zoom attributes of the current element
 * without advancing the parser.
 */
package unnamed;

import com.torvevan.xmpp.model.realm.ChatLocation;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LocationProvider extends ExtensionElementProvider<ChatLocation> {

    @Override
    public ChatLocation parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // A missing or malformed attribute makes these conversions throw, and zoom must be a whole
        // number, e.g. "12" but not "12.5".
        float latitude = Float.valueOf(parser.getAttributeValue(null, "latitude"));
        float longitude = Float.valueOf(parser.getAttributeValue(null, "longitude"));
        int zoom = Integer.valueOf(parser.getAttributeValue(null, "zoom"));
        ChatLocation location = new ChatLocation(latitude, longitude, zoom);
        return location;
    }

}
