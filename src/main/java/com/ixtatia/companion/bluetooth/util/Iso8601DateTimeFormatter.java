package com.ixtatia.companion.bluetooth.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A time as ISO 8601 text with its offset, e.g. 2024-05-01T10:15:30+02:00.
 */
public class Iso8601DateTimeFormatter {
    public String format(Calendar time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
        format.setTimeZone(time.getTimeZone());
        return format.format(time.getTime());
    }
}
