package com.ixtatia.mycar.leafpage.tripdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.ui.MyStarArcStyle
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TripDataDialog : LeafPageDialogFragment() {

    private val navigator: UiNavigator by inject()
    internal val viewModel: TripDataViewModel by viewModel()
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    companion object {
        private const val TAG = "TripDataDialog"
        private const val POPUP_TAG = "POPUP"
        val consumptionArcStyle = MyStarArcStyle(
            Color(0xFF11B854),
            Color(0xFFE9ED1D),
            Color(0xFFFF1919),
            Color(0xFF8EFFC2),
            Color(0xFFFFEC86),
            Color(0xFFFFA6A6),
            0.03f,
            0.43f,
            0.65f,
            20.0f,
            135.0f
        )

        fun newInstance(asSubLeafPage: Boolean = false) = TripDataDialog().apply {
            arguments = DialogParams.create(asSubLeafPage, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model watches the fragment's lifecycle, not the view's. It is detached in
        // onDestroy to match this call in onCreate.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mergedView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val state = viewModel.viewState.collectAsState().value
                    val isSubPage = dialogParams.isSubLeafPage
                    TripDataComposableContent(
                        viewState = state,
                        isSubPage = isSubPage,
                        onCloseClicked = { animateClose() },
                        onTripDetailsSelected = { viewModel.onItemClicked(it) },
                        onPageChanged = { viewModel.onPageSelected(it) },
                        onClickActivate = { viewModel.onActivateServiceClicked() }
                    )
                }
            }
        }

        // Swipe-to-close is attached to the Compose view itself. The returned view is the overlay
        // wrapper around it.
        setSwipeToCloseView(mergedView)
        return limitedConnectionOverlayInflater.inflateInToCompose(requireContext(), mergedView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so navigation targets are not handled while no view exists.
        viewModel.navigation.observe(viewLifecycleOwner) { navTarget ->
            navigator.navigateTo(navTarget, requireActivity())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // state on return, so the popup is shown or dismissed again to match it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    MyStarLogger.v("New state published $it", TAG)
                    when (val popupState = it.popupState) {
                        is PopupState.Info -> showInfoPopup(popupState.data)
                        is PopupState.None -> dismissPopups()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    internal fun showInfoPopup(data: InfoPopupData) {
        MBDialogFragment.Builder().apply {
            withTitle(data.title)
            withMessage(data.message)
            withPositiveButton(requireActivity().getString(R.string.mystar_popup_legal_info_close_button)) {
                // The close button reports the dismissal to the view model instead of only closing
                // the dialog.
                viewModel.onPopupDismissed()
            }
        }
            .build()
            .showOrReplace(requireActivity().supportFragmentManager, POPUP_TAG)
    }

    internal fun dismissPopups() {
        // Does nothing when no fragment has POPUP_TAG or it is not a DialogFragment. Allowing
        // state loss avoids an IllegalStateException if the state has already been saved.
        val popup = parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment ?: return
        popup.dismissAllowingStateLoss()
    }
}
