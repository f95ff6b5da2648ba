/*
 * Serializable holder for one project's data: id, name, image and rule; people, fee and deposit
 * totals as strings; a punch time window as strings; a status code; a TodayInfo; pay and current
 * timestamps; and colour and font strings for the rule and punch-time text.
 */
package com.jallavik.card.bean;

import java.io.Serializable;

public class HomeData implements Serializable {

    public int id;
    public String projectName;
    public String img;
    public String rule;
    public String totalPeople;
    public String totalFee;
    public String punchBeginTime;
    public String punchEndTime;
    public String punchDeposit;
    public int status;
    public TodayInfo todayInfo;
    public long firstPayTime;//第一次支付时间
    public long nowTime;//当前时间

    public String ruleColor;
    public String ruleFont;
    public String punchTimeColor;
    public String punchTimeFont;

    @Override
    public String toString() {
        // The four colour and font fields are left out of this output; todayInfo is printed
        // through its own toString.
        return "HomeData{" +
                "id=" + id +
                ", projectName='" + projectName + '\'' +
                ", img='" + img + '\'' +
                ", rule='" + rule + '\'' +
                ", totalPeople='" + totalPeople + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", punchBeginTime='" + punchBeginTime + '\'' +
                ", punchEndTime='" + punchEndTime + '\'' +
                ", punchDeposit='" + punchDeposit + '\'' +
                ", status=" + status +
                ", todayInfo=" + todayInfo +
                ", firstPayTime=" + firstPayTime +
                ", nowTime=" + nowTime +
                '}';
    }
}
