/*
 * Builds a ChatMedia from attributes of the current element: the local image path and original URL
 * go to the constructor, and imageInfo, when present, is read as JSON into a ChatImageInfo. The
 * parser is not advanced.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torvevan.xmpp.model.realm.ChatImageInfo;
import com.torvevan.xmpp.model.realm.ChatMedia;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ChatMediaProvider extends ExtensionElementProvider<ChatMedia> {

    @Override
    public ChatMedia parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // Media attrs
        String localImagePath = parser.getAttributeValue(null, "localImagePath");
        String imageInfo = parser.getAttributeValue(null, "imageInfo");
        String originalImageUrl = parser.getAttributeValue(null, "originalImageUrl");
        ChatMedia media = new ChatMedia(localImagePath, originalImageUrl);
        // Null and empty imageInfo both skip JSON parsing and leave the image info unset.
        if (!TextUtils.isEmpty(imageInfo)) {
            // parse image info
            try {
                // Only fields carrying Gson's Expose annotation are filled, and a new Gson
                // instance is built on each call.
                ChatImageInfo info = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(imageInfo, ChatImageInfo.class);
                media.setImageInfo(info);
            } catch (JsonSyntaxException e) {
                // malformed image info leaves it unset
            }
        }
        return media;
    }
}
