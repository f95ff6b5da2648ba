package com.jallavik.card.bean;

/**
 * Plain holder for a withdrawal's fee, user, times, way, id and status.
 */
public class WithdrawBean {
    public double withdrawFee;
    public int userId;
    public long payTime;
    public int way;
    public long createTime;
    public int id;
    public int status;

}
