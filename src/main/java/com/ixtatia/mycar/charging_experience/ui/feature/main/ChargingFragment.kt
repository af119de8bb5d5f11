/*
 * Shows the charging screen as Compose content inside a leaf-page dialog. onCreateView builds a
 * ComposeView that renders ChargingContent from the view model's state, sends user events to the
 * view model, and collects the view model's UI events while the composition is active. The bare
 * ComposeView is registered for swipe-to-close first, then wrapped by the limited-connection
 * overlay inflater, whose result becomes the fragment's view.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.charging_experience.ui.feature.main.compose.ChargingContent
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargingFragment : LeafPageDialogFragment() {

    private val navigator: UiNavigator by inject()
    private val viewModel: ChargingViewModel by viewModel()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    companion object {
        // Stores asSubLeafPage in the arguments through DialogParams, with the second flag always
        // passed as true.
        fun newInstance(asSubLeafPage: Boolean = false) = ChargingFragment().apply {
            this.arguments = DialogParams.create(
                asSubLeafPage,
                true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // isLoading is read from the same getState() result that is passed as
                    // viewState.
                    ChargingContent(
                        viewState = viewModel.getState(),
                        isLoading = viewModel.getState().isLoading,
                        onCloseClicked = { animateClose() },
                        onEvent = viewModel::onEvent,
                    )
                    // Forwards navigation requests from the view model to the navigator
                    LaunchedEffect(requireContext()) {
                        // Events other than NavigateForward are ignored here, and collection
                        // restarts only if the context key changes.
                        viewModel.uiEvent.collect { event ->
                            if (event is UIEvent.NavigateForward) navigator.navigateTo(event.navParams, requireActivity())
                        }
                    }
                }
            }
        }
        // Swipe-to-close is attached to the inner ComposeView before it is wrapped by the overlay.
        setSwipeToCloseView(view = view)
        return limitedConnectionOverlayInflater.inflateInToCompose(requireContext(), view)
    }
}
