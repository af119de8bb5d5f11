/*
 * Shows one Appointment in a leaf-page dialog rendered with Compose. start stores the appointment
 * in the dialog arguments. onCreateView reads it back and passes it to AppointmentRouteHandler
 * with the view model's destination and callbacks. The two companion helpers write and read the
 * same keys for bundle-based navigation.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Appointment
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentLeafPageFragment : LeafPageDialogFragment() {
    private val appointmentViewModel by viewModel<AppointmentViewModel>()

    /**
     * The returned ComposeView is also registered through setSwipeToCloseView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Read inside setContent, so the lookup runs during composition.
            val appointment = arguments?.getParcelableSafe(APPOINTMENT_ARG, Appointment::class.java)

            // A missing or unreadable appointment closes the dialog instead of rendering an empty
            // page.
            if (appointment == null) {
                animateClose()
                return@setContent
            }
            AppTheme {
                // The unnamed callbacks are matched by position, so they must stay in this order
                // right after appointment.
                AppointmentRouteHandler(
                    destination = appointmentViewModel.navigationDestination,
                    showSummary = true,
                    appointment = appointment,
                    { animateClose() },
                    appointmentViewModel::navigateToReschedule,
                    appointmentViewModel::navigateBack,
                )
            }
        }
    }.also { setSwipeToCloseView(it) }

    companion object {

        @JvmStatic
        fun start(appointment: Appointment, isSubLeafPage: Boolean): AppointmentLeafPageFragment {
            return AppointmentLeafPageFragment().apply {
                // The appointment travels in a nested bundle, with animation always enabled.
                arguments = DialogParams.create(
                    isSubLeafPage,
                    animationRequired = true,
                    bundle = Bundle().apply {
                        putParcelable(APPOINTMENT_ARG, appointment)
                    }
                )
            }
        }

        private const val APPOINTMENT_ARG = "appointment_data"

        /**
         * Used only by the navigation-bundle helpers; start passes isSubLeafPage through
         * DialogParams instead.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"

        fun createNavigationBundle(asSubLeafPage: Boolean, appointment: Appointment?): Bundle =
            Bundle().apply {
                putParcelable(APPOINTMENT_ARG, appointment)
                putBoolean(ARG_SUB_LEAF_PAGE, asSubLeafPage)
            }

        fun createCommandNavigationParams(bundle: Bundle?): Pair<Boolean, Appointment?> {
            // Defaults to false when the bundle or the key is absent.
            val isSubLeaf = bundle?.getBoolean(ARG_SUB_LEAF_PAGE, false) ?: false
            // Null when the bundle is null or holds no appointment, so callers must handle null.
            val appointment = bundle?.getParcelableSafe(APPOINTMENT_ARG, Appointment::class.java)

            // The pair order is the reverse of createNavigationBundle's parameters except that the
            // flag comes first, then the appointment.
            return Pair(isSubLeaf, appointment)
        }
    }
}
