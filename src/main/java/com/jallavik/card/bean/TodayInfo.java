/*
 * Groups today's punch and not-punch counts with PersionInfo entries for earliest, most and
 * longest; toString prints "null" for any entry that is unset.
 */
package com.jallavik.card.bean;

public class TodayInfo {

    public PersionInfo earliest;
    public PersionInfo most;
    public PersionInfo longest;

    public int punchNum;
    public int notPunchNum;

    @Override
    public String toString() {
        return "TodayInfo{" +
                "punchNum=" + punchNum +
                ", notPunchNum=" + notPunchNum +
                ", earliest=" + earliest +
                ", most=" + most +
                ", longest=" + longest +
                '}';
    }
}
