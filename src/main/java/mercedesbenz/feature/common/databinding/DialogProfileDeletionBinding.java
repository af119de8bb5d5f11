/*
 * Abstract data binding of the profile deletion dialog. It holds the ComposeView named
 * emailInputEditText and the ProfileDeletionDialogViewModel, and leaves setModel to the binding
 * class that DataBinderMapperImpl builds for a view tagged "layout/dialog_profile_deletion_0". The
 * inflate and bind overloads without a component fall back to DataBindingUtil's default component.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.common.R;
import mercedesbenz.feature.common.profiledeletion.ProfileDeletionDialogViewModel;

/**
 * Binding for dialog_profile_deletion: the Compose view of the e-mail input and the dialog model.
 */
public abstract class DialogProfileDeletionBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView emailInputEditText;

    /**
     * Written only through setModel's implementation. getModel returns the last value set, or
     * null.
     */
    @Bindable
    protected ProfileDeletionDialogViewModel mModel;

    protected DialogProfileDeletionBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView emailInputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInputEditText = emailInputEditText;
    }

    public abstract void setModel(@Nullable ProfileDeletionDialogViewModel model);

    @Nullable
    public ProfileDeletionDialogViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static DialogProfileDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogProfileDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_profile_deletion with the given component and, when
        // attachToRoot is true, adds it to root.
        return ViewDataBinding.<DialogProfileDeletionBinding>inflateInternal(inflater, R.layout.dialog_profile_deletion, root, attachToRoot, component);
    }

    public static DialogProfileDeletionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProfileDeletionBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the view's tag against this layout, so a view tagged for a different
        // layout throws IllegalArgumentException instead of binding.
        return (DialogProfileDeletionBinding) bind(component, view, R.layout.dialog_profile_deletion);
    }
}
