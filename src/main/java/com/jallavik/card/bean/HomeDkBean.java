/*
 * Plain holder with a time, project name, reward fee, typeId and status that defaults to 0.
 */
package com.jallavik.card.bean;

public class HomeDkBean {

    public long createTime;
    public String projectName;
    public String rewardFee;
    public int typeId;
    public int status = 0;
}
