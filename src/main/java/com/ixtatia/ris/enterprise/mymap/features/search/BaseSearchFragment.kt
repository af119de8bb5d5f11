package com.ixtatia.ris.enterprise.mymap.features.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItemListAdapter
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBinding
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.PlacesViewItem
import com.ixtatia.ris.enterprise.mymap.ui.view.InterpretableRecyclerView
import org.koin.android.ext.android.inject

/**
 * A search screen of the map: the search view, the category buttons and the suggestions list,
 * bound to its search view model. By default it shows fragment_search; a screen with another
 * layout hands its views in through its own [BaseSearchViewBinding].
 */
abstract class BaseSearchFragment<T : BaseSearchViewModel> : Fragment() {

    /**
     * The views a search screen's layout gives the base class.
     */
    interface BaseSearchViewBinding {
        fun getSearchView(): ViewCustomSearchBinding
        fun getSearchSuggestions(): InterpretableRecyclerView
        fun getCategorySearchRecyclerView(): RecyclerView
        fun getScrollShadow(): View
    }

    class DefaultSearchViewBinding(private val binding: FragmentSearchBinding) : BaseSearchViewBinding {
        override fun getSearchView(): ViewCustomSearchBinding = binding.searchView
        override fun getSearchSuggestions(): InterpretableRecyclerView = binding.searchSuggestions
        override fun getCategorySearchRecyclerView(): RecyclerView = binding.categorySearchRecyclerView
        override fun getScrollShadow(): View = binding.scrollShadow
    }

    val searchViewModel: T by lazy { injectSearchViewModel() }

    protected val navigator: MapNavigator by inject()

    protected var viewBinding: BaseSearchViewBinding? = null

    protected var resultList: RecyclerView? = null

    /** A screen that never shows the search view's back button says so. */
    open val hideSearchBackButtonAtAll: Boolean = false

    /** Told of each position of the map's bottom sheet while the view exists; a screen that ignores it keeps this. */
    open val bottomSheetStateObserver: Observer<BottomSheetState> = Observer { }

    /** The search text field, null while there is no view. */
    protected val searchView: View?
        get() = viewBinding?.getSearchView()?.searchInput

    abstract fun injectSearchViewModel(): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        viewBinding = DefaultSearchViewBinding(binding)
        binding.viewModel = searchViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        resultList = binding.searchSuggestions
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hideSearchBackButtonAtAll) {
            viewBinding?.getSearchView()?.backButton?.visibility = View.GONE
        }
        navigator.bottomSheetState?.observe(viewLifecycleOwner, bottomSheetStateObserver)
        // Each text of the search field goes to the view model, which searches for it or, empty, lists the places a
        // search starts from (the device, the vehicle, the history); the field's first text does so as well.
        viewBinding?.getSearchView()?.searchInput?.let { input ->
            input.doOnTextChanged { text, _, _, _ -> searchViewModel.onSearchTextChanged(text) }
            searchViewModel.onSearchTextChanged(input.text)
        }
        searchViewModel.searchScrollToTopEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resultList?.scrollToPosition(0) }
        }
        searchViewModel.appendTextEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { text ->
                viewBinding?.getSearchView()?.searchInput?.apply {
                    setText(text)
                    setSelection(text.length)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        resultList = null
    }

    /**
     * Swiping a suggestion that can be deleted (a place of the search history) to the start deletes it; the other
     * rows don't move. The row's look while swiped comes from its own layout, so [context] adds nothing yet.
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun getSwipeDeleteTouchHelper(context: Context): ItemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
            private fun swipeDeleteOf(holder: RecyclerView.ViewHolder): (() -> Unit)? {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return null
                val item = (holder.bindingAdapter as? MultipleRecyclerItemListAdapter<*>)?.getItem(position)
                return (item as? PlacesViewItem)?.swipeDelete
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (swipeDeleteOf(viewHolder) != null) super.getSwipeDirs(recyclerView, viewHolder) else 0

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                swipeDeleteOf(viewHolder)?.invoke()
            }
        })

    protected fun hideKeyboard() {
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
