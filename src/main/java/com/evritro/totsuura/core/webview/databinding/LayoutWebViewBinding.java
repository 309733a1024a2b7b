package com.evritro.totsuura.core.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evritro.totsuura.R;

import app.webview.ListController;

/**
 * Base binding of layout_web_view: the web view and the screen's model.
 */
public abstract class LayoutWebViewBinding extends ViewDataBinding {

    public final WebView webView;

    @Nullable
    public ListController controller;

    protected LayoutWebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @Nullable
    public ListController getViewModel() {
        return controller;
    }

    public abstract void setViewModel(@Nullable ListController viewModel);

    public static LayoutWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutWebViewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
