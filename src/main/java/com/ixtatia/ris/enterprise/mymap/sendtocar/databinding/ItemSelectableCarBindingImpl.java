/*
 * Binds one selectable car entry: a SelectableCarItem's LiveData fields drive a card's images,
 * texts, icon tints, visibility, alpha and elevation, and two click listeners forward taps back to
 * the item. Changes arrive through setItem or through LiveData observers, and each of them sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose masks overlap them. Bit 12 marks a full refresh; invalidateAll
 * sets it from the constructor, and only that bit attaches the click listeners. When the item
 * itself changes, every LiveData is re-read and re-registered in its own slot, from 1 to 11, so
 * the observers follow the current item.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.CarItemState;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.utils.UiBindings;

/**
 * Implements the click callback Listener so that both OnClickListener instances, told apart only
 * by their source id, route to _internalCallbackOnClick.
 */
public class ItemSelectableCarBindingImpl extends ItemSelectableCarBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings finds the 14 views only through their binding tags and
     * has no included layouts to inflate.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each mboundViewN is the view at index N of the array built by mapBindings, and is cast to
     * the widget type that its bindings need.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView4;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView7;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor and shared for the life of the binding;
     * executeBindings attaches them only on a full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the 14 tagged views of the layout into one array, indexed by the number in each
     * view's tag, before the private constructor takes them apart.
     */
    public ItemSelectableCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemSelectableCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 12 as the count of observable slots, one for the item and one for each of its 11
        // LiveData fields, and passes view 2 as the loading spinner that the superclass exposes as
        // spinnerItem.
        super(bindingComponent, root, 12
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing each tag after the view is captured removes the marker that mapBindings used to
        // find it, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.spinnerItem.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on: 1 for the card, 2 for the retry view.
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
        // Sets bit 12 so that the first executeBindings runs every block, including the one that
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with bit 12 alone; since every block mask includes 0x1000, one
     * pass re-reads all values from the current item.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters use, so a bit set on another thread is
     * seen; any nonzero value means that executeBindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the item variable; for any other id it leaves the binding unchanged and returns
     * false so the caller knows the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is allowed: executeBindings then treats every field as null, so the texts become
     * null, the booleans false, the colors 0 and the state matches no CarItemState.
     */
    @Override
    public void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem Item) {
        // Registers the item in slot 0, replacing the observer on any earlier item, so that its
        // own change notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is part of every block mask, so a new item makes the next pass re-read and
            // re-register all 11 LiveData fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was passed to updateRegistration or
     * updateLiveDataRegistration, so each case handles the value observed in that slot; an unknown
     * slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem) object, fieldId);
            case 1 :
                return onChangeItemBluetoothConnectionColor((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemLicensePlate((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemImgLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemModelName((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemBluetoothConnectionIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeItemImage((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeItemBluetoothConnectionText((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemIsRtl((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemIsBluetoothOnly((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemSelected((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.CarItemState>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object change notices (BR._all); a notice for a single property returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeItem(com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern: on BR._all it sets its slot's bit (slot n sets
     * 1 shifted left by n) and returns true so that a rebind is requested.
     */
    private boolean onChangeItemBluetoothConnectionColor(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ItemBluetoothConnectionColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLicensePlate(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemLicensePlate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImgLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemImgLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelName(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBluetoothConnectionIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemBluetoothConnectionIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImage(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBluetoothConnectionText(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ItemBluetoothConnectionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsRtl(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsRtl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBluetoothOnly(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemIsBluetoothOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which only the 0x1801 mask tests, so a change of state alone
     * refreshes the elevation, alpha and state-dependent visibility and nothing else.
     */
    private boolean onChangeItemActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.CarItemState> ItemActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after a rebind request and applies only the view updates whose masks
     * overlap the bits collected since the previous pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step under the lock, so a change that arrives while
        // views are being updated sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once so that the whole pass works on one item even if setItem runs at the
        // same time.
        SelectableCarItem item = mItem;
        int itemBluetoothConnectionColorValue = 0;
        String itemLicensePlateValue = null;
        boolean itemLicensePlateNotEmpty = false;
        NonNullableLiveData<Boolean> itemImgLoading = null;
        Boolean itemImgLoadingValue = null;
        boolean itemImgLoadingUnboxed = false;
        String itemModelNameValue = null;
        Drawable itemBluetoothConnectionIconValue = null;
        Drawable itemImageValue = null;
        String itemBluetoothConnectionTextValue = null;
        boolean itemIsRtlValue = false;
        boolean itemIsBluetoothOnlyValue = false;
        boolean itemSelectedValue = false;
        float itemSelectedAlpha = 0.0f;
        Drawable itemSelectedBackground = null;
        int itemSelectedColor = 0;
        boolean itemActiveNotSupported = false;
        boolean itemActiveNotNoCapabilities = false;
        boolean itemActiveNoCapabilities = false;
        boolean itemActiveNotActivated = false;
        float itemActiveCardElevation = 0.0f;
        float itemActiveAlpha = 0.0f;
        int carImageScaleX = 0;

        // The mask 0x1fff covers bits 0 to 12, so the reads are skipped entirely only when no
        // known bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block mask joins bit 12 (full refresh), bit 0 (new item) and the bit of one
            // field; for example, 0x1003 means a full refresh, a new item or a color change.
            if ((dirtyFlags & 0x1003L) != 0) {
                NonNullableLiveData<Integer> itemBluetoothConnectionColor = null;
                if (item != null) {
                    // read item.bluetoothConnectionColor
                    itemBluetoothConnectionColor = item.getBluetoothConnectionColor();
                }
                // Re-registering slot 1 each time moves the observer to the current item's
                // LiveData, or removes it when the item is null.
                updateLiveDataRegistration(1, itemBluetoothConnectionColor);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.bluetoothConnectionColor.getValue())
                itemBluetoothConnectionColorValue = ViewDataBinding.safeUnbox(itemBluetoothConnectionColor != null ? itemBluetoothConnectionColor.getValue() : null);
            }
            // A null plate counts as not empty, so the plate view stays visible with null text;
            // only a non-null empty string hides it.
            if ((dirtyFlags & 0x1005L) != 0) {
                NonNullableLiveData<String> itemLicensePlate = null;
                if (item != null) {
                    // read item.licensePlate
                    itemLicensePlate = item.getLicensePlate();
                }
                updateLiveDataRegistration(2, itemLicensePlate);

                if (itemLicensePlate != null) {
                    // read item.licensePlate.getValue()
                    itemLicensePlateValue = itemLicensePlate.getValue();
                }

                // read !item.licensePlate.getValue().isEmpty()
                itemLicensePlateNotEmpty = !(itemLicensePlateValue != null ? itemLicensePlateValue.isEmpty() : false);
            }
            // The loading value is also read further down when isRtl is true, so the value read
            // here serves as the fallback in that later read.
            if ((dirtyFlags & 0x1009L) != 0) {
                if (item != null) {
                    // read item.imgLoading
                    itemImgLoading = item.getImgLoading();
                }
                updateLiveDataRegistration(3, itemImgLoading);

                if (itemImgLoading != null) {
                    // read item.imgLoading.getValue()
                    itemImgLoadingValue = itemImgLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.imgLoading.getValue())
                itemImgLoadingUnboxed = ViewDataBinding.safeUnbox(itemImgLoadingValue);
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                NonNullableLiveData<String> itemModelName = null;
                if (item != null) {
                    // read item.modelName
                    itemModelName = item.getModelName();
                }
                updateLiveDataRegistration(4, itemModelName);

                if (itemModelName != null) {
                    // read item.modelName.getValue()
                    itemModelNameValue = itemModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                MutableLiveData<Drawable> itemBluetoothConnectionIcon = null;
                if (item != null) {
                    // read item.bluetoothConnectionIcon
                    itemBluetoothConnectionIcon = item.getBluetoothConnectionIcon();
                }
                updateLiveDataRegistration(5, itemBluetoothConnectionIcon);

                if (itemBluetoothConnectionIcon != null) {
                    // read item.bluetoothConnectionIcon.getValue()
                    itemBluetoothConnectionIconValue = itemBluetoothConnectionIcon.getValue();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                MutableLiveData<Drawable> itemImage = null;
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
                updateLiveDataRegistration(6, itemImage);

                if (itemImage != null) {
                    // read item.image.getValue()
                    itemImageValue = itemImage.getValue();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                NonNullableLiveData<String> itemBluetoothConnectionText = null;
                if (item != null) {
                    // read item.bluetoothConnectionText
                    itemBluetoothConnectionText = item.getBluetoothConnectionText();
                }
                updateLiveDataRegistration(7, itemBluetoothConnectionText);

                if (itemBluetoothConnectionText != null) {
                    // read item.bluetoothConnectionText.getValue()
                    itemBluetoothConnectionTextValue = itemBluetoothConnectionText.getValue();
                }
            }
            // The mask 0x1109 includes the imgLoading bit 0x8, so a change in loading alone also
            // re-reads isRtl, which the image flip at 521 needs.
            if ((dirtyFlags & 0x1109L) != 0) {
                NonNullableLiveData<Boolean> itemIsRtl = null;
                if (item != null) {
                    // read item.isRtl
                    itemIsRtl = item.isRtl();
                }
                updateLiveDataRegistration(8, itemIsRtl);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isRtl.getValue())
                itemIsRtlValue = ViewDataBinding.safeUnbox(itemIsRtl != null ? itemIsRtl.getValue() : null);
                if ((dirtyFlags & 0x1109L) != 0) {
                    // The extra branch bits go only into the local copy of the flags and are never
                    // written back to mDirtyFlags; 0x100000 triggers the imgLoading re-read at
                    // 511.
                    if (itemIsRtlValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                NonNullableLiveData<Boolean> itemIsBluetoothOnly = null;
                if (item != null) {
                    // read item.isBluetoothOnly
                    itemIsBluetoothOnly = item.isBluetoothOnly();
                }
                updateLiveDataRegistration(9, itemIsBluetoothOnly);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.isBluetoothOnly.getValue())
                itemIsBluetoothOnlyValue = ViewDataBinding.safeUnbox(itemIsBluetoothOnly != null ? itemIsBluetoothOnly.getValue() : null);
            }
            // A change of selection refreshes four things together: the stroke background, the
            // tint of the check mark, its visibility and its alpha.
            if ((dirtyFlags & 0x1401L) != 0) {
                NonNullableLiveData<Boolean> itemSelected = null;
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
                updateLiveDataRegistration(10, itemSelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(item.selected.getValue())
                itemSelectedValue = ViewDataBinding.safeUnbox(itemSelected != null ? itemSelected.getValue() : null);
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (itemSelectedValue) {
                            // These high bits record the branch taken in the local copy only; no
                            // later mask in this method tests them.
                            dirtyFlags |= 0x1440000L;
                    }
                    else {
                            dirtyFlags |= 0xa20000L;
                    }
                }

                // read item.selected.getValue() ? 1f : 0.6f
                itemSelectedAlpha = ((itemSelectedValue) ? (1.0f) : (0.6f));
                // read item.selected.getValue() ? @drawable/stroke_vehicle_card_selected : @drawable/stroke_vehicle_card_not_selected
                itemSelectedBackground = AppCompatResources.getDrawable(mboundView13.getContext(), ((itemSelectedValue) ? (R.drawable.stroke_vehicle_card_selected) : (R.drawable.stroke_vehicle_card_not_selected)));
                // read item.selected.getValue() ? @color/accent_primary : @color/contrast_color
                itemSelectedColor = getColorFromResource(mboundView6, ((itemSelectedValue) ? (R.color.accent_primary) : (R.color.contrast_color)));
            }
            // With a null state every equality test is false and only itemActiveNotNoCapabilities
            // is true, so the model name shows while the card has no elevation and an alpha of
            // 0.6.
            if ((dirtyFlags & 0x1801L) != 0) {
                NonNullableLiveData<CarItemState> itemActive = null;
                CarItemState itemActiveValue = null;
                if (item != null) {
                    // read item.active
                    itemActive = item.getActive();
                }
                updateLiveDataRegistration(11, itemActive);

                // For example, with the state NO_CAPABILITIES the retry view 12 and caption 5 are
                // shown, the model name 8 is hidden, the elevation is 0f and the alpha is 0.6.
                if (itemActive != null) {
                    // read item.active.getValue()
                    itemActiveValue = itemActive.getValue();
                }

                // read itemActive == CarItemState.NOT_SUPPORTED
                itemActiveNotSupported = itemActiveValue == CarItemState.NOT_SUPPORTED;
                // read itemActive != CarItemState.NO_CAPABILITIES
                itemActiveNotNoCapabilities = itemActiveValue != CarItemState.NO_CAPABILITIES;
                // read itemActive == CarItemState.NO_CAPABILITIES
                itemActiveNoCapabilities = itemActiveValue == CarItemState.NO_CAPABILITIES;
                // read itemActive == CarItemState.ACTIVE
                boolean itemActiveActive = itemActiveValue == CarItemState.ACTIVE;
                // read itemActive == CarItemState.NOT_ACTIVATED
                itemActiveNotActivated = itemActiveValue == CarItemState.NOT_ACTIVATED;
                // As with the other branch bits, 0x4004000 and 0x2002000 mark the chosen branch
                // only in the local copy of the flags.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (itemActiveActive) {
                            dirtyFlags |= 0x4004000L;
                    }
                    else {
                            dirtyFlags |= 0x2002000L;
                    }
                }

                // read itemActive == CarItemState.ACTIVE ? @dimen/card_elevation : 0f
                itemActiveCardElevation = ((itemActiveActive) ? (mboundView0.getResources().getDimension(R.dimen.card_elevation)) : (0f));
                // read itemActive == CarItemState.ACTIVE ? 1f : 0.6f
                itemActiveAlpha = ((itemActiveActive) ? (1.0f) : (0.6f));
            }
        }
        // item.imgLoading is only needed here when item.isRtl is true
        if ((dirtyFlags & 0x100000L) != 0) {
            // Reads imgLoading again from the item; if the LiveData is null, the value kept from
            // the block at 348 is used instead.
            if (item != null) {
                // read item.imgLoading
                itemImgLoading = item.getImgLoading();
            }
            // Registers slot 3 again; this keeps the observer in place when this path runs even
            // though the block at 348 did not.
            updateLiveDataRegistration(3, itemImgLoading);

            // read androidx.databinding.ViewDataBinding.safeUnbox(item.imgLoading.getValue())
            itemImgLoadingUnboxed = ViewDataBinding.safeUnbox(itemImgLoading != null ? itemImgLoading.getValue() : itemImgLoadingValue);
        }
        // Flip example: with isRtl true and imgLoading true the scale becomes -1 and image 1 is
        // mirrored; with any other mix it is 1.
        if ((dirtyFlags & 0x1109L) != 0) {
            // read item.isRtl ? androidx.databinding.ViewDataBinding.safeUnbox(item.imgLoading.getValue()) : false
            boolean itemIsRtlAndImgLoading = ((itemIsRtlValue) ? (itemImgLoadingUnboxed) : (false));
            if ((dirtyFlags & 0x1109L) != 0) {
                if (itemIsRtlAndImgLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // The 0x10000 and 0x8000 bits set just above stay local; the scale itself is chosen by
            // the same boolean.
            carImageScaleX = ((itemIsRtlAndImgLoading) ? (-1) : (1));
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
                // api target 1

                this.mboundView0.setOnClickListener(mCallback1);
            // The listeners are attached only when bit 12 is set, so setItem alone does not attach
            // them again; they stay attached across item changes.
            this.mboundView12.setOnClickListener(mCallback2);
        }
        // Visibility for views 12, 3, 4, 5 and 8 is derived only from the active state, each
        // through convertBooleanToVisibility.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            this.mboundView0.setCardElevation(itemActiveCardElevation);
            this.mboundView12.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemActiveNoCapabilities));
            this.mboundView3.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemActiveNotSupported));
            this.mboundView4.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemActiveNotActivated));
            this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemActiveNoCapabilities));
            this.mboundView8.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemActiveNotNoCapabilities));
            // View.setAlpha and View.setScaleX exist only from API level 11, so on older platforms
            // the alpha and the flip are skipped.
            if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.mboundView1.setAlpha(itemActiveAlpha);
                this.mboundView8.setAlpha(itemActiveAlpha);
            }
        }
        // Runs when isRtl or imgLoading changes, on a new item or on a full refresh, matching the
        // mask under which carImageScaleX was computed.
        if ((dirtyFlags & 0x1109L) != 0) {
            if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.mboundView1.setScaleX(carImageScaleX);
            }
        }
        // A null drawable, from a null item or an unset LiveData, is passed through as it is.
        if ((dirtyFlags & 0x1041L) != 0) {
                // api target 1

                ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemImageValue);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
                // api target 1

                ImageViewBindingAdapter.setImageDrawable(this.mboundView10, itemBluetoothConnectionIconValue);
        }
        // One color value tints the Bluetooth icon and colors its caption, so the two always
        // match; a null color unboxes to 0.
        if ((dirtyFlags & 0x1003L) != 0) {
                // api target 1

                UiBindings.setImageTint(this.mboundView10, itemBluetoothConnectionColorValue);
            this.mboundView11.setTextColor(itemBluetoothConnectionColorValue);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.mboundView11, itemBluetoothConnectionTextValue);
        }
        // The selected branch uses an alpha of 1 with the accent_primary tint, and the other
        // branch uses 0.6 with contrast_color; the check mark is shown only when the selection is
        // true.
        if ((dirtyFlags & 0x1401L) != 0) {
                // api target 1

                ViewBindingAdapter.setBackground(this.mboundView13, itemSelectedBackground);
            UiBindings.setImageTint(this.mboundView6, itemSelectedColor);
            this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemSelectedValue));
            if (getBuildSdkInt() >= 11) {
                    // api target 11

                    this.mboundView6.setAlpha(itemSelectedAlpha);
            }
        }
        // The text and the visibility come from the same read, so an empty plate is hidden and is
        // never shown with stale text.
        if ((dirtyFlags & 0x1005L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.mboundView7, itemLicensePlateValue);
            this.mboundView7.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemLicensePlateNotEmpty));
        }
        if ((dirtyFlags & 0x1011L) != 0) {
                // api target 1

                TextViewBindingAdapter.setText(this.mboundView8, itemModelNameValue);
        }
        // The Bluetooth row is visible only when isBluetoothOnly unboxes to true; a null item or
        // null value gives false.
        if ((dirtyFlags & 0x1201L) != 0) {
                // api target 1

                this.mboundView9.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemIsBluetoothOnlyValue));
        }
        // The spinner follows the unboxed loading flag, which is the value from the later re-read
        // when isRtl was true.
        if ((dirtyFlags & 0x1009L) != 0) {
                // api target 1

                this.spinnerItem.setVisibility(BindingConversionsKt.convertBooleanToVisibility(itemImgLoadingUnboxed));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem item = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Reads mItem into a local variable so that a concurrent setItem cannot turn it null
        // between the check and the call.
        switch(sourceId) {
            case 1: {
                // item
                item = mItem;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // A tap while no item is bound does nothing.
                if (itemJavaLangObjectNull) {




                    item.onItemClicked();
                    // item.onItemClicked()
                }
                break;
            }
            // Source 2 is the retry view mboundView12, which is visible only when the state is
            // NO_CAPABILITIES.
            case 2: {
                // item
                item = mItem;
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onTryAgainClicked();
                    // item.onTryAgainClicked()
                }
                // An unknown sourceId matches no case and the tap is ignored.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.bluetoothConnectionColor
        flag 2 (0x4L): item.licensePlate
        flag 3 (0x8L): item.imgLoading
        flag 4 (0x10L): item.modelName
        flag 5 (0x20L): item.bluetoothConnectionIcon
        flag 6 (0x40L): item.image
        flag 7 (0x80L): item.bluetoothConnectionText
        flag 8 (0x100L): item.isRtl
        flag 9 (0x200L): item.isBluetoothOnly
        flag 10 (0x400L): item.selected
        flag 11 (0x800L): item.active
        flag 12 (0x1000L): null
    flag mapping end*/
}
