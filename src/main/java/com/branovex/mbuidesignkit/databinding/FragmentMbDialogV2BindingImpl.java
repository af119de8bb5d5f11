/*
 * Binds an MBGenericDialogViewModel to a dialog layout's views: two title styles, a message, a
 * scroll area with top and bottom shadows and dividers, and a button group. Each of seven LiveData
 * properties on the model is observed in its own slot. A change sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, rereads only the properties
 * whose own bit, the model bit or the full-refresh bit is set, and pushes the results to the
 * views. The constructor calls invalidateAll, so the first pass refreshes every view.
 */
package com.branovex.mbuidesignkit.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.branovex.mbuidesignkit.BR;
import com.branovex.mbuidesignkit.R;
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation;
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogFragmentButtonGroup;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.divider.MBDivider;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBodyTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTitle2BoldTextView;

import java.util.ArrayList;

public class FragmentMbDialogV2BindingImpl extends FragmentMbDialogV2Binding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views reached by ID rather than by binding tag; each value is the view's index in the array
	 * filled by mapBindings, here slots 10 to 13 of 14.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content_scroll, 10);
		sViewsWithIds.put(R.id.view_container_top_v2, 11);
		sViewsWithIds.put(R.id.view_container_bottom_v2, 12);
		sViewsWithIds.put(R.id.view_container_buttons, 13);
	}

	/**
	 * Pending-change bits: 0x1 to 0x40 for the seven observed LiveData slots in onFieldChange
	 * order, 0x80 for a new model and 0x100 for a full refresh. Read and written only under this
	 * object's lock.
	 */
	private long mDirtyFlags = -1L;
	public FragmentMbDialogV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}
	private FragmentMbDialogV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the count of observable slots handled in onFieldChange; each array index below
		// must match the position the layout gave that view.
		super(bindingComponent, root, 7
			, (LinearLayout) bindings[10]
			, (LinearLayout) bindings[0]
			, (ScrollView) bindings[3]
			, (MBBodyTextView) bindings[4]
			, (MBHeadline5SerifTextView) bindings[1]
			, (MBTitle2BoldTextView) bindings[2]
			, (DialogFragmentButtonGroup) bindings[9]
			, (FrameLayout) bindings[12]
			, (LinearLayout) bindings[13]
			, (FrameLayout) bindings[11]
			, (MBDivider) bindings[8]
			, (MBDivider) bindings[7]
			, (View) bindings[6]
			, (View) bindings[5]
			);
		// Clears the tags the layout used to mark these views for binding.
		this.dialogLayout.setTag(null);
		this.mbDialogScrollview.setTag(null);
		this.tvDialogMessage.setTag(null);
		this.tvTitle.setTag(null);
		this.tvTitleV2.setTag(null);
		this.viewButtons.setTag(null);
		this.viewDividerBottom.setTag(null);
		this.viewDividerTop.setTag(null);
		this.viewShadowBottom.setTag(null);
		this.viewShadowTop.setTag(null);
		setRootTag(root);
		// Overwrites the initial -1 with only the refresh bit, so the first pass rebinds every
		// view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x100 is part of every block's mask in executeBindings, so the next pass rereads
				// all properties.
				mDirtyFlags = 0x100L;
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
			// Only the model variable is accepted; any other id changes nothing and returns false,
			// so the caller can tell it was not set.
			if (BR.model == variableId) {
				setModel((MBGenericDialogViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setModel(@Nullable MBGenericDialogViewModel Model) {
		this.mModel = Model;
		synchronized(this) {
			// 0x80 is also in every mask, so a new model forces each property to be reread and
			// each LiveData registration to move to the new model's objects.
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
		// returning true tells the base class to schedule a rebind. Unknown slots return false.
		switch (localFieldId) {
			case 0 :
				return onChangeModelButtonOrientation((MutableLiveData<DialogButtonOrientation>) object, fieldId);
			case 1 :
				return onChangeModelShowBottomDivider((MediatorLiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangeModelTitleVisible((MutableLiveData<Boolean>) object, fieldId);
			case 3 :
				return onChangeModelIsScrollable((MutableLiveData<Boolean>) object, fieldId);
			case 4 :
				return onChangeModelButtons((MutableLiveArrayList) object, fieldId);
			case 5 :
				return onChangeModelIsDefaultVersion((MutableLiveData<Boolean>) object, fieldId);
			case 6 :
				return onChangeModelShowTopDivider((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelButtonOrientation(MutableLiveData<DialogButtonOrientation> ModelButtonOrientation, int fieldId) {
		// Only a whole-value change (BR._all) marks the slot dirty; any other field id returns
		// false and causes no rebind. The six handlers below follow the same rule, each with its
		// own bit.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelShowBottomDivider(MediatorLiveData<Boolean> ModelShowBottomDivider, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelTitleVisible(MutableLiveData<Boolean> ModelTitleVisible, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelIsScrollable(MutableLiveData<Boolean> ModelIsScrollable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelButtons(MutableLiveArrayList ModelButtons, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelIsDefaultVersion(MutableLiveData<Boolean> ModelIsDefaultVersion, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelShowTopDivider(MutableLiveData<Boolean> ModelShowTopDivider, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits in one locked step means a change that arrives while
			// views are being updated sets fresh bits and gets its own pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MBGenericDialogViewModel model = mModel;
		MutableLiveData<Boolean> modelTitleVisible = null;
		Boolean modelTitleVisibleGetValue = null;
		DialogButtonOrientation modelButtonOrientationGetValue = null;
		int modelShowBottomDividerVisibility = 0;
		Drawable modelTitleVisibleBackground = null;
		int modelIsScrollableVisibility = 0;
		ArrayList modelButtonsGetValue = null;
		boolean modelIsDefaultVersionGetValue = false;
		boolean modelIsNotDefaultVersion = false;
		String modelTitle = null;
		String modelMessageToString = null;
		int modelMessageVisibility = 0;
		int modelShowTopDividerVisibility = 0;

		// 0x1ff covers every input bit. Bits from 0x200 upward are set only on this local copy and
		// record which branch each condition took.
		if ((dirtyFlags & 0x1ffL) != 0) {

			// Mask 0x181 is refresh 0x100 plus model 0x80 plus button orientation 0x1; the later
			// blocks use the same pattern with their own slot bit.
			if ((dirtyFlags & 0x181L) != 0) {
					MutableLiveData<DialogButtonOrientation> modelButtonOrientation = null;
					if (model != null) {
						// read model.buttonOrientation
						modelButtonOrientation = model.getButtonOrientation();
					}
					// Called even with null, so switching to a null model, or to one holding a
					// different LiveData, drops the old observer.
					updateLiveDataRegistration(0, modelButtonOrientation);

					if (modelButtonOrientation != null) {
						// read model.buttonOrientation.getValue()
						modelButtonOrientationGetValue = modelButtonOrientation.getValue();
					}
			}
			if ((dirtyFlags & 0x182L) != 0) {
					MediatorLiveData<Boolean> modelShowBottomDivider = null;
					if (model != null) {
						// read model.showBottomDivider
						modelShowBottomDivider = model.getShowBottomDivider();
					}
					updateLiveDataRegistration(1, modelShowBottomDivider);

					// safeUnbox turns a null LiveData or a null value into false, which hides the
					// divider.
					boolean showBottomDivider = ViewDataBinding.safeUnbox(modelShowBottomDivider != null ? modelShowBottomDivider.getValue() : null);
				if((dirtyFlags & 0x182L) != 0) {
					if(showBottomDivider) {
							dirtyFlags |= 0x400000L;
					}
					else {
							dirtyFlags |= 0x200000L;
					}
				}

					modelShowBottomDividerVisibility = showBottomDivider ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x184L) != 0) {

					if (model != null) {
						// read model.titleVisible
						modelTitleVisible = model.getTitleVisible();
					}
					updateLiveDataRegistration(2, modelTitleVisible);

					if (modelTitleVisible != null) {
						// read model.titleVisible.getValue()
						modelTitleVisibleGetValue = modelTitleVisible.getValue();
					}

					boolean titleVisible = ViewDataBinding.safeUnbox(modelTitleVisibleGetValue);
				if((dirtyFlags & 0x104000L) != 0) {
					if(titleVisible) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				if((dirtyFlags & 0x184L) != 0) {
					if(titleVisible) {
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20000L;
					}
				}

					// The V2 surface background goes behind the scroll area only while the title
					// is visible; otherwise a null drawable is applied.
					modelTitleVisibleBackground = titleVisible ? AppCompatResources.getDrawable(mbDialogScrollview.getContext(), R.drawable.mb_dialog_surface_background_v2) : null;
			}
			if ((dirtyFlags & 0x188L) != 0) {
					MutableLiveData<Boolean> modelIsScrollable = null;
					if (model != null) {
						// read model.isScrollable
						modelIsScrollable = model.isScrollable();
					}
					updateLiveDataRegistration(3, modelIsScrollable);

					boolean scrollable = ViewDataBinding.safeUnbox(modelIsScrollable != null ? modelIsScrollable.getValue() : null);
				if((dirtyFlags & 0x188L) != 0) {
					if(scrollable) {
							dirtyFlags |= 0x1000000L;
					}
					else {
							dirtyFlags |= 0x800000L;
					}
				}

					modelIsScrollableVisibility = scrollable ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x190L) != 0) {
					MutableLiveArrayList modelButtons = null;
					if (model != null) {
						// read model.buttons
						modelButtons = model.getButtons();
					}
					updateLiveDataRegistration(4, modelButtons);

					if (modelButtons != null) {
						// read model.buttons.getValue()
						modelButtonsGetValue = modelButtons.getValue();
					}
			}
			// Mask 0x1a4 adds titleVisible (0x4) to isDefaultVersion (0x20), since both feed the
			// two titles' visibility.
			if ((dirtyFlags & 0x1a4L) != 0) {
					MutableLiveData<Boolean> modelIsDefaultVersion = null;
					if (model != null) {
						// read model.isDefaultVersion
						modelIsDefaultVersion = model.isDefaultVersion();
					}
					updateLiveDataRegistration(5, modelIsDefaultVersion);

					// A null value counts as not default, which selects tvTitleV2.
					modelIsDefaultVersionGetValue = ViewDataBinding.safeUnbox(modelIsDefaultVersion != null ? modelIsDefaultVersion.getValue() : null);
				if((dirtyFlags & 0x1a4L) != 0) {
					if(modelIsDefaultVersionGetValue) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}
			modelIsNotDefaultVersion = !modelIsDefaultVersionGetValue;
				// Exactly one of 0x4000 and 0x100000 ends up set whenever this block runs, which
				// is what lets the 0x104000 check below compute titleVisibility.
				if((dirtyFlags & 0x1a4L) != 0) {
					if(!modelIsDefaultVersionGetValue) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
			}
			// Title and message come from plain getters and are not observed, so they refresh only
			// on a new model or a full refresh (mask 0x180).
			if ((dirtyFlags & 0x180L) != 0) {
					CharSequence modelMessage = null;
					if (model != null) {
						// read model.message
						modelMessage = model.getMessage();
						// read model.title
						modelTitle = model.getTitle();
					}

					if (modelMessage != null) {
						// read model.message.toString()
						modelMessageToString = modelMessage.toString();
					}

					// TextUtils.isEmpty treats null and a zero-length message alike, so either
					// hides the message view.
					boolean modelMessageEmpty = TextUtils.isEmpty(modelMessage);
				if((dirtyFlags & 0x180L) != 0) {
					if(modelMessageEmpty) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}

					modelMessageVisibility = modelMessageEmpty ? View.GONE : View.VISIBLE;
			}
			if ((dirtyFlags & 0x1c0L) != 0) {
					MutableLiveData<Boolean> modelShowTopDivider = null;
					if (model != null) {
						// read model.showTopDivider
						modelShowTopDivider = model.getShowTopDivider();
					}
					updateLiveDataRegistration(6, modelShowTopDivider);

					boolean showTopDivider = ViewDataBinding.safeUnbox(modelShowTopDivider != null ? modelShowTopDivider.getValue() : null);
				if((dirtyFlags & 0x1c0L) != 0) {
					if(showTopDivider) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}

					modelShowTopDividerVisibility = showTopDivider ? View.VISIBLE : View.GONE;
			}
		}

		// the title visibility is only needed once isDefaultVersion has picked one of the two titles
		int titleVisibility = 0;
		if ((dirtyFlags & 0x104000L) != 0) {

					// Rereads titleVisible and re-registers slot 2; with a null model it falls
					// back to the LiveData and value found in the earlier block, either of which
					// may be null.
					MutableLiveData<Boolean> titleVisibleData = model != null ? model.getTitleVisible() : modelTitleVisible;
					updateLiveDataRegistration(2, titleVisibleData);

					boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? titleVisibleData.getValue() : modelTitleVisibleGetValue);
				if((dirtyFlags & 0x104000L) != 0) {
					if(titleVisible) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				if((dirtyFlags & 0x184L) != 0) {
					if(titleVisible) {
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20000L;
					}
				}

					titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
		}
		int tvTitleVisibility = 0;
		int tvTitleV2Visibility = 0;

		if ((dirtyFlags & 0x1a4L) != 0) {

					// Only the title matching the version can show; the other is set to GONE.
					// Example: isDefaultVersion false and titleVisible true give tvTitleV2 VISIBLE
					// and tvTitle GONE.
					tvTitleV2Visibility = modelIsNotDefaultVersion ? titleVisibility : View.GONE;
					tvTitleVisibility = modelIsDefaultVersionGetValue ? titleVisibility : View.GONE;
		}

		if ((dirtyFlags & 0x184L) != 0) {

			ViewBindingAdapter.setBackground(this.mbDialogScrollview, modelTitleVisibleBackground);
		}
		if ((dirtyFlags & 0x180L) != 0) {

			this.tvDialogMessage.setVisibility(modelMessageVisibility);
			this.tvDialogMessage.setText(modelMessageToString);
			this.tvTitle.setText(modelTitle);
			this.tvTitleV2.setText(modelTitle);
			// The model itself is passed as the button group's listener; a null model passes null.
			this.viewButtons.setListener(model);
		}
		if ((dirtyFlags & 0x1a4L) != 0) {

			this.tvTitle.setVisibility(tvTitleVisibility);
			this.tvTitleV2.setVisibility(tvTitleV2Visibility);
		}
		if ((dirtyFlags & 0x190L) != 0) {

			// modelButtonsGetValue stays null when the model or its LiveData is null, and is
			// passed on unchanged.
			this.viewButtons.setButtons(modelButtonsGetValue);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			this.viewButtons.setOrientation(modelButtonOrientationGetValue);
		}
		if ((dirtyFlags & 0x182L) != 0) {

			this.viewDividerBottom.setVisibility(modelShowBottomDividerVisibility);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {

			this.viewDividerTop.setVisibility(modelShowTopDividerVisibility);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			// Both shadows share the single isScrollable visibility.
			this.viewShadowBottom.setVisibility(modelIsScrollableVisibility);
			this.viewShadowTop.setVisibility(modelIsScrollableVisibility);
		}
	}
}
