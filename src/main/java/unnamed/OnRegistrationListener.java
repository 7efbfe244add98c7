/*
 * Callback that receives a CurrentUser together with its Registration details.
 */
package unnamed;

import com.torvevan.login.model.Registration;
import com.torvevan.user.model.realm.CurrentUser;

public interface OnRegistrationListener {

    void onRegistrationComplete(CurrentUser currentUser, Registration registration);
}
