/*
 * Hosts the US service scheduling flow as a leaf-page dialog whose UI is a Compose screen. When
 * the screen asks to close, the fragment shows a confirmation dialog if there are entries and
 * otherwise closes at once. Confirming that dialog clears the draft appointment and then closes.
 * While the view is at least STARTED, the fragment collects UI events. On a completed booking it
 * shows a toast, clears the draft and closes.
 */
package com.ixtatia.mycar.usfeature.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.usfeature.scheduling.compose.ServiceSchedulerScreen
import com.ixtatia.mycar.usfeature.scheduling.model.ServiceSchedulingUiEvent
import com.ixtatia.ris.enterprise.shared.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

internal class ServiceSchedulerLeafPageFragment : LeafPageDialogFragment() {

    /**
     * The draft is cleared on a confirmed exit and on booking completion, but not when the screen
     * closes with no entries.
     */
    private val appointmentService: DraftAppointmentService by inject()
    private val eventService: ServiceSchedulingEventService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                ServiceSchedulerScreen(
                    showHeader = dialogParams.isSubLeafPage,
                    onCloseClick =
                        remember(this@ServiceSchedulerLeafPageFragment) {
                            { hasEntries ->
                                if (hasEntries) {
                                    showExitDialog()
                                } else {
                                    animateClose()
                                }
                            }
                        },
                )
            }
        }
    }.also(::setSwipeToCloseView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on start, so the toast and close happen only on a started view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventService.uiEvents.collect { event ->
                    if (event == ServiceSchedulingUiEvent.BookingComplete) {
                        Toast.makeText(
                            activity,
                            R.string.mystar_leafpage_vehicleservice_us_bookingSuccess,
                            Toast.LENGTH_LONG,
                        ).show()

                        appointmentService.resetValues()
                        animateClose()
                    }
                }
            }
        }
    }

    private fun showExitDialog() {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_vehicleservice_us_exit_confirm_title))
            withMessage(getString(R.string.mystar_vehicleservice_us_exit_confirm_message))
            withNegativeButton(getString(R.string.mystar_vehicleservice_us_exit_confirm_button_negative))
            withPositiveButton(getString(R.string.mystar_vehicleservice_us_exit_confirm_button_positive)) {
                appointmentService.resetValues()
                animateClose()
            }
        }.build()

        // The tag names this dialog within the child fragment manager.
        dialog.show(childFragmentManager, TAG_EXIT_DIALOG)
    }

    companion object {
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"
        private const val TAG_EXIT_DIALOG = "exitDialog"

        /**
         * The flag goes into DialogParams arguments, which is where dialogParams.isSubLeafPage is
         * read from for the header.
         */
        fun newInstance(asSubLeafPage: Boolean = false): ServiceSchedulerLeafPageFragment = ServiceSchedulerLeafPageFragment().apply {
            arguments = DialogParams.create(asSubLeafPage)
        }

        /**
         * Uses its own "isSubLeafPage" key, which createCommandNavigationParams reads back.
         */
        fun createNavigationBundle(asSubLeafPage: Boolean): Bundle = Bundle().apply {
            putBoolean(ARG_SUB_LEAF_PAGE, asSubLeafPage)
        }

        /**
         * A null bundle or a missing key gives false. A bundle from createNavigationBundle(true)
         * gives true.
         */
        fun createCommandNavigationParams(bundle: Bundle?): Boolean = bundle?.getBoolean(ARG_SUB_LEAF_PAGE, false) ?: false
    }
}
