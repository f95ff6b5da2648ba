// Stand-in for the calendar library's date entry (com.necer.entity.NDate): one day of a month or
// week view, compared by its date alone.
package com.necer.entity;

import org.joda.time.LocalDate;

public class NDate {

    public LocalDate localDate;

    public NDate(LocalDate date) {
        this.localDate = date;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NDate && localDate.equals(((NDate) o).localDate);
    }

    @Override
    public int hashCode() {
        return localDate.hashCode();
    }
}
