/*
 * Shows a Compose confirmation screen for a WashStationProduct passed in through the fragment
 * arguments. The product is read back from the arguments and handed to a Koin-built view model as
 * its parameter. The view model observes the fragment lifecycle from content creation until
 * onDestroy, and while the view is resumed its popup events open dialogs and its dismiss events
 * close the page.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayDialogOpener
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationConfirmationContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WashStationConfirmationFragment : LeafPage() {

    /**
     * Resolved lazily on first access, and the parameter is null when arguments are missing or
     * hold no WashStationProduct.
     */
    private val viewModel: WashStationConfirmationViewModel by viewModel {
        parametersOf(
            arguments?.let {
                // From API 33 the typed getParcelable is used; older versions fall back to the
                // untyped call with a safe cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_PRODUCT, WashStationProduct::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_PRODUCT) as? WashStationProduct
                }
            }
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered on the fragment lifecycle, not the view lifecycle, so it is removed in
        // onDestroy.
        lifecycle.addObserver(viewModel)

        return ComposeView(requireContext()).apply {
            setContent {
                // Nothing is drawn while the state is still null.
                viewModel.viewState.collectAsState().value?.also {
                    WashStationConfirmationContent(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view leaves RESUMED and start again on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.popupEvent.onEach {
                    WashAndPayDialogOpener.showPopup(requireActivity(), it)
                }.launchIn(this)

                viewModel.dismissEvent.onEach {
                    // Skips dismiss once the fragment is no longer added.
                    if (isAdded) {
                        dismiss()
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    companion object {

        private const val ARG_PRODUCT = "arg.washStationProduct"
        fun newInstance(washStationProduct: WashStationProduct) =
            WashStationConfirmationFragment().apply {
                // Uses the same key that the view model factory reads.
                arguments = Bundle().apply { putParcelable(ARG_PRODUCT, washStationProduct) }
            }
    }
}
