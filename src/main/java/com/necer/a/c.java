package com.necer.a;

import com.necer.entity.NDate;

public interface c {
    void c(NDate nDate);
    void d(NDate nDate);
    void e(NDate nDate);
}
