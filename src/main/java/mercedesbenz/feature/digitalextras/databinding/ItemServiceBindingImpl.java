/*
 * Binds a ServiceItem to the service row and sends user input back to it. setModel observes the
 * model in slot 0 and sets bit 0x1. executeBindings then reads the model's observable fields and
 * registers each in slots 1 to 7, so a later change sets that field's bit (0x2 checked, 0x4
 * progressVisible, 0x8 changeable, 0x10 activated, 0x20 prerequisitesAvailable, 0x40 hint, 0x80
 * selectable). Only the views whose mask meets a set bit are rewritten, and bit 0x100 marks a full
 * refresh. Row clicks and switch toggles reach the current model through the two callback objects.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.utils.bindings.ViewGroupBindingsKt;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;

import kotlin.Unit;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;
import mercedesbenz.feature.digitalextras.BR;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.generated.callback.CheckedChangedListener;
import mercedesbenz.feature.digitalextras.generated.callback.Function0;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceItem;

/**
 * Binding implementation for the service item layout.
 *
 * @see ItemServiceBinding
 */
public class ItemServiceBindingImpl extends ItemServiceBinding implements CheckedChangedListener.Listener, Function0.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The barrier has no binding expression, so it is mapped by id into slot 8 of the nine-slot
    // array and passed on as barrierText.
    sViewsWithIds.put(R.id.barrier_text, 8);
  }

  /**
   * Slot 0 of the mapped array; it receives the throttled click handler.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Created with source id 2; its calls land in _internalCallbackOnCheckedChanged.
   */
  @Nullable
  private final MBBaseAbstractCompoundButton.CheckedChangedListener checkedChangeCallback;

  /**
   * Created with source id 1; its invocations land in _internalCallbackInvoke.
   */
  @Nullable
  private final kotlin.jvm.functions.Function0 itemClickCallback;

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x100.
   */
  private long dirtyFlags = -1L;

  public ItemServiceBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: indices 0 to 7 are the views written by executeBindings, and index 8 is the
    // barrier added through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemServiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Eight observable slots, 0 to 7, one for each case in onFieldChange and for each
    // updateRegistration index in executeBindings.
    super(bindingComponent, root, 8
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[4]
        , (com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch) bindings[5]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView) bindings[3]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[2]
        );
    this.divider.setTag(null);
    this.ivArrow.setTag(null);
    this.ivIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressActivation.setTag(null);
    this.switchActivation.setTag(null);
    this.tvHint.setTag(null);
    this.tvName.setTag(null);
    // Stores this binding on the root view, so bind on the same view returns it.
    setRootTag(root);
    // listeners
    checkedChangeCallback = new CheckedChangedListener(this, 2);
    itemClickCallback = new Function0(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every group mask in executeBindings contains 0x100, so a full refresh rereads every
        // model value and reinstalls both listeners.
        dirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((ServiceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ServiceItem Model) {
    // Points slot 0 at the new model, so the model's whole-object notifications reach
    // onChangeModel.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 is in every value group's mask, so replacing the model rereads all of its fields
      // on the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers here must match the indices used with updateRegistration in
    // executeBindings, or a field change would set the wrong bit.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((ServiceItem) object, fieldId);
      case 1 :
        return onChangeModelChecked((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeModelProgressVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeModelChangeable((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeModelActivated((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeModelPrerequisitesAvailable((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeModelHint((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeModelSelectable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(ServiceItem Model, int fieldId) {
    // Like the handlers below, it marks dirty only on a whole-object notification and returns
    // false for anything else, leaving the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelChecked(ObservableBoolean Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelProgressVisible(ObservableBoolean Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelChangeable(ObservableBoolean Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelActivated(ObservableBoolean Model, int fieldId) {
    // Bit 0x10 is part of mask 0x131, so a change of activated reruns the prerequisites group,
    // which decides whether activated is read at all.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPrerequisitesAvailable(ObservableBoolean Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelHint(ObservableField<String> Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSelectable(ObservableBoolean Model, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies the flags and clears them under the lock, so a change that arrives while views are
    // being written sets fresh bits for another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ServiceItem model = mModel;
    int modelIconRes = 0;
    int modelActivatedBooleanColorRead = 0;
    int modelPrerequisitesAvailableBooleanColorStatusWa = 0;
    int viewVisibilityModelSelectableBooleanVisibleInvi = 0;
    boolean modelProgressVisibleGet = false;
    boolean dividerVisible = false;
    boolean modelChecked = false;
    boolean modelPrerequisitesAvailableGet2 = false;
    boolean modelActivatedGet = false;
    java.lang.String modelName = null;
    java.lang.String modelHintGet2 = null;
    boolean modelHintGet1 = false;
    boolean modelChangeableGet = false;
    // 0x1ff covers the model, all seven field bits and the full-refresh bit, so the value groups
    // are skipped only when none of them is set.
    if ((dirtyFlags & 0x1ffL) != 0) {

        if ((dirtyFlags & 0x103L) != 0) {
            ObservableBoolean modelCheckedField = null;
            if (model != null) {
                modelCheckedField = model.getChecked();
            }
            // Moves slot 1 to the current model's checked field; with a null model the slot is
            // left unobserved and modelChecked stays false.
            updateRegistration(1, modelCheckedField);
            if (modelCheckedField != null) {
                modelChecked = modelCheckedField.get();
            }
        }
        // isLast, name and iconRes are plain getters with no slot, so only a new model or a full
        // refresh rereads them.
        if ((dirtyFlags & 0x101L) != 0) {
            boolean modelIsLast = false;
            if (model != null) {
                modelIsLast = model.isLast();
                modelName = model.getName();
                modelIconRes = model.getIconRes();
            }
            // the divider is shown below every item but the last one
            dividerVisible = !modelIsLast;
        }
        if ((dirtyFlags & 0x105L) != 0) {
            ObservableBoolean modelProgressVisible = null;
            if (model != null) {
                modelProgressVisible = model.getProgressVisible();
            }
            updateRegistration(2, modelProgressVisible);
            // A missing progressVisible field counts as false, which hides the spinner.
            modelProgressVisibleGet = ViewDataBinding.safeUnbox(Boolean.valueOf(modelProgressVisible != null ? modelProgressVisible.get() : false));
        }
        if ((dirtyFlags & 0x109L) != 0) {
            ObservableBoolean modelChangeable = null;
            if (model != null) {
                modelChangeable = model.getChangeable();
            }
            updateRegistration(3, modelChangeable);
            if (modelChangeable != null) {
                modelChangeableGet = modelChangeable.get();
            }
        }
        if ((dirtyFlags & 0x131L) != 0) {
            ObservableBoolean modelPrerequisitesAvailable = null;
            if (model != null) {
                modelPrerequisitesAvailable = model.getPrerequisitesAvailable();
            }
            updateRegistration(5, modelPrerequisitesAvailable);
            if (modelPrerequisitesAvailable != null) {
                modelPrerequisitesAvailableGet2 = modelPrerequisitesAvailable.get();
            }
            if((dirtyFlags & 0x131L) != 0) {
                // Records the branch for the hint color: 0x400 when prerequisites are available,
                // 0x200 when not; only 0x200 leads to reading activated below.
                if(modelPrerequisitesAvailableGet2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ObservableField<String> modelHint = null;
            if (model != null) {
                modelHint = model.getHint();
            }
            updateRegistration(6, modelHint);
            if (modelHint != null) {
                modelHintGet2 = modelHint.get();
            }
            // The hint is shown whenever its value is non-null, including an empty string.
            modelHintGet1 = modelHintGet2 != null;
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ObservableBoolean modelSelectable = null;
            if (model != null) {
                modelSelectable = model.getSelectable();
            }
            updateRegistration(7, modelSelectable);
            boolean modelSelectableGet = false;
            if (modelSelectable != null) {
                modelSelectableGet = modelSelectable.get();
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(modelSelectableGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read model.selectable ? View.VISIBLE : View.INVISIBLE
            viewVisibilityModelSelectableBooleanVisibleInvi = ((modelSelectableGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
    }
    // the activation state only decides the hint color while prerequisites are not available
    if ((dirtyFlags & 0x200L) != 0) {
        ObservableBoolean modelActivated = null;
        if (model != null) {
            modelActivated = model.getActivated();
        }
        // Slot 4 is registered only on this path, that is, while prerequisites are unavailable.
        updateRegistration(4, modelActivated);
        if (modelActivated != null) {
            modelActivatedGet = modelActivated.get();
        }
        if((dirtyFlags & 0x200L) != 0) {
            if(modelActivatedGet) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // read model.activated ? @color/status_success : @color/text_secondary
        modelActivatedBooleanColorRead = ((modelActivatedGet) ? (getColorFromResource(tvHint, R.color.status_success)) : (getColorFromResource(tvHint, R.color.text_secondary)));
    }
    if ((dirtyFlags & 0x131L) != 0) {
        // The final hint color: status_warning when prerequisites are available, otherwise the
        // activated color. For example, prerequisites false and activated true give
        // status_success, and both false give text_secondary.
        modelPrerequisitesAvailableBooleanColorStatusWa = ((modelPrerequisitesAvailableGet2) ? (getColorFromResource(tvHint, R.color.status_warning)) : (modelActivatedBooleanColorRead));
    }
        // With a null model this writes a null name, icon resource 0 and a visible divider,
        // because modelIsLast stays false.
        if ((dirtyFlags & 0x101L) != 0) {
            this.divider.setVisibility(BindingConversionsKt.convertBooleanToVisibility(dividerVisible));
            ImageViewBindingsKt.setImageFromRes(this.ivIcon, modelIconRes);
            this.tvName.setText(modelName);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.ivArrow.setVisibility(viewVisibilityModelSelectableBooleanVisibleInvi);
        }
        // The listeners are installed only on a full refresh, not on a model change; both read
        // mModel when fired, so they keep working after setModel without being reinstalled.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewGroupBindingsKt.onThrottledClick(this.rootLayout, itemClickCallback);
            WidgetBindingsKt.setOnCheckedChange(this.switchActivation, checkedChangeCallback);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.progressActivation.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGet));
        }
        if ((dirtyFlags & 0x103L) != 0) {
            WidgetBindingsKt.setChecked(this.switchActivation, modelChecked);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.switchActivation.setEnabled(modelChangeableGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.tvHint.setText(modelHintGet2);
            // Text and visibility are written together, so a hint that becomes null hides the view
            // in the same pass.
            this.tvHint.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelHintGet1));
        }
        if ((dirtyFlags & 0x131L) != 0) {
            // Written whenever mask 0x131 is hit, which covers changes of both
            // prerequisitesAvailable and activated.
            this.tvHint.setTextColor(modelPrerequisitesAvailableBooleanColorStatusWa);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , boolean isChecked) {
    // localize variables for thread safety
    ServiceItem model = mModel;
    // Reads mModel when the switch fires; with no model set, the toggle is dropped. sourceId is
    // not checked because only the switch callback, id 2, routes here.
    if (model != null) {
        model.onSelectionToggled(isChecked);
    }
  }
  @Override
  public final Unit _internalCallbackInvoke(int sourceId ) {
    // localize variables for thread safety
    ServiceItem model = mModel;
    // Likewise forwards a row click to the current model and ignores it when there is none; the
    // null return stands for the Unit result.
    if (model != null) {
        model.onItemClicked();
    }
    return null;
  }
}
