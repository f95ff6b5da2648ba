// Stand-in for the calendar library's date entry (com.necer.entity.NDate): one day of a month or
// week view, compared by its date alone.
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {

    public LocalDate a;

    public NDate(LocalDate date) {
        this.a = date;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NDate && a.equals(((NDate) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
