/*
 * Shows the wallbox service explanation screen as Compose content inside a leaf-page dialog and
 * opens a browser when the view model asks for it. Clicks from the screen go to the view model's
 * onEvent, and a LaunchedEffect collects the view model's uiEvent stream, handing each OpenWebView
 * URL to openUrlInBrowser. newInstance stores dialog parameters as arguments, and dialogParams
 * later supplies isSubLeafPage, which controls whether the close button shows.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.compose.ServiceExplanationScreen
import com.ixtatia.mycar.charging_experience.ui.shared.UIEvent
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Service explanation screen for Wallbox onboarding feature
 */
class MbCxServiceExplanationFragment : LeafPageDialogFragment() {
    private val viewModel: MbCxServiceExplanationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach, so it lives exactly as long as the returned view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ServiceExplanationScreen(
                        onEvent = viewModel::onEvent,
                        isCloseVisible = dialogParams.isSubLeafPage,
                        onCloseClicked = { animateClose() }
                    )
                }

                // Keyed on the context, so collection starts once per composition and is cancelled
                // when the composition is disposed; each channel event is received here only once.
                LaunchedEffect(requireContext()) {
                    viewModel.uiEvent.collect { event ->
                        when (event) {
                            is UIEvent.OpenWebView -> {
                                // Only OpenWebView is acted on; every other UIEvent is silently
                                // dropped.
                                openUrlInBrowser(event.url)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are logged and swallowed, so a device with no browser leaves the screen unchanged
     * instead of crashing.
     */
    private fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            MyStarLogger.w("No browser found to open URL")
        } catch (e: Exception) {
            MyStarLogger.w("Error opening URL: ${e.message}")
        }
    }

    companion object {
        fun newInstance(asSubLeafPage: Boolean = false): MbCxServiceExplanationFragment {
            return MbCxServiceExplanationFragment().apply {
                // The first flag is what dialogParams.isSubLeafPage later reports, for example
                // true makes the close button visible.
                arguments = DialogParams.create(
                    asSubLeafPage,
                    true
                )
            }
        }
    }
}
