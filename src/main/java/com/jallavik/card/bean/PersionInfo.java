/*
 * Holds one person's nickname, avatar, punch time, reward fee and day count; TodayInfo uses it
 * three times, and toString prints every field.
 */
package com.jallavik.card.bean;

public class PersionInfo {

    public String nickname;
    public String avatar;
    public long punchTime;
    public double rewardFee;
    public int days;

    @Override
    public String toString() {
        return "PersionInfo{" +
                "nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", punchTime=" + punchTime +
                ", rewardFee=" + rewardFee +
                ", days=" + days +
                '}';
    }
}
