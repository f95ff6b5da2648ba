package com.necer.a;

import com.necer.entity.NDate;

public interface d {
    void c(NDate nDate);
}
