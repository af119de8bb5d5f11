/*
 * Concrete binding for the QR-scan dialog layout. The constructor maps the view tree into a
 * nine-slot array once and passes each slot, cast to its type, up to the abstract parent. The
 * class keeps no variables and tracks no observable fields, so the dirty-flag cycle only records
 * that a rebind was requested, and executeBindings writes nothing to the views.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerView;
import com.ixtatia.ris.enterprise.shared.databinding.LayoutNoCameraAccessBinding;

public class DialogWallboxAddWithQrScanBindingImpl extends DialogWallboxAddWithQrScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these ids use slots 1 to 8. For example, R.id.enter_manual maps to 6, so bindings[6]
        // becomes enterManual.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_camera_access_layout, 1);
        sViewsWithIds.put(R.id.scan_wallbox_qr_code_msg, 2);
        sViewsWithIds.put(R.id.where_to_find, 3);
        sViewsWithIds.put(R.id.qr_reader, 4);
        sViewsWithIds.put(R.id.qr_reader_overlay, 5);
        sViewsWithIds.put(R.id.enter_manual, 6);
        sViewsWithIds.put(R.id.group_reader, 7);
        sViewsWithIds.put(R.id.group_permissions, 8);
    }
    /**
     * Starts with every bit set, so the instance counts as dirty even before the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogWallboxAddWithQrScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWallboxAddWithQrScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange ignoring every change. The included
        // layout is bound only when its slot was filled; otherwise null is passed.
        super(bindingComponent, root, 0
            , (AdditionalControlView) bindings[6]
            , (Group) bindings[8]
            , (Group) bindings[7]
            , (ConstraintLayout) bindings[0]
            , bindings[1] != null ? LayoutNoCameraAccessBinding.bind((View) bindings[1]) : null
            , (QrScannerView) bindings[4]
            , (QrScannerOverlayView) bindings[5]
            , (MBBody1TextView) bindings[2]
            , (MBBody2TextView) bindings[3]
            );
        // Clears the tag on the root layout view. setRootTag then stores this binding on the root
        // so it can be found from the view later.
        this.mapSettingsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requestRebind, so hasPendingBindings reports
            // true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; with no variables there is nothing to
            // write to the views.
            mDirtyFlags = 0L;
        }
    }
}
