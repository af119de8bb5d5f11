/*
 * Binds a ServiceDetailViewModel to the service-detail views and sends clicks back to it. The
 * constructor collects the views into 16 slots, creates three click callbacks and asks for a full
 * first pass. mDirtyFlags is a 13-bit set: bits 0–10 stand for the model's eleven LiveData
 * properties, bit 11 for a new model and bit 12 for invalidate-all. setModel, invalidateAll and
 * the LiveData change handlers set bits under the instance lock. executeBindings takes a snapshot
 * of the bits and clears them, re-reads only what is marked, moves the LiveData observers, and
 * then writes to the views whose inputs changed.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;
import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.OnClickListener;
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailViewModel;

/**
 * Implementing the Listener lets each OnClickListener created below report its fixed id to
 * _internalCallbackOnClick.
 */
public class FragmentServiceDetailBindingImpl extends FragmentServiceDetailBinding implements OnClickListener.Listener {

  /**
   * Null because the layout has no included layouts that need their own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with an id but no binding expression. mapBindings puts them at slots 13–15 of the
   * bindings array, while slots 0–12 hold views located through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.separator_button_container, 13);
    sViewsWithIds.put(R.id.button_container, 14);
    sViewsWithIds.put(R.id.iv_info_icon, 15);
  }

  /**
   * Slot 0 (root) and slot 12 (spinner) are bound but not exposed by the base class, so they stay
   * private here.
   */
  @NonNull
  private final ConstraintLayout rootContainer;

  @NonNull
  private final MBSpinner loadingSpinner;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener bottomActionClickCallback;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener linkoutIconClickCallback;

  // OnClickListener
  @Nullable
  private final android.view.View.OnClickListener linkoutTextClickCallback;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with the single
   * invalidate-all bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentServiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the size of the slot array: indexes 0 to 15 across tagged and id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentServiceDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 11 is the number of LiveData slots, 0–10, used by updateLiveDataRegistration and
    // onFieldChange. Each cast index has to match the slot mapBindings assigned to that view.
    super(bindingComponent, root, 11
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingWithTextButton) bindings[11]
        , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.view.View) bindings[13]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[7]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[6]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[10]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
        );
    // Clears the tags the layout used to mark bound views, so the views' tag property is free
    // again after mapping.
    this.additionalInfoContainer.setTag(null);
    this.btnBottomAction.setTag(null);
    this.groupButtonContainer.setTag(null);
    this.groupExternalLinkout.setTag(null);
    this.icExternalLinkout.setTag(null);
    this.ivHeader.setTag(null);
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.loadingSpinner = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[12];
    this.loadingSpinner.setTag(null);
    this.tvDescriptionLong.setTag(null);
    this.tvDescriptionShort.setTag(null);
    this.tvExternalLinkout.setTag(null);
    this.tvServiceActivationInfoText.setTag(null);
    this.tvTitle.setTag(null);
    // Records this binding on the root view, so later lookups from that view can find it.
    setRootTag(root);
    // listeners
    bottomActionClickCallback = new OnClickListener(this, 3);
    linkoutIconClickCallback = new OnClickListener(this, 1);
    linkoutTextClickCallback = new OnClickListener(this, 2);
    // Requests the first full binding pass once every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR. Bit 12 alone is enough because every mask in executeBindings
        // includes 0x1000, so all properties are re-read and the listeners are set.
        mDirtyFlags = 4096L;
    }
    // Schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means a change has been recorded but not yet written to the views.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ServiceDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ServiceDetailViewModel Model) {
    // The field is written outside the lock and only the dirty bit is set inside it. The next
    // executeBindings reads mModel once into a local.
    this.mModel = Model;
    synchronized(this) {
      // Bit 11 (0x800) is part of every per-property mask, for example 0x1801 = 0x1000 | 0x800 |
      // 0x1. A new model therefore re-reads all properties and moves each observer to the new
      // model's LiveData.
      mDirtyFlags |= 0x800L;
    }
    // Tells observers of this binding that its model property changed.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a LiveData was registered under in executeBindings. Each slot maps
    // to a handler that sets the matching bit. Returning false for unknown slots means nothing is
    // marked dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeModelBottomActionContainerVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeModelAdditionalBottomActionInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelShortDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeModelLinkoutTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeModelBottomActionButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeModelAdditionalBottomActionInfoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 7 :
        return onChangeModelLinkoutIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 8 :
        return onChangeModelLinkoutAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 9 :
        return onChangeModelProgressBottomAction((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 10 :
        return onChangeModelLongDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Every handler below follows this pattern. A LiveData change arrives as BR._all, sets the one
   * bit for its slot, and returns true so the base class schedules a rebind. Example: a change to
   * loading arrives in slot 1, sets 0x2, and the 0x1802 blocks rerun to update the spinner.
   */
  private boolean onChangeModelBottomActionContainerVisible(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBottomActionContainerVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLoading(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelAdditionalBottomActionInfo(
      androidx.lifecycle.MutableLiveData<java.lang.String> ModelAdditionalBottomActionInfo,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelShortDescription(
      androidx.lifecycle.MutableLiveData<java.lang.String> ModelShortDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLinkoutTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ModelLinkoutTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelBottomActionButtonText(
      androidx.lifecycle.MutableLiveData<java.lang.String> ModelBottomActionButtonText,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelAdditionalBottomActionInfoVisible(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAdditionalBottomActionInfoVisible,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLinkoutIconRes(
      androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLinkoutIconRes, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLinkoutAvailable(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelLinkoutAvailable, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelProgressBottomAction(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressBottomAction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelLongDescription(
      androidx.lifecycle.MutableLiveData<java.lang.String> ModelLongDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The snapshot is taken and cleared under the lock. A change reported while views are being
    // written then sets fresh bits for the next pass instead of being erased.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelLinkoutAvailableGetValue = false;
    boolean modelBottomActionContainerVisibleGetValue = false;
    boolean modelLoadingGetValue = false;
    java.lang.String modelAdditionalBottomActionInfoGetValue = null;
    java.lang.String modelShortDescriptionGetValue = null;
    java.lang.String modelBannerUrlGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBottomActionContainerVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLoading = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelAdditionalBottomActionInfo = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelShortDescription = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelLinkoutTitle = null;
    java.lang.String modelTitle = null;
    mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailViewModel model = mModel;
    java.lang.String modelLinkoutTitleGetValue = null;
    java.lang.String modelBottomActionButtonTextGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelBottomActionButtonText = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAdditionalBottomActionInfoVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLinkoutIconRes = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelLinkoutAvailable = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressBottomAction = null;
    int modelLinkoutIconResGetValue = 0;
    boolean modelAdditionalBottomActionInfoVisibleGetValue = false;
    boolean modelProgressBottomActionGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelLongDescription = null;
    java.lang.String modelLongDescriptionGetValue = null;

    // 0x1fff covers all 13 bits. With none set, every read is skipped and the locals keep their
    // null, false or 0 defaults.
    if ((dirtyFlags & 0x1fffL) != 0) {


      // Each mask is that property's bit plus bits 11 and 12. The property is re-read on its own
      // change, on a new model, or on invalidate-all.
      if ((dirtyFlags & 0x1801L) != 0) {
          if (model != null) {
              // read model.bottomActionContainerVisible
              modelBottomActionContainerVisible = model.getBottomActionContainerVisible();
          }
          // Called even when the LiveData is null, as with a null model. That replaces slot 0's
          // registration, so the binding stops following the old model's LiveData.
          updateLiveDataRegistration(0, modelBottomActionContainerVisible);


          if (modelBottomActionContainerVisible != null) {
              // read model.bottomActionContainerVisible.getValue()
              modelBottomActionContainerVisibleGetValue = ViewDataBinding.safeUnbox(modelBottomActionContainerVisible.getValue());
          }
      }
      if ((dirtyFlags & 0x1802L) != 0) {
          if (model != null) {
              // read model.loading
              modelLoading = model.getLoading();
          }
          updateLiveDataRegistration(1, modelLoading);


          if (modelLoading != null) {
              // read model.loading.getValue()
              modelLoadingGetValue = ViewDataBinding.safeUnbox(modelLoading.getValue());
          }
      }
      if ((dirtyFlags & 0x1804L) != 0) {
          if (model != null) {
              // read model.additionalBottomActionInfo
              modelAdditionalBottomActionInfo = model.getAdditionalBottomActionInfo();
          }
          updateLiveDataRegistration(2, modelAdditionalBottomActionInfo);


          if (modelAdditionalBottomActionInfo != null) {
              // read model.additionalBottomActionInfo.getValue()
              modelAdditionalBottomActionInfoGetValue = modelAdditionalBottomActionInfo.getValue();
          }
      }
      if ((dirtyFlags & 0x1808L) != 0) {
          if (model != null) {
              // read model.shortDescription
              modelShortDescription = model.getShortDescription();
          }
          updateLiveDataRegistration(3, modelShortDescription);


          if (modelShortDescription != null) {
              // read model.shortDescription.getValue()
              modelShortDescriptionGetValue = modelShortDescription.getValue();
          }
      }
      if ((dirtyFlags & 0x1810L) != 0) {
          if (model != null) {
              // read model.linkoutTitle
              modelLinkoutTitle = model.getLinkoutTitle();
          }
          updateLiveDataRegistration(4, modelLinkoutTitle);


          if (modelLinkoutTitle != null) {
              // read model.linkoutTitle.getValue()
              modelLinkoutTitleGetValue = modelLinkoutTitle.getValue();
          }
      }
      if ((dirtyFlags & 0x1820L) != 0) {
          if (model != null) {
              // read model.bottomActionButtonText
              modelBottomActionButtonText = model.getBottomActionButtonText();
          }
          updateLiveDataRegistration(5, modelBottomActionButtonText);


          if (modelBottomActionButtonText != null) {
              // read model.bottomActionButtonText.getValue()
              modelBottomActionButtonTextGetValue = modelBottomActionButtonText.getValue();
          }
      }
      if ((dirtyFlags & 0x1840L) != 0) {
          if (model != null) {
              // read model.additionalBottomActionInfoVisible
              modelAdditionalBottomActionInfoVisible = model.getAdditionalBottomActionInfoVisible();
          }
          updateLiveDataRegistration(6, modelAdditionalBottomActionInfoVisible);


          if (modelAdditionalBottomActionInfoVisible != null) {
              // read model.additionalBottomActionInfoVisible.getValue()
              modelAdditionalBottomActionInfoVisibleGetValue = ViewDataBinding.safeUnbox(modelAdditionalBottomActionInfoVisible.getValue());
          }
      }
      if ((dirtyFlags & 0x1880L) != 0) {
          if (model != null) {
              // read model.linkoutIconRes
              modelLinkoutIconRes = model.getLinkoutIconRes();
          }
          updateLiveDataRegistration(7, modelLinkoutIconRes);


          if (modelLinkoutIconRes != null) {
              // read model.linkoutIconRes.getValue()
              modelLinkoutIconResGetValue = ViewDataBinding.safeUnbox(modelLinkoutIconRes.getValue());
          }
      }
      if ((dirtyFlags & 0x1900L) != 0) {
          if (model != null) {
              // read model.linkoutAvailable
              modelLinkoutAvailable = model.getLinkoutAvailable();
          }
          updateLiveDataRegistration(8, modelLinkoutAvailable);


          if (modelLinkoutAvailable != null) {
              // read model.linkoutAvailable.getValue()
              modelLinkoutAvailableGetValue = ViewDataBinding.safeUnbox(modelLinkoutAvailable.getValue());
          }
      }
      if ((dirtyFlags & 0x1a00L) != 0) {
          if (model != null) {
              // read model.progressBottomAction
              modelProgressBottomAction = model.getProgressBottomAction();
          }
          updateLiveDataRegistration(9, modelProgressBottomAction);


          if (modelProgressBottomAction != null) {
              // read model.progressBottomAction.getValue()
              modelProgressBottomActionGetValue = ViewDataBinding.safeUnbox(modelProgressBottomAction.getValue());
          }
      }
      // bannerUrl and title are plain getters, not LiveData, so nothing observes them. They
      // refresh only on a new model or invalidate-all, and later changes inside the model do not
      // show until one of those happens.
      if ((dirtyFlags & 0x1800L) != 0) {

              if (model != null) {
                  // read model.bannerUrl
                  modelBannerUrlGetValue = model.getBannerUrl();
                  // read model.title
                  modelTitle = model.getTitle();
              }
      }
      // 0x1c00 is bit 10 (longDescription) together with the model and invalidate-all bits.
      if ((dirtyFlags & 0x1c00L) != 0) {
          if (model != null) {
              // read model.longDescription
              modelLongDescription = model.getLongDescription();
          }
          updateLiveDataRegistration(10, modelLongDescription);


          if (modelLongDescription != null) {
              // read model.longDescription.getValue()
              modelLongDescriptionGetValue = modelLongDescription.getValue();
          }
      }
    }
    // Each write block below uses the same mask as the read that produced its value, so a view is
    // touched only when its input may have changed.
    if ((dirtyFlags & 0x1840L) != 0) {

        this.additionalInfoContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelAdditionalBottomActionInfoVisibleGetValue));
    }
    // The listeners are set only on invalidate-all. The callbacks never change and read mModel at
    // click time, so a new model needs no rebinding here.
    if ((dirtyFlags & 0x1000L) != 0) {

        this.btnBottomAction.setOnClickListener(bottomActionClickCallback);
        this.icExternalLinkout.setOnClickListener(linkoutIconClickCallback);
        this.tvExternalLinkout.setOnClickListener(linkoutTextClickCallback);
    }
    if ((dirtyFlags & 0x1820L) != 0) {

        this.btnBottomAction.setText(modelBottomActionButtonTextGetValue);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {

        // The same button takes its text from one LiveData and its processing state from
        // progressBottomAction, each under its own mask.
        WidgetBindingsKt.isProcessing(this.btnBottomAction, modelProgressBottomActionGetValue);
    }
    if ((dirtyFlags & 0x1801L) != 0) {

        this.groupButtonContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelBottomActionContainerVisibleGetValue));
    }
    if ((dirtyFlags & 0x1900L) != 0) {

        this.groupExternalLinkout.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLinkoutAvailableGetValue));
    }
    if ((dirtyFlags & 0x1880L) != 0) {

        // The icon is reloaded only when linkoutIconRes, the model, or invalidate-all is marked.
        ImageViewBindingsKt.setImageFromRes(this.icExternalLinkout, modelLinkoutIconResGetValue);
    }
    if ((dirtyFlags & 0x1800L) != 0) {

        // The services_banner_default drawable is resolved from the header's context on every
        // model change and passed along with the banner URL, which may be null.
        ImageViewBindingsKt.loadImageFromUrl(this.ivHeader, modelBannerUrlGetValue, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivHeader.getContext(), R.drawable.services_banner_default), true);
        this.tvTitle.setText(modelTitle);
    }
    if ((dirtyFlags & 0x1802L) != 0) {

        // The spinner's visibility follows the loading LiveData, with null treated as false.
        this.loadingSpinner.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelLoadingGetValue));
    }
    if ((dirtyFlags & 0x1c00L) != 0) {

        this.tvDescriptionLong.setText(modelLongDescriptionGetValue);
    }
    if ((dirtyFlags & 0x1808L) != 0) {

        this.tvDescriptionShort.setText(modelShortDescriptionGetValue);
    }
    if ((dirtyFlags & 0x1810L) != 0) {

        this.tvExternalLinkout.setText(modelLinkoutTitleGetValue);
    }
    if ((dirtyFlags & 0x1804L) != 0) {

        this.tvServiceActivationInfoText.setText(modelAdditionalBottomActionInfoGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // model
    mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailViewModel model = mModel;

    switch(sourceId) {
      case 3: {
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // With no model set, the click is ignored and nothing is thrown.
        if (modelJavaLangObjectNull) {
          model.onBottomActionButtonClicked();
        }
        break;
      }
      case 1: {
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // Ids 1 and 2 both call onLinkoutClicked, so the icon and the text open the same linkout.
        if (modelJavaLangObjectNull) {
          model.onLinkoutClicked();
        }
        break;
      }
      case 2: {
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onLinkoutClicked();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.bottomActionContainerVisible
      flag 1 (0x2L): model.loading
      flag 2 (0x4L): model.additionalBottomActionInfo
      flag 3 (0x8L): model.shortDescription
      flag 4 (0x10L): model.linkoutTitle
      flag 5 (0x20L): model.bottomActionButtonText
      flag 6 (0x40L): model.additionalBottomActionInfoVisible
      flag 7 (0x80L): model.linkoutIconRes
      flag 8 (0x100L): model.linkoutAvailable
      flag 9 (0x200L): model.progressBottomAction
      flag 10 (0x400L): model.longDescription
      flag 11 (0x800L): model
      flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
