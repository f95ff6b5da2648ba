/*
 * Plain holder for a message: text fields, ids, time, images and string-valued status, read and
 * deleted flags.
 */
package com.jallavik.card.bean;

public class MsgBean {

    public String title;
    public String intro;

    public int id;
    public int userId;
    /**
     * This is a boxed Long, so it can be null.
     */
    public Long createTime;
    public String content;
    public String images;
    public String status;
    public String isRead;
    public String isDeleted;
    public int typeId;
}
