/*
 * Shows a filterable list of key/value pairs and hands the picked pair to the hosting activity.
 * Its arguments bundle carries the map, which is read back through navArgs and passed to the view
 * model through a factory. After the binding exists, the fragment wires the keyboard search action
 * and a list divider, then observes three view model streams: selection, clearing the search and
 * the clear button's visibility. A selection hides the keyboard, resets the search, and then
 * passes the pair to the host's SearchAndPickCallback, which is held only while the fragment is
 * attached.
 */
package com.ixtatia.mbappfamily.picker

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSearchAndPickBinding
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlin.Pair
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.views.createLineDividerDecorator

class SearchAndPickFragment : MBBaseViewModelFragment<FragmentSearchAndPickBinding, SearchAndPickViewModel>() {

    private var callback: SearchAndPickCallback? = null

    companion object {
        fun newInstance(values: Map<String, String>) = SearchAndPickFragment().apply {
            // HashMap copies the given map, so later changes to the caller's map do not reach the
            // arguments.
            arguments = SearchAndPickFragmentArgs(HashMap(values)).toBundle()
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search_and_pick

    override fun getModelId(): Int = BR.model

    @Suppress("UNCHECKED_CAST")
    override fun createViewModel(): SearchAndPickViewModel {

        val args: SearchAndPickFragmentArgs by navArgs()

        // The cast is unchecked, which is why the warning is suppressed. ViewModelProvider reuses
        // an existing view model for this fragment, so the factory only runs when none exists yet.
        return ViewModelProvider(this, SearchAndPickViewModelFactory(args.values as Map<String, String>))
            .get(SearchAndPickViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentSearchAndPickBinding) {

        super.onBindingCreated(binding)

        // Only the search action is consumed, and it just hides the keyboard. Returning false for
        // other actions leaves them to the default handling.
        binding.editSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    true
                }

                else -> false
            }
        }

        // The context is null when the fragment is not attached, and then no divider is added.
        context?.let {
            binding.itemList.addItemDecoration(createLineDividerDecorator(context = it))
        }

        viewModel.apply {

            itemSelectedEvent.observe(this@SearchAndPickFragment, onItemSelected())
            clearSearchEvent.observe(this@SearchAndPickFragment, onClearSearch())
            showClearButtonEvent.observe(this@SearchAndPickFragment, onShowClearButton())
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // If the host does not implement SearchAndPickCallback, the safe cast gives null and
        // selections are not passed on.
        callback = context as? SearchAndPickCallback
    }

    override fun onDetach() {

        super.onDetach()
        // Clearing the field on detach keeps the fragment from holding on to a host it has left.
        callback = null
    }

    private fun onClearSearch() = LiveEventObserver<Unit> {

        binding.editSearch.run {

            text?.clear()
            clearFocus()
        }
    }

    private fun onItemSelected() = LiveEventObserver<Pair<String, String>> {

        hideKeyboard()
        // The search is cleared before the host is told, so the full list is back by the time the
        // callback runs.
        viewModel.onClearSearchClicked()

        callback?.onItemSelected(it)
    }

    /**
     * This is a plain Observer because the clear-button flag is ordinary LiveData, not a one-shot
     * event. Both false and null hide the button.
     */
    private fun onShowClearButton() = Observer<Boolean> {

        when (it) {

            true -> binding.btnCloseEditSearch.visibility = View.VISIBLE

            else -> binding.btnCloseEditSearch.visibility = View.GONE
        }
    }
}
