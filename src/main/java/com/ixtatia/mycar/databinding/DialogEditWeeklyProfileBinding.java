/*
 * Declares the typed view fields and the bindable view model for the dialog_edit_weekly_profile
 * layout, on top of the data binding runtime. The concrete subclass evaluates the expressions and
 * pushes values into these views. Every inflate and bind overload ends in ViewDataBinding with
 * this layout id, and the shorter ones fill in DataBindingUtil's default component. getViewModel
 * returns whatever setViewModel last stored, which is null until one is set.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel;

public abstract class DialogEditWeeklyProfileBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MBPrimaryTextButton btnNegative;

    @NonNull
    public final MBPrimaryTextButton btnPositive;

    /**
     * day1 to day7 are the weekday check boxes. The subclass binds them to the model's selected
     * days, Monday through Sunday in order.
     */
    @NonNull
    public final CheckBox day1;

    @NonNull
    public final CheckBox day2;

    @NonNull
    public final CheckBox day3;

    @NonNull
    public final CheckBox day4;

    @NonNull
    public final CheckBox day5;

    @NonNull
    public final CheckBox day6;

    @NonNull
    public final CheckBox day7;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final MBOverlineTextView repeat;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topDivider;

    @Bindable
    protected EditWeeklyProfileViewModel mViewModel;

    /**
     * _localFieldCount tells the runtime how many observable sources the subclass will watch. The
     * subclass passes 3, one for each LiveData it registers.
     */
    protected DialogEditWeeklyProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bottomDivider, MBPrimaryTextButton btnNegative,
            MBPrimaryTextButton btnPositive, CheckBox day1, CheckBox day2, CheckBox day3,
            CheckBox day4, CheckBox day5, CheckBox day6, CheckBox day7, View middleDivider,
            MBOverlineTextView repeat, TimePicker timePicker, TextView title, View topDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.middleDivider = middleDivider;
        this.repeat = repeat;
        this.timePicker = timePicker;
        this.title = title;
        this.topDivider = topDivider;
    }

    public abstract void setViewModel(@Nullable EditWeeklyProfileViewModel viewModel);

    @Nullable
    public EditWeeklyProfileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then takes the same path as the deprecated overload
        // below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds the resulting views, returning the
        // instance that matches this layout id.
        return ViewDataBinding.<DialogEditWeeklyProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_weekly_profile, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditWeeklyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogEditWeeklyProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_weekly_profile, null, false, component);
    }

    @NonNull
    public static DialogEditWeeklyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditWeeklyProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding class for this layout id and builds
        // it over view. The cast holds because this layout resolves to this class.
        return (DialogEditWeeklyProfileBinding)bind(component, view, R.layout.dialog_edit_weekly_profile);
    }
}
