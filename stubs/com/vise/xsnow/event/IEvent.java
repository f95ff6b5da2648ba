// Stand-in for XSnow's event interface (com.vise.xsnow.event.IEvent), written from this app's callers:
// what the bus BusManager carries.
package com.vise.xsnow.event;

public interface IEvent {
}
