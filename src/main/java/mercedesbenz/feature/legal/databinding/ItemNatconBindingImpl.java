/*
 * Binds a NatconItem to a row layout: the item's text fills the description view, its checked flag
 * sets the checkbox, and its errorVisible flag sets the checkbox error state. Three observation
 * slots follow the item (0), item.checked (1) and item.errorVisible (2). A change in any slot sets
 * a dirty bit and schedules executeBindings, which takes a snapshot of the bits and rewrites only
 * the views whose mask matches. User toggles run the other way, from the checkbox listener through
 * _internalCallbackOnCheckedChanged to item.onCheckedChanged.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNatconBindingImpl extends ItemNatconBinding implements mercedesbenz.feature.legal.generated.callback.CheckedChangedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the item was replaced or fully changed, 0x2 means item.checked
     * changed, 0x4 means item.errorVisible changed, and 0x8 is a full rebind from invalidateAll.
     * Every later read and write of this field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener object lasts for the life of the binding; it is attached to the checkbox only
     * on a full pass (bit 0x8), not when the item changes.
     */
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener checkedChangedCallback;

    public ItemNatconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNatconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // listeners
        checkedChangedCallback = new mercedesbenz.feature.legal.generated.callback.CheckedChangedListener(this, 1);
        // Sets bit 0x8, the only bit that installs the checked listener and link handling in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
        if (mercedesbenz.feature.legal.BR.item == variableId) {
            setItem((mercedesbenz.feature.legal.tou.natcon.items.NatconItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable mercedesbenz.feature.legal.tou.natcon.items.NatconItem Item) {
        // Slot 0 now watches the new item, and the previous item no longer reaches onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(mercedesbenz.feature.legal.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((mercedesbenz.feature.legal.tou.natcon.items.NatconItem) object, fieldId);
            case 1 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(mercedesbenz.feature.legal.tou.natcon.items.NatconItem Item, int fieldId) {
        // Only a whole-object notification (_all) marks the item dirty; a change reported under a
        // single property id returns false, and the views stay as they are.
        if (fieldId == mercedesbenz.feature.legal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == mercedesbenz.feature.legal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemErrorVisible(androidx.databinding.ObservableBoolean ItemErrorVisible, int fieldId) {
        if (fieldId == mercedesbenz.feature.legal.BR._all) {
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
        // Copying and zeroing the bits in one locked step means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemText = null;
        mercedesbenz.feature.legal.tou.natcon.items.NatconItem Item = mItem;
        boolean itemChecked = false;
        boolean itemErrorVisible = false;

        if ((dirtyFlags & 0x9L) != 0) {


                if (Item != null) {
                    // read Item.text
                    itemText = Item.getText();
                }
        }
        // 0xb covers the item, checked and full bits. Example: only item.checked flips, so the
        // snapshot is 0x2; 0x2 & 0x9 and 0x2 & 0xd are 0, while 0x2 & 0xb is 0x2, so only the
        // checkbox state is re-read and re-applied.
        if ((dirtyFlags & 0xbL) != 0) {

                androidx.databinding.ObservableBoolean ItemChecked = null;
                if (Item != null) {
                    // read Item.checked
                    ItemChecked = Item.getChecked();
                }
                // Runs on every matching pass, so slot 1 follows whichever ObservableBoolean the
                // current item returns.
                updateRegistration(1, ItemChecked);


                if (ItemChecked != null) {
                    // read Item.checked.get()
                    itemChecked = ItemChecked.get();
                }
        }
        // 0xd covers the item, errorVisible and full bits; with no item or no observable, the
        // error flag stays false.
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.ObservableBoolean ItemErrorVisible = null;
                if (Item != null) {
                    // read Item.errorVisible
                    ItemErrorVisible = Item.getErrorVisible();
                }
                updateRegistration(2, ItemErrorVisible);


                if (ItemErrorVisible != null) {
                    // read Item.errorVisible.get()
                    itemErrorVisible = ItemErrorVisible.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, itemChecked);
        }
        // Neither call reads item data, so both run only when bit 0x8 is set, normally on the
        // first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, (com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener)checkedChangedCallback);
            mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvDescription, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setEmptyError(this.checkbox, itemErrorVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean checked) {
        // inlined
        mercedesbenz.feature.legal.tou.natcon.items.NatconItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        // mItem is read at toggle time, so a toggle after setItem(null) is dropped, and one after
        // a swap reaches the new item.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {




            Item.onCheckedChanged(checked);
        }
    }
}
