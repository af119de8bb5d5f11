/*
 * Hosts a Compose screen inside a leaf-page dialog fragment. It passes the view model's state and
 * event handler to the screen and turns the view model's NavigateForward UI events into navigator
 * calls on the host activity. The view model and navigator come from Koin, and newInstance puts
 * the sub-leaf-page flag into the fragment arguments.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.WallboxNonConnectedScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallboxNonConnectedFragment : LeafPageDialogFragment() {
    private val viewModel: WallboxNonConnectedViewModel by viewModel()
    private val navigator: UiNavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so the composition ends
        // with the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                WallboxNonConnectedScreen(
                    state = viewModel.state,
                    onEvent = viewModel::onEvent,
                    isSubLeafPage = dialogParams.isSubLeafPage,
                    onCloseClicked = { animateClose() },
                )
            }

            // Keyed on the context, so collection starts once and is cancelled when the
            // composition leaves; any UI event other than NavigateForward is silently dropped.
            LaunchedEffect(requireContext()) {
                viewModel.uiEvent.collect { event ->
                    if (event is UIEvent.NavigateForward) {
                        navigator.navigateTo(event.navParams, requireActivity())
                    }
                }
            }
        }
    }.also {
        // Runs after apply so the fully configured ComposeView is registered as the view the
        // swipe-to-close gesture acts on.
        setSwipeToCloseView(it)
    }

    companion object {
        fun newInstance(asSubLeafPage: Boolean = false) =
            WallboxNonConnectedFragment().apply {
                // Stores the flag in the fragment arguments, which Android keeps across fragment
                // re-creation.
                arguments = DialogParams.create(asSubLeafPage, true)
            }
    }
}
