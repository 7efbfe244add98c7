package unnamed;

import com.torvevan.Backend;
import com.torvevan.api.ServiceClient;
import com.torvevan.user.model.realm.CurrentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class AccountManager2Test {

    /** The signed-in user, as the login answer gives it, is stored in user.realm and read back from there. */
    @Test
    public void savedUserIsReadBack() throws Exception {
        Backend.start();
        AccountManager2 accounts = AccountManager2.getInstance();
        // Drops the cached user and the stored file, so getCurrentUser has to read user.realm.
        accounts.clearSession();
        // The login answer is read with the client's Gson, made with its services.
        ServiceClient.getInstance().getAuthService();
        CurrentUser user = ServiceClient.getInstance().getGson().fromJson("{\"userId\":\"u1\",\"token\":\"t1\","
                + "\"fullname\":\"Ann\",\"counts\":{\"posts\":3},\"privacy\":{},"
                + "\"socialProfiles\":[{\"name\":\"fb\",\"url\":\"https://fb.example/ann\"}]}", CurrentUser.class);
        accounts.saveCurrentUser(user);

        CurrentUser read = accounts.getCurrentUser();
        assertNotSame(user, read);
        assertEquals("t1", read.getToken());
        assertEquals("Ann", read.getFullname());
        assertEquals(3, read.getCounts().getPosts());
        assertEquals("https://fb.example/ann", read.getSocialProfiles().get(0).getUrl());
    }
}
