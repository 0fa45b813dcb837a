/*
 * Data holder for one payment method offered at checkout: the server's id, a display name, and a
 * type code that tells WeChat Pay from Alipay.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 支付方式
 */
public class PayTypeData {

    int id;
    String name;
    /**
     * 4 WeChat pay, 5 Alipay.
     */
    int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
