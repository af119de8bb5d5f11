/*
 * Declares the binding type for the card-capture form layout. It holds public final references to
 * twenty of the layout's views and two bindable variables, a view model and a string provider,
 * which the concrete subclass turns into view state. The static inflate and bind methods create
 * instances by passing the layout id and a binding component to the base class. Variables are set
 * only through the abstract setters, so a getter returns whatever the subclass last stored in the
 * protected field.
 */
package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasazo.android.R;
import com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeViewModel;
import com.drasazo.android.utils.text.CCStringProvider;

@SuppressWarnings("unused")
abstract public class CaptureCardNativeFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This view only gets a reference here, as do the guidelines, the two brand image buttons and
     * the spinner supporting texts. The concrete binding binds no value to any of them, so code
     * that uses them must set them up itself.
     */
    @NonNull
    public final android.widget.LinearLayout brandToggleButton;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField cardNumberEditText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consentBox;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch consentCheckBox;
    @NonNull
    public final TextView consentCheckBoxText;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView consentTextView;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField cvvEditText;
    @NonNull
    public final ImageView defaultBrandButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final ImageView localBrandButton;
    /**
     * The month and year spinners get their enabled state and selected position from the view
     * model in the subclass. The binding attaches no listener that would carry a spinner choice
     * back.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner monthSpinner;
    @NonNull
    public final TextView monthSpinnerSupportingText;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField nameEditText;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner progressBar;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton scanButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner yearSpinner;
    @NonNull
    public final TextView yearSpinnerSupportingText;
    /**
     * Protected so that the subclass setter can assign it directly. It stays null until a model is
     * set. The subclass treats null as consent UI hidden, consent unchecked and inputs enabled.
     */
    @Bindable
    protected CardCaptureNativeViewModel mViewmodel;
    /**
     * While this is null, every label the subclass reads from it resolves to null, so hints and
     * button text are cleared rather than left unchanged.
     */
    @Bindable
    protected CCStringProvider mStringProvider;

    /**
     * Stores each view reference as passed. The subclass supplies them by casting slots of a
     * mapped array, so the parameter order here must stay in step with its cast list.
     */
    protected CaptureCardNativeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout brandToggleButton
            , com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField cardNumberEditText
            , androidx.constraintlayout.widget.Guideline centerGuideline
            , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton confirmButton
            , androidx.constraintlayout.widget.ConstraintLayout consentBox
            , com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch consentCheckBox
            , TextView consentCheckBoxText
            , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView consentTextView
            , com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField cvvEditText
            , ImageView defaultBrandButton
            , androidx.constraintlayout.widget.Guideline endGuideline
            , ImageView localBrandButton
            , androidx.appcompat.widget.AppCompatSpinner monthSpinner
            , TextView monthSpinnerSupportingText
            , com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField nameEditText
            , com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner progressBar
            , com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton scanButton
            , androidx.constraintlayout.widget.Guideline startGuideline
            , androidx.appcompat.widget.AppCompatSpinner yearSpinner
            , TextView yearSpinnerSupportingText
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register. The concrete binding passes six.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandToggleButton = brandToggleButton;
        this.cardNumberEditText = cardNumberEditText;
        this.centerGuideline = centerGuideline;
        this.confirmButton = confirmButton;
        this.consentBox = consentBox;
        this.consentCheckBox = consentCheckBox;
        this.consentCheckBoxText = consentCheckBoxText;
        this.consentTextView = consentTextView;
        this.cvvEditText = cvvEditText;
        this.defaultBrandButton = defaultBrandButton;
        this.endGuideline = endGuideline;
        this.localBrandButton = localBrandButton;
        this.monthSpinner = monthSpinner;
        this.monthSpinnerSupportingText = monthSpinnerSupportingText;
        this.nameEditText = nameEditText;
        this.progressBar = progressBar;
        this.scanButton = scanButton;
        this.startGuideline = startGuideline;
        this.yearSpinner = yearSpinner;
        this.yearSpinnerSupportingText = yearSpinnerSupportingText;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind. Null is
     * accepted and returns the form to its defaults on the next pass.
     */
    public abstract void setViewmodel(@Nullable CardCaptureNativeViewModel viewmodel);

    @Nullable
    public CardCaptureNativeViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setStringProvider(@Nullable CCStringProvider stringProvider);

    @Nullable
    public CCStringProvider getStringProvider() {
        return mStringProvider;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static CaptureCardNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit component. It inflates by layout id and lets the base class
     * create the matching binding.
     */
    @Deprecated
    @NonNull
    public static CaptureCardNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaptureCardNativeFragmentBinding>inflateInternal(inflater, R.layout.capture_card_native_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no container layout
     * parameters until the caller adds it somewhere.
     */
    @NonNull
    public static CaptureCardNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaptureCardNativeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaptureCardNativeFragmentBinding>inflateInternal(inflater, R.layout.capture_card_native_fragment, null, false, component);
    }

    /**
     * Binds a view that has already been inflated from this layout instead of inflating a new one.
     */
    public static CaptureCardNativeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptureCardNativeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding, so the result is cast to this type.
        return (CaptureCardNativeFragmentBinding)bind(component, view, R.layout.capture_card_native_fragment);
    }
}
