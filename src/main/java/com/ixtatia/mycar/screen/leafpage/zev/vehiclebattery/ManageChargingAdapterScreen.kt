package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject

class ManageChargingAdapterScreen :
    LeafPageDialogFragment(),
    ManageChargingAdapterCoordinator {

    private val navigator: UiNavigator by inject()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()
    private val viewModel: ManageChargingAdapterViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Tracked on each onCreateView, so a recreated view records the event again.
        NacsEvent.ManageScreenShown()
            .trackEvent()
        val view = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ManageChargingAdapterScreenContent()
                }
            }
        }
        // The ComposeView is wrapped in a ConstraintLayout because the limited-connection overlay
        // is inflated into that layout. Swipe-to-close is then attached to the same wrapper that
        // holds the overlay.
        return wrapConstraintsLayout(view).apply {
            limitedConnectionOverlayInflater.inflateInToConstraintLayout(requireContext(), this)
        }.apply {
            setSwipeToCloseView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLifecycleObservers(viewModel)
        viewModel.createInitialState()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView() while the fragment still holds its view; this happens
        // on every view teardown, not only on final close.
        viewModel.shouldRefreshCache()
        super.onDestroyView()
    }

    private fun wrapConstraintsLayout(view: ComposeView) = ConstraintLayout(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(view)
    }

    @Composable
    private fun ManageChargingAdapterScreenContent(
        mapper: ManageChargingAdapterViewMapper = koinInject()
    ) {
        val viewState by viewModel.viewState.collectAsState()

        // Nothing is drawn while viewState is null, which lasts until createInitialState()
        // publishes a state.
        viewState?.let { state ->
            ManageChargingAdapterContent(
                viewState = state,
                mapper = mapper,
                coordinator = this,
                ::dismiss,
            )
        }
    }

    private fun handleError(error: ErrorType) {
        when (error) {
            ErrorType.NETWORK_ERROR -> {
                showErrorDialog(R.string.mystar_leafpage_generic_no_internet_description)
            }
            ErrorType.GENERAL_ERROR -> {
                showErrorDialog(R.string.mystar_generic_error_message)
            }
            // NO_ERROR shows no dialog.
            ErrorType.NO_ERROR -> {
                // no-op
            }
        }
    }

    private fun setupLifecycleObservers(viewModel: ManageChargingAdapterViewModel) {

        with(viewModel) {
            // Both observers are bound to viewLifecycleOwner, so they are dropped with the view
            // and a recreated view does not stack duplicates.
            navigation.observe(viewLifecycleOwner) {
                navigator.navigateTo(it, requireActivity())
            }

            errorEvent.observe(viewLifecycleOwner) { error ->
                handleError(error)
            }
        }
    }

    override fun onAdapterToggleClicked() = viewModel.onAdapterToggleClicked()

    override fun onReadMoreClicked() = viewModel.onReadMoreClicked()

    override fun onSnackbarDismissed() = viewModel.onSnackbarDismissed()

    companion object {
        fun newInstance(
            isSubLeafPage: Boolean = true
        ) = ManageChargingAdapterScreen().apply {
            // Sub-leaf-page mode is the default unless the caller passes false.
            arguments = DialogParams.create(isSubLeafPage = isSubLeafPage)
        }
    }
}
