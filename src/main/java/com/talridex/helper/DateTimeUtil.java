package com.talridex.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates are stored as text in the server format and shown in the app format.
 */
public class DateTimeUtil {
    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String APP_FORMAT = "dd MMM yyyy hh:mm a";
    private static DateTimeUtil instance;

    public static DateTimeUtil getInstance() {
        if (instance == null) {
            instance = new DateTimeUtil();
        }
        return instance;
    }

    public String getServerDateTimeFormat(long timeInMillis) {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.US).format(new Date(timeInMillis));
    }

    /**
     * A game still open has no end time: null, like text that does not parse, gives "".
     */
    public String getServerDateTimeToAppDateTime(String serverDateTime) {
        if (serverDateTime == null)
            return "";
        try {
            return new SimpleDateFormat(APP_FORMAT, Locale.US).format(new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(serverDateTime));
        } catch (ParseException e) {
            return "";
        }
    }
}
