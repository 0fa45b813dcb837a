/*
 * Plain holder for configuration values: a domain, an integer maintenance value with its message,
 * and an upload domain. Each field has a getter and setter, and the class holds no logic.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 配置类
 */
public class ConfigData {

    String domain;
    /**
     * Stored as a plain int; this class gives its values no meaning.
     */
    int maintenance;
    String maintenance_msg;
    String upload_domain;



    public String getDomain() {
        return domain;
    }

    public int getMaintenance() {
        return maintenance;
    }

    public String getMaintenance_msg() {
        return maintenance_msg;
    }

    public String getUpload_domain() {
        return upload_domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setMaintenance(int maintenance) {
        this.maintenance = maintenance;
    }

    public void setMaintenance_msg(String maintenance_msg) {
        this.maintenance_msg = maintenance_msg;
    }

    public void setUpload_domain(String upload_domain) {
        this.upload_domain = upload_domain;
    }
}
