// Stand-in for XSnow's subscribe annotation (com.vise.xsnow.event.Subscribe), written from this app's callers:
// marks the one-parameter methods that the bus BusManager calls with posted events.
package com.vise.xsnow.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
