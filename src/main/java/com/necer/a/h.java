package com.necer.a;

import com.necer.entity.NDate;

public interface h {
    void a(NDate date);
}
