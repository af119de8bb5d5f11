/*
 * Binds a dialog layout to an MBGenericDialogViewModel: it sets the title, message and button
 * group, picks the root and scroll view backgrounds, and shows or hides the title, dividers and
 * shadows from the model's LiveData fields. Each LiveData change reaches onFieldChange, which sets
 * one bit of mDirtyFlags; setModel sets 0x40 and invalidateAll sets 0x80, both then calling
 * requestRebind. executeBindings takes and clears the bits under the lock, re-reads only the
 * sources whose bits are set, and writes only the views those sources feed.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbuikit.BR;
import com.ixtatia.mbuikit.R;

public class FragmentMbDialogBindingImpl extends FragmentMbDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no child bindings are created.
        sIncludes = null;
        // Views with an id but no binding expression are found by id and stored at these fixed
        // slots, 9 to 12, of the bindings array; slots 0 to 8 hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_scroll, 9);
        sViewsWithIds.put(R.id.view_container_top, 10);
        sViewsWithIds.put(R.id.view_container_bottom, 11);
        sViewsWithIds.put(R.id.view_container_buttons, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMbDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMbDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable LiveData slots, local field ids 0 to 5, shared by
        // updateLiveDataRegistration and onFieldChange. Each slot is cast to the exact view type
        // the layout must hold there.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBHeadline5SerifTextView) bindings[1]
            , (com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogFragmentButtonGroup) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Every bit is set while the tags are cleared; invalidateAll at the end then replaces the
        // mask with 0x80.
        this.mDirtyFlags = -1;
        // These views carried layout tags that let mapBindings find them; once captured, the tags
        // are set to null.
        this.mbDialogScrollview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        this.viewButtons.setTag(null);
        this.viewDividerBottom.setTag(null);
        this.viewDividerTop.setTag(null);
        this.viewShadowBottom.setTag(null);
        this.viewShadowTop.setTag(null);
        // Stores this binding on the root view so the library can map the view back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 7 alone forces a full bind because every mask tested in executeBindings contains
        // 0x80, for example 0x80 & 0xc4 = 0x80. Assigning instead of OR-ing drops pending bits,
        // which that full bind covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Only BR.model is known here; any other id returns false with no change, so a caller can
        // tell the layout lacks that variable. A value of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel Model) {
        // The model may be null; every read of it in executeBindings is null-checked, and the
        // views then get null text, false flags and a null list.
        this.mModel = Model;
        synchronized(this) {
            // Flag 6 (0x40) is part of every mask in executeBindings, so a new model re-reads all
            // values and moves all six LiveData registrations to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 buttonOrientation, 1
        // showTopDivider, 2 showBottomDivider, 3 titleVisible, 4 isScrollable, 5 buttons.
        // Returning true asks the library for a rebind; an unknown slot returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelButtonOrientation((androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation>) object, fieldId);
            case 1 :
                return onChangeModelShowTopDivider((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelShowBottomDivider((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelIsScrollable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelButtons((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers below sets the bit 1 << localFieldId, here 0x1, and only for
     * fieldId BR._all; any other fieldId returns false without marking anything dirty.
     */
    private boolean onChangeModelButtonOrientation(androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation> ModelButtonOrientation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is matched only by the 0xc2 masks in executeBindings, so only the top divider's
     * visibility is recomputed.
     */
    private boolean onChangeModelShowTopDivider(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelShowTopDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0xc4 sections, the bottom divider's visibility.
     */
    private boolean onChangeModelShowBottomDivider(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelShowBottomDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the 0xc8 sections, which set the title's visibility and the scroll view's
     * background together.
     */
    private boolean onChangeModelTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the 0xd0 sections: the root background and both shadows.
     */
    private boolean onChangeModelIsScrollable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsScrollable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches the 0xe0 sections, which pass the current list to the button group.
     */
    private boolean onChangeModelButtons(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList ModelButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving while views are
        // being written sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0; these defaults are what the views get whenever
        // the model, a LiveData or its value is null.
        androidx.lifecycle.MutableLiveData<com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation> modelButtonOrientationGet = null;
        com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation modelButtonOrientationValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelShowTopDividerGet = null;
        java.lang.Boolean modelShowTopDividerValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowTopDividerGet = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelShowBottomDividerGet = null;
        java.lang.Boolean modelShowBottomDividerValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowBottomDividerGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTitleVisibleGet = null;
        java.lang.Boolean modelTitleVisibleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsScrollableGet = null;
        java.lang.Boolean modelIsScrollableValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet = false;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList modelButtonsGet = null;
        java.util.ArrayList modelButtonsValue = null;
        java.lang.CharSequence modelMessageGet = null;
        java.lang.String modelTitleGet = null;
        boolean textUtilsIsEmptyModelMessage = false;
        int textUtilsIsEmptyModelMessageViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable modelTitleVisibleMbDialogSurfaceBackgroundJavaLangObjectNull = null;
        android.graphics.drawable.Drawable modelIsScrollableMbDialogScrollableBackgroundMbDialogBackground = null;
        // The model is read once so every section works on one instance even if setModel runs
        // meanwhile.
        com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel model = mModel;

        // 0xff covers flags 0 to 7, the ones set outside this method; bits 0x100 to 0x2000 are
        // only ever set on the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Message and title come from plain getters, not observed LiveData, so they are
            // re-read only when the model is set or everything is invalidated; a later change
            // inside the model stays unseen until then.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (model != null) {
                        // read model.message
                        modelMessageGet = model.getMessage();
                        // read model.title
                        modelTitleGet = model.getTitle();
                    }


                    // read android.text.TextUtils.isEmpty(model.message)
                    textUtilsIsEmptyModelMessage = android.text.TextUtils.isEmpty(modelMessageGet);
                // Bits 0x800 (empty) and 0x400 (not empty) record the branch taken, as the flag
                // mapping at the end of the class lists. TextUtils.isEmpty treats null and ""
                // alike, so a null model or empty message hides tvMessage with GONE, while
                // "Delete?" gives VISIBLE.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(textUtilsIsEmptyModelMessage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyModelMessageViewGONEViewVISIBLE = textUtilsIsEmptyModelMessage ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0xc1 is the orientation bit plus flags 6 and 7; a LiveData change leaving
            // dirtyFlags at 0x1 gives 0x1 & 0xc1 = 0x1, so this block and setOrientation run and
            // every other section is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (model != null) {
                        // read model.buttonOrientation
                        modelButtonOrientationGet = model.getButtonOrientation();
                    }
                    // Slot 0 is pointed at the current LiveData in place of the previous one; with
                    // a null model, null is registered and that slot observes nothing. Slot
                    // numbers must match onFieldChange.
                    updateLiveDataRegistration(0, modelButtonOrientationGet);


                    // getValue is null until the LiveData holds a value, and setOrientation then
                    // receives null.
                    if (modelButtonOrientationGet != null) {
                        // read model.buttonOrientation.getValue()
                        modelButtonOrientationValue = modelButtonOrientationGet.getValue();
                    }
            }
            // Slot 1, showTopDivider, a MediatorLiveData, follows the same pattern; safeUnbox
            // turns a null value into false.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (model != null) {
                        // read model.showTopDivider
                        modelShowTopDividerGet = model.getShowTopDivider();
                    }
                    updateLiveDataRegistration(1, modelShowTopDividerGet);


                    if (modelShowTopDividerGet != null) {
                        // read model.showTopDivider.getValue()
                        modelShowTopDividerValue = modelShowTopDividerGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showTopDivider.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowTopDividerGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowTopDividerValue);
            }
            // Slot 2, showBottomDivider, is read and unboxed the same way.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (model != null) {
                        // read model.showBottomDivider
                        modelShowBottomDividerGet = model.getShowBottomDivider();
                    }
                    updateLiveDataRegistration(2, modelShowBottomDividerGet);


                    if (modelShowBottomDividerGet != null) {
                        // read model.showBottomDivider.getValue()
                        modelShowBottomDividerValue = modelShowBottomDividerGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showBottomDivider.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowBottomDividerGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowBottomDividerValue);
            }
            // Slot 3, titleVisible, feeds two outputs: the title's visibility, and the scroll
            // view's background, which is the surface drawable when true and null, meaning no
            // background, when false.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (model != null) {
                        // read model.titleVisible
                        modelTitleVisibleGet = model.getTitleVisible();
                    }
                    updateLiveDataRegistration(3, modelTitleVisibleGet);


                    if (modelTitleVisibleGet != null) {
                        // read model.titleVisible.getValue()
                        modelTitleVisibleValue = modelTitleVisibleGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(modelTitleVisibleValue);
                // Bits 0x2000 (true) and 0x1000 (false) record the branch taken; the drawable is
                // loaded through AppCompatResources with the scroll view's context.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.titleVisible.getValue()) ? @drawable/mb_dialog_surface_background : null
                    modelTitleVisibleMbDialogSurfaceBackgroundJavaLangObjectNull = androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mbDialogScrollview.getContext(), R.drawable.mb_dialog_surface_background) : null;
            }
            // Slot 4, isScrollable: true gives the root the scrollable background and false the
            // plain dialog background, and the same boolean drives both shadows' visibility.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (model != null) {
                        // read model.isScrollable
                        modelIsScrollableGet = model.isScrollable();
                    }
                    updateLiveDataRegistration(4, modelIsScrollableGet);


                    if (modelIsScrollableGet != null) {
                        // read model.isScrollable.getValue()
                        modelIsScrollableValue = modelIsScrollableGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isScrollable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsScrollableValue);
                // Bits 0x200 (true) and 0x100 (false) mark which background was chosen.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isScrollable.getValue()) ? @drawable/mb_dialog_scrollable_background : @drawable/mb_dialog_background
                    modelIsScrollableMbDialogScrollableBackgroundMbDialogBackground = androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.mb_dialog_scrollable_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.mb_dialog_background);
            }
            // Slot 5 observes the MutableLiveArrayList itself; its value, an ArrayList, is what
            // the button group receives.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (model != null) {
                        // read model.buttons
                        modelButtonsGet = model.getButtons();
                    }
                    updateLiveDataRegistration(5, modelButtonsGet);


                    if (modelButtonsGet != null) {
                        // read model.buttons.getValue()
                        modelButtonsValue = modelButtonsGet.getValue();
                    }
            }
        }
        // Views are written only after every value is computed, each under the same mask that
        // guarded its computation, so a view is touched only when one of its inputs may have
        // changed.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mbDialogScrollview, modelTitleVisibleMbDialogSurfaceBackgroundJavaLangObjectNull);
            this.tvTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTitleVisibleGet));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelIsScrollableMbDialogScrollableBackgroundMbDialogBackground);
            this.viewShadowBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet));
            this.viewShadowTop.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsScrollableGet));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // These writes depend only on which model is bound, hence mask 0xc0; a null model
            // clears both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelMessageGet);
            this.tvMessage.setVisibility(textUtilsIsEmptyModelMessageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitleGet);
            // The model becomes the button group's listener, replaced each time the model changes;
            // a null model gives a null listener.
            this.viewButtons.setListener(model);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // setButtons gets null when the model, its buttons field or that field's value is
            // null, and it runs before setOrientation when both are due.
            this.viewButtons.setButtons(modelButtonsValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.viewButtons.setOrientation(modelButtonOrientationValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.viewDividerBottom.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowBottomDividerGet));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.viewDividerTop.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowTopDividerGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.buttonOrientation
        flag 1 (0x2L): model.showTopDivider
        flag 2 (0x4L): model.showBottomDivider
        flag 3 (0x8L): model.titleVisible
        flag 4 (0x10L): model.isScrollable
        flag 5 (0x20L): model.buttons
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.isScrollable.getValue()) ? @drawable/mb_dialog_scrollable_background : @drawable/mb_dialog_background
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(model.isScrollable.getValue()) ? @drawable/mb_dialog_scrollable_background : @drawable/mb_dialog_background
        flag 10 (0x400L): android.text.TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): android.text.TextUtils.isEmpty(model.message) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(model.titleVisible.getValue()) ? @drawable/mb_dialog_surface_background : null
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(model.titleVisible.getValue()) ? @drawable/mb_dialog_surface_background : null
    flag mapping end*/
}
