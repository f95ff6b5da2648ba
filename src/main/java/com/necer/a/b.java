package com.necer.a;

public interface b {

    void a(boolean isExpand);

}
