package com.drasazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drasazo.android.R;

@SuppressWarnings("unused")
abstract public class BottomSheetBaseFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View bottomSheetDivider;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView bottomSheetFragmentContainer;
    @NonNull
    public final android.widget.LinearLayout designBottomSheet;
    @NonNull
    public final android.widget.ImageView dummyIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarFrameLayout;
    @NonNull
    public final android.widget.ImageView toolbarIcon;
    @NonNull
    public final com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView toolbarTitle;

    protected BottomSheetBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bottomSheetDivider
            , androidx.fragment.app.FragmentContainerView bottomSheetFragmentContainer
            , android.widget.LinearLayout designBottomSheet
            , android.widget.ImageView dummyIcon
            , androidx.constraintlayout.widget.ConstraintLayout toolbarFrameLayout
            , android.widget.ImageView toolbarIcon
            , com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetDivider = bottomSheetDivider;
        this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
        this.designBottomSheet = designBottomSheet;
        this.dummyIcon = dummyIcon;
        this.toolbarFrameLayout = toolbarFrameLayout;
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static BottomSheetBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetBaseFragmentBinding>inflateInternal(inflater, R.layout.bottom_sheet_base_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetBaseFragmentBinding>inflateInternal(inflater, R.layout.bottom_sheet_base_fragment, null, false, component);
    }

    public static BottomSheetBaseFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetBaseFragmentBinding)bind(component, view, R.layout.bottom_sheet_base_fragment);
    }
}
