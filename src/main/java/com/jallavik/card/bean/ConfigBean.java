/*
 * Empty class with no fields or methods.
 */
package com.jallavik.card.bean;

public class ConfigBean {
}
