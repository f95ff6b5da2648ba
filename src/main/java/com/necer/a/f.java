package com.necer.a;

public interface f {
    void f(int month);
}
