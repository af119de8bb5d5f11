/*
 * Binds a SettingsSwitch model both ways to a single switch that is the layout's root view.
 * Setting the item or receiving its notifications sets bits in mDirtyFlags. executeBindings then
 * clears those bits and writes the checked state and label. The checked-change listener is
 * attached on the first full pass and writes toggles back through item.setEnabled, whose enabled
 * notification marks bit 0x2 and re-syncs only the checked state.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixtatia.ris.enterprise.core.BR;

public class SettingsSwitchBindingImpl extends SettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private InverseBindingListener switchActivationandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies isChecked into the item's enabled property; with no item set, the toggle is not
        // recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of item.enabled
            //         is item.setEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = switchActivation.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setEnabled(callbackArg_0);
            }
        }
    };
    /**
     * Bits: 0x1 item replaced or fully changed, 0x2 the item's enabled property, 0x4 full rebind.
     * The all-ones start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and bindings[0] is the switch itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SettingsSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixtatia.mbuikit.widgets.switches.MBSwitch) bindings[0]
            );
        this.switchActivation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x7 and 0x5, so a full pass rewrites the checked state
                // and text and attaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch Item, int fieldId) {
        // This model reports single properties: BR.enabled sets 0x2 alone, and any other specific
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemText = 0;
        boolean itemEnabled = false;
        com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch item = mItem;

        // Example: an enabled notification leaves 0x2. Since 0x2 & 0x7 is nonzero, enabled is
        // re-read; since 0x2 & 0x5 is zero, the text is neither re-read nor rewritten.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips setChecked when the switch already has that state, which stops the
            // listener's write-back from bouncing.
            CompoundButtonBindingAdapter.setChecked(this.switchActivation, itemEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // itemText goes to the int overload of setText, so it is used as a string resource id;
            // a null item leaves it at 0.
            this.switchActivation.setText(itemText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full pass. Passing null as the plain listener leaves the inverse
            // listener as the only reaction to toggles.
            CompoundButtonBindingAdapter.setListeners(this.switchActivation, null, switchActivationandroidCheckedAttrChanged);
        }
    }
}
