/*
 * Binds a SettingsSlider model to a twelve-view slider row and writes slider moves back into the
 * model. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits under the lock, reads only the model values they cover
 * and pushes them into the views. Four observables are tracked by local field id: the item (0),
 * its sliderValue (1), sliderState (2) and sliderDisplayValue (3). The progress listener is
 * attached only on a full pass and copies progress into item.sliderValue, whose change
 * notification marks bit 0x2 and re-syncs the progress.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.ris.enterprise.core.BR;

public class SettingsSliderBindingImpl extends SettingsSliderBinding {

    /**
     * Both statics are null, so mapBindings has no included layouts to resolve and no views to
     * collect by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The view at bindings[11] has no other field; its visibility follows item.showDivider in
     * executeBindings.
     */
    @NonNull
    private final android.view.View mboundView11;
    // listeners
    private InverseBindingListener settingsSliderandroidProgressAttrChanged = new InverseBindingListener() {
        // Runs when the seek bar reports a progress change. If the item or its sliderValue field
        // is null, the change is dropped. Otherwise the new value notifies local field 1, which
        // sets bit 0x2 so the next pass re-reads it.
        @Override
        public void onChange() {
            // Inverse of item.sliderValue.get()
            //         is item.sliderValue.set((Integer) callbackArg_0)
            int callbackArg_0 = settingsSlider.getProgress();
            // localize variables for thread safety
            // item
            com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider item = mItem;
            // item.sliderValue != null
            boolean itemSliderValueJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.sliderValue
            ObservableField<java.lang.Integer> itemSliderValue = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemSliderValue = item.getSliderValue();

                itemSliderValueJavaLangObjectNull = (itemSliderValue) != (null);
                if (itemSliderValueJavaLangObjectNull) {




                    itemSliderValue.set(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 sliderValue, 0x4 sliderState, 0x8
     * sliderDisplayValue, 0x10 full rebind. Bits from 0x20 up are only ever set on the local copy
     * inside executeBindings. The all-ones start is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects twelve views into bindings, indices 0 to 11, which the private
        // constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observer slot for each local field id, 0 to 3, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ixtatia.mbuikit.widgets.sliders.MBSlider) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[9]
            );
        // Each view's tag is cleared once it has been mapped, and setRootTag then associates this
        // binding with the root view.
        this.indicatorFifth.setTag(null);
        this.indicatorFirst.setTag(null);
        this.indicatorForth.setTag(null);
        this.indicatorSecond.setTag(null);
        this.indicatorThird.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.settingsSlider.setTag(null);
        this.settingsSliderText.setTag(null);
        this.settingsSliderValue.setTag(null);
        this.txtMax.setTag(null);
        this.txtMin.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which is also the pass that attaches the progress listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings (0x11, 0x13, 0x15, 0x19, 0x1f) includes it, so all views are
                // rewritten and the listener is reattached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter before the scheduled
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider Item) {
        // Moves the observer for local field 0 from the old item to the new one (or drops it for
        // null) before storing it, so later callbacks come from the current item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in every data mask, so a new item refreshes all model-driven views and
            // re-registers fields 1 to 3 on its observables. 0x1 & 0x10 is zero, so the listener
            // is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the local field id given to updateRegistration; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider) object, fieldId);
            case 1 :
                return onChangeItemSliderValue((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemSliderState((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemSliderDisplayValue((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. Notifications for
        // single properties of the item return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField reports a set as BR._all, so a new slider value sets 0x2, which only
     * rewrites the progress.
     */
    private boolean onChangeItemSliderValue(ObservableField<java.lang.Integer> ItemSliderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A state change sets 0x4, which re-applies alpha and the enabled state.
     */
    private boolean onChangeItemSliderState(ObservableField<java.lang.Boolean> ItemSliderState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A display-value change sets 0x8, which only rewrites the value label.
     */
    private boolean onChangeItemSliderDisplayValue(ObservableField<java.lang.String> ItemSliderDisplayValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemFourDivision = false;
        java.lang.Boolean itemSliderStateJavaLangBooleanFalse = false;
        java.lang.String itemSliderDisplayValueJavaLangStringNull = null;
        int itemMaxValue = 0;
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider item = mItem;
        ObservableField<java.lang.Integer> itemSliderValue = null;
        float javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha = 0f;
        java.lang.String itemMaxDisplayValue = null;
        ObservableField<java.lang.Boolean> itemSliderState = null;
        java.lang.Boolean itemSliderStateGet = null;
        java.lang.Integer itemSliderValueGet = null;
        int itemSliderValueGetSafeUnbox = 0;
        boolean itemShowDivider = false;
        int itemTitle = 0;
        ObservableField<java.lang.String> itemSliderDisplayValue = null;
        java.lang.String itemMinDisplayValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Plain item properties are re-read only when the item itself changed or on a full
            // pass. With a null item they keep their defaults: false, 0 and null.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (item != null) {
                        // read item.fourDivision
                        itemFourDivision = item.isFourDivision();
                        // read item.maxValue
                        itemMaxValue = item.getMaxValue();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.maxDisplayValue
                        itemMaxDisplayValue = item.getMaxDisplayValue();
                        // read item.showDivider
                        itemShowDivider = item.getShowDivider();
                        // read item.minDisplayValue
                        itemMinDisplayValue = item.getMinDisplayValue();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemFourDivision) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // Example: a slider value change leaves 0x2. Since 0x2 & 0x13 is nonzero, this block
            // runs; since 0x2 & 0x11 is zero, the title, max and labels are left alone.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.sliderValue
                        itemSliderValue = item.getSliderValue();
                    }
                // Re-registers field 1 on whatever sliderValue object the item now holds, so a
                // replaced field is observed and a null one is unregistered.
                updateRegistration(1, itemSliderValue);


                    // A null item, field or value unboxes to 0 through safeUnbox, so progress
                    // falls back to 0.
                    if (itemSliderValue != null) {
                        // read item.sliderValue.get()
                        itemSliderValueGet = itemSliderValue.get();
                    }
                    // read safeUnbox(item.sliderValue.get())
                    itemSliderValueGetSafeUnbox = ViewDataBinding.safeUnbox(itemSliderValueGet);
            }

            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.sliderState
                        itemSliderState = item.getSliderState();
                    }
                updateRegistration(2, itemSliderState);


                    // A null state unboxes to false, which disables the slider and labels and sets
                    // alpha to 0.5.
                    if (itemSliderState != null) {
                        // read item.sliderState.get()
                        itemSliderStateGet = itemSliderState.get();
                    }
                    // read safeUnbox(item.sliderState.get())
                    itemSliderStateJavaLangBooleanFalse = ViewDataBinding.safeUnbox(itemSliderStateGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemSliderStateJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.sliderState.get() ? 1.0f : 0.5f
                    javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha = ((itemSliderStateJavaLangBooleanFalse) ? 1.0f : 0.5f);
            }

            // With a null item, field or value, the value label is given null text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.sliderDisplayValue
                        itemSliderDisplayValue = item.getSliderDisplayValue();
                    }
                updateRegistration(3, itemSliderDisplayValue);


                    if (itemSliderDisplayValue != null) {
                        // read item.sliderDisplayValue.get()
                        itemSliderDisplayValueJavaLangStringNull = itemSliderDisplayValue.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x15L) != 0) {

            // setAlpha is only called from API level 11, so on older builds the indicators and
            // min/max labels keep their layout alpha.
            if (getBuildSdkInt() >= 11) {
                this.indicatorFifth.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.indicatorFirst.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.indicatorForth.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.indicatorSecond.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.indicatorThird.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.txtMax.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
                this.txtMin.setAlpha(javaLangStringItemSliderStateJavaLangBooleanAndroidViewViewAlpha);
            }
            // The slider is enabled through a helper, while the value label uses plain setEnabled;
            // both follow the same unboxed state.
            com.ixtatia.ris.enterprise.mymap.utils.MBSlider.sliderEnable(this.settingsSlider, itemSliderStateJavaLangBooleanFalse);
            this.settingsSliderValue.setEnabled(itemSliderStateJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // In four-division mode the third indicator is set to GONE, leaving the first, second,
            // fourth and fifth.
            this.indicatorThird.setVisibility(itemFourDivision ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView11.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemShowDivider));
            // setMax runs before setProgress later in the same pass, so a progress above the old
            // maximum is not clamped by it.
            this.settingsSlider.setMax(itemMaxValue);
            // itemTitle goes to the int overload of setText, so it is used as a string resource
            // id.
            this.settingsSliderText.setText(itemTitle);
            TextViewBindingAdapter.setText(this.txtMax, itemMaxDisplayValue);
            TextViewBindingAdapter.setText(this.txtMin, itemMinDisplayValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter only sets progress when it differs from the current one, so the
            // listener's write-back does not loop.
            SeekBarBindingAdapter.setProgress(this.settingsSlider, itemSliderValueGetSafeUnbox);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full pass. It passes no start, stop or progress callbacks, so each
            // progress change goes only to the inverse listener.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.settingsSlider, null, null, null, settingsSliderandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.settingsSliderValue, itemSliderDisplayValueJavaLangStringNull);
        }
    }
}
