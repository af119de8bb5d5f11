/*
 * Shows a location search inside an expanded bottom sheet, optionally tied to a category and
 * prefilled with a place name, both passed as arguments built by newInstance. onCreateView
 * inflates the data-bound layout and wraps it so BaseSearchFragment can reach its views. It also
 * attaches swipe-to-delete to the suggestion list, copies the prefill text into the view model and
 * the input field, and expands the sheet. onViewCreated then keeps the view model's screen state
 * in step with the navigator's sheet state and sets the collapse anchor.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentSimpleLocationSearchBinding
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchFragment
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetScrollableContent

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SimpleLocationSearchFragment: BaseSearchFragment<SimpleLocationSearchViewModel>() {

    /**
     * The category is stored as an enum ordinal. A missing bundle or the default -1 yields null,
     * meaning no category. Being lazy, it reads the arguments on first use, which is
     * injectSearchViewModel.
     */
    private val category: Categories? by lazy {
        arguments?.let { bundle ->
            val categoryOrdinal = bundle.getInt(ARG_CATEGORY, -1)

            if (categoryOrdinal >= 0) {
                Categories.entries[categoryOrdinal]
            } else null
        }
    }

    /**
     * Hands the category, possibly null, to the Koin view model factory as its constructor
     * parameter.
     */
    override fun injectSearchViewModel(): SimpleLocationSearchViewModel {
        return getViewModel {
            parametersOf(category)
        }
    }

    /** Hide search input back button */
    override val hideSearchBackButtonAtAll: Boolean
        get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSimpleLocationSearchBinding.inflate(inflater, container, false)
        // Gives the base class access to this layout's search view, suggestion list, category list
        // and scroll shadow.
        viewBinding = SimpleSearchViewBinding(binding)

        binding.viewModel = searchViewModel
        // Ties the LiveData bindings to the view lifecycle, so they update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        resultList = binding.searchSuggestions
        val resourceId = inflater.context
        // Despite its name, this value is a Context; it is used to build the swipe-to-delete
        // helper for the suggestion list.
        getSwipeDeleteTouchHelper(resourceId).attachToRecyclerView(binding.searchSuggestions)
        resultList?.itemAnimator = DefaultItemAnimator()

        arguments?.let {
            val poiName = it.getString(ARG_POI_NAME, null)
            poiName?.let { name ->
                searchViewModel.searchText.value = name
                binding.searchView.searchInput.setText(name)
                // Places the cursor after the prefilled name.
                binding.searchView.searchInput.setSelection(name.length)
                searchViewModel.inputLength.value = name.length
                // Removing the name means that a recreated view does not overwrite the user's
                // current text with the initial name again.
                arguments?.remove(ARG_POI_NAME)
            }
        }

        return binding.root.also { view ->
            with(searchViewModel) {
                // The view model's state and the sheet both start out expanded, so they agree
                // before the navigator reports any later state.
                currentScreenState = BottomSheetState.EXPANDED
                this@SimpleLocationSearchFragment.navigator.expandBottomSheet()

                isBackVisible.postValue(false)

                /** set the state and scrollable content for expanded bottomsheet */
                view.setBottomSheetExpandState(currentScreenState)
                view.setBottomSheetScrollableContent(viewRes = R.id.searchSuggestions)
            }
        }
    }

    /**
     * Null states are ignored. If the navigator has no bottom sheet state LiveData, no syncing
     * happens. The observer stops with the view lifecycle.
     */
    private fun subscribeToBottomSheetState() {
        navigator.bottomSheetState?.observe(viewLifecycleOwner) { state ->
            state?.let {
                searchViewModel.currentScreenState = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToBottomSheetState()

        // The anchor dimension is read in pixels and converted to a float.
        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.simple_location_search_bottom_sheet_anchor).toFloat())
    }

    /**
     * Maps each view the base class asks for onto the matching view in this fragment's binding.
     */
    private class SimpleSearchViewBinding(private val viewBinding: FragmentSimpleLocationSearchBinding) : BaseSearchFragment.BaseSearchViewBinding {
        override fun getSearchView(): ViewCustomSearchBinding {
            return viewBinding.searchView
        }

        override fun getSearchSuggestions(): InterpretableRecyclerView {
            return viewBinding.searchSuggestions
        }

        override fun getCategorySearchRecyclerView(): RecyclerView {
            return viewBinding.categorySearchRecyclerView
        }

        override fun getScrollShadow(): View {
            return viewBinding.scrollShadow
        }
    }

    companion object {
        private const val ARG_CATEGORY = "arg.category"
        private const val ARG_POI_NAME = "arg.poiName"

        /**
         * The category is stored only when given, so its absence reads back as -1 and then null.
         * The name is always stored, and onCreateView consumes it once.
         */
        fun newInstance(category: Categories?, poiName: String): SimpleLocationSearchFragment {
            val fragment = SimpleLocationSearchFragment()
            val bundle = Bundle()

            category?.let { bundle.putInt(ARG_CATEGORY, it.ordinal) }
            bundle.putString(ARG_POI_NAME, poiName)

            fragment.arguments = bundle
            return fragment
        }
    }
}
