/*
 * Shows the limited-connection overlay. It inflates its binding and sends the overlay view's
 * expanded-state action and state changes to the Koin view model. It then renders each view state
 * the view model publishes: it sets the root's visibility, refreshes the view's scenes and applies
 * the overlay state. When the state carries a popup, it shows a connectivity alert dialog whose
 * positive button reports back to the view model.
 */
package com.ixtatia.mycar.screen.refactoring.connectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentLimitedConnectionOverlayBinding
import com.ixtatia.ris.enterprise.shared.connection.PopupState
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class LimitedConnectionOverlayFragment : Fragment(), KoinComponent {

    companion object {
        private const val TAG = "LimitedConnectionOverlayFragment"
        private const val ALERT_TAG = "limited_connection_explanation"
    }

    /**
     * Resolved lazily from Koin on first access and held in this fragment's ViewModelStore.
     */
    private val viewModel: LimitedConnectionOverlayViewModel by viewModel()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentLimitedConnectionOverlayBinding

    init {
        MyStarLogger.v("Creating new instance of $this", TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentLimitedConnectionOverlayBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding.limitedConnectionView) {
            setActionForExpandedState(viewModel::onExpandedStateClicked)
            setStateChangeListener(viewModel::onStateChanged)

            // Observed with viewLifecycleOwner, so the observer ends with the view and is
            // registered again each time the view is recreated.
            viewModel.viewState.observe(viewLifecycleOwner) { limitedConnectionOverlayState ->
                MyStarLogger.v(
                    "${this@LimitedConnectionOverlayFragment} New view state available $limitedConnectionOverlayState",
                    TAG,
                )
                // The whole overlay root is hidden when the state says it should not be displayed,
                // but the view is still updated below.
                viewBinding.root.isVisible = limitedConnectionOverlayState
                    .limitedConnectionState
                    .shouldBeDisplayed

                updateScenes()

                updateState(
                    state = limitedConnectionOverlayState.limitedConnectionState
                        .overlayState,
                )

                // A popup is shown for every delivered state that carries one. This includes a
                // state delivered again to a new observer after the view is recreated.
                limitedConnectionOverlayState.popupState?.also(::showPopup)
            }
        }
    }

    private fun showPopup(popupState: PopupState) {
        when (popupState) {
            is PopupState.ShowConnectivityAlert -> showConnectivityAlert(
                popupState = popupState,
            )
        }
    }

    private fun showConnectivityAlert(popupState: PopupState.ShowConnectivityAlert) {
        val context = requireContext()
        // One default margin dimension, in pixels, is used on all four sides of the dialog image.
        val containerMargin = context.resources.getDimensionPixelSize(
            R.dimen.mb_margin_default,
        )
        val marginRect = DrawableDialogFragment.Margin(
            containerMargin,
            containerMargin,
            containerMargin,
            containerMargin,
        )
        // The title, message and button text come from string resource ids carried in the popup
        // state. The dialog is shown under ALERT_TAG.
        DrawableDialogFragment.Builder()
            .withImageAboveMessage(
                drawableRes = R.drawable.ic_limited_connection,
                margin = marginRect,
            )
            .withTitle(title = getString(popupState.title))
            .withMessage(msg = getString(popupState.message))
            .withPositiveButton(getString(popupState.positiveButtonText)) {
                viewModel.onConnectivityDialogCloseClicked()
            }
            .build()
            .showOrReplace(
                fragmentManager = parentFragmentManager,
                tag = ALERT_TAG,
            )
    }
}
