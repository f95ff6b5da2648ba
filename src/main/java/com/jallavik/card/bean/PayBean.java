/*
 * Plain holder for a payment's id, goods name, amount, goods and pay number.
 */
package com.jallavik.card.bean;

public class PayBean {
    public int id;
    public String goodsName;
    public String amount;

    public String goods;
    public String payNo;

}
