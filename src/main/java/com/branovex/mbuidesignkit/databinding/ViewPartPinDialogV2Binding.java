/*
 * Declares the pin field reference and the model slot of view_part_pin_dialog_v2, and leaves
 * setModel to the subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those give this layout's id to
 * ViewDataBinding and cast what comes back, so callers get the concrete subclass the mapper
 * creates for this layout.
 */
package com.branovex.mbuidesignkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBPinDialogViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextField;

/**
 * Binding for view_part_pin_dialog_v2, the part that a pin dialog shows above its message: the pin
 * field, and the dialog's model as its variable.
 */
public abstract class ViewPartPinDialogV2Binding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found with the pin field's id,
     * and never reassigned.
     */
    @NonNull
    public final MBPinTextField editDialogPin;

    /**
     * Written only by the subclass's setModel; null until a model is set, and getModel returns it
     * unchanged.
     */
    @Bindable
    protected MBPinDialogViewModel mModel;

    /**
     * Abstract, so each concrete binding decides what setting the model does.
     */
    public abstract void setModel(@Nullable MBPinDialogViewModel model);

    protected ViewPartPinDialogV2Binding(Object _bindingComponent, View _root, int _localFieldCount, MBPinTextField editDialogPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editDialogPin = editDialogPin;
    }

    @Nullable
    public MBPinDialogViewModel getModel() {
        return this.mModel;
    }

    /**
     * The result joins root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static ViewPartPinDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPartPinDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewPartPinDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_part_pin_dialog_v2, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller must attach the returned root.
     */
    @NonNull
    public static ViewPartPinDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPartPinDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewPartPinDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_part_pin_dialog_v2, null, false, component);
    }

    /**
     * view should be the root of a view_part_pin_dialog_v2 layout.
     */
    public static ViewPartPinDialogV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPartPinDialogV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPartPinDialogV2Binding) bind(component, view, R.layout.view_part_pin_dialog_v2);
    }
}
