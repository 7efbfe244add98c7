/*
 * Collects ChatLink entries from the item children of the current element into an XMPPLinks,
 * reading forward until the element that was current on entry closes. Items whose location or
 * length is missing or not made of digits, or whose url is empty, are dropped without notice.
 */
package unnamed;

import android.text.TextUtils;

import com.torvevan.xmpp.model.XMPPLinks;
import com.torvevan.xmpp.model.realm.ChatLink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LinksProvider extends ExtensionElementProvider<XMPPLinks> {

    @Override
    public XMPPLinks parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        XMPPLinks links = new XMPPLinks();
        List<ChatLink> list = new ArrayList<>();

        outerloop:
        while (true) {
            switch (parser.next()) {

                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    switch (name) {
                        case "item":
                            String location = parser.getAttributeValue(null, "location");
                            String length = parser.getAttributeValue(null, "length");
                            String url = parser.getAttributeValue(null, "url");

                            // -1 marks a value that was absent or had a non-digit character, so
                            // "-3" or "4.5" makes the item be skipped.
                            int locVal = -1;
                            if (!TextUtils.isEmpty(location) && TextUtils.isDigitsOnly(location)) {
                                // A digit string beyond int range, such as "99999999999", still
                                // makes parseInt throw NumberFormatException and ends parsing of
                                // the whole element.
                                locVal = Integer.parseInt(location);
                            }

                            int lenVal = -1;
                            if (!TextUtils.isEmpty(length) && TextUtils.isDigitsOnly(length)) {
                                lenVal = Integer.parseInt(length);
                            }

                            if (locVal != -1 && lenVal != -1 && !TextUtils.isEmpty(url)) {
                                ChatLink link = new ChatLink(locVal, lenVal, url);
                                list.add(link);
                            }
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // End tags of nested item elements are deeper than initialDepth and are passed
                    // over; only the closing tag of the starting element matches.
                    if (parser.getDepth() == initialDepth) {
                        // The collected list is attached only here, once that closing tag is
                        // reached.
                        links.setLinks(list);
                        break outerloop;
                    }
                    break;
            }
        }
        return links;
    }
}
