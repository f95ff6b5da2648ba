/*
 * Plain public-field holder for one banner: id, images, url, memo.
 */
package com.jallavik.card.bean;

public class Banner {

    public int id;
    public String images;
    public String url;
    public String memo;
}
