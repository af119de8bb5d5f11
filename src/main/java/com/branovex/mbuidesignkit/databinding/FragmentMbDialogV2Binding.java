/*
 * Public binding API for the dialog fragment layout. It exposes the title and message text views,
 * button group, scroll area, top and bottom containers, dividers and shadow views, plus one
 * bindable MBGenericDialogViewModel variable. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_mb_dialog_v2. bind goes through the data
 * binding mapper, which requires the root tag "layout/fragment_mb_dialog_v2_0". The model is read
 * through getModel, while setModel is left to FragmentMbDialogV2BindingImpl.
 */
package com.branovex.mbuidesignkit.databinding;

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

import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogFragmentButtonGroup;
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTitle2BoldTextView;

public abstract class FragmentMbDialogV2Binding extends ViewDataBinding {
    /**
     * Each view field is final and set once from the constructor arguments.
     */
    @NonNull
    public final LinearLayout contentScroll;
    @NonNull
    public final LinearLayout dialogLayout;
    @NonNull
    public final ScrollView mbDialogScrollview;
    @NonNull
    public final MBBodyTextView tvDialogMessage;
    @NonNull
    public final MBHeadline5SerifTextView tvTitle;
    @NonNull
    public final MBTitle2BoldTextView tvTitleV2;
    @NonNull
    public final DialogFragmentButtonGroup viewButtons;
    @NonNull
    public final FrameLayout viewContainerBottomV2;
    @NonNull
    public final LinearLayout viewContainerButtons;
    @NonNull
    public final FrameLayout viewContainerTopV2;
    @NonNull
    public final MBDivider viewDividerBottom;
    @NonNull
    public final MBDivider viewDividerTop;
    @NonNull
    public final View viewShadowBottom;
    @NonNull
    public final View viewShadowTop;
    @Bindable
    protected MBGenericDialogViewModel mModel;

    /**
     * Implemented by FragmentMbDialogV2BindingImpl, which DataBinderMapperImpl creates for this
     * layout; the annotation allows a null model.
     */
    public abstract void setModel(@Nullable MBGenericDialogViewModel model);

    /**
     * The fourteen views are passed in by the subclass in alphabetical parameter order and stored
     * as they are; _localFieldCount goes to the base class.
     */
    protected FragmentMbDialogV2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentScroll, LinearLayout dialogLayout, ScrollView mbDialogScrollview, MBBodyTextView tvDialogMessage, MBHeadline5SerifTextView tvTitle, MBTitle2BoldTextView tvTitleV2, DialogFragmentButtonGroup viewButtons, FrameLayout viewContainerBottomV2, LinearLayout viewContainerButtons, FrameLayout viewContainerTopV2, MBDivider viewDividerBottom, MBDivider viewDividerTop, View viewShadowBottom, View viewShadowTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentScroll = contentScroll;
        this.dialogLayout = dialogLayout;
        this.mbDialogScrollview = mbDialogScrollview;
        this.tvDialogMessage = tvDialogMessage;
        this.tvTitle = tvTitle;
        this.tvTitleV2 = tvTitleV2;
        this.viewButtons = viewButtons;
        this.viewContainerBottomV2 = viewContainerBottomV2;
        this.viewContainerButtons = viewContainerButtons;
        this.viewContainerTopV2 = viewContainerTopV2;
        this.viewDividerBottom = viewDividerBottom;
        this.viewDividerTop = viewDividerTop;
        this.viewShadowBottom = viewShadowBottom;
        this.viewShadowTop = viewShadowTop;
    }

    /**
     * Returns the field directly, so the result is null until a subclass has assigned mModel.
     */
    @Nullable
    public MBGenericDialogViewModel getModel() {
        return this.mModel;
    }

    @NonNull
    public static FragmentMbDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument overload is for inflating against a parent; it fills in the default
        // component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMbDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mb_dialog_v2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMbDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMbDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached, with no layout
        // params supplied by a parent.
        return (FragmentMbDialogV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mb_dialog_v2, null, false, component);
    }

    public static FragmentMbDialogV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMbDialogV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning FragmentMbDialogV2BindingImpl; a root without
        // the "layout/fragment_mb_dialog_v2_0" tag throws in DataBinderMapperImpl instead.
        return (FragmentMbDialogV2Binding) bind(component, view, R.layout.fragment_mb_dialog_v2);
    }
}
