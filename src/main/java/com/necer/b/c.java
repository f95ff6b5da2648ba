package com.necer.b;

import android.content.Context;

import com.necer.entity.NDate;
import com.necer.listener.OnClickMonthViewListener;

import java.util.List;

import org.joda.time.LocalDate;

public class c extends a {
    private OnClickMonthViewListener h;

    public c(Context context, com.necer.utils.a attrs, LocalDate initialDate, OnClickMonthViewListener listener) {
        super(context, attrs, initialDate);
        this.h = listener;
    }

    @Override
    protected List<NDate> a(LocalDate initialDate, int setting) {
        return com.necer.utils.e.a(initialDate, setting);
    }

    @Override
    protected void a(NDate nDate, LocalDate initialDate) {
        LocalDate localDate = nDate.localDate;
        if (com.necer.utils.e.b(localDate, initialDate)) {
            h.onClickLastMonth(nDate);
        } else if (com.necer.utils.e.c(localDate, initialDate)) {
            h.onClickNextMonth(nDate);
        } else {
            h.onClickCurrentMonth(nDate);
        }
    }

    @Override
    public boolean a(LocalDate localDate, LocalDate initialDate) {
        boolean sameMonth = com.necer.utils.e.a(localDate, initialDate);
        return sameMonth;
    }


}
