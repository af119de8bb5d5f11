/*
 * Binds the category search screen to a CategorySearchViewModel: five observable view-model fields
 * (station sorting, quick filters, places, search title and the all-filters-default flag) fill
 * titles, lists, icons and visibilities, and five click listeners send taps back to view-model
 * methods. Each change sets one bit in mDirtyFlags and asks for a rebind, and executeBindings
 * later takes and clears those bits and refreshes only the views that depend on them. The station
 * sorting view also writes its own changes back into the view model's stationSorting through an
 * inverse listener. All entry points read mViewModel at call time, so a missing view model makes
 * reads fall back to defaults and makes clicks do nothing.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel;
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.StationSortingBindingsKt;
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting;
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.mymap.ui.view.StationSortingView;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

/**
 * Implements the click listener callback so that every wrapped listener in this class reports back
 * through _internalCallbackOnClick, carrying its source id.
 */
public class FragmentCategorySearchNewBindingImpl extends FragmentCategorySearchNewBinding
			implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

	/**
	 * Stays null because this layout includes no other binding layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Gives slots 16 and 17 to the bottom space and the scroll shadow, which have ids but no
		// binding expressions, so mapBindings finds them by id.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.search_bar_bottom_space, 16);
		sViewsWithIds.put(R.id.scroll_shadow, 17);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	private final android.view.View mboundView12;
	@NonNull
	private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView mboundView2;
	@NonNull
	private final com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView mboundView5;
	@NonNull
	private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView6;
	@NonNull
	private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView7;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback35;
	/**
	 * Each of these wraps a numeric source id from 1 to 5, and _internalCallbackOnClick switches
	 * on that id to pick the view-model call.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback32;
	@Nullable
	private final android.view.View.OnClickListener mCallback31;
	@Nullable
	private final android.view.View.OnClickListener mCallback33;
	@Nullable
	private final android.view.View.OnClickListener mCallback34;
	// Inverse Binding Event Handlers
	private androidx.databinding.InverseBindingListener stationSortingstationSortingAttrChanged = new androidx.databinding.InverseBindingListener() {
		// Reads the value the station sorting view now shows and stores it in
		// viewModel.stationSorting, which is how a user's sorting choice reaches the view model.
		@Override
		public void onChange() {
			// Inverse of viewModel.stationSorting.getValue()
			com.ixtatia.ris.enterprise.mymap.domain.StationSorting sorting = com.ixtatia.ris.enterprise.mymap.categorysearch.utils.StationSortingBindingsKt.bindInverseStationSorting(stationSorting);
			// localize variables for thread safety
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.stationSorting != null
			boolean viewModelStationSortingJavaLangObjectNull = false;
			// viewModel.stationSorting
			com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.StationSorting> viewModelStationSorting = null;
			// viewModel
			com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

			// If the view model or its stationSorting is null, the view's change is dropped and
			// nothing is written.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelStationSorting = viewModel.getStationSorting();
				viewModelStationSortingJavaLangObjectNull = (viewModelStationSorting) != (null);
				if (viewModelStationSortingJavaLangObjectNull) {

					// viewModel.stationSorting.setValue(sorting)
					viewModelStationSorting.setValue(sorting);
				}
			}
		}
	};
	// Computed values
	private long mDirtyFlags = -1L;

	public FragmentCategorySearchNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Sizes the bindings array at 18, one slot for each view this class reads by index: 0 to
		// 15 carry bindings, and 16 and 17 come from sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private FragmentCategorySearchNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of observed fields, matching local field ids 0 to 4 in onFieldChange
		// and updateLiveDataRegistration.
		super(bindingComponent, root, 5
			, (ImageView) bindings[1]
			, (ImageView) bindings[8]
			, (ImageView) bindings[3]
			, (ImageButton) bindings[9]
			, (View) bindings[10]
			, (View) bindings[13]
			, (RecyclerView) bindings[11]
			, (View) bindings[17]
			, (Space) bindings[16]
			, (LinearLayout) bindings[4]
			, (RecyclerView) bindings[15]
			, (StationSortingView) bindings[14]
			);
		// Clearing the tags that mapBindings used to find each bound view means those tags can't
		// be confused with later lookups.
		this.categoryBackButton.setTag(null);
		this.categoryClearButton.setTag(null);
		this.categoryCloseButton.setTag(null);
		this.detailFilter.setTag(null);
		this.divider.setTag(null);
		this.filterDivider.setTag(null);
		this.filterList.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView12 = (View) bindings[12];
		this.mboundView12.setTag(null);
		this.mboundView2 = (MBSubtitle1TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView5 = (MBCaptionTextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (MBBody1TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (MBBody1TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.searchBarContainer.setTag(null);
		this.searchSuggestions.setTag(null);
		this.stationSorting.setTag(null);
		// Links the root view to this binding so the binding can be found again from the view.
		setRootTag(root);
		// listeners
		mCallback35 = new OnClickListener(this, 5);
		// Source ids: 1 back button, 2 close button, 3 search bar, 4 clear button, 5 detail
		// filter; the pairing with views is set in executeBindings.
		mCallback32 = new OnClickListener(this, 2);
		mCallback31 = new OnClickListener(this, 1);
		mCallback33 = new OnClickListener(this, 3);
		mCallback34 = new OnClickListener(this, 4);
		// Schedules the first full pass, which also attaches the click listeners and the inverse
		// sorting listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 is the "bind everything" bit; only this bit makes executeBindings attach
			// listeners. It replaces rather than ORs in, since every bit below it is covered
			// anyway.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit means a pass is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the viewModel variable is known here; any other id returns false and changes
		// nothing, while a wrong object type for viewModel fails at the cast.
		if (BR.viewModel == variableId) {
			setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x20 marks a new view model; every refresh mask in executeBindings contains it, so
			// all five observed fields are read again from the new instance.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Maps the local field id of a changed LiveData to its dirty bit: 0→0x1, 1→0x2, 2→0x4,
		// 3→0x8, 4→0x10.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelStationSorting((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.StationSorting>) object, fieldId);
			case 1 :
				return onChangeViewModelQuickFilterList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
			case 2 :
				return onChangeViewModelPlacesList((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
			case 3 :
				return onChangeViewModelSearchTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelAreAllFiltersDefault((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelStationSorting(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<com.ixtatia.ris.enterprise.mymap.domain.StationSorting> ViewModelStationSorting, int fieldId) {
		// Only a whole-object change (BR._all) marks the field dirty; any other property id
		// returns false and no rebind follows.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelQuickFilterList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelQuickFilterList, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPlacesList(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelPlacesList, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSearchTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelSearchTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelAreAllFiltersDefault(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAreAllFiltersDefault, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are read and reset under the lock, so a change that arrives while views are
		// being updated sets a fresh bit and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelSearchTitleGetValue = null;
		MutableLiveData<java.lang.Boolean> viewModelAreAllFiltersDefault = null;
		int viewModelSearchTitleGetValueLength = 0;
		boolean viewModelAreAllFiltersDefaultSafeUnbox = false;
		CategorySearchViewModel viewModel = mViewModel;
		MutableLiveArrayList<MultipleRecyclerItem> viewModelQuickFilterList = null;
		NonNullableLiveData<java.lang.String> viewModelSearchTitle = null;
		ArrayList<MultipleRecyclerItem> viewModelQuickFilterListGetValue = null;
		Drawable detailFilterDrawable = null;
		ArrayList<MultipleRecyclerItem> viewModelPlacesListGetValue = null;
		boolean viewModelSearchTitleNotEmpty = false;
		boolean viewModelSearchTitleEmpty = false;
		boolean viewModelQuickFilterListNotEmpty = false;
		NonNullableLiveData<StationSorting> viewModelStationSorting = null;
		StationSorting viewModelStationSortingGetValue = null;
		int categoryTitleRes = 0;
		boolean categorySortingSectionVisible = false;
		boolean categoryFilterSectionVisible = false;
		int filterSectionVisibility = 0;
		int stationSortingVisibility = 0;
		Categories category = null;
		MutableLiveArrayList<MultipleRecyclerItem> viewModelPlacesList = null;

		// 0x7f covers every input bit; without one, no view-model values are read and only the
		// view blocks that test the same masks can run, all of which also fail.
		if ((dirtyFlags & 0x7fL) != 0) {

			// 0x61 = sorting value changed (0x1), new view model (0x20) or full pass (0x40).
			if ((dirtyFlags & 0x61L) != 0) {

				if (viewModel != null) {
					// read viewModel.stationSorting
					viewModelStationSorting = viewModel.getStationSorting();
				}
				// Moves observation of field 0 to whatever LiveData the view model now exposes, or
				// stops observing when that is null.
				updateLiveDataRegistration(0, viewModelStationSorting);

				if (viewModelStationSorting != null) {
					// read viewModel.stationSorting.getValue()
					viewModelStationSortingGetValue = viewModelStationSorting.getValue();
				}
			}
			// The category is not observed, so it is re-read only for a new view model or a full
			// pass (0x60).
			if ((dirtyFlags & 0x60L) != 0) {

				if (viewModel != null) {
					// read viewModel.category
					category = viewModel.getCategory();
				}

				// With no category both sections stay false and the title resource stays 0, so
				// both sections end up GONE.
				if (category != null) {
					// read viewModel.category.sortingSectionVisible
					categorySortingSectionVisible = category.isSortingSectionVisible();
					// read viewModel.category.getTitleRes()
					categoryTitleRes = category.getTitleRes();
					// read viewModel.category.filterSectionVisible
					categoryFilterSectionVisible = category.isFilterSectionVisible();
				}

				if ((dirtyFlags & 0x60L) != 0) {
					if (categorySortingSectionVisible) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				if ((dirtyFlags & 0x60L) != 0) {
					if (categoryFilterSectionVisible) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}

					// read viewModel.category.sortingSectionVisible ? View.VISIBLE : View.GONE
					stationSortingVisibility = ((categorySortingSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
					// read viewModel.category.filterSectionVisible ? View.VISIBLE : View.GONE
					filterSectionVisibility = ((categoryFilterSectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			// A null list counts as size 0, so for example an empty or missing quick filter list
			// gives viewModelQuickFilterListNotEmpty false.
			if ((dirtyFlags & 0x62L) != 0) {

				if (viewModel != null) {
					// read viewModel.quickFilterList
					viewModelQuickFilterList = viewModel.getQuickFilterList();
				}
				updateLiveDataRegistration(1, viewModelQuickFilterList);

				if (viewModelQuickFilterList != null) {
					// read viewModel.quickFilterList.getValue()
					viewModelQuickFilterListGetValue = viewModelQuickFilterList.getValue();
				}

				// read viewModel.quickFilterList.getValue().size() != 0
				viewModelQuickFilterListNotEmpty = ((viewModelQuickFilterListGetValue != null) ? viewModelQuickFilterListGetValue.size() : 0) != (0);
			}
			if ((dirtyFlags & 0x64L) != 0) {

				if (viewModel != null) {
					// read viewModel.placesList
					viewModelPlacesList = viewModel.getPlacesList();
				}
				updateLiveDataRegistration(2, viewModelPlacesList);

				if (viewModelPlacesList != null) {
					// read viewModel.placesList.getValue()
					viewModelPlacesListGetValue = viewModelPlacesList.getValue();
				}
			}
			// A null title has length 0, so "" and null both count as empty; for "Cafe" the length
			// is 4, notEmpty is true and empty is false.
			if ((dirtyFlags & 0x68L) != 0) {

				if (viewModel != null) {
					// read viewModel.searchTitle
					viewModelSearchTitle = viewModel.getSearchTitle();
				}
				updateLiveDataRegistration(3, viewModelSearchTitle);

				if (viewModelSearchTitle != null) {
					// read viewModel.searchTitle.getValue()
					viewModelSearchTitleGetValue = viewModelSearchTitle.getValue();
				}

				if (viewModelSearchTitleGetValue != null) {
					// read viewModel.searchTitle.getValue().length
					viewModelSearchTitleGetValueLength = viewModelSearchTitleGetValue.length();
				}
				// read (viewModel.searchTitle.getValue().length) != (0)
				viewModelSearchTitleNotEmpty = (viewModelSearchTitleGetValueLength) != (0);
				// read (viewModel.searchTitle.getValue().length) == (0)
				viewModelSearchTitleEmpty = (viewModelSearchTitleGetValueLength) == (0);
			}
			// safeUnbox turns a null Boolean into false, so a missing or unset
			// areAllFiltersDefault shows ic_filter_active; only a true value shows
			// ic_filter_not_active.
			if ((dirtyFlags & 0x70L) != 0) {

				if (viewModel != null) {
					// read viewModel.areAllFiltersDefault
					viewModelAreAllFiltersDefault = viewModel.getAreAllFiltersDefault();
				}
				updateLiveDataRegistration(4, viewModelAreAllFiltersDefault);

				// read safe_unbox(viewModel.areAllFiltersDefault.getValue())
				viewModelAreAllFiltersDefaultSafeUnbox = ViewDataBinding.safeUnbox((viewModelAreAllFiltersDefault != null) ? viewModelAreAllFiltersDefault.getValue() : null);
				if((dirtyFlags & 0x70L) != 0) {
					if(viewModelAreAllFiltersDefaultSafeUnbox) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}

				// read safe_unbox(viewModel.areAllFiltersDefault.getValue()) ? R.drawable.ic_filter_not_active : R.drawable.ic_filter_active
				detailFilterDrawable = AppCompatResources.getDrawable(this.detailFilter.getContext(), (viewModelAreAllFiltersDefaultSafeUnbox) ? (R.drawable.ic_filter_not_active) : (R.drawable.ic_filter_active));
			}
		}
		// batch finished
		if ((dirtyFlags & 0x40L) != 0) {

			// Attached only on a full pass, because the listener objects are fixed at construction
			// and never need rebinding.
			this.categoryBackButton.setOnClickListener(mCallback31);
			this.categoryClearButton.setOnClickListener(mCallback34);
			this.categoryCloseButton.setOnClickListener(mCallback32);
			this.detailFilter.setOnClickListener(mCallback35);
			this.searchBarContainer.setOnClickListener(mCallback33);
			// Hooks the inverse listener into the sorting view so its changes run
			// stationSortingstationSortingAttrChanged.
			StationSortingBindingsKt.bindStationSortingAttrChanged(this.stationSorting, stationSortingstationSortingAttrChanged);
		}
		if ((dirtyFlags & 0x68L) != 0) {

			// Clear button, caption and title text appear only for a non-empty title, while
			// mboundView7 takes the opposite flag and shows only when it is empty.
			this.categoryClearButton.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSearchTitleNotEmpty));
			this.mboundView5.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSearchTitleNotEmpty));
			TextViewBindingAdapter.setText(this.mboundView6, viewModelSearchTitleGetValue);
			this.mboundView6.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSearchTitleNotEmpty));
			this.mboundView7.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSearchTitleEmpty));
		}
		if ((dirtyFlags & 0x70L) != 0) {

			// The drawable was resolved above from detailFilter's own context, so it follows that
			// view's theme.
			ImageViewBindingAdapter.setImageDrawable(this.detailFilter, detailFilterDrawable);
		}
		if ((dirtyFlags & 0x60L) != 0) {

			// The detail filter, both dividers and the quick filter list share one visibility
			// taken from the category, while the sorting view uses its own flag.
			this.detailFilter.setVisibility(filterSectionVisibility);
			this.divider.setVisibility(filterSectionVisibility);
			this.filterDivider.setVisibility(filterSectionVisibility);
			this.filterList.setVisibility(filterSectionVisibility);
			// Passes the category's title resource id, not a string, so the text comes from
			// resources.
			this.mboundView2.setText(categoryTitleRes);
			this.stationSorting.setVisibility(stationSortingVisibility);
		}
		if ((dirtyFlags & 0x62L) != 0) {

			// A null list value is handed on to the adapter binding as it is; mboundView12 shows
			// only when the quick filter list has at least one item.
			Bindings.bindItemsToListAdapter(this.filterList, viewModelQuickFilterListGetValue, null);
			this.mboundView12.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelQuickFilterListNotEmpty));
		}
		if ((dirtyFlags & 0x64L) != 0) {

			Bindings.bindItemsToListAdapter(this.searchSuggestions, viewModelPlacesListGetValue, null);
		}
		// Pushes the current sorting value into the view, the forward half of the two-way binding
		// whose inverse is stationSortingstationSortingAttrChanged.
		if ((dirtyFlags & 0x61L) != 0) {

			StationSortingBindingsKt.bindStationSorting(this.stationSorting, viewModelStationSortingGetValue);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// Every case reads mViewModel once into a local and calls it only when non-null, so a tap
		// with no view model set does nothing.
		switch(sourceId) {
			// Detail filter tap.
			case 5: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// viewModel.onDetailFilterClicked()
					viewModel.onDetailFilterClicked();
				}
				break;
			}
			// Close button tap.
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// viewModel.closeCategory()
					viewModel.closeCategory();
				}
				break;
			}
			// Back button tap.
			case 1: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// viewModel.onBackCategoryClicked()
					viewModel.onBackCategoryClicked();
				}
				break;
			}
			// Search bar tap.
			case 3: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// viewModel.openSearch()
					viewModel.openSearch();
				}
				break;
			}
			// Clear button tap.
			case 4: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel viewModel = mViewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					// viewModel.clearCategory()
					viewModel.clearCategory();
				}
				break;
			}
		}
	}
}
