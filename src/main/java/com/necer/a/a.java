package com.necer.a;

import com.necer.entity.NDate;

public interface a {

    void a(NDate date);

    void a(boolean isExpand);

    void b(NDate date);

}
