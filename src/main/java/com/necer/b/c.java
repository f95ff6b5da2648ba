package com.necer.b;

import android.content.Context;

import com.necer.entity.NDate;

import java.util.List;

import org.joda.time.LocalDate;

public class c extends a {
    private com.necer.a.c h;

    public c(Context context, com.necer.utils.a attrs, LocalDate initialDate, com.necer.a.c listener) {
        super(context, attrs, initialDate);
        this.h = listener;
    }

    @Override
    protected List<NDate> a(LocalDate initialDate, int setting) {
        return com.necer.utils.e.a(initialDate, setting);
    }

    @Override
    protected void a(NDate nDate, LocalDate initialDate) {
        LocalDate localDate = nDate.a;
        if (com.necer.utils.e.b(localDate, initialDate)) {
            h.d(nDate);
        } else if (com.necer.utils.e.c(localDate, initialDate)) {
            h.e(nDate);
        } else {
            h.c(nDate);
        }
    }

    @Override
    public boolean a(LocalDate localDate, LocalDate initialDate) {
        boolean sameMonth = com.necer.utils.e.a(localDate, initialDate);
        return sameMonth;
    }


}
