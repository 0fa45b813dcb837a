/*
 * Base fragment that inflates the layout from getLayoutId, hands the root view to initViews and
 * returns it. When the view is destroyed, it clears the shared subscriptions and then calls the
 * releaseResources hook.
 */
package com.ixvador.lookingfor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * description: Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Event bus subscriptions made in initViews, disposed when the view is destroyed.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * 从res获取字符串
     *
     * @param id res中字符串ID
     * @return 字符串
     */
    public String getResString(int id) {
        // Uses the host activity, so the fragment must be attached when this is called.
        return getActivity().getString(id);
    }

    /**
     * 返回布局文件ID
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        View mainView = inflater.inflate(getLayoutId(), null);

        initViews(mainView);

        return mainView;
    }

    /**
     * 初始化View
     *
     * @param mainView 主布局
     */
    public abstract void initViews(View mainView);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones.
        subscriptions.clear();

        releaseResources();
    }

    /**
     * 释放资源
     */
    public void releaseResources() {
    }
}
