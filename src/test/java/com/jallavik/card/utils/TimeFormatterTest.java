package com.jallavik.card.utils;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

/** The countdown clock text: local time of day on a 24-hour clock with two-digit fields. */
public class TimeFormatterTest {

    @Test
    public void formatsLocalClockTime() {
        ZoneId zone = ZoneId.systemDefault();
        assertEquals("21:05:09", TimeFormatter.formatTime(LocalDate.now().atTime(21, 5, 9).atZone(zone).toInstant().toEpochMilli()));
    }
}
