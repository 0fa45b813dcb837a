/*
 * Shows a loading spinner in a Dialog so callers holding only the LoadingDialog interface can show
 * and hide it. The layout is inflated in the constructor, so the content is in place before the
 * first showLoading.
 */
package com.ixvador.lookingfor.custview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.base.LoadingDialog;
import com.ixvador.lookingfor.custview.OverWatchLoading;

/**
 * Loading dialog exposed through the LoadingDialog interface. showLoading and dismissLoading
 * simply delegate to the Dialog methods.
 */
public class OverWatchLoadingDialog extends Dialog implements LoadingDialog {

    private OverWatchLoading loadingView;


    public OverWatchLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated with a null parent because setContentView attaches it to the dialog window.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.overwatchloading, null);
        loadingView = view.findViewById(R.id.ow_loading);
        setContentView(view);

        // Outside taps do not close it, but back can still cancel because setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void showLoading() {
        show();
    }

    @Override
    public void dismissLoading() {
        dismiss();
    }
}
