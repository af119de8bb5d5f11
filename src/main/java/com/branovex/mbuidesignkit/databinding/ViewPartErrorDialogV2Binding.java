/*
 * Declares the icon reference and the model slot of view_part_error_dialog_v2, leaving setModel to
 * the subclass. Overloads of inflate and bind without a component pass DataBindingUtil's default
 * component to their deprecated twins. Those give this layout's id to ViewDataBinding and cast the
 * result, so callers get the subclass the mapper creates.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModel;

/**
 * Binding for view_part_error_dialog_v2, the part that an error dialog shows above its message: the
 * warning icon, and the dialog's model as its variable.
 */
public abstract class ViewPartErrorDialogV2Binding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivDialogErrorIcon;

    /**
     * Written only through the subclass's setModel; getModel returns it as it stands, null until a
     * model is set.
     */
    @Bindable
    protected MBErrorDialogViewModel mModel;

    /**
     * Abstract, so each concrete binding decides what setting the model does.
     */
    public abstract void setModel(@Nullable MBErrorDialogViewModel model);

    protected ViewPartErrorDialogV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDialogErrorIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDialogErrorIcon = ivDialogErrorIcon;
    }

    @Nullable
    public MBErrorDialogViewModel getModel() {
        return this.mModel;
    }

    /**
     * Adds the result to root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static ViewPartErrorDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPartErrorDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPartErrorDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_part_error_dialog_v2, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ViewPartErrorDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPartErrorDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewPartErrorDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_part_error_dialog_v2, null, false, component);
    }

    /**
     * view should be the root of a view_part_error_dialog_v2 layout.
     */
    public static ViewPartErrorDialogV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPartErrorDialogV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPartErrorDialogV2Binding) bind(component, view, R.layout.view_part_error_dialog_v2);
    }
}
