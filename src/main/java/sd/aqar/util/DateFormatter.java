package sd.aqar.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the server's "yyyy-MM-dd HH:mm:ss" timestamps and writes them for display in the app's
 * current locale.
 */
public class DateFormatter {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Date now() {
        return new Date();
    }

    /** Null for a missing or unreadable timestamp. */
    public static Date parseDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day only, e.g. "10 May 2017"; an unreadable timestamp is returned as given. */
    public static String formatDate(String serverDate) {
        return display(serverDate, "d MMM yyyy");
    }

    /** The day and the time, e.g. "10 May 2017 14:03". */
    public static String format(String serverDate) {
        return display(serverDate, "d MMM yyyy HH:mm");
    }

    private static String display(String serverDate, String pattern) {
        Date date = parseDate(serverDate);
        if (date == null) {
            return serverDate == null ? "" : serverDate;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
