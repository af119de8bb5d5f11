/*
 * Concrete binding for fragment_asset_picker, where the done button's text follows the string
 * provider. The constructor maps seven view slots, hands them to the parent's fields and calls
 * invalidateAll. setStringProvider sets flag 0x1 and asks for a rebind. executeBindings then takes
 * and clears the dirty flags under the object's lock. If either flag is set, it reads the done
 * button title from the provider and writes it to the button.
 */
package com.drasazo.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasazo.android.BR;
import com.drasazo.android.R;

public class FragmentAssetPickerBindingImpl extends FragmentAssetPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are looked up by id; slot 0 is the root, and slot 1, the done button, has
        // no entry here because it is matched by its binding tag instead.
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.assets_recyclerview, 3);
        sViewsWithIds.put(R.id.buttons_layout, 4);
        sViewsWithIds.put(R.id.asset_picker_add_payment, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public FragmentAssetPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the done button and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAssetPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner) bindings[6]
            , (com.drasazo.android.utils.view.WrappingSwipeRefreshLayout) bindings[2]
            );
        // Clears the tags that marked the done button and the root during inflation.
        this.assetPickerDone.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidate refreshes
                // the button text even when no provider was ever set.
                mDirtyFlags = 0x2L;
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
        if (BR.stringProvider == variableId) {
            setStringProvider((com.drasazo.android.utils.text.CCStringProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringProvider(@Nullable com.drasazo.android.utils.text.CCStringProvider StringProvider) {
        this.mStringProvider = StringProvider;
        synchronized(this) {
            // Flag 0x1 records a provider change; notifyPropertyChanged tells observers of
            // BR.stringProvider and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringProvider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change made while
            // bindings run sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringProviderAssetPickerDoneButtonTitle = null;
        com.drasazo.android.utils.text.CCStringProvider stringProvider = mStringProvider;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null provider the title stays null, so the button's text is set to null
                // rather than skipped.
                if (stringProvider != null) {
                    // read stringProvider.assetPickerDoneButtonTitle
                    stringProviderAssetPickerDoneButtonTitle = stringProvider.getAssetPickerDoneButtonTitle();
                }
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the text is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.assetPickerDone.setText(stringProviderAssetPickerDoneButtonTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
