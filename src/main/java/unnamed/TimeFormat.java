/*
 * Date helpers: formatting with the device's locale and time zone, reading the current time, and
 * counting whole units elapsed since a timestamp string.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormat {
    public static String format(Date date, String pattern) {
        // Each call builds its own formatter, so no formatter state is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    public static Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Parses createdAt as yyyy-MM-dd HH:mm:ss in the default time zone and returns whole seconds,
     * minutes, hours or days for units 1 to 4, truncated. For a timestamp 90 minutes old with
     * units 3, 5,400,000 ms / 60,000 = 90, and 90 / 60 = 1. Unparsable input or any other unit
     * returns 0, and a future time gives a negative count.
     */
    public static long elapsedUnits(String createdAt, int units) {
        Date parsedDate = null;

        try {
            parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long elapsedUnits = 0L;
        if (parsedDate != null) {
            final long millisInTimeUnit = 60L * 1000L;
            long diffMilliseconds = TimeFormat.now().getTime() - parsedDate.getTime();
            switch (units) {
                case 1:
                    elapsedUnits = diffMilliseconds / 1000L;
                    break;
                case 2:
                    elapsedUnits = diffMilliseconds / millisInTimeUnit;
                    break;
                case 3:
                    elapsedUnits = diffMilliseconds / millisInTimeUnit / 60L;
                    break;
                case 4:
                    elapsedUnits = diffMilliseconds / millisInTimeUnit / 60L / 24L;
                    break;
                default:
                    break;
            }
        }

        return elapsedUnits;
    }
}
