/*
 * Hosts a Compose screen in a Fragment, and every part of that screen reads and writes one view
 * model scoped to the hosting activity, so its state outlives this fragment. onCreateView builds
 * the theme, a full-screen surface and a scaffold holding the top bar, the bottom bar and the
 * filter body. onViewCreated then collects two view-model flows and turns each emission into a
 * navigation step. Apart from the top bar's back and legal actions, navigation away from this
 * screen is driven by those view-model flows.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.screens.compose.IntelligentFilterBottomBar
import com.ixtatia.mbsupportkit.ui.screens.compose.IntelligentFilterScreen
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.getLegalDrawableIcon
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.legal.legal.MBLegalActivity

/**
 * Compose-based fragment showing the intelligent filter screen.
 */
class IntelligentFilterFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    // ViewModel shared with the hosting activity
    private val sharedViewModel: SupportContactUsViewModel by activityViewModels()

    /**
     * Builds the UI in code as a ComposeView, so no layout is inflated and the inflater and
     * container arguments go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MBUiDesignTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // Empty tap handler consumes taps on the background
                            detectTapGestures(
                                onTap = { },
                            )
                        },
                    color = MaterialTheme.colorScheme.surface
                ) {
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize(),
                        containerColor = MaterialTheme.colorScheme.surface,
                        topBar = {
                            MBTopAppBar(
                                titleText = stringResource(id = R.string.rssm_navbar_title),
                                navigationIconClick = {
                                    sharedViewModel.reset()
                                    // Navigate to the previous screen
                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                },
                                navigationType = NavButtonType.BUTTON_BACK,
                                actions = listOf(
                                    MBIconButtonProperties(
                                        icon = getLegalDrawableIcon(),
                                        onClick = {
                                            MBLegalActivity.start(this@apply.context)
                                        },
                                    ),
                                ),
                            )
                        },
                        bottomBar = { IntelligentFilterBottomBar(sharedViewModel) },
                    ) { innerPadding ->
                        IntelligentFilterScreen(
                            innerPadding,
                            viewModel = sharedViewModel,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector is launched in the view lifecycle scope, so it is cancelled when the view
        // is destroyed and started again for a new view. The two flows get separate coroutines
        // because collectLatest suspends until its flow completes, so a second collect in the same
        // coroutine might never be reached.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.navigateToFaqScreen.collectLatest {
                // Each emission navigates to the FAQ destination, whatever value was emitted.
                findNavController().navigate(R.id.supportFaqFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.popToPreviousScreen.collectLatest {
                // Each emission pops the back stack; popBackStack returns false when nothing could
                // be popped, and that result is ignored here.
                findNavController().popBackStack()
            }
        }
    }

}
