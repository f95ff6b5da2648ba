/*
 * Plain holder for a share link's url, title, description and logo.
 */
package com.jallavik.card.bean;

public class ShareBean {

    public String shareUrl;
    public String shareTitle;
    public String shareDesc;
    public String shareLogo;
}
