/*
 * Generic RecyclerView adapter base that holds the item list and reports its size. It asks for a
 * full refresh whenever the list is replaced or cleared; creating and binding holders is left to
 * subclasses.
 */
package com.ixvador.lookingfor.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: RecyclerView通用Adapter
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> dataList;
    protected Context context;
    protected LayoutInflater inflater;

    /**
     * 初始化
     */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;

        dataList = new ArrayList<>();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置数据
     *
     * @param dataList 数据列表
     */
    public void setData(List<T> dataList) {
        // The given list is kept by reference, not copied. Null is allowed and yields an item
        // count of zero.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Clears the held list in place, which also empties the list the caller passed to setData.
        dataList.clear();
        notifyDataSetChanged();
    }
}
