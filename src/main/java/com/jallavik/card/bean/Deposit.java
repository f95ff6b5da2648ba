/*
 * Plain holder for a deposit's fee, time, content, project and amount.
 */
package com.jallavik.card.bean;

public class Deposit {

    public String depositFee;
    public long createTime;
    public String content;
    public String projectName;
    public String amount;
}
