package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * The read permissions asked at Facebook login: enough to fill in the sign-up form.
 */
public final class FacebookPermissions {

    public static final Collection<String> permissions = Arrays.asList("public_profile", "email", "user_birthday");

    private FacebookPermissions() {
    }
}
