package com.necer.b;

import android.content.Context;

import com.necer.entity.NDate;

import java.util.List;

import org.joda.time.LocalDate;

public class d extends a {


    private com.necer.a.d h;

    public d(Context context, com.necer.utils.a attrs, LocalDate initialDate, com.necer.a.d listener) {
        super(context, attrs, initialDate);
        this.h = listener;

    }

    @Override
    protected List<NDate> a(LocalDate initialDate, int setting) {
        return com.necer.utils.e.b(initialDate, setting);
    }


    @Override
    protected void a(NDate nDate, LocalDate initialDate) {
        h.c(nDate);
    }

    @Override
    public boolean a(LocalDate localDate, LocalDate initialDate) {
        return e.contains(new NDate(localDate));
    }
}
