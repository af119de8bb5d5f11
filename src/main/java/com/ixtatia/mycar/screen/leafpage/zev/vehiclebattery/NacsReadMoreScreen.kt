package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.dealeraction.DealerActionBottomSheetDialogFragment
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import org.koin.android.ext.android.inject

class NacsReadMoreScreen : LeafPageDialogFragment() {
    private val navigator: UICommandNavigator by inject()
    private val viewModel: NacsReadMoreViewModel by inject()
    /**
     * lazy defers getString until first use, after the fragment is attached. The same popup
     * instance is reused on every tap.
     */
    private val noDealerRecordPopUp: MBDialogFragment by lazy {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mycar_leafpage_general_infopopup_title))
            withMessage(getString(R.string.mystar_leafpage_service_no_dealership_popup_body))
            withNegativeButton(getString(R.string.mystar_generic_cancel))
            withPositiveButton(getString(R.string.mystar_leafpage_service_no_dealership_popup_positive_button)) {
                // The leaf-page dialog stack is cleared first, and then the garage opens with this
                // screen as the caller.
                LeafPageNavigator.clearDialogStack(activity)
                navigator.navigate(Command.Navigation.OpenGarage, this@NacsReadMoreScreen)
            }
        }.build().apply { isCancelable = true }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    NacsReadMoreContent(
                        headline = stringResource(R.string.mystar_leafpage_vehiclebattery_nacs_faq_title),
                        isFullscreen = true,
                        onPreferredDealerClick = {
                            val dealer = viewModel.vehicleServiceDealer()
                            if (dealer != null) {
                                // The dealer record is destructured as (finOrVin, appointment). If
                                // the appointment has no merchant, nothing is shown.
                                val (finOrVin, vehicleServiceAppointment) = dealer
                                vehicleServiceAppointment.merchant?.run {
                                    showDealerSchedulerDialog(this, finOrVin)
                                }
                            } else noDealerRecordPopUp.run {
                                // Because the single lazy popup is reused, this check stops a
                                // second tap from showing it again while it is visible.
                                if (this.isVisible.not()) {
                                    show(parentFragmentManager, null)
                                }
                            }
                        },
                        onHowToUseClick = {
                            navigator.navigate(Command.Navigation.LeafPage.NacsWebViewScreen, this@NacsReadMoreScreen)
                            NacsEvent.HowToUseSelected().trackEvent()
                        },
                        onFaqWebPageClick = {
                            animateClose()
                        },
                    )
                }
            }
        }
    }

    /**
     * The sheet is shown on childFragmentManager so it belongs to this dialog, and TAG identifies
     * it there.
     */
    private fun showDealerSchedulerDialog(merchant: Merchant, finOrVin: String) {
        DealerActionBottomSheetDialogFragment.Builder(merchant)
            .apply { withFinOrVin(finOrVin) }
            .build()
            .apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.LeafPageStyle) }
            .show(childFragmentManager, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe-to-close is attached to the root view created above.
        setSwipeToCloseView(view)
    }

    companion object {
        private const val PACKAGE = "com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery"
        const val TAG = "$PACKAGE.NacsReadMoreScreen"

        /**
         * isSubLeafPage defaults to true. It is stored in arguments through DialogParams, so it
         * survives fragment recreation.
         */
        fun newInstance(isSubLeafPage: Boolean = true) = NacsReadMoreScreen().apply {
            arguments = DialogParams.create(isSubLeafPage)
        }
    }
}
