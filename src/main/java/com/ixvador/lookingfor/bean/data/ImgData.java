/*
 * Single-field holder for a filename, with a getter and setter.
 */
package com.ixvador.lookingfor.bean.data;

/**
 * description: 图片上传返回
 */
public class ImgData {

    String filename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
