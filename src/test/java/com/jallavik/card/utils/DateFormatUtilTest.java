/*
 * Builds a timestamp from local wall time, formats it in two patterns, and parses it back. It then
 * feeds in two inputs that the methods refuse.
 */
package com.jallavik.card.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;

/** Millisecond text to date text and back in the local zone; input of another form throws. */
public class DateFormatUtilTest {

    @Test
    public void formatsAndParsesMillis() throws ParseException {
        // The time is 9:05 on 2024-06-03 in the JVM's zone, so the formatted text matches in
        // whatever zone the test runs.
        long millis = LocalDateTime.of(2024, 6, 3, 9, 5).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals("2024-06-03 09:05", DateFormatUtil.formatMillis("" + millis, "yyyy-MM-dd HH:mm"));
        assertEquals("2024年", DateFormatUtil.formatMillis("" + millis, "yyyy年"));
        assertEquals("" + millis, DateFormatUtil.parseDateToMillis("2024-06-03 09:05", "yyyy-MM-dd HH:mm"));
        assertThrows(ParseException.class, () -> DateFormatUtil.parseDateToMillis("03/06/2024", "yyyy-MM-dd"));
        // The millisecond text must be a whole number; a fractional value throws instead of being
        // rounded.
        assertThrows(NumberFormatException.class, () -> DateFormatUtil.formatMillis("1717406100.5", "yyyy"));
    }
}
