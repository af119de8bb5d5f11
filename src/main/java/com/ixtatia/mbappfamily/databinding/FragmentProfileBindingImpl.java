/*
 * Connects the profile screen's views to a ProfileViewModel and keeps them current as its LiveData
 * values change. The constructor pulls 13 views out of the inflated root, creates four click
 * callbacks and calls invalidateAll. Each of the nine LiveData sources owns one bit of
 * mDirtyFlags, setModel sets bit 0x200 and invalidateAll sets bit 0x400. executeBindings takes and
 * clears those bits under the lock, re-reads only the sources whose bits are set, re-registers
 * observation on them and writes the values to the views. Clicks come back through
 * _internalCallbackOnClick, which reads mModel at click time and does nothing while it is null.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

/**
 * Acts as the Listener for its own callbacks, so each of the four OnClickListener objects reports
 * back here with the source id it was built with.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take array slots 8 to 12, after slots 0 to
        // 7, which hold the root and the views with bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 8);
        sViewsWithIds.put(R.id.profile_image_section, 9);
        sViewsWithIds.put(R.id.profile_content_root, 10);
        sViewsWithIds.put(R.id.profile_footer, 11);
        sViewsWithIds.put(R.id.composeBottomSheet, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and the spinner in slot 7 are kept here rather than on the base class; the
     * spinner's visibility follows progressVisible.
     */
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView7;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Source ids: mCallback26 is 1 (profile image), mCallback27 is 2 (edit icon), mCallback28 is 3
     * (logout), mCallback29 is 4 (delete); the id picks the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the view array and must cover the highest slot in use, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields and matches slots 0 to 8 in onFieldChange. The
        // order of the casts must match the base constructor's parameters, because each one pulls
        // a fixed slot out of bindings.
        super(bindingComponent, root, 9
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.btnDelete.setTag(null);
        this.btnLogout.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[7];
        this.mboundView7.setTag(null);
        this.profileImageLocalProfile.setTag(null);
        this.tvIdentifier.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind already sees the four callbacks assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x400, so this one bit makes every branch run.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the first
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only variable this layout declares is model; any other id returns false so the
        // caller knows it was not handled.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.ProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x200 appears in every source mask (0x601 to 0x700), so a new model makes all
            // nine LiveData be re-read and re-registered. The click wiring gated by 0x400 alone is
            // not redone.
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding as an Observable that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1<<n.
        // Returning true marks the binding dirty so the base class schedules a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLogoutVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelEditPictureButtonsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelEditPictureAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelMercedesMeId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelDeleteAccountVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelProfilePictureBytes((androidx.lifecycle.MutableLiveData<byte[]>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHeaderVisible, int fieldId) {
        // LiveData has no per-property ids, so its changes arrive as BR._all and any other fieldId
        // is ignored. Example: name changes, slot 3 sets 0x8, and executeBindings then matches
        // mask 0x608 and updates tvName only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLogoutVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLogoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3: only the bit changes from handler to handler.
     */
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEditPictureButtonsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEditPictureButtonsClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEditPictureAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ModelEditPictureAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMercedesMeId(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMercedesMeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeleteAccountVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelDeleteAccountVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProfilePictureBytes(androidx.lifecycle.MutableLiveData<byte[]> ModelProfilePictureBytes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being written then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below uses the same model, even if setModel runs during the
        // pass.
        com.ixtatia.mbappfamily.profile.ProfileViewModel model = mModel;
        // These defaults reach the views when the model, its LiveData or the value is null.
        // safeUnbox also turns a null Boolean into false.
        boolean modelHeaderVisibleGetValueViewVisibilityBoolean = false;
        java.lang.String modelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEditPictureButtonsClickableGetValue = false;
        byte[] modelProfilePictureBytesGetValue = null;
        boolean modelProgressVisibleGetValueViewVisibilityBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHeaderVisible = null;
        androidx.lifecycle.MutableLiveData<byte[]> modelProfilePictureBytes = null;
        java.lang.String modelMercedesMeIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEditPictureButtonsClickable = null;
        boolean modelLogoutVisibleGetValueViewVisibilityBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelDeleteAccountVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMercedesMeId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEditPictureAvailable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelEditPictureAvailableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLogoutVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelDeleteAccountVisibleGetValue = false;

        // 0x7ff covers all eleven bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is 0x400 (full rebind) plus 0x200 (model) plus the source's own bit; here
            // 0x601 is headerVisible's bit 0x1.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read model.headerVisible
                    modelHeaderVisible = null;
                if (model != null) {
                    modelHeaderVisible = model.getHeaderVisible();
                }
                // Swaps what slot 0 observes: the previous LiveData is dropped and the new one, if
                // any, is watched. This must happen on every model change or later updates from
                // the new LiveData would never mark bit 0x1.
                updateLiveDataRegistration(0, modelHeaderVisible);


                if (modelHeaderVisible != null) {
                    // read model.headerVisible.getValue()
                    modelHeaderVisibleGetValueViewVisibilityBoolean = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelHeaderVisible.getValue()));
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read model.logoutVisible
                    modelLogoutVisible = null;
                if (model != null) {
                    modelLogoutVisible = model.getLogoutVisible();
                }
                updateLiveDataRegistration(1, modelLogoutVisible);


                if (modelLogoutVisible != null) {
                    // read model.logoutVisible.getValue()
                    modelLogoutVisibleGetValueViewVisibilityBoolean = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelLogoutVisible.getValue()));
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read model.progressVisible
                    modelProgressVisible = null;
                if (model != null) {
                    modelProgressVisible = model.getProgressVisible();
                }
                updateLiveDataRegistration(2, modelProgressVisible);


                if (modelProgressVisible != null) {
                    // read model.progressVisible.getValue()
                    modelProgressVisibleGetValueViewVisibilityBoolean = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelProgressVisible.getValue()));
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read model.name
                    modelName = null;
                if (model != null) {
                    modelName = model.getName();
                }
                updateLiveDataRegistration(3, modelName);


                if (modelName != null) {
                    // read model.name.getValue()
                    modelNameGetValue = modelName.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read model.editPictureButtonsClickable
                    modelEditPictureButtonsClickable = null;
                if (model != null) {
                    modelEditPictureButtonsClickable = model.getEditPictureButtonsClickable();
                }
                updateLiveDataRegistration(4, modelEditPictureButtonsClickable);


                if (modelEditPictureButtonsClickable != null) {
                    // read model.editPictureButtonsClickable.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelEditPictureButtonsClickableGetValue = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelEditPictureButtonsClickable.getValue()));
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read model.editPictureAvailable
                    modelEditPictureAvailable = null;
                if (model != null) {
                    modelEditPictureAvailable = model.getEditPictureAvailable();
                }
                updateLiveDataRegistration(5, modelEditPictureAvailable);


                if (modelEditPictureAvailable != null) {
                    // read model.editPictureAvailable.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelEditPictureAvailableGetValue = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelEditPictureAvailable.getValue()));
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    // read model.mercedesMeId
                    modelMercedesMeId = null;
                if (model != null) {
                    modelMercedesMeId = model.getMercedesMeId();
                }
                updateLiveDataRegistration(6, modelMercedesMeId);


                if (modelMercedesMeId != null) {
                    // read model.mercedesMeId.getValue()
                    modelMercedesMeIdGetValue = modelMercedesMeId.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    // read model.deleteAccountVisible
                    modelDeleteAccountVisible = null;
                if (model != null) {
                    modelDeleteAccountVisible = model.getDeleteAccountVisible();
                }
                // deleteAccountVisible is typed as a read-only LiveData, yet it is observed and
                // unboxed exactly like the mutable ones.
                updateLiveDataRegistration(7, modelDeleteAccountVisible);


                if (modelDeleteAccountVisible != null) {
                    // read model.deleteAccountVisible.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxModelDeleteAccountVisibleGetValue = ((boolean) androidx.databinding.ViewDataBinding.safeUnbox(modelDeleteAccountVisible.getValue()));
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    // read model.profilePictureBytes
                    modelProfilePictureBytes = null;
                if (model != null) {
                    modelProfilePictureBytes = model.getProfilePictureBytes();
                }
                updateLiveDataRegistration(8, modelProfilePictureBytes);


                if (modelProfilePictureBytes != null) {
                    // read model.profilePictureBytes.getValue()
                    modelProfilePictureBytesGetValue = modelProfilePictureBytes.getValue();
                }
            }
        }
        // The callbacks are final and never change, so the button listeners are set only on a full
        // rebind and not on model or value changes.
        if ((dirtyFlags & 0x400L) != 0) {
            WidgetBindingsKt.setButtonClickListener(this.btnDelete, mCallback29);
            WidgetBindingsKt.setButtonClickListener(this.btnLogout, mCallback28);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Each visibility is updated only when its own flag, the model or a full rebind is
            // dirty.
            this.btnDelete.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelDeleteAccountVisibleGetValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.btnLogout.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLogoutVisibleGetValueViewVisibilityBoolean));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.ivEdit.setVisibility(BindingConversionsKt.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEditPictureAvailableGetValue));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // A single flag, editPictureButtonsClickable, governs both the edit icon and the
            // profile picture, and both lead to the same bottom sheet event (ids 2 and 1).
            ViewBindingAdapter.setOnClick(this.ivEdit, mCallback27, androidxDatabindingViewDataBindingSafeUnboxModelEditPictureButtonsClickableGetValue);
            ViewBindingAdapter.setOnClick(this.profileImageLocalProfile, mCallback26, androidxDatabindingViewDataBindingSafeUnboxModelEditPictureButtonsClickableGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.mboundView7.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueViewVisibilityBoolean));
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // headerVisible drives the picture, the identifier and the name together, so all three
            // show or hide as one.
            this.profileImageLocalProfile.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHeaderVisibleGetValueViewVisibilityBoolean));
            this.tvIdentifier.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHeaderVisibleGetValueViewVisibilityBoolean));
            this.tvName.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHeaderVisibleGetValueViewVisibilityBoolean));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The picture's content is driven by its own flag 0x100, apart from its visibility,
            // which comes from headerVisible.
            ImageViewBindingsKt.loadImageFromBytes(this.profileImageLocalProfile, modelProfilePictureBytesGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.tvIdentifier.setText(modelMercedesMeIdGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.tvName.setText(modelNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with in the constructor.
        switch(sourceId) {
            // Ids 1 (profile picture) and 2 (edit icon) run the same action.
            case 1: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.profile.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // The null check keeps a click that lands before setModel, or after a null
                    // model is set, from failing.
                    model.onOpenProfilePictureBottomSheetEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.profile.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onOpenProfilePictureBottomSheetEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.profile.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Id 3 comes from the logout button, set up only during a full rebind.
                    model.onLogoutClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.ixtatia.mbappfamily.profile.ProfileViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Id 4 comes from the delete button; it stays wired while hidden, because
                    // visibility and listener are set separately.
                    model.onDeleteAccountClicked();
                }
                break;
            }
        }
    }
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): model.headerVisible
    flag 1 (0x2L): model.logoutVisible
    flag 2 (0x4L): model.progressVisible
    flag 3 (0x8L): model.name
    flag 4 (0x10L): model.editPictureButtonsClickable
    flag 5 (0x20L): model.editPictureAvailable
    flag 6 (0x40L): model.mercedesMeId
    flag 7 (0x80L): model.deleteAccountVisible
    flag 8 (0x100L): model.profilePictureBytes
    flag 9 (0x200L): model
    flag 10 (0x400L): full rebind
flag mapping end*/
}
