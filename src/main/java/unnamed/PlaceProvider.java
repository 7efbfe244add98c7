/*
 * Reads a place from the info attribute, which holds a JSON object with id, name, address and a
 * two-number location array, into a ChatPlace. Each field is read in its own try block, so a
 * missing or mistyped field falls back to null or 0 while the others are still read.
 */
package unnamed;

import com.torvevan.xmpp.model.realm.ChatPlace;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PlaceProvider extends ExtensionElementProvider<ChatPlace> {

    @Override
    public ChatPlace parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException, SmackException {
        // A missing attribute becomes the text "null", which does not parse as a JSON object, so
        // data stays null and the method returns null.
        String info = String.valueOf(parser.getAttributeValue(null, "info"));

        JSONObject data = null;
        try {
            data = new JSONObject(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ChatPlace place = null;

        if (data != null) {
            String id = null;
            try {
                id = data.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String name = null;
            try {
                name = data.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String address = null;
            try {
                address = data.getString("address");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            float x = 0.f;
            float y = 0.f;
            JSONArray location = null;
            try {
                location = data.getJSONArray("location");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // location must have exactly two entries, read as x then y: [52.5, 13.4] gives x 52.5
            // and y 13.4, while any other length leaves both at 0.
            if (location != null && location.length() == 2) {
                try {
                    x = (float) location.getDouble(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    y = (float) location.getDouble(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The place is created whenever the info text parsed as a JSON object, even if every
            // field fell back to its default.
            place = new ChatPlace(id, name, x, y, address);
        }
        return place;
    }
}
