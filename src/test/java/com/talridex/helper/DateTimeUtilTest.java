/*
 * Checks that times are stored as yyyy-MM-dd HH:mm:ss and shown as "dd MMM yyyy hh:mm AM/PM", with
 * 00:30 shown as 12:30 AM.
 */
package com.talridex.helper;

import com.talridex.AppTestCase;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class DateTimeUtilTest extends AppTestCase {

    @Test
    public void storedTimesShowInTheAppFormatAndMissingOrBadOnesAsEmpty() {
        DateTimeUtil util = DateTimeUtil.getInstance();
        String stored = util.getServerDateTimeFormat(new GregorianCalendar(2026, Calendar.DECEMBER, 1, 20, 5, 9).getTimeInMillis());
        assertEquals("2026-12-01 20:05:09", stored);
        assertEquals("01 Dec 2026 08:05 PM", util.getServerDateTimeToAppDateTime(stored));
        assertEquals("02 Jan 2026 12:30 AM", util.getServerDateTimeToAppDateTime("2026-01-02 00:30:00"));

        // A null, empty or differently formatted stored time shows as an empty string.
        assertEquals("", util.getServerDateTimeToAppDateTime(null));
        assertEquals("", util.getServerDateTimeToAppDateTime("01 Dec 2026"));
        assertEquals("", util.getServerDateTimeToAppDateTime(""));
    }
}
