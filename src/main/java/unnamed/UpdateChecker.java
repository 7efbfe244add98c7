package unnamed;

import com.torvevan.TorveVanApp;
import com.torvevan.api.ServiceClient;
import com.torvevan.api.torvevan.WrappedCallback;
import com.torvevan.api.torvevan.model.RequestError;
import com.torvevan.api.torvevan.response.settings.UpdateResponse;
import com.torvevan.eventbus.EventUpdateAvailable;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * Asks the server for the newest Android version and, when it is newer than this install, posts
 * a sticky EventUpdateAvailable that the visible screen turns into the update dialog.
 */
public class UpdateChecker {

    public void checkForUpdate() {
        ServiceClient.getInstance().getDefaultJSONService().getIsUpdateAvailable().enqueue(new WrappedCallback<UpdateResponse>() {
            @Override
            public void onResponse(Response<UpdateResponse> response) {
                UpdateResponse update = response.body();
                if (update != null && update.getVersionCode() > AndroidUtils.getVersionCode(TorveVanApp.getAppContext())) {
                    EventBus.getDefault().postSticky(new EventUpdateAvailable());
                }
            }

            @Override
            public void onFailure(Throwable t, RequestError requestError) {
                // Without an answer the user simply keeps this version.
            }
        });
    }
}
