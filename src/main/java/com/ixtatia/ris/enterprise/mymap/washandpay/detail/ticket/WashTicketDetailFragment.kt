/*
 * Shows a wash ticket's details in a Compose view inside a leaf page, backed by a view model built
 * from the WashStationProduct read from the fragment arguments. The view model observes the
 * fragment lifecycle from content creation until onDestroy. Its view state is rendered once it is
 * non-null, and its popup and dismiss event flows are collected while the view exists. newInstance
 * stores the product under the key that the view model factory reads back.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayDialogOpener
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashTicketDetailContent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WashTicketDetailFragment : LeafPage() {
    private val viewModel: WashTicketDetailViewModel by viewModel { parametersOf(arguments?.let {
        // From API 33 the typed getParcelable is used; older versions use the deprecated untyped
        // call with a safe cast, so a missing or wrongly typed value becomes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            it.getParcelable(ARG_PRODUCT, WashStationProduct::class.java)
        else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>(ARG_PRODUCT) as? WashStationProduct)
    }) }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with the removeObserver call in onDestroy.
        lifecycle.addObserver(viewModel)

        return ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.viewState.collectAsState().value

                // Nothing is drawn until the view model emits its first state.
                if (viewState != null) {
                    WashTicketDetailContent(
                        viewState = viewState
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // These collectors are tied to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.popupEvent.collect {
                WashAndPayDialogOpener.showPopup(requireActivity(), it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dismissEvent.collect {
                // The isAdded check skips the dismiss call once the fragment is no longer
                // attached.
                if (isAdded) dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.removeObserver(viewModel)
    }

    companion object {
        private const val ARG_PRODUCT = "arg.washTicketProduct"

        fun newInstance(washStationProduct: WashStationProduct) = WashTicketDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PRODUCT, washStationProduct)
            }
        }
    }
}
