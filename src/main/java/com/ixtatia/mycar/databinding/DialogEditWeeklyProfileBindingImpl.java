/*
 * Keeps the weekly profile dialog's views in step with an EditWeeklyProfileViewModel by means of
 * dirty bit flags. A new view model, or a change in one of its three LiveData sources (edit mode,
 * selected days, current time), sets a bit and requests a rebind. executeBindings then takes and
 * clears the flags and updates only the views whose mask overlaps that snapshot. Changes also flow
 * back: the time picker's listener writes the chosen time into currentTime. Three click callbacks
 * share one dispatch method that forwards to the model's delete, cancel and save handlers. All
 * listeners are attached only on a full pass after invalidateAll.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings;

public class DialogEditWeeklyProfileBindingImpl extends DialogEditWeeklyProfileBinding implements com.ixtatia.mycar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to slots 13 to 16 of the bindings array.
        // Slots 0 to 12 hold the views that do have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.middle_divider, 14);
        sViewsWithIds.put(R.id.repeat, 15);
        sViewsWithIds.put(R.id.bottom_divider, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image view in slot 2. It is visible according to edit mode, and its click reaches
     * onDeleteClicked through callback source 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Each callback wraps this binding with the source id that _internalCallbackOnClick switches
     * on: mCallback17 carries 1, mCallback18 carries 2 and mCallback19 carries 3.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener timePickerbindTimeAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the picker reports a new time. It reads the time as an int and stores it in
        // viewModel.currentTime. If the view model or its currentTime is null, the value is
        // dropped and nothing else changes.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentTime.value
            //         is viewModel.currentTime.setValue((java.lang.Integer) callbackArg_0)
            int viewModelCurrentTimeValue = TimePickerBindings.bindTimePickerInverseBindingAdapter(timePicker);
            // viewModel
            com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
            // viewModel.currentTime != null
            boolean viewModelCurrentTimeJavaLangObjectNull = false;
            // viewModel.currentTime
            com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> viewModelCurrentTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentTime = viewModel.getCurrentTime();

                viewModelCurrentTimeJavaLangObjectNull = (viewModelCurrentTime) != (null);
                if (viewModelCurrentTimeJavaLangObjectNull) {



                    // If a lifecycle owner is set on this binding, the observer on slot 2 sees
                    // this value. It sets bit 0x4, and the next pass writes the same value back
                    // into the picker.
                    viewModelCurrentTime.setValue((viewModelCurrentTimeValue));
                }
            }
        }
    };

    // dirty flags, all bits set until the first invalidateAll()
    private long mDirtyFlags = -1L;

    public DialogEditWeeklyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 17 views. Slots 13 to 16 come from
        // sViewsWithIds and the rest from the bound views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogEditWeeklyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData sources, matching local field ids 0 to 2. Slot
        // order: 0 root, 1 title, 2 delete image, 3 time picker, 4 to 10 day1 to day7, 11 negative
        // button, 12 positive button, then 13 to 16 the dividers and the repeat label.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[16]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[11]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.view.View) bindings[14]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[15]
            , (android.widget.TimePicker) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.timePicker.setTag(null);
        this.title.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil.getBinding can return it from
        // the root view later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x10 and schedules the first pass, which attaches
        // the listeners and binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone overlaps every mask in executeBindings, so
                // every view group refreshes and the listeners are set again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that all the flag writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 14, the same id that setViewModel notifies. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (14 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 overlaps masks 0x19, 0x1a and 0x1c. Replacing the view model therefore rebinds
            // all three groups and re-registers observers on the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 edit mode, 1 selected
        // days, 2 current time. Returning true makes the runtime request a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInEditMode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDays((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTime((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInEditMode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsInEditMode, int fieldId) {
        // LiveData reports its changes with BR._all, so any new value sets 0x1. Other field ids
        // leave the flags as they are; the two handlers below follow the same rule for 0x2 and
        // 0x4.
        if (fieldId == com.ixtatia.mycar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDays(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day> ViewModelSelectedDays, int fieldId) {
        if (fieldId == com.ixtatia.mycar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTime(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ViewModelCurrentTime, int fieldId) {
        if (fieldId == com.ixtatia.mycar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags in one locked step. A change that arrives
        // while the views are being updated then sets fresh bits for another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day> viewModelSelectedDaysValue = null;
        java.lang.String viewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitleViewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitle = null;
        int viewModelCurrentTimeValue = 0;
        com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsInEditMode = null;
        java.lang.String viewModelIsInEditModeBtnPositiveResourcesGetStringRStringRssmGlobalDoneViewModelIsInEditModeBtnPositiveResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerDoneButton = null;
        boolean viewModelIsInEditModeValue = false;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> viewModelCurrentTime = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day> viewModelSelectedDays = null;

        // 0x1f covers bits 0x1 to 0x10, so the model is read only when at least one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full rebind, a new view model or an edit-mode change
            // each recompute the title, the positive button text and the delete image's
            // visibility.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    // Points slot 0 at the current model's isInEditMode and drops the observer on
                    // any earlier LiveData. A null model clears the slot.
                    updateLiveDataRegistration(0, viewModelIsInEditMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInEditMode.value)
                    viewModelIsInEditModeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInEditMode != null ? viewModelIsInEditMode.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsInEditModeValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isInEditMode.value ? @string/rssm_global_done : @string/mystar_leafpage_zev_departuretime_ntg7_picker_done_button
                    viewModelIsInEditModeBtnPositiveResourcesGetStringRStringRssmGlobalDoneViewModelIsInEditModeBtnPositiveResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerDoneButton = ((viewModelIsInEditModeValue) ? (btnPositive.getResources().getString(R.string.rssm_global_done)) : (btnPositive.getResources().getString(R.string.mystar_leafpage_zev_departuretime_ntg7_picker_done_button)));
                    // read viewModel.isInEditMode.value ? @string/mystar_leafpage_zev_departuretime_ntg7_picker_edit_title : @string/mystar_leafpage_zev_departuretime_ntg7_picker_add_new_title
                    viewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitleViewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitle = ((viewModelIsInEditModeValue) ? (title.getResources().getString(R.string.mystar_leafpage_zev_departuretime_ntg7_picker_edit_title)) : (title.getResources().getString(R.string.mystar_leafpage_zev_departuretime_ntg7_picker_add_new_title)));
            }
            // 0x1a is 0x10 | 0x8 | 0x2 and covers the seven day check boxes.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedDays
                        viewModelSelectedDays = viewModel.getSelectedDays();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedDays);


                    // The list stays null when the model or its LiveData is null, and it is passed
                    // to setDaySelectedByTag as null.
                    if (viewModelSelectedDays != null) {
                        // read viewModel.selectedDays.value
                        viewModelSelectedDaysValue = viewModelSelectedDays.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4. Example: a currentTime change alone leaves 0x4, which
            // gives 0 against 0x19 and 0x1a but 4 against 0x1c, so only the picker is updated; a
            // null time unboxes to 0.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentTime);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentTime.value)
                    viewModelCurrentTimeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTime != null ? viewModelCurrentTime.getValue() : null);
            }
        }
        // Only a full rebind (0x10) installs the click and inverse time listeners. A new view
        // model or a LiveData change does not reinstall them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnNegative.setOnClickListener(mCallback18);
            this.btnPositive.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback17);
            TimePickerBindings.bindRatingChanged(this.timePicker, timePickerbindTimeAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, viewModelIsInEditModeBtnPositiveResourcesGetStringRStringRssmGlobalDoneViewModelIsInEditModeBtnPositiveResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerDoneButton);
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(viewModelIsInEditModeValue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerEditTitleViewModelIsInEditModeTitleTitleResourcesGetStringRStringMystarLeafpageZevDeparturetimeNtg7PickerAddNewTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day1, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.MONDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day2, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.TUESDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day3, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.WEDNESDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day4, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.THURSDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day5, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.FRIDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day6, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.SATURDAY);
            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setDaySelectedByTag(this.day7, viewModelSelectedDaysValue, com.ixtatia.mbmobilesdk.service.shared.domain.model.Day.SUNDAY);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.ixtatia.ris.enterprise.mymap.utils.TimePickerBindings.setTimeToTimePickerView(this.timePicker, viewModelCurrentTimeValue);
        }
    }
    // 1: delete, 2: cancel, 3: save
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.dialog.EditWeeklyProfileViewModel viewModel = mViewModel;



        // Source 1 comes from the delete image, 2 from btnNegative and 3 from btnPositive. With no
        // view model the click is ignored, and a source id that matches no case does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.onDeleteClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onSaveClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
}
