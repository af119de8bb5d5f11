/*
 * Shows the details of an appointment the user has already scheduled, drawn in a Compose view
 * inside a leaf-page dialog. The companion object offers two ways to open it.
 * createNavigationBundle and createCommandNavigationParams write and read the same flat Bundle for
 * command navigation. newInstance builds the fragment arguments through DialogParams instead.
 * onCreateView reads the appointment back from the arguments and passes it to
 * ServiceAppointmentScreen.
 */
package com.ixtatia.mycar.usfeature.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.usfeature.history.model.UpcomingServiceAppointment
import com.ixtatia.mycar.usfeature.scheduling.compose.summary.ServiceAppointmentScreen
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulerCommandNavigationParams
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe

/**
 * Dialog for service appointments' details a user has already scheduled.
 * This dialog allows displaying of service appointment details
 */
class ScheduledServiceAppointmentDialog : LeafPageDialogFragment() {

    companion object {
        /**
         * Public constant whose value equals the class's simple name.
         */
        const val TAG = "ScheduledServiceAppointmentDialog"

        /**
         * Both bundle builders and both readers use these keys, so changing one value breaks
         * round-trips between bundles written and read under the old and new keys.
         */
        private const val ARG_UPCOMING_SERVICE_APPOINTMENT = "upcomingServiceAppointment"
        /**
         * If createCommandNavigationParams gets a null bundle, the appointment is null and
         * asSubLeafPage is false; a bundle without this key also gives false.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"

        // Create from bundle (used in command navigation)
        fun createCommandNavigationParams(bundle: Bundle?): ServiceSchedulerCommandNavigationParams =
            ServiceSchedulerCommandNavigationParams(
                upcomingServiceAppointment = bundle?.getParcelableSafe(
                    ARG_UPCOMING_SERVICE_APPOINTMENT,
                    UpcomingServiceAppointment::class.java
                ),
                asSubLeafPage = bundle?.getBoolean(ARG_SUB_LEAF_PAGE, false) ?: false
            )

        /**
         * Writes both keys flat into one Bundle, the layout createCommandNavigationParams reads,
         * so the appointment and the flag round-trip unchanged.
         */
        fun createNavigationBundle(
            asSubLeafPage: Boolean,
            upcomingServiceAppointment: UpcomingServiceAppointment
        ): Bundle {
            return Bundle().apply {
                putParcelable(
                    ARG_UPCOMING_SERVICE_APPOINTMENT,
                    upcomingServiceAppointment
                )
                putBoolean(ARG_SUB_LEAF_PAGE, asSubLeafPage)
            }
        }

        /**
         * Creates a new [ScheduledServiceAppointmentDialog] for the given args.
         *
         * @param upcomingServiceAppointment - Specify future upcoming service appointment object
         * @param asSubLeafPage - Specify whether dialog is attached or detached to underlying host
         */
        fun newInstance(
            upcomingServiceAppointment: UpcomingServiceAppointment,
            asSubLeafPage: Boolean = false
        ): ScheduledServiceAppointmentDialog {
            // Unlike createNavigationBundle, only the appointment goes into the inner Bundle here;
            // the sub-leaf flag is passed to DialogParams.create rather than stored under
            // ARG_SUB_LEAF_PAGE.
            return ScheduledServiceAppointmentDialog().apply {
                arguments = DialogParams.create(
                    isSubLeafPage = asSubLeafPage,
                    bundle = Bundle().apply {
                        putParcelable(
                            ARG_UPCOMING_SERVICE_APPOINTMENT,
                            upcomingServiceAppointment
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds its UI as a ComposeView rather than inflating a layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The appointment is looked up inside the composable content, so with null
                    // arguments the screen receives a null appointment instead of failing here.
                    ServiceAppointmentScreen(
                        upcomingServiceAppointment =
                            arguments?.getParcelableSafe(
                                ARG_UPCOMING_SERVICE_APPOINTMENT,
                                UpcomingServiceAppointment::class.java
                            ),
                        showBackButton = dialogParams.isSubLeafPage,
                        onClose = ::animateClose
                    )
                }
            }
            // Called inside apply, so the ComposeView registers itself as the swipe-to-close
            // target before it is returned.
            setSwipeToCloseView(this)
        }
    }
}
