/*
 * Carries one purchase: the goods id, name and description, a whole-number count, the amount and
 * price as doubles, the game's own order id and an extras string. It has no logic;
 * MainActivity.requestPay parses count, amount and price from strings before setting them. The
 * price can be set but has no getter here, unlike the other fields.
 */
package com.zalbedor.entity;

/**
 * One order as the game hands it to the channel SDK.
 */
public class OrderInfo {
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    /**
     * Stays 0 until setCount is called.
     */
    private int count;
    private double amount;
    private double price;
    private String cpOrderID;
    private String extrasParams;

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
