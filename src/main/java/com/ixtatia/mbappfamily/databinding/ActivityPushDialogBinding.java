/*
 * Declares the typed view handles and the model slot for the push dialog layout, plus static
 * factories that inflate or bind that layout and return it as this type; a subclass supplies
 * setModel and the binding logic.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.push.dialog.PushDialogViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;

public abstract class ActivityPushDialogBinding extends ViewDataBinding {
    @NonNull
    public final MBSecondaryTextButton btnCancel;
    @NonNull
    public final MBPrimaryTextButton btnContinue;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    /**
     * Read by getModel and written by the subclass's setModel; it is null until a model is set.
     */
    @Bindable
    protected PushDialogViewModel mModel;

    /**
     * The int is how many observable fields the subclass tracks; view references arrive already
     * resolved from the layout and are final, so they are never reassigned.
     */
    protected ActivityPushDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBSecondaryTextButton btnCancel, MBPrimaryTextButton btnContinue, TextView tvMessage,
            TextView tvTitle, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    public abstract void setModel(@Nullable PushDialogViewModel model);

    @Nullable
    public PushDialogViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, as does every factory without a
        // component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_push_dialog and returns its binding; when attachToRoot is true, the
        // inflated tree is also added to root.
        return ViewDataBinding.<ActivityPushDialogBinding>inflateInternal(inflater, R.layout.activity_push_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns the inflated tree unattached, so
        // the caller must place it in a window or view itself.
        return ViewDataBinding.<ActivityPushDialogBinding>inflateInternal(inflater, R.layout.activity_push_dialog, null, false, component);
    }

    @NonNull
    public static ActivityPushDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPushDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_push_dialog; bind receives
        // that layout id to pick the matching binding.
        return (ActivityPushDialogBinding)bind(component, view, R.layout.activity_push_dialog);
    }
}
