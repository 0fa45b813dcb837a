/*
 * Holds track positions as a list of point lists, each inner ArrayList being one group of
 * PositionData.
 */
package com.ixvador.lookingfor.bean.data;

import java.util.ArrayList;
import java.util.List;

public class TrackData {

    List<ArrayList<PositionData>> position;


    public List<ArrayList<PositionData>> getPosition() {
        return position;
    }

    public void setPosition(List<ArrayList<PositionData>> position) {
        this.position = position;
    }
}
