package com.necer.b;

import android.content.Context;

import com.necer.entity.NDate;
import com.necer.listener.OnClickWeekViewListener;
import com.necer.utils.Attrs;
import com.necer.utils.Util;

import java.util.List;

import org.joda.time.LocalDate;

public class d extends a {


    private OnClickWeekViewListener h;

    public d(Context context, Attrs attrs, LocalDate initialDate, OnClickWeekViewListener listener) {
        super(context, attrs, initialDate);
        this.h = listener;

    }

    @Override
    protected List<NDate> a(LocalDate initialDate, int setting) {
        return Util.getWeekCalendar(initialDate, setting);
    }


    @Override
    protected void a(NDate nDate, LocalDate initialDate) {
        h.onClickCurrentWeek(nDate);
    }

    @Override
    public boolean a(LocalDate localDate, LocalDate initialDate) {
        return e.contains(new NDate(localDate));
    }
}
