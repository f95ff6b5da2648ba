/*
 * Plain holder for an amount, creation time, content and balance fee.
 */
package com.jallavik.card.bean;

public class DepositBean {

    public String amount;
    public long createTime;
    public String content;
    public String balanceFee;


}
