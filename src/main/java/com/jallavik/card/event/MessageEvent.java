/*
 * Event-bus payload carrying one message string, set by the constructor and readable through
 * getMessage or the public field.
 */
package com.jallavik.card.event;

import com.vise.xsnow.event.IEvent;

/**
 * 事件总线传输数据
 *
 */
public class MessageEvent implements IEvent {

    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
