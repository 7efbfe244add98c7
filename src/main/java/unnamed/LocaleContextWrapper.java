/*
 * create builds a configuration context in the chosen locale and wraps it.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use the language the user picked in the settings.
 */
public class LocaleContextWrapper extends ContextWrapper {

    private LocaleContextWrapper(Context base) {
        super(base);
    }

    public static Context create(Context context, String localeCode) {
        Locale locale = new Locale(localeCode);
        // This also changes the default Locale for the whole process, so formatting that relies on
        // Locale.getDefault follows the chosen language as well.
        Locale.setDefault(locale);
        // The current configuration is copied so that only the locale differs, and the new context
        // gets resources built from the copy.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
