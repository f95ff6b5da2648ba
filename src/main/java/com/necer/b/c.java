package com.necer.b;

import android.content.Context;

import com.necer.entity.NDate;
import com.necer.listener.OnClickMonthViewListener;
import com.necer.utils.Attrs;
import com.necer.utils.Util;

import java.util.List;

import org.joda.time.LocalDate;

public class c extends a {
    private OnClickMonthViewListener h;

    public c(Context context, Attrs attrs, LocalDate initialDate, OnClickMonthViewListener listener) {
        super(context, attrs, initialDate);
        this.h = listener;
    }

    @Override
    protected List<NDate> a(LocalDate initialDate, int setting) {
        return Util.getMonthCalendar(initialDate, setting);
    }

    @Override
    protected void a(NDate nDate, LocalDate initialDate) {
        LocalDate localDate = nDate.localDate;
        if (Util.isLastMonth(localDate, initialDate)) {
            h.onClickLastMonth(nDate);
        } else if (Util.isNextMonth(localDate, initialDate)) {
            h.onClickNextMonth(nDate);
        } else {
            h.onClickCurrentMonth(nDate);
        }
    }

    @Override
    public boolean a(LocalDate localDate, LocalDate initialDate) {
        return Util.isEqualsMonth(localDate, initialDate);
    }


}
