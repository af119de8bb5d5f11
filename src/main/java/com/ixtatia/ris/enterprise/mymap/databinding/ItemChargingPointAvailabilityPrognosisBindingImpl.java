/*
 * Keeps the prognosis item views in step with an AvailabilityPrognosis. It observes the item and
 * four of its LiveData values (busy-level text, hour text, selected day and chart data) in local
 * slots 0 to 4, and each change sets one dirty bit. executeBindings takes a snapshot of those bits
 * and recomputes only the values whose masks they hit. It writes them to the chart, the visibility
 * of the chart container and no-data text, the seven day checkboxes and two text views. Clicks on
 * the day checkboxes return through _internalCallbackOnClick, which passes the matching Day to the
 * current item; bit 0x20 marks a full rebind and is the only bit that attaches those listeners.
 */
package com.ixtatia.ris.enterprise.mymap.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.BR;
import com.ixtatia.ris.enterprise.mymap.R;
import com.ixtatia.ris.enterprise.mymap.utils.ChargingBinding;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;

/**
 * Implementing the Listener interface lets each of the seven callback objects route its click back
 * here, tagged with its own id.
 */
public class ItemChargingPointAvailabilityPrognosisBindingImpl extends ItemChargingPointAvailabilityPrognosisBinding implements com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_info_bubble, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback87;
    @NonNull
    private final View.OnClickListener mCallback86;
    @NonNull
    private final View.OnClickListener mCallback90;
    @NonNull
    private final View.OnClickListener mCallback88;
    @NonNull
    private final View.OnClickListener mCallback91;
    @NonNull
    private final View.OnClickListener mCallback89;
    @NonNull
    private final View.OnClickListener mCallback85;

    public ItemChargingPointAvailabilityPrognosisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 is the root LinearLayout, 1 to 12 are the views with bound values, and
        // 13 is the id-only info bubble.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChargingPointAvailabilityPrognosisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 item, 1 busy-level text, 2 hour text, 3 selected day and 4
        // chart data, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[11]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.chartPopularTimes.setTag(null);
        this.day1.setTag(null);
        this.day2.setTag(null);
        this.day3.setTag(null);
        this.day4.setTag(null);
        this.day5.setTag(null);
        this.day6.setTag(null);
        this.day7.setTag(null);
        this.layoutPrognosisChart.setTag(null);
        // The root LinearLayout at index 0 is kept here because the base class declares no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHighlightedHour.setTag(null);
        this.txtHighlightedHourInfo.setTag(null);
        this.txtNoDataAvailable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 6);
        mCallback88 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 4);
        mCallback91 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 7);
        mCallback89 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 5);
        mCallback85 = new com.ixtatia.ris.enterprise.mymap.generated.callback.OnClickListener(this, 1);
        // Runs after all seven listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests except 0x600, so a full rebind
                // recomputes every value and also attaches the listeners; for example, 0x20 & 0x31
                // = 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x20 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis Item) {
        // Moves the slot-0 observer from the previous item to this one; a null item leaves slot 0
        // unobserved.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is part of masks 0x31, 0x23, 0x25 and 0x29, so a new item refreshes the chart,
            // texts and checkboxes. The listeners stay as they were, because they read mItem only
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings rather than running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id given at registration decides which dirty bit a change sets; an unknown slot
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis) object, fieldId);
            case 1 :
                return onChangeItemSelectedHourBusyLevelFormatted((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSelectedHourFormatted((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemSelectedDay((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day>) object, fieldId);
            case 4 :
                return onChangeItemChartData((androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.BarData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis Item, int fieldId) {
        // Only a whole-object change counts; a single-property notification from the item returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Busy-level text changes set 0x2; among the write masks only 0x23 includes it, so only
     * txtHighlightedHourInfo is rewritten.
     */
    private boolean onChangeItemSelectedHourBusyLevelFormatted(NonNullableLiveData<java.lang.String> ItemSelectedHourBusyLevelFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Hour text changes set 0x4, which mask 0x25 tests for txtHighlightedHour.
     */
    private boolean onChangeItemSelectedHourFormatted(NonNullableLiveData<java.lang.String> ItemSelectedHourFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Selected-day changes set 0x8; among the write masks only 0x29 includes it, so only the
     * checkboxes are recomputed.
     */
    private boolean onChangeItemSelectedDay(NonNullableLiveData<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day> ItemSelectedDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Chart data changes set 0x10, which mask 0x31 catches for the chart, its container and the
     * no-data text.
     */
    private boolean onChangeItemChartData(MutableLiveData<com.github.mikephil.charting.data.BarData> ItemChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and zeroed under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when that view's own mask matched, and in that case its
        // section has already recomputed them.
        java.lang.String itemSelectedHourBusyLevelFormatted = null;
        com.github.mikephil.charting.data.BarData itemChartDataGetValue = null;
        boolean itemSelectedDayMONDAY = false;
        com.ixtatia.mbmobilesdk.service.shared.domain.model.Day itemSelectedDayGetValue = null;
        java.lang.String itemSelectedHourFormatted = null;
        androidx.lifecycle.MutableLiveData<com.github.mikephil.charting.data.BarData> itemChartData = null;
        boolean itemSelectedDaySUNDAY = false;
        boolean itemSelectedDayWEDNESDAY = false;
        boolean itemSelectedDayFRIDAY = false;
        boolean itemSelectedDayTUESDAY = false;
        boolean chartDataIsNullInputChartDataExists = false;
        boolean chartDataIsNullInputChartDataDoesNotExist = false;
        boolean itemSelectedDayTHURSDAY = false;
        boolean itemSelectedDaySATURDAY = false;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosisChartHelper itemChartHelper = null;
        boolean chartDataInt2 = false;
        int viewVISIBLEViewGONE = 0;
        boolean chartDataEntryCount0 = false;
        com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis item = mItem;
        int chartDataEntryCount = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemSelectedHourBusyLevelFormatted1 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> itemSelectedHourFormatted1 = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.mbmobilesdk.service.shared.domain.model.Day> itemSelectedDay1 = null;

        // 0x3f covers bits 0 to 5, meaning any observed change or a full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means item, chart data or full rebind; both the chart helper and the chart
            // LiveData are read from the item.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.chartHelper
                        itemChartHelper = item.getChartHelper();
                        // read item.chartData
                        itemChartData = item.getChartData();
                    }
                    // Re-registers slot 4 on the current chartData LiveData, so replacing the item
                    // also moves the chart observer; null leaves slot 4 unobserved.
                    updateLiveDataRegistration(4, itemChartData);


                    // A null LiveData leaves the value null, which counts as no chart data below.
                    if (itemChartData != null) {
                        // read item.chartData.getValue()
                        itemChartDataGetValue = itemChartData.getValue();
                    }


                    // read chartData != null
                    chartDataIsNullInputChartDataExists = (itemChartDataGetValue) != (null);
                    // read chartData == null
                    chartDataIsNullInputChartDataDoesNotExist = (itemChartDataGetValue) == (null);
                // These bits record which branch each chart ternary takes: non-null data sets
                // 0x200 and 0x400, and null data sets 0x100 and 0x800. They exist only in the
                // local copy, never in mDirtyFlags.
                if((dirtyFlags & 0x31L) != 0) {
                    if(chartDataIsNullInputChartDataExists) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(chartDataIsNullInputChartDataDoesNotExist) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (item != null) {
                        // read item.selectedHourBusyLevelFormatted
                        itemSelectedHourBusyLevelFormatted1 = item.getSelectedHourBusyLevelFormatted();
                    }
                    // Slot 1 is re-registered even with null, so a replaced item stops driving the
                    // old text.
                    updateLiveDataRegistration(1, itemSelectedHourBusyLevelFormatted1);


                    if (itemSelectedHourBusyLevelFormatted1 != null) {
                        // read item.selectedHourBusyLevelFormatted.getValue()
                        itemSelectedHourBusyLevelFormatted = itemSelectedHourBusyLevelFormatted1.getValue();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (item != null) {
                        // read item.selectedHourFormatted
                        itemSelectedHourFormatted1 = item.getSelectedHourFormatted();
                    }
                    updateLiveDataRegistration(2, itemSelectedHourFormatted1);


                    if (itemSelectedHourFormatted1 != null) {
                        // read item.selectedHourFormatted.getValue()
                        itemSelectedHourFormatted = itemSelectedHourFormatted1.getValue();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.selectedDay
                        itemSelectedDay1 = item.getSelectedDay();
                    }
                    updateLiveDataRegistration(3, itemSelectedDay1);


                    // A null selectedDay LiveData or a null value leaves all seven comparisons
                    // false.
                    if (itemSelectedDay1 != null) {
                        // read item.selectedDay.getValue()
                        itemSelectedDayGetValue = itemSelectedDay1.getValue();
                    }


                    // read item.selectedDay.getValue() == Day.MONDAY
                    itemSelectedDayMONDAY = (itemSelectedDayGetValue) == (Day.MONDAY);
                    // read item.selectedDay.getValue() == Day.TUESDAY
                    itemSelectedDayTUESDAY = (itemSelectedDayGetValue) == (Day.TUESDAY);
                    // read item.selectedDay.getValue() == Day.WEDNESDAY
                    itemSelectedDayWEDNESDAY = (itemSelectedDayGetValue) == (Day.WEDNESDAY);
                    // read item.selectedDay.getValue() == Day.THURSDAY
                    itemSelectedDayTHURSDAY = (itemSelectedDayGetValue) == (Day.THURSDAY);
                    // read item.selectedDay.getValue() == Day.FRIDAY
                    itemSelectedDayFRIDAY = (itemSelectedDayGetValue) == (Day.FRIDAY);
                    // read item.selectedDay.getValue() == Day.SATURDAY
                    itemSelectedDaySATURDAY = (itemSelectedDayGetValue) == (Day.SATURDAY);
                    // read item.selectedDay.getValue() == Day.SUNDAY
                    itemSelectedDaySUNDAY = (itemSelectedDayGetValue) == (Day.SUNDAY);
            }
        }
        // 0x600 is set only for non-null data, so getEntryCount is never called on null; for
        // example, 12 entries give chartDataEntryCount0 true and chartDataInt2 false.
        if ((dirtyFlags & 0x600L) != 0) {

                if (itemChartDataGetValue != null) {
                    // read chartData.getEntryCount()
                    chartDataEntryCount = itemChartDataGetValue.getEntryCount();
                }
            if((dirtyFlags & 0x200L) != 0) {
                // read chartData.getEntryCount() > 0
                chartDataEntryCount0 = (chartDataEntryCount) > (0);
            }
            if((dirtyFlags & 0x400L) != 0) {
                // read chartData.getEntryCount() == 0
                chartDataInt2 = (chartDataEntryCount) == (0);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

                // read chartData != null ? chartData.getEntryCount() > 0 : false
                if (!chartDataIsNullInputChartDataExists) {
                    chartDataEntryCount0 = false;
                }
                // read chartData == null ? true : chartData.getEntryCount() == 0
                if (chartDataIsNullInputChartDataDoesNotExist) {
                    chartDataInt2 = true;
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(chartDataEntryCount0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Null and zero-entry data both give GONE; only a positive entry count makes the
                // chart container VISIBLE.
                viewVISIBLEViewGONE = (chartDataEntryCount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // ChargingBinding.setChartData receives the LiveData itself and the helper, not the
            // unwrapped BarData value.
            ChargingBinding.setChartData(this.chartPopularTimes, itemChartData, itemChartHelper);
            this.layoutPrognosisChart.setVisibility(viewVISIBLEViewGONE);
            // chartDataInt2 is true for null or zero-entry data, the exact opposite of the
            // container's visibility condition.
            this.txtNoDataAvailable.setVisibility(BindingConversionsKt.convertBooleanToVisibility(chartDataInt2));
        }
        // Each box is checked only when the selected day equals its constant, so at most one box
        // is checked, and a null day leaves all of them unchecked.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day1, itemSelectedDayMONDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day2, itemSelectedDayTUESDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day3, itemSelectedDayWEDNESDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day4, itemSelectedDayTHURSDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day5, itemSelectedDayFRIDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day6, itemSelectedDaySATURDAY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.day7, itemSelectedDaySUNDAY);
        }
        // Listeners are attached only on a full rebind; later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.day1.setOnClickListener(mCallback85);
            this.day2.setOnClickListener(mCallback86);
            this.day3.setOnClickListener(mCallback87);
            this.day4.setOnClickListener(mCallback88);
            this.day5.setOnClickListener(mCallback89);
            this.day6.setOnClickListener(mCallback90);
            this.day7.setOnClickListener(mCallback91);
        }
        // 0x25 means item, hour text or full rebind.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHighlightedHour, itemSelectedHourFormatted);
        }
        // 0x23 means item, busy-level text or full rebind.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHighlightedHourInfo, itemSelectedHourBusyLevelFormatted);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read from mItem at click time, so a listener keeps working after setItem,
        // and with no item the click does nothing. Cases 1 to 7 pass Monday to Sunday, matching
        // day1 to day7.
        switch(sourceId) {
            case 1: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.MONDAY);
                }
                break;
            }
            case 2: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.TUESDAY);
                }
                break;
            }
            case 3: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.WEDNESDAY);
                }
                break;
            }
            case 4: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.THURSDAY);
                }
                break;
            }
            case 5: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.FRIDAY);
                }
                break;
            }
            case 6: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.SATURDAY);
                }
                break;
            }
            // Id 7 comes from mCallback91, which is attached to day7.
            case 7: {
                // item::setSelectedDay
                com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis itemPojo = mItem;
                boolean itemPojoJavaLangObjectNull = false;



                itemPojoJavaLangObjectNull = (itemPojo) != (null);
                if (itemPojoJavaLangObjectNull) {




                    itemPojo.setSelectedDay(Day.SUNDAY);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selectedHourBusyLevelFormatted
        flag 2 (0x4L): item.selectedHourFormatted
        flag 3 (0x8L): item.selectedDay
        flag 4 (0x10L): item.chartData
        flag 5 (0x20L): null
        flag 6 (0x40L): chartDataEntryCount0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): chartDataEntryCount0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): chartData != null ? chartData.getEntryCount() > 0 : false
        flag 9 (0x200L): chartData != null ? chartData.getEntryCount() > 0 : false
        flag 10 (0x400L): chartData == null ? true : chartData.getEntryCount() == 0
        flag 11 (0x800L): chartData == null ? true : chartData.getEntryCount() == 0
    flag mapping end*/
}
