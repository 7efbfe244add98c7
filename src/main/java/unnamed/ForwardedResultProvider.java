/*
 * Builds a Result wrapping a Forwarded stanza found among the children of the current element,
 * handing that child to Smack's ForwardedProvider; the wrapped value is null when none is parsed.
 */
package unnamed;

import com.torvevan.xmpp.model.Result;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smackx.forward.packet.Forwarded;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ForwardedResultProvider extends ExtensionElementProvider<Result> {
    @Override
    public Result parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        return parseResult(parser, initialDepth);
    }

    public Result parseResult(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        Forwarded fwd = null;

        outerloop:
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    String namespace = parser.getNamespace();

                    switch (name) {
                        case Forwarded.ELEMENT:
                            // A forwarded element in any other namespace is skipped and fwd stays
                            // null.
                            if (Forwarded.NAMESPACE.equals(namespace)) {
                                fwd = new ForwardedProvider().parse(parser, initialDepth);
                            }
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Depth equal to initialDepth marks the end tag of the element being parsed.
                    if (parser.getDepth() == initialDepth) {
                        break outerloop;
                    }
                    break;
            }
        }
        // A Result is returned even when no forwarded child was found.
        return new Result(fwd);
    }
}
