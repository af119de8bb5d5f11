/*
 * Shows the wallbox onboarding screen in a dialog-style fragment by rendering Compose content
 * inside a ComposeView. The view model supplies state and receives user events. A collector on its
 * one-off UI events turns forward-navigation requests into navigator calls on the hosting
 * activity.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose.WallboxOnboardingMainScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WallboxOnboardingFragment : LeafPageDialogFragment() {
    companion object {
        const val FLOW_ID_WALLBOX_ONBOARDING = "WALLBOX_ONBOARDING"
        /**
         * Params go in the arguments bundle so they are restored when the system recreates the
         * fragment.
         */
        fun newInstance(params: DialogParams) = WallboxOnboardingFragment().apply {
            arguments = DialogParams.create(params)
        }
    }

    internal val navigator by inject<UiNavigator>()

    /**
     * Koin's viewModel delegate scopes the instance to this fragment, so it survives configuration
     * changes.
     */
    internal val viewModel: WallboxOnboardingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it is torn
            // down with the fragment's view and not on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme {
                    WallboxOnboardingMainScreen(
                        state = viewModel.state,
                        showBack = dialogParams.isSubLeafPage,
                        onCloseClicked = { animateClose() },
                        onEvent = viewModel::onEvent,
                    )
                }

                // Keyed on the context, so the collection starts once per composition and is
                // cancelled when it leaves; every event except NavigateForward is ignored.
                LaunchedEffect(requireContext()) {
                    viewModel.uiEvent.collect { event ->
                        if (event is UIEvent.NavigateForward) {
                            navigator.navigateTo(event.navParams, requireActivity())
                        }
                    }
                }
            }

            // Runs on every view creation, including after the view is recreated.
            viewModel.setFlowId(getFlowId())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
    }
}
