package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;
import timber.log.Timber;

/**
 * Sends the names, phone numbers and e-mails of the device contacts to the server, which finds
 * friends among them. Runs once READ_CONTACTS is granted.
 */
public class ContactsUploadTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    public ContactsUploadTask(Activity activity) {
        context = activity.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... params) {
        CurrentUser user = AccountManager2.getInstance().getCurrentUser();
        if (user == null || user.isUserAnonymous()) {
            return null;
        }
        JsonArray contacts = new JsonArray();
        String[] columns = {ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1};
        String selection = ContactsContract.Data.MIMETYPE + " IN (?, ?)";
        String[] kinds = {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, columns, selection, kinds, null)) {
            while (cursor != null && cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty(kinds[0].equals(cursor.getString(1)) ? "phone" : "email", cursor.getString(2));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // The permission was taken back meanwhile.
            return null;
        }
        if (contacts.size() > 0) {
            try {
                ServiceClient.getInstance().getUsersService().postUserContactsToServer(user.getToken(), contacts.toString()).execute();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return null;
    }
}
