package com.jallavik.card.bean;

import java.io.Serializable;

/**
 * Serializable holder for a user's id, punch day count, nickname, avatar, a withdrawSet int, and
 * reward total, balance and deposit total as doubles. Every field is private and has a plain
 * getter and setter with no further logic.
 */
public class UserInfo implements Serializable {

    private int id;
    private int punchDays;
    private String nickname;
    private String avatar;
    private int withdrawSet;
    /**
     * These three amounts are doubles, unlike the string fees in several other beans, so a value
     * such as 0.1 is stored only approximately; round when formatting for display.
     */
    private double rewardTotalFee;
    private double balanceFee;
    private double depositTotalFee;

    public String getAvatar() {
        return avatar;
    }

    public double getBalanceFee() {
        return balanceFee;
    }

    public double getDepositTotalFee() {
        return depositTotalFee;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPunchDays() {
        return punchDays;
    }

    public double getRewardTotalFee() {
        return rewardTotalFee;
    }

    public int getWithdrawSet() {
        return withdrawSet;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalanceFee(double balanceFee) {
        this.balanceFee = balanceFee;
    }

    public void setDepositTotalFee(double depositTotalFee) {
        this.depositTotalFee = depositTotalFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPunchDays(int punchDays) {
        this.punchDays = punchDays;
    }

    public void setRewardTotalFee(double rewardTotalFee) {
        this.rewardTotalFee = rewardTotalFee;
    }

    public void setWithdrawSet(int withdrawSet) {
        this.withdrawSet = withdrawSet;
    }
}
