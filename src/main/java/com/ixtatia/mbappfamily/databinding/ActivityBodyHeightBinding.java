/*
 * Declares the abstract binding for the activity_body_height layout: final references to its
 * buttons, slider, tick views, texts and containers, plus a bindable BodyHeightViewModel. The
 * static inflate and bind factories pass that layout id to the ViewDataBinding runtime, which
 * builds the concrete subclass and fills these fields through the protected constructor.
 * Subclasses must implement setModel, while getModel returns whatever was last stored in mModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.slider.MBSlider;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public abstract class ActivityBodyHeightBinding extends ViewDataBinding {

    /**
     * Every public view field is final and is assigned exactly once in the constructor, so the
     * references stay fixed for the binding's lifetime.
     */
    @NonNull
    public final ImageView btnMinus;
    @NonNull
    public final ImageView btnPlus;
    @NonNull
    public final MBSecondaryButton btnReset;
    @NonNull
    public final MBPrimaryButton btnSave;
    @NonNull
    public final ConstraintLayout descriptionContainer;
    @NonNull
    public final View dividerSliderHeadline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHeaderDescriptionEnd;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final MBElevatedConstraintLayout rootButtons;
    @NonNull
    public final MBElevatedConstraintLayout rootSlider;
    @NonNull
    public final MBSlider slider;
    @NonNull
    public final View tickCenter;
    @NonNull
    public final View tickEnd;
    @NonNull
    public final View tickStart;
    @NonNull
    public final MBBody1TextView tvHeaderDescription;
    @NonNull
    public final MBOverlineTextView tvHeaderSlider;
    @NonNull
    public final MBHeadline4SerifTextView tvHeaderTitle;
    @NonNull
    public final MBSubtitle2TextView tvMax;
    @NonNull
    public final MBSubtitle2TextView tvMin;
    @NonNull
    public final MBBody2TextView tvSettingsDescription;
    @NonNull
    public final MBSubtitle2TextView tvValue;
    @Bindable
    protected BodyHeightViewModel mModel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses; the views arrive already
     * resolved from the inflated layout.
     */
    protected ActivityBodyHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnMinus, ImageView btnPlus, MBSecondaryButton btnReset, MBPrimaryButton btnSave,
        ConstraintLayout descriptionContainer, View dividerSliderHeadline,
        androidx.constraintlayout.widget.Guideline guidelineHeaderDescriptionEnd,
        ImageView ivHeader, ImageView ivInfoIcon, MBElevatedConstraintLayout rootButtons,
        MBElevatedConstraintLayout rootSlider, MBSlider slider, View tickCenter, View tickEnd,
        View tickStart, MBBody1TextView tvHeaderDescription, MBOverlineTextView tvHeaderSlider,
        MBHeadline4SerifTextView tvHeaderTitle, MBSubtitle2TextView tvMax, MBSubtitle2TextView tvMin,
        MBBody2TextView tvSettingsDescription, MBSubtitle2TextView tvValue) {
        // The superclass must be set up before any field is assigned, and it takes only the
        // component, root and slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.descriptionContainer = descriptionContainer;
        this.dividerSliderHeadline = dividerSliderHeadline;
        this.guidelineHeaderDescriptionEnd = guidelineHeaderDescriptionEnd;
        this.ivHeader = ivHeader;
        this.ivInfoIcon = ivInfoIcon;
        this.rootButtons = rootButtons;
        this.rootSlider = rootSlider;
        this.slider = slider;
        this.tickCenter = tickCenter;
        this.tickEnd = tickEnd;
        this.tickStart = tickStart;
        this.tvHeaderDescription = tvHeaderDescription;
        this.tvHeaderSlider = tvHeaderSlider;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.tvSettingsDescription = tvSettingsDescription;
        this.tvValue = tvValue;
    }

    /**
     * Implemented by the generated subclass, and accepts null.
     */
    public abstract void setModel(@Nullable BodyHeightViewModel viewModel);

    @Nullable
    public BodyHeightViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityBodyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil instead of an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_body_height, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ActivityBodyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_body_height, into root when attachToRoot is true, and returns the
        // binding created for it, typed through the generic parameter.
        return ViewDataBinding.<ActivityBodyHeightBinding>inflateInternal(inflater, R.layout.activity_body_height, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBodyHeightBinding inflate(@NonNull LayoutInflater inflater) {
        // A variant with no parent that uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_body_height, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ActivityBodyHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityBodyHeightBinding>inflateInternal(inflater, R.layout.activity_body_height, null, false, component);
    }

    public static ActivityBodyHeightBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ActivityBodyHeightBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout id and casts the result to this
        // type.
        return (ActivityBodyHeightBinding)bind(component, view, R.layout.activity_body_height);
    }
}
