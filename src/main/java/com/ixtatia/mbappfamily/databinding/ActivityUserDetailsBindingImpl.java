/*
 * Connects the user-details screen's views to a UserDetailsViewModel: each LiveData the model
 * exposes fills a text, visibility or image, and two clicks are sent back to the model. Observable
 * changes and setModel only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads just the affected LiveData, registers their observers
 * again and updates just the matching views. Bit 0x400 marks a replaced model and bit 0x800 a full
 * rebind. Every view mask includes both bits, so either one refreshes all views. Bits 0x1000 and
 * 0x2000 exist only inside one pass, to split the separator logic on the email-visible value.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModel;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other binding layouts, so no include table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their fixed slots 14–19 in the
     * bindings array, so mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_container, 14);
        sViewsWithIds.put(R.id.tv_contact_info_title, 15);
        sViewsWithIds.put(R.id.contact_info_title_separator, 16);
        sViewsWithIds.put(R.id.tv_email_title, 17);
        sViewsWithIds.put(R.id.tv_phone_title, 18);
        sViewsWithIds.put(R.id.button_container, 19);
    }
    // views
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton deleteUserButton;
    // listeners
    private final View.OnClickListener deleteUserCallback;
    /**
     * Each callback carries a source id (1 for allow-permanent, 2 for delete), which
     * _internalCallbackOnClick maps to a model action.
     */
    private final View.OnClickListener allowPermanentAccessCallback;

    /**
     * Fills a 20-slot array (indices 0–19) with the layout's views, then passes it to the private
     * constructor.
     */
    public ActivityUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, one per LiveData in the flag mapping (0–9).
        // The array indices must match the positions used when the layout was mapped, or the casts
        // will fail.
        super(bindingComponent, root, 10
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout) bindings[19]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[6]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[15]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[10]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[17]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[18]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Views found through binding tags have their tag reset to null once captured.
        this.contactInfoContainer.setTag(null);
        this.contactInfoValuesSeparator.setTag(null);
        this.groupEmail.setTag(null);
        this.groupPhone.setTag(null);
        this.ivClock.setTag(null);
        this.ivUserImage.setTag(null);
        // The delete button at index 13 is kept in this class's own field rather than passed to
        // the superclass.
        this.deleteUserButton = (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[13];
        this.deleteUserButton.setTag(null);
        this.progressInitial.setTag(null);
        this.tvAllowPermanent.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTemporaryTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.userDetailsContainer.setTag(null);
        // Links this binding to the root view so a later lookup on that view returns the same
        // instance.
        setRootTag(root);
        // listeners
        allowPermanentAccessCallback = new OnClickListener(this, 1);
        // The callbacks are created before invalidateAll, because the first bind attaches them
        // under the 0x800 bit.
        deleteUserCallback = new OnClickListener(this, 2);
        // Sets only 0x800, and every view mask below contains that bit, so the first pass writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough here: 0x800 alone forces every branch of
                // executeBindings to run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. This layout includes no child bindings to ask as
        // well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted. Any other id returns false, so the caller knows this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((UserDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserDetailsViewModel Model) {
        // The model is stored before the bit is set, so a pass triggered by the flag already sees
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so a new model makes each LiveData
            // be fetched and observed again.
            mDirtyFlags |= 0x400L;
        }
        // Notifies anything observing this binding's model property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration (0–9). Each case
        // hands the change to the handler that sets that slot's dirty bit. A slot outside 0–9
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPromotionOptionAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTemporaryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelMobileNumberVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelEmailVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelProfileImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelDisplayName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelContactInfoVisible((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // A LiveData change is reported as BR._all, so that is the only id that marks the slot
        // dirty. Any other id returns false and no rebind follows. The handlers below follow the
        // same pattern, each with its own bit from the flag mapping.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPromotionOptionAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPromotionOptionAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTemporaryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTemporaryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds two results: the phone group, and through the 0xc30 mask the email/phone
     * separator.
     */
    private boolean onChangeModelMobileNumberVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelMobileNumberVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelEmailVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelProfileImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDisplayName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is the mediator's bit. Mask 0xe00 (0x200 | 0x400 | 0x800) limits its effect to the
     * contact container's visibility.
     */
    private boolean onChangeModelContactInfoVisible(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ModelContactInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or false. With a null model or a null LiveData, every value stays
        // false or null and is written in that state.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelTemporaryVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPromotionOptionAvailable = null;
        boolean modelMobileNumberVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDisplayName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEmailVisible = null;
        com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelMobileNumberVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelProfileImageUrl = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> modelContactInfoVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMobileNumber = null;
        boolean modelTemporaryVisibleGetValue = false;
        boolean modelEmailVisibleValue = false;
        boolean emailVisible = false;
        boolean modelLoadingGetValue = false;
        java.lang.String modelProfileImageUrlGetValue = null;
        boolean modelContactInfoVisibleGetValue = false;
        java.lang.String modelDisplayNameGetValue = null;
        java.lang.String modelMobileNumberGetValue = null;
        java.lang.String modelEmailGetValue = null;
        boolean modelPromotionOptionAvailableGetValue = false;

        // 0xfff covers flags 0–11, meaning every observed field plus model and full rebind.
        // Without any of them, no LiveData is read again.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is the field's own bit plus 0x400 and 0x800. For loading, 0x1 + 0x400 +
            // 0x800 = 0xc01, so a loading change, a new model or a full rebind all re-read it.
            if ((dirtyFlags & 0xc01L) != 0) {
                        // read model.loading
                        modelLoading = null;
                if (model != null) {
                    modelLoading = model.getLoading();
                }
                // The observer for slot 0 is registered again on every read. If the model is null,
                // null is passed, which drops the observer on the old LiveData.
                updateLiveDataRegistration(0, modelLoading);


                if((dirtyFlags & 0xc01L) != 0) {
                    if(modelLoading != null) {
                        // safeUnbox turns a null Boolean into false, so an unset LiveData counts
                        // as false.
                        modelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelLoading.getValue());
                    }
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                        // read model.promotionOptionAvailable
                        modelPromotionOptionAvailable = null;
                if (model != null) {
                    modelPromotionOptionAvailable = model.getPromotionOptionAvailable();
                }
                updateLiveDataRegistration(1, modelPromotionOptionAvailable);


                if((dirtyFlags & 0xc02L) != 0) {
                    if(modelPromotionOptionAvailable != null) {
                        modelPromotionOptionAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelPromotionOptionAvailable.getValue());
                    }
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                        // read model.email
                        modelEmail = null;
                if (model != null) {
                    modelEmail = model.getEmail();
                }
                updateLiveDataRegistration(2, modelEmail);


                if((dirtyFlags & 0xc04L) != 0) {
                    if(modelEmail != null) {
                        // String values are passed through without unboxing. A null email
                        // therefore reaches setText as null.
                        modelEmailGetValue = modelEmail.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                        // read model.temporaryVisible
                        modelTemporaryVisible = null;
                if (model != null) {
                    modelTemporaryVisible = model.getTemporaryVisible();
                }
                updateLiveDataRegistration(3, modelTemporaryVisible);


                if((dirtyFlags & 0xc08L) != 0) {
                    if(modelTemporaryVisible != null) {
                        modelTemporaryVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTemporaryVisible.getValue());
                    }
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                        // read model.mobileNumberVisible
                        modelMobileNumberVisible = null;
                if (model != null) {
                    modelMobileNumberVisible = model.getMobileNumberVisible();
                }
                updateLiveDataRegistration(4, modelMobileNumberVisible);


                if((dirtyFlags & 0xc10L) != 0) {
                    if(modelMobileNumberVisible != null) {
                        modelMobileNumberVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMobileNumberVisible.getValue());
                    }
                }
            }
            // 0xc30 includes bit 0x10 as well as 0x20, so a change in phone visibility also
            // re-reads email visibility. The separator depends on both values.
            if ((dirtyFlags & 0xc30L) != 0) {
                        // read model.emailVisible
                        modelEmailVisible = null;
                if (model != null) {
                    modelEmailVisible = model.getEmailVisible();
                }
                updateLiveDataRegistration(5, modelEmailVisible);


                if((dirtyFlags & 0xc30L) != 0) {
                    if(modelEmailVisible != null) {
                        modelEmailVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelEmailVisible.getValue());
                    }
                }
                if((dirtyFlags & 0xc30L) != 0) {
                    // These bits say which branch of the separator expression applies. Only the
                    // true branch needs the phone-visible value, which is fetched below under
                    // 0x2000.
                    if(modelEmailVisibleValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                        // read model.profileImageUrl
                        modelProfileImageUrl = null;
                if (model != null) {
                    modelProfileImageUrl = model.getProfileImageUrl();
                }
                updateLiveDataRegistration(6, modelProfileImageUrl);


                if((dirtyFlags & 0xc40L) != 0) {
                    if(modelProfileImageUrl != null) {
                        modelProfileImageUrlGetValue = modelProfileImageUrl.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                        // read model.displayName
                        modelDisplayName = null;
                if (model != null) {
                    modelDisplayName = model.getDisplayName();
                }
                updateLiveDataRegistration(7, modelDisplayName);


                if((dirtyFlags & 0xc80L) != 0) {
                    if(modelDisplayName != null) {
                        modelDisplayNameGetValue = modelDisplayName.getValue();
                    }
                }
            }
            // 0xd00 = 0x100 + 0x400 + 0x800. The mobile number has its own bit apart from
            // mobileNumberVisible (0x10).
            if ((dirtyFlags & 0xd00L) != 0) {
                        // read model.mobileNumber
                        modelMobileNumber = null;
                if (model != null) {
                    modelMobileNumber = model.getMobileNumber();
                }
                updateLiveDataRegistration(8, modelMobileNumber);


                if((dirtyFlags & 0xd00L) != 0) {
                    if(modelMobileNumber != null) {
                        modelMobileNumberGetValue = modelMobileNumber.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                        // read model.contactInfoVisible
                        modelContactInfoVisible = null;
                if (model != null) {
                    modelContactInfoVisible = model.getContactInfoVisible();
                }
                updateLiveDataRegistration(9, modelContactInfoVisible);


                if((dirtyFlags & 0xe00L) != 0) {
                    if(modelContactInfoVisible != null) {
                        modelContactInfoVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelContactInfoVisible.getValue());
                    }
                }
            }
        }
        // the separator needs model.mobileNumberVisible whenever model.emailVisible is true
        if ((dirtyFlags & 0x2000L) != 0) {

                // This reaches the phone-visibility LiveData even when its own mask 0xc10 did not
                // fire. For example, if only emailVisible changed (0x20) and is true, the
                // separator still needs the current phone value.
                if (model != null) {
                    // read model.mobileNumberVisible
                    modelMobileNumberVisible = model.getMobileNumberVisible();
                }
                // Slot 4 is registered again, so phone-visibility changes keep reaching this
                // binding through this branch too.
                updateLiveDataRegistration(4, modelMobileNumberVisible);


            if(modelMobileNumberVisible != null) {
                modelMobileNumberVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMobileNumberVisible.getValue());
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {

            // The separator shows only when both the email and the phone are visible. For example,
            // email true and phone false gives false. With email false, 0x2000 is never set and
            // emailVisible stays false.
            emailVisible = modelEmailVisibleValue ? modelMobileNumberVisibleValue : false;
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // A contact-visibility value that is null or unset reads as false here.
            this.contactInfoContainer.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelContactInfoVisibleGetValue));
        }
        if ((dirtyFlags & 0xc30L) != 0) {

            // This runs under 0xc30 rather than 0x2000, so the separator is also updated to false
            // when emailVisible is false.
            this.contactInfoValuesSeparator.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(emailVisible));
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.groupEmail.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelEmailVisibleValue));
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.groupPhone.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelMobileNumberVisibleValue));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The clock icon and the temporary title share one value, so they always show or hide
            // together.
            this.ivClock.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelTemporaryVisibleGetValue));
            this.tvTemporaryTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelTemporaryVisibleGetValue));
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            ImageViewBindingsKt.loadImageFromUrlAsResource(this.ivUserImage, modelProfileImageUrlGetValue);
        }
        // The callbacks do not depend on the model, so they are attached only on a full rebind and
        // not when the model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.deleteUserButton, deleteUserCallback);
            this.tvAllowPermanent.setOnClickListener(allowPermanentAccessCallback);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.progressInitial.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The allow-permanent text gets both its visibility and its click listener from this
            // binding, but from different bits: 0xc02 and 0x800.
            this.tvAllowPermanent.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelPromotionOptionAvailableGetValue));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tvEmail.setText(modelEmailGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Under 0xd00 this text is set again on a new model, a full rebind or a change in
            // mobileNumber.
            this.tvPhone.setText(modelMobileNumberGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.tvUserName.setText(modelDisplayNameGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        boolean modelJavaLangObjectNull = false;
        // The model is read once into a local, so the null check and the call use the same
        // reference even if setModel runs in between.
        com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModel model = mModel;



        // The source ids match those given to the callbacks in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // With no model set, a click is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onAllowPermanentAccess();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onDeleteUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.promotionOptionAvailable
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.temporaryVisible
        flag 4 (0x10L): model.mobileNumberVisible
        flag 5 (0x20L): model.emailVisible
        flag 6 (0x40L): model.profileImageUrl
        flag 7 (0x80L): model.displayName
        flag 8 (0x100L): model.mobileNumber
        flag 9 (0x200L): model.contactInfoVisible
        flag 10 (0x400L): model
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): model.emailVisible is false
        flag 13 (0x2000L): model.emailVisible is true
      flag mapping end*/
}
