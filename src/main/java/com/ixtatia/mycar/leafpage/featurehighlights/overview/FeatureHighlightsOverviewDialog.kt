/*
 * Shows the feature highlights overview as a Compose screen inside a LeafPageDialogFragment.
 * onCreateView reads DialogParams from the arguments set by newInstance and passes isSubLeafPage
 * to the screen as isBackVisible. The screen's close click runs animateClose. onViewCreated sets
 * up swipe-to-close and forwards each navigation value from the view model to the injected
 * UiNavigator.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.featurehighlights.compose.FeatureHighlightsOverviewScreen
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureHighlightsOverviewDialog : LeafPageDialogFragment() {

    private val navigator: UiNavigator by inject()
    private val viewModel: FeatureHighlightsOverviewViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also { composeView ->
            val dialogParams = DialogParams.load(arguments)
            composeView.setContent {
                AppTheme {
                    FeatureHighlightsOverviewScreen(
                        onCloseClick = remember { ::onCloseCallback },
                        isBackVisible = dialogParams.isSubLeafPage
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(view)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // requireActivity is called only while the view exists.
        viewModel.navigation.observe(viewLifecycleOwner) {
            navigator.navigateTo(it, requireActivity())
        }
    }

    private fun onCloseCallback() {
        animateClose()
    }

    companion object {
        /**
         * isSubLeafPage only selects the bottom-sheet embedding.
         */
        fun newInstance(isSubLeafPage: Boolean) =
            FeatureHighlightsOverviewDialog().apply {
                // The flag goes into the arguments that DialogParams.load reads back in
                // onCreateView.
                arguments = DialogParams.create(
                    isSubLeafPage = isSubLeafPage
                )
            }
    }
}
