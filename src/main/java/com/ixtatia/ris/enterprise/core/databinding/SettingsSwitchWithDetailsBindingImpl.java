/*
 * Binds a settings row that has a switch to its layout: it holds the root ConstraintLayout, a
 * margin view, two text views and a switch, and writes model values into them. Changes come in
 * through setItem or through observable-field notices that onFieldChange routes, and each one sets
 * a bit in mDirtyFlags. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1 is the item itself, 0x2 its enabled field, 0x4 its
 * secondTextDisplay field, 0x8 its checked field, and 0x10 a full rebind that also installs
 * listeners. A user toggle flows back two ways: checkedCallback calls the item's
 * onSwitchSettingChanged, and the inverse listener writes the switch state into item.checked.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.core.generated.callback.OnCheckedChangeListener;

/**
 * Implementing OnCheckedChangeListener.Listener lets checkedCallback, built with this instance and
 * source id 1, forward switch toggles to _internalCallbackOnCheckedChanged1.
 */
public class SettingsSwitchWithDetailsBindingImpl extends SettingsSwitchWithDetailsBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedCallback;

    public SettingsSwitchWithDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array indexed 0 to 4; both static
        // tables are null, so there are no included layouts and no views mapped by ID only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsSwitchWithDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange;
        // array index 4 is the margin view, 1 the primary text, 3 the secondary text, 2 the
        // switch, and 0 the root.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[2]
            );
        // Each mapped view's tag is reset to null now that the view is held in a field.
        this.marginView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.switchActivation.setTag(null);
        // Ties this binding to the root view so later lookups on that view return this instance.
        setRootTag(root);
        // listeners
        checkedCallback = new com.ixtatia.ris.enterprise.core.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first pass with the full-rebind bit, so the initial bind also installs the
        // switch listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x10 is inside every mask that executeBindings
                // tests (0x11, 0x13, 0x15, 0x19, 0x10), so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and changes nothing, while a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails Item) {
        // Observes the new item in slot 0 so its notices reach onChangeItem; a null item clears
        // the slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass reads every value derived from the item
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots passed to updateRegistration; a true result means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails) object, fieldId);
            case 1 :
                return onChangeItemEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemSecondTextDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails Item, int fieldId) {
        // BR._all marks the whole item changed, while a BR.checked notice from the item sets only
        // 0x8, so only the switch's checked state is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all notice from the enabled field sets bit 0x2; any other id returns false and
     * triggers no rebind. The same pattern holds for the two fields below, with bits 0x4 and 0x8.
     */
    private boolean onChangeItemEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ItemEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecondTextDisplay(androidx.databinding.ObservableField<java.lang.String> ItemSecondTextDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableField<java.lang.Boolean> ItemChecked, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails Item = mItem;
        java.lang.String itemSecondTextDisplayGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemSecondTextDisplay = null;
        int ItemFirstText = 0;
        boolean itemBottomExtraSpace = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemEnabled = null;
        int colorError = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemChecked = null;
        boolean itemCheckedGet = false;
        boolean itemEnabledGet = false;
        int colorUltramarine50 = 0;

        // 0x1f covers all five bits; without any of them the locals keep their defaults of null, 0
        // and false.
        if ((dirtyFlags & 0x1fL) != 0) {


                // bottomExtraSpace and firstText are plain getters with no observation, so they
                // are read again only when the item changes or on a full rebind; a null item
                // leaves them false and 0.
                if ((dirtyFlags & 0x11L) != 0 && Item != null) {
                    // read item.bottomExtraSpace
                    itemBottomExtraSpace = Item.getBottomExtraSpace();
                    // read item.firstText
                    ItemFirstText = Item.getFirstText();
                }
            if ((dirtyFlags & 0x13L) != 0) {
                if (Item != null) {
                    // read item.enabled
                    ItemEnabled = Item.getEnabled();
                }
                // Slot 1 is re-registered on every pass so that it follows the current item's
                // enabled field; passing null stops observing.
                updateRegistration(1, ItemEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.enabled.get())
                itemEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(ItemEnabled != null ? ItemEnabled.get() : null);
                if((dirtyFlags & 0x13L) != 0) {
                        dirtyFlags |= itemEnabledGet ? 0x140L : 0xa0L;
                }
                // Enabled text uses text_primary and text_secondary. A null field unboxes to
                // false, so both texts get ris_text_disabled and the switch is disabled, for
                // example when enabled.get() returns null.
                colorError = getColorFromResource(primaryText, itemEnabledGet ? R.color.text_primary : R.color.ris_text_disabled);
                colorUltramarine50 = getColorFromResource(secondaryText, itemEnabledGet ? R.color.text_secondary : R.color.ris_text_disabled);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (Item != null) {
                    // read item.secondTextDisplay
                    ItemSecondTextDisplay = Item.getSecondTextDisplay();
                }
                updateRegistration(2, ItemSecondTextDisplay);


                // A null secondTextDisplay field leaves the secondary text null.
                if (ItemSecondTextDisplay != null) {
                    // read item.secondTextDisplay.get()
                    itemSecondTextDisplayGet = ItemSecondTextDisplay.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (Item != null) {
                    // read item.checked
                    ItemChecked = Item.getChecked();
                }
                // Slot 3 follows the checked field; a null field or value unboxes to false, so the
                // switch shows unchecked.
                updateRegistration(3, ItemChecked);


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.checked.get())
                itemCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(ItemChecked != null ? ItemChecked.get() : null);
            }
        }
        // Each view write is guarded by the same mask as its read. For example, if only checked
        // changed the flags are 0x8, so only the 0x19 block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            this.marginView.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(itemBottomExtraSpace));
            // The int overload treats firstText as a string resource id.
            this.primaryText.setText(ItemFirstText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.primaryText.setTextColor(colorError);
            this.secondaryText.setTextColor(colorUltramarine50);
            this.switchActivation.setEnabled(itemEnabledGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemSecondTextDisplayGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter sets the state only when it differs from the switch's current state, so
            // a value that came from the switch does not cause another write.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchActivation, itemCheckedGet);
        }
        // Listeners are installed only on a full rebind (bit 0x10), not on each field change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchActivation, (android.widget.CompoundButton.OnCheckedChangeListener)checkedCallback, (androidx.databinding.InverseBindingListener)switchActivationandroidCheckedAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton button, boolean checked) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails Item = mItem;
        // The item is read once into a local so a concurrent setItem cannot change it mid-call.
        boolean itemOnSwitchSettingChangedCallbackArgBooleanValue = checked;

        // A toggle with no item bound is ignored.
        if (Item != null) {
            // Item.onSwitchSettingChanged(itemOnSwitchSettingChangedCallbackArgBooleanValue)
            Item.onSwitchSettingChanged(itemOnSwitchSettingChangedCallbackArgBooleanValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchActivationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The inverse listener copies the switch state into item.checked; setting that field
        // reports BR._all through slot 3, sets bit 0x8, and the next pass finds the switch already
        // in that state.
        @Override
        public void onChange() {
            // Inverse of item.checked.get() is item.checked.set(switchActivation.isChecked())
            boolean itemCheckedInDB = switchActivation.isChecked();
            // localize variables for thread safety
            // item.checked
            androidx.databinding.ObservableField<java.lang.Boolean> ItemChecked = null;
            // item
            com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitchWithDetails Item = mItem;
            // item != null
            boolean ItemJavaLangObjectNull = false;
            // item.checked != null
            boolean ItemCheckedJavaLangObjectNull = false;



            ItemJavaLangObjectNull = (Item) != (null);
            // If the item or its checked field is null, the switch state is dropped and nothing is
            // written.
            if (ItemJavaLangObjectNull) {




                ItemChecked = Item.getChecked();
                ItemCheckedJavaLangObjectNull = (ItemChecked) != (null);
                if (ItemCheckedJavaLangObjectNull) {




                    ItemChecked.set(itemCheckedInDB);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
