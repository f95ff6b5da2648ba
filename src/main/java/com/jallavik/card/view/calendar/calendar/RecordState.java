package com.jallavik.card.view.calendar.calendar;

/**
 * Punch state of a day: punched, not punched, or unknown (a day of another month).
 */
public enum RecordState {
	Sign, UnSign, Unkown
}
