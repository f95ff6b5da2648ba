// Stand-in for XSnow's event interface (com.vise.xsnow.event.c), written from this app's callers:
// what the bus com.vise.xsnow.event.a carries.
package com.vise.xsnow.event;

public interface c {
}
