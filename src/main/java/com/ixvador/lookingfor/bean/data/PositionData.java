package com.ixvador.lookingfor.bean.data;

import java.io.Serializable;

/**
 * description: 位置信息（好友最后位置、轨迹点）
 */
public class PositionData implements Serializable {

    /**
     * The point's time as text, e.g. 2020-01-01 08:00:00.
     */
    String create_time;
    /**
     * Set only on the client, to mark the closing row of the track line list; the server never sends it.
     */
    boolean end;
    /**
     * Serializable, so points can be passed in an Intent; end is serialized too, though the server
     * never sends it.
     */
    String formatted_address;
    /**
     * Degrees; latitude and longitude both read 0 when the server omits them.
     */
    double latitude;
    /**
     * Unix seconds.
     */
    long loc_time;
    double longitude;
    String name;

    public String getCreate_time() {
        return create_time;
    }

    public boolean isEnd() {
        return end;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Multiply by 1000 for Date or currentTimeMillis, e.g. 1600000000 becomes 1600000000000.
     */
    public long getLoc_time() {
        return loc_time;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoc_time(long loc_time) {
        this.loc_time = loc_time;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }
}
