package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Suggests the e-mail addresses of the accounts on the device for an e-mail field.
 */
public final class AccountEmailUtils {

    private AccountEmailUtils() {
    }

    public static ArrayAdapter<String> createEmailAdapter(Activity activity) {
        Set<String> emails = new LinkedHashSet<>();
        try {
            for (Account account : AccountManager.get(activity).getAccounts()) {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                    emails.add(account.name);
                }
            }
        } catch (SecurityException e) {
            // Without access to the accounts there is nothing to suggest.
        }
        return new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, emails.toArray(new String[0]));
    }
}
