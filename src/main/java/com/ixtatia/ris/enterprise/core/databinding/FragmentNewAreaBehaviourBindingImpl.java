/*
 * Binds a screen for setting how a geofenced area behaves to a NewAreaBehaviourViewModel in both
 * directions. LiveData values from the view model fill a name field, seven day check boxes, an
 * "always" switch, two time buttons, a violation radio group, a save button and a spinner, and
 * user edits flow back into the same LiveData. Each observed source owns one bit in mDirtyFlags: a
 * change sets its bit and requests a rebind, and executeBindings later takes the mask and
 * refreshes only the views whose masks intersect it. Clicks on four views pass through numbered
 * OnClickListener instances into _internalCallbackOnClick, which calls the matching view-model
 * method, while an included title bar binding shares the view model, lifecycle owner and rebind
 * passes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour.NewAreaBehaviourViewModel;
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the four click listeners built in the constructor can
 * call back here with their numeric source id.
 */
public class FragmentNewAreaBehaviourBindingImpl extends FragmentNewAreaBehaviourBinding implements OnClickListener.Listener {

    /**
     * Describes the single included layout: the title bar is included under the root (slot 0), and
     * its binding is placed in slot 18 of the 26-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no bound expressions to slots 19 through 25, so mapBindings can
     * still put them in the bindings array that the superclass constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {18},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 19);
        sViewsWithIds.put(R.id.ll_layout, 20);
        sViewsWithIds.put(R.id.txt_progress_1, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.txt_progress_2, 23);
        sViewsWithIds.put(R.id.shadow_top, 24);
        sViewsWithIds.put(R.id.shadow_bottom, 25);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Shown only while the view model is not in edit mode, through the negated isEditMode value.
     */
    private final ConstraintLayout mboundView1;
    /**
     * Shows the timeFrom text, and its clicks reach onTimeFromClicked through source id 2.
     */
    private final MBSecondaryButton mboundView14;
    /**
     * Shows the timeTo text, and its clicks reach onTimeToClicked through source id 3.
     */
    private final MBSecondaryButton mboundView15;
    /**
     * Save spinner, VISIBLE while isSaving is true and GONE otherwise.
     */
    private final MBLoadingSpinner mboundView17;
    /**
     * Container of the day check boxes, hidden while switchAlways is true.
     */
    private final LinearLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Each callback wraps a source id: mCallback9 is 1, mCallback10 is 2, mCallback11 is 3 and
     * mCallback12 is 4. The suffix of the field name does not match the id, so go by the
     * constructor rather than the name.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener day1androidCheckedAttrChanged = new InverseBindingListener() {
        // Inverse binding for day1: when the check box toggles, its checked state is written into
        // dayMonday. Nothing is written while no view model is set or the LiveData is null. The
        // seven day listeners run in order from day1 for Monday to day7 for Sunday.
        @Override
        public void onChange() {
            // Inverse of viewModel.dayMonday.value
            boolean callbackArg_0 = day1.isChecked();
            // Reads mViewModel when the event fires instead of capturing it, so this listener,
            // attached once, follows any later setViewModel.
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDayMonday = viewModel.getDayMonday();
                if (viewModelDayMonday != null) {
                    // The LiveData change then comes back through onFieldChange id 6 as bit 0x40.
                    // The next pass calls setChecked with the same value, and the adapter skips it
                    // as unchanged, so the round trip ends there.
                    viewModelDayMonday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day2 into dayTuesday, whose change sets bit 0x20.
     */
    private InverseBindingListener day2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dayTuesday.value
            boolean callbackArg_0 = day2.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDayTuesday = viewModel.getDayTuesday();
                if (viewModelDayTuesday != null) {
                    viewModelDayTuesday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day3 into dayWednesday, whose change sets bit 0x200.
     */
    private InverseBindingListener day3androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dayWednesday.value
            boolean callbackArg_0 = day3.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDayWednesday = viewModel.getDayWednesday();
                if (viewModelDayWednesday != null) {
                    viewModelDayWednesday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day4 into dayThursday, whose change sets bit 0x4000.
     */
    private InverseBindingListener day4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dayThursday.value
            boolean callbackArg_0 = day4.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDayThursday = viewModel.getDayThursday();
                if (viewModelDayThursday != null) {
                    viewModelDayThursday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day5 into dayFriday, whose change sets bit 0x800.
     */
    private InverseBindingListener day5androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dayFriday.value
            boolean callbackArg_0 = day5.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDayFriday = viewModel.getDayFriday();
                if (viewModelDayFriday != null) {
                    viewModelDayFriday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day6 into daySaturday, whose change sets bit 0x1.
     */
    private InverseBindingListener day6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.daySaturday.value
            boolean callbackArg_0 = day6.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDaySaturday = viewModel.getDaySaturday();
                if (viewModelDaySaturday != null) {
                    viewModelDaySaturday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for day7 into daySunday, whose change sets bit 0x10.
     */
    private InverseBindingListener day7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.daySunday.value
            boolean callbackArg_0 = day7.isChecked();
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelDaySunday = viewModel.getDaySunday();
                if (viewModelDaySunday != null) {
                    viewModelDaySunday.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the field's current text, read through WidgetBindingsKt.getTextValue, into name. The
     * change sets bit 0x8000, and executeBindings then writes the value back into etName.
     */
    private InverseBindingListener etNametextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            String callbackArg_0 = WidgetBindingsKt.getTextValue(etName);
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();
                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes the switch state into switchAlways. The change sets bit 0x2000, which in the next
     * pass both shows or hides the day container and applies the checked state again.
     */
    private InverseBindingListener swalwayscheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.switchAlways.value
            boolean callbackArg_0 = WidgetBindingsKt.getChecked(swalways);
            NewAreaBehaviourViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelSwitchAlways = viewModel.getSwitchAlways();
                if (viewModelSwitchAlways != null) {
                    viewModelSwitchAlways.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mask of pending work, always read and written inside synchronized(this). Bits 0 to 15 match
     * the local field ids in onFieldChange, 0x10000 marks a new view model and 0x20000 a full
     * rebind. The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 26-element array using sIncludes and
     * sViewsWithIds, and the private constructor then unpacks it.
     */
    public FragmentNewAreaBehaviourBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 as the count of observable local fields, matching ids 0 to 15 used by
     * updateLiveDataRegistration and onFieldChange. Every cast relies on the slot numbers fixed by
     * the layout and the static block.
     */
    private FragmentNewAreaBehaviourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (ImageView) bindings[3]
            , (MBPrimaryButton) bindings[16]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[13]
            , (View) bindings[22]
            , (MBTextField) bindings[2]
            , (MBRadioGroup) bindings[4]
            , (LinearLayout) bindings[20]
            , (ScrollView) bindings[19]
            , (View) bindings[25]
            , (View) bindings[24]
            , (MBSwitch) bindings[5]
            , (LayoutTitleBarBinding) bindings[18]
            , (ImageView) bindings[21]
            , (TextView) bindings[23]
            );
        // Clears the tags that mapBindings used to find the bound views, so they do not stay on
        // the views.
        this.btnClearName.setTag(null);
        this.btnNext.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.etName.setTag(null);
        this.geofenceViolationsRadioGroup.setTag(null);
        // Views with no id are kept in private fields because only this class updates them.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (MBSecondaryButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (MBSecondaryButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (MBLoadingSpinner) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.swalways.setTag(null);
        // Links the title bar binding to this binding as its container.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 3);
        // Ids 1 to 4 are the values _internalCallbackOnClick switches on.
        mCallback12 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 2);
        // Schedules the first full bind. It must come after every field is assigned, because the
        // bind pass reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of ORing into it. 0x20000 alone is enough because every
        // section mask in executeBindings includes it: for example, 0x20000 & 0x30001 is not zero,
        // so all views and listeners are refreshed.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Invalidates the included title bar too, so it rebinds in the same pass through
        // executeBindingsOn.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or the title bar has its own pending bindings,
     * so a caller gets one answer for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and changes nothing, and a value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NewAreaBehaviourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewAreaBehaviourViewModel ViewModel) {
        // Sets only bit 0x10000, not a full rebind. Every section mask includes 0x10000, so the
        // next pass reads and registers each LiveData on the new model again. Listeners are not
        // attached again, because that is tied to 0x20000 alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the title bar so its LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the index given to
     * updateLiveDataRegistration, and the return value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id order does not follow the view model's fields. Each case must agree with the
        // index used in executeBindings and with the bit its handler sets, which is 1 << id: for
        // example, id 13 maps to 0x2000.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDaySaturday((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSaving((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelViolationType((MutableLiveData<GeofenceViolationType>) object, fieldId);
            case 4 :
                return onChangeViewModelDaySunday((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDayTuesday((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDayMonday((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTimeFrom((MutableLiveData<String>) object, fieldId);
            case 8 :
                // Id 8 is the included title bar, not a LiveData. Its bit 0x100 is left out of the
                // top-level mask 0x3feff, so a title bar change alone skips every view-model read.
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelDayWednesday((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsEditMode((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDayFriday((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTimeTo((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeViewModelSwitchAlways((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelDayThursday((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only when fieldId is BR._all, which is what a LiveData change
     * reports. Any other fieldId returns false, so no rebind follows. Here id 0 sets 0x1 for
     * daySaturday.
     */
    private boolean onChangeViewModelDaySaturday(MutableLiveData<Boolean> ViewModelDaySaturday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSaving(MutableLiveData<Boolean> ViewModelIsSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViolationType(MutableLiveData<GeofenceViolationType> ViewModelViolationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaySunday(MutableLiveData<Boolean> ViewModelDaySunday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayTuesday(MutableLiveData<Boolean> ViewModelDayTuesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayMonday(MutableLiveData<Boolean> ViewModelDayMonday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeFrom(MutableLiveData<String> ViewModelTimeFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which falls outside every section mask in executeBindings. The title bar
     * refreshes itself through executeBindingsOn.
     */
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayWednesday(MutableLiveData<Boolean> ViewModelDayWednesday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(MutableLiveData<Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayFriday(MutableLiveData<Boolean> ViewModelDayFriday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeTo(MutableLiveData<String> ViewModelTimeTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwitchAlways(MutableLiveData<Boolean> ViewModelSwitchAlways, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayThursday(MutableLiveData<Boolean> ViewModelDayThursday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads each dirty LiveData, registering it again, into locals,
     * then it pushes those locals into views. Each view is written only when its own bit, 0x10000
     * or 0x20000 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during the pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once for the whole pass. A null view model leaves each local at its
        // default (false, null or 0), so views are reset rather than skipped.
        NewAreaBehaviourViewModel viewModel = mViewModel;
        boolean viewModelDaySaturdayValue = false;
        String viewModelButtonTextValue = null;
        // viewModel.isSaving.value ? View.VISIBLE : View.GONE
        int viewModelSaveSpinnerVisibility = 0;
        int viewModelViolationTypeOrdinal = 0;
        boolean viewModelDaySundayValue = false;
        boolean viewModelDayTuesdayValue = false;
        boolean viewModelDayMondayValue = false;
        String viewModelTimeFromValue = null;
        boolean viewModelDayWednesdayValue = false;
        // !viewModel.isEditMode.value
        boolean viewModelIsNotEditMode = false;
        boolean viewModelDayFridayValue = false;
        List<String> viewModelViolationOptions = null;
        String viewModelTimeToValue = null;
        boolean viewModelSwitchAlwaysValue = false;
        // viewModel.switchAlways.value ? View.GONE : View.VISIBLE
        int viewModelDaysVisibility = 0;
        boolean viewModelDayThursdayValue = false;
        String viewModelNameValue = null;

        // 0x3feff covers bits 0 to 17 except 0x100, so a change to the title bar alone skips this
        // whole read phase.
        if ((dirtyFlags & 0x3feffL) != 0) {
            // Each block fetches its LiveData again and passes it with its id to
            // updateLiveDataRegistration, which moves the observer to the current instance or
            // drops it when the instance is null. For example, setViewModel sets 0x10000, and
            // 0x10000 & 0x30001 is not zero, so Saturday is registered on the new model.
            if ((dirtyFlags & 0x30001L) != 0) {
                MutableLiveData<Boolean> viewModelDaySaturday = null;
                if (viewModel != null) {
                    viewModelDaySaturday = viewModel.getDaySaturday();
                }
                updateLiveDataRegistration(0, viewModelDaySaturday);
                // safeUnbox turns a null Boolean into false, so a day with no value is shown
                // unchecked.
                viewModelDaySaturdayValue = ViewDataBinding.safeUnbox(viewModelDaySaturday != null ? viewModelDaySaturday.getValue() : null);
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                MutableLiveData<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonText();
                }
                updateLiveDataRegistration(1, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextValue = viewModelButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                MutableLiveData<Boolean> viewModelIsSaving = null;
                if (viewModel != null) {
                    viewModelIsSaving = viewModel.isSaving();
                }
                updateLiveDataRegistration(2, viewModelIsSaving);
                boolean viewModelIsSavingValue = ViewDataBinding.safeUnbox(viewModelIsSaving != null ? viewModelIsSaving.getValue() : null);
                // Records the branch taken in bit 0x200000 or 0x100000 of the local mask. The
                // visible result is a spinner that is VISIBLE while saving and GONE otherwise,
                // with null counted as not saving.
                dirtyFlags |= viewModelIsSavingValue ? 0x200000L : 0x100000L;
                viewModelSaveSpinnerVisibility = viewModelIsSavingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                MutableLiveData<GeofenceViolationType> viewModelViolationType = null;
                if (viewModel != null) {
                    viewModelViolationType = viewModel.getViolationType();
                }
                updateLiveDataRegistration(3, viewModelViolationType);
                GeofenceViolationType viewModelViolationTypeValue = null;
                if (viewModelViolationType != null) {
                    viewModelViolationTypeValue = viewModelViolationType.getValue();
                }
                // Uses the enum ordinal as the radio index. A null LiveData or a null value leaves
                // index 0.
                if (viewModelViolationTypeValue != null) {
                    viewModelViolationTypeOrdinal = viewModelViolationTypeValue.ordinal();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                MutableLiveData<Boolean> viewModelDaySunday = null;
                if (viewModel != null) {
                    viewModelDaySunday = viewModel.getDaySunday();
                }
                updateLiveDataRegistration(4, viewModelDaySunday);
                viewModelDaySundayValue = ViewDataBinding.safeUnbox(viewModelDaySunday != null ? viewModelDaySunday.getValue() : null);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                MutableLiveData<Boolean> viewModelDayTuesday = null;
                if (viewModel != null) {
                    viewModelDayTuesday = viewModel.getDayTuesday();
                }
                updateLiveDataRegistration(5, viewModelDayTuesday);
                viewModelDayTuesdayValue = ViewDataBinding.safeUnbox(viewModelDayTuesday != null ? viewModelDayTuesday.getValue() : null);
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                MutableLiveData<Boolean> viewModelDayMonday = null;
                if (viewModel != null) {
                    viewModelDayMonday = viewModel.getDayMonday();
                }
                updateLiveDataRegistration(6, viewModelDayMonday);
                viewModelDayMondayValue = ViewDataBinding.safeUnbox(viewModelDayMonday != null ? viewModelDayMonday.getValue() : null);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                MutableLiveData<String> viewModelTimeFrom = null;
                if (viewModel != null) {
                    viewModelTimeFrom = viewModel.getTimeFrom();
                }
                updateLiveDataRegistration(7, viewModelTimeFrom);
                if (viewModelTimeFrom != null) {
                    viewModelTimeFromValue = viewModelTimeFrom.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                MutableLiveData<Boolean> viewModelDayWednesday = null;
                if (viewModel != null) {
                    viewModelDayWednesday = viewModel.getDayWednesday();
                }
                updateLiveDataRegistration(9, viewModelDayWednesday);
                viewModelDayWednesdayValue = ViewDataBinding.safeUnbox(viewModelDayWednesday != null ? viewModelDayWednesday.getValue() : null);
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                MutableLiveData<Boolean> viewModelIsEditMode = null;
                if (viewModel != null) {
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                updateLiveDataRegistration(10, viewModelIsEditMode);
                // Negates isEditMode with null treated as false, so a missing value gives true and
                // mboundView1 is shown.
                viewModelIsNotEditMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelIsEditMode != null
                        ? viewModelIsEditMode.getValue() : null)));
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                MutableLiveData<Boolean> viewModelDayFriday = null;
                if (viewModel != null) {
                    viewModelDayFriday = viewModel.getDayFriday();
                }
                updateLiveDataRegistration(11, viewModelDayFriday);
                viewModelDayFridayValue = ViewDataBinding.safeUnbox(viewModelDayFriday != null ? viewModelDayFriday.getValue() : null);
            }
            // violationOptions is a plain List, not LiveData. It is read only on a full rebind or
            // a new view model, and nothing observes later changes to it.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                viewModelViolationOptions = viewModel.getViolationOptions();
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                MutableLiveData<String> viewModelTimeTo = null;
                if (viewModel != null) {
                    viewModelTimeTo = viewModel.getTimeTo();
                }
                updateLiveDataRegistration(12, viewModelTimeTo);
                if (viewModelTimeTo != null) {
                    viewModelTimeToValue = viewModelTimeTo.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                MutableLiveData<Boolean> viewModelSwitchAlways = null;
                if (viewModel != null) {
                    viewModelSwitchAlways = viewModel.getSwitchAlways();
                }
                updateLiveDataRegistration(13, viewModelSwitchAlways);
                viewModelSwitchAlwaysValue = ViewDataBinding.safeUnbox(viewModelSwitchAlways != null ? viewModelSwitchAlways.getValue() : null);
                // A true switchAlways hides the day container (GONE), and false or null shows it.
                // The chosen branch is recorded in bit 0x80000 or 0x40000.
                dirtyFlags |= viewModelSwitchAlwaysValue ? 0x80000L : 0x40000L;
                viewModelDaysVisibility = viewModelSwitchAlwaysValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                MutableLiveData<Boolean> viewModelDayThursday = null;
                if (viewModel != null) {
                    viewModelDayThursday = viewModel.getDayThursday();
                }
                updateLiveDataRegistration(14, viewModelDayThursday);
                viewModelDayThursdayValue = ViewDataBinding.safeUnbox(viewModelDayThursday != null ? viewModelDayThursday.getValue() : null);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                MutableLiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(15, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners are attached only on a full rebind (0x20000). They read mViewModel when
            // they fire, so setViewModel does not need to attach them again.
            this.btnClearName.setOnClickListener(mCallback9);
            this.btnNext.setOnClickListener(mCallback12);
            // Passes null as the plain checked-change listener and the inverse listener as the
            // attribute-change hook, so toggles flow only into the view model.
            CompoundButtonBindingAdapter.setListeners(this.day1, null, day1androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day2, null, day2androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day3, null, day3androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day4, null, day4androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day5, null, day5androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day6, null, day6androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.day7, null, day7androidCheckedAttrChanged);
            // Hooks the text field so that edits run etNametextAttrChanged and reach name.
            WidgetBindingsKt.setTextFieldListener(this.etName, etNametextAttrChanged);
            this.mboundView14.setOnClickListener(mCallback10);
            this.mboundView15.setOnClickListener(mCallback11);
            WidgetBindingsKt.setCheckedListener(this.swalways, swalwayscheckedAttrChanged);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // The label of the save button comes from buttonText and is updated only when bit 0x2
            // or the model bits are set.
            this.btnNext.setText(viewModelButtonTextValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // day1 to day7 map Monday to Sunday. The adapter writes the state only when it differs
            // from the current one, which keeps a user toggle from looping back.
            CompoundButtonBindingAdapter.setChecked(this.day1, viewModelDayMondayValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day2, viewModelDayTuesdayValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day3, viewModelDayWednesdayValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day4, viewModelDayThursdayValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day5, viewModelDayFridayValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day6, viewModelDaySaturdayValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.day7, viewModelDaySundayValue);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // Writes name back into the field whenever name or the model changes, and passes the
            // value through unchanged even when it is null.
            this.etName.setText(viewModelNameValue);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // Preselects the radio at the violationType ordinal, which is 0 when the value is
            // absent.
            this.geofenceViolationsRadioGroup.setPreSelectedIndex(viewModelViolationTypeOrdinal);
        }
        // Sets the radio options and hands the same view model to the title bar, only on a full
        // rebind or a new view model.
        if ((dirtyFlags & 0x30000L) != 0) {
            WidgetBindingsKt.radioOptions(this.geofenceViolationsRadioGroup, viewModelViolationOptions);
            this.titleBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // Runs !isEditMode through convertBooleanToVisibility, so this container shows outside
            // edit mode.
            this.mboundView1.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelIsNotEditMode));
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // Copies the timeFrom text onto its button. The timeTo text goes to mboundView15 below
            // under bit 0x1000.
            this.mboundView14.setText(viewModelTimeFromValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.mboundView15.setText(viewModelTimeToValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Uses the visibility computed from isSaving, which is GONE when no view model is set.
            this.mboundView17.setVisibility(viewModelSaveSpinnerVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // Updates the day container's visibility and the switch's checked state together from
            // the same switchAlways value.
            this.mboundView6.setVisibility(viewModelDaysVisibility);
            WidgetBindingsKt.setChecked(this.swalways, viewModelSwitchAlwaysValue);
        }
        // Runs the title bar's pending bindings after this layout's own updates.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids are fixed in the constructor: 1 is btnClearName, 2 is mboundView14, 3 is
        // mboundView15 and 4 is btnNext. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                NewAreaBehaviourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Clearing the name is done by the view model. Any new name value comes back
                    // through bit 0x8000 into etName.
                    viewModel.onClearNameClicked();
                }
                break;
            }
            case 2: {
                NewAreaBehaviourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The view model handles the start-time click, and any new timeFrom value
                    // reaches mboundView14 through bit 0x80.
                    viewModel.onTimeFromClicked();
                }
                break;
            }
            case 3: {
                NewAreaBehaviourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The view model handles the end-time click, and any new timeTo value reaches
                    // mboundView15 through bit 0x1000.
                    viewModel.onTimeToClicked();
                }
                break;
            }
            case 4: {
                NewAreaBehaviourViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // btnNext triggers save. isSaving then drives the spinner through bit 0x4.
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.daySaturday
        flag 1 (0x2L): viewModel.buttonText
        flag 2 (0x4L): viewModel.isSaving
        flag 3 (0x8L): viewModel.violationType
        flag 4 (0x10L): viewModel.daySunday
        flag 5 (0x20L): viewModel.dayTuesday
        flag 6 (0x40L): viewModel.dayMonday
        flag 7 (0x80L): viewModel.timeFrom
        flag 8 (0x100L): titleBar
        flag 9 (0x200L): viewModel.dayWednesday
        flag 10 (0x400L): viewModel.isEditMode
        flag 11 (0x800L): viewModel.dayFriday
        flag 12 (0x1000L): viewModel.timeTo
        flag 13 (0x2000L): viewModel.switchAlways
        flag 14 (0x4000L): viewModel.dayThursday
        flag 15 (0x8000L): viewModel.name
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
