/*
 * Data holder for one VIP plan: its id, its display name, and its price. The price is kept as text
 * rather than as a number.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: VIP套餐
 */
public class VipSetmealData {

    /**
     * The price as the server's text, e.g. 30.00.
     */
    String amount;
    int id;
    String name;

    public String getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
