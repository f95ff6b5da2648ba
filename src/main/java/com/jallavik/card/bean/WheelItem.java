/*
 * Serializable item that exposes a display name through getName.
 */
package com.jallavik.card.bean;

import java.io.Serializable;

/**
 * <p>
 * Simple wheelItem
 */
public interface WheelItem extends Serializable {

    String getName();
}
