/*
 * Callback for a clicked item, given its view and its position.
 */
package com.ixvador.lookingfor.adapter;

import android.view.View;

public interface FriendItemListener {

    void onItemClick(View view, int position);
}
