/*
 * Declares the typed handle for the TAN verification fragment layout. It holds nine view
 * references: two loading buttons, the PIN input, two elevated containers and four text views. It
 * also holds the bound TanVerificationViewModel. Each public inflate or bind overload passes
 * DataBindingUtil's default component to a deprecated variant. That variant inflates or binds
 * R.layout.fragment_tan_verification and casts the result to this type.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryLoadingButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.common.R;
import mercedesbenz.feature.common.login.tan.TanVerificationViewModel;

public abstract class FragmentTanVerificationBinding extends ViewDataBinding {

    @Bindable
    protected TanVerificationViewModel mModel;
    @NonNull
    public final MBPrimaryLoadingButton btnContinue;
    @NonNull
    public final MBSecondaryLoadingButton btnRetry;
    @NonNull
    public final MBPinTextInput editTan;
    @NonNull
    public final MBElevatedConstraintLayout rootNoTan;
    @NonNull
    public final MBElevatedConstraintLayout rootTan;
    @NonNull
    public final MBHeadline4SerifTextView tvHeadline;
    @NonNull
    public final MBHeadline4SerifTextView tvHeadlineNotReceived;
    @NonNull
    public final MBBody2TextView tvHintNotReceived;
    @NonNull
    public final MBBody2TextView tvMsg;

    /**
     * _localFieldCount is the number of observable fields that the subclass tracks; the views
     * arrive already cast, and each is stored once in a final field.
     */
    protected FragmentTanVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBPrimaryLoadingButton btnContinue, MBSecondaryLoadingButton btnRetry,
            MBPinTextInput editTan,
            MBElevatedConstraintLayout rootNoTan,
            MBElevatedConstraintLayout rootTan,
            MBHeadline4SerifTextView tvHeadline,
            MBHeadline4SerifTextView tvHeadlineNotReceived, MBBody2TextView tvHintNotReceived,
            MBBody2TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnRetry = btnRetry;
        this.editTan = editTan;
        this.rootNoTan = rootNoTan;
        this.rootTan = rootTan;
        this.tvHeadline = tvHeadline;
        this.tvHeadlineNotReceived = tvHeadlineNotReceived;
        this.tvHintNotReceived = tvHintNotReceived;
        this.tvMsg = tvMsg;
    }

    /**
     * Null is accepted; the subclass decides whether a new model triggers a rebind.
     */
    public abstract void setModel(@Nullable TanVerificationViewModel model);

    @Nullable
    public TanVerificationViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTanVerificationBinding>inflateInternal(inflater, R.layout.fragment_tan_verification, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTanVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false here produce the parentless inflation of the overload above.
        return ViewDataBinding.<FragmentTanVerificationBinding>inflateInternal(inflater, R.layout.fragment_tan_verification, null, false, component);
    }

    @NonNull
    public static FragmentTanVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTanVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTanVerificationBinding)bind(component, view, R.layout.fragment_tan_verification);
    }
}
