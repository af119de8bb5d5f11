/*
 * Declares typed references to the two title views of view_toolbar_title_v2; with no variable
 * there are no model accessors. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those hand this layout's id to
 * ViewDataBinding and cast the result, so the object returned is whatever subclass the mapper
 * creates.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTitle2BoldTextView;

/**
 * Binding for view_toolbar_title_v2, the toolbar's title part: one title view for the default theme
 * and one for the others; no bindable variables.
 */
public abstract class ViewToolbarTitleV2Binding extends ViewDataBinding {
    /**
     * Both title fields are set once by the constructor and never reassigned.
     */
    @NonNull
    public final MBSubtitle1TextView tvToolbarTitle;
    @NonNull
    public final MBTitle2BoldTextView tvToolbarTitleV2;

    /**
     * _localFieldCount is passed to ViewDataBinding as given; a subclass sets it to the number of
     * observable fields it watches.
     */
    protected ViewToolbarTitleV2Binding(Object _bindingComponent, View _root, int _localFieldCount, MBSubtitle1TextView tvToolbarTitle, MBTitle2BoldTextView tvToolbarTitleV2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvToolbarTitleV2 = tvToolbarTitleV2;
    }

    /**
     * The title part joins root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static ViewToolbarTitleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewToolbarTitleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewToolbarTitleV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_title_v2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller attaches the returned root.
     */
    @NonNull
    public static ViewToolbarTitleV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewToolbarTitleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewToolbarTitleV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_title_v2, null, false, component);
    }

    /**
     * view should be the root of a view_toolbar_title_v2 layout.
     */
    public static ViewToolbarTitleV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewToolbarTitleV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewToolbarTitleV2Binding) bind(component, view, R.layout.view_toolbar_title_v2);
    }
}
