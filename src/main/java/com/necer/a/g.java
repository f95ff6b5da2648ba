package com.necer.a;

import com.necer.entity.NDate;

public interface g {
    void a(NDate date);
}
