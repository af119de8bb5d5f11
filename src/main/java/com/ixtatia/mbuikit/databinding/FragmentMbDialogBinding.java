/*
 * Holds the views of the fragment_mb_dialog layout and its model variable. Instances come from the
 * static inflate and bind methods, which go through the data binding library and return the
 * concrete subclass that implements setModel. MBGenericDialogFragment inflates the binding and
 * sets the model through the BR.model variable. It then fills viewContainerTop,
 * viewContainerBottom and viewButtons and reads mbDialogScrollview and tvMessage.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.R;
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogFragmentButtonGroup;
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView;

/**
 * Binding for fragment_mb_dialog. The fields are the layout's views that have ids, and model is
 * its single bindable variable.
 */
public abstract class FragmentMbDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentScroll;
    /**
     * MBGenericDialogFragment's global layout listener on this view decides isScrollable, which
     * picks shadows or dividers.
     */
    @NonNull
    public final ScrollView mbDialogScrollview;
    @NonNull
    public final MBBody1TextView tvMessage;
    @NonNull
    public final MBHeadline5SerifTextView tvTitle;
    @NonNull
    public final DialogFragmentButtonGroup viewButtons;
    @NonNull
    public final FrameLayout viewContainerBottom;
    @NonNull
    public final LinearLayout viewContainerButtons;
    /**
     * The slot that onInflateAboveMessage fills; viewContainerBottom is its counterpart below the
     * message.
     */
    @NonNull
    public final FrameLayout viewContainerTop;
    @NonNull
    public final View viewDividerBottom;
    @NonNull
    public final View viewDividerTop;
    @NonNull
    public final View viewShadowBottom;
    @NonNull
    public final View viewShadowTop;

    /**
     * Null until a model is set; getModel returns it as is.
     */
    @Bindable
    protected MBGenericDialogViewModel mModel;

    /**
     * Abstract here; the concrete binding that inflate and bind return implements it.
     */
    public abstract void setModel(@Nullable MBGenericDialogViewModel model);

    /**
     * The view arguments arrive in alphabetical order of field name.
     */
    protected FragmentMbDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentScroll, ScrollView mbDialogScrollview, MBBody1TextView tvMessage, MBHeadline5SerifTextView tvTitle, DialogFragmentButtonGroup viewButtons, FrameLayout viewContainerBottom, LinearLayout viewContainerButtons, FrameLayout viewContainerTop, View viewDividerBottom, View viewDividerTop, View viewShadowBottom, View viewShadowTop) {
        // Receives views that were already found in the layout; this class does no lookup of its
        // own.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentScroll = contentScroll;
        this.mbDialogScrollview = mbDialogScrollview;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewButtons = viewButtons;
        this.viewContainerBottom = viewContainerBottom;
        this.viewContainerButtons = viewContainerButtons;
        this.viewContainerTop = viewContainerTop;
        this.viewDividerBottom = viewDividerBottom;
        this.viewDividerTop = viewDividerTop;
        this.viewShadowBottom = viewShadowBottom;
        this.viewShadowTop = viewShadowTop;
    }

    @Nullable
    public MBGenericDialogViewModel getModel() {
        return this.mModel;
    }

    @NonNull
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component set on DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding; the cast holds because the
        // layout is fragment_mb_dialog.
        return (FragmentMbDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mb_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached to one.
        return (FragmentMbDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mb_dialog, null, false, component);
    }

    public static FragmentMbDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMbDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists and was inflated from fragment_mb_dialog.
        return (FragmentMbDialogBinding) bind(component, view, R.layout.fragment_mb_dialog);
    }
}
