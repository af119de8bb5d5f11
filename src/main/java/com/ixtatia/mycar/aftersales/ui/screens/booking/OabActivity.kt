/*
 * Hosts the booking flow as a Compose screen in an activity with a transparent window, and gives
 * that screen callbacks for closing, for two confirmation dialogs and for dealer selection.
 * Dialogs are shown and dismissed through the fragment manager under fixed tags, so each hide call
 * finds the fragment its matching show call added. Both dialogs' positive buttons and the screen's
 * change action lead into openDealerSelection, which starts the merchant search activity. Which of
 * two result launchers it uses decides the outcome: one finishes this activity when the search is
 * cancelled, the other notifies the view model only on success.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.BookingEvent
import com.ixtatia.mycar.aftersales.ui.screens.booking.tracking.TrackingMissingDealerAction
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalManager
import com.ixtatia.mycar.core.ui.theme.AppTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OabActivity : AppCompatActivity() {

    /**
     * Koin resolves this lazily on first access; in this class it is read only for the vin and to
     * report a newly chosen dealer.
     */
    private val oabViewModel: OabViewModel by viewModel()

    // Observes the activity lifecycle to handle the booking legal state
    private val bookingLegalManager: BookingLegalManager by inject()

    /**
     * callback from popup to select a preferred dealer if the user did not have it before
     * Finishes the activity unless a dealer was selected
     */
    private val selectPreferredDealerResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { activityResult ->
            if (activityResult.resultCode != RESULT_OK) {
                finish()
            }
        }
    )

    /**
     * callback from dealer selection screen after changing the preferred dealer
     */
    private val changePreferredDealerResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // Any result other than RESULT_OK is ignored, so the booking screen stays open and
                // the view model is not told about a change.
                oabViewModel.onNewPreferredDealerSelected()
            }

        }
    )

    /**
     * Both result launchers are registered in field initialisers, before onCreate runs, because
     * the activity result API requires registration before the activity reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background, so any area the Compose content leaves unpainted shows
        // what lies beneath this activity instead of the theme background.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setActivityTransition()
        // LifecycleRegistry replays the states already passed to a newly added observer, so the
        // legal manager still receives every event from creation onward.
        attachLifecycleObserver()
        setContent {
            AppTheme {
                // Falls back to UNKNOWN when no entry point was passed
                val oabEntryPoint = intent.extras?.getSerializableSafe(OAB_ENTRY_POINT, OabEntryPoint::class.java)
                    ?: OabEntryPoint.UNKNOWN
                // Dialog callbacks are passed as method references, so the screen decides when
                // dialogs appear and disappear while the activity owns the fragment transactions;
                // changePreferredDealer is the only path here that uses the change launcher.
                OabScreen(
                    false,
                    oabEntryPoint = oabEntryPoint,
                    onCloseClick = ::finish,
                    showDealerSelectionDialog = ::showDealerSelectionDialog,
                    hideDealerSelectionDialog = ::hideDealerSelectionDialog,
                    showInvalidDealerDialog = ::showInvalidDealerDialog,
                    hideInvalidDealerDialog = ::hideInvalidDealerDialog,
                    changePreferredDealer = { openDealerSelection(isChangePreferredDealer = true) },
                )
            }
        }
    }

    /**
     * Registers the legal manager as lifecycle observer.
     */
    private fun attachLifecycleObserver() {
        lifecycle.addObserver(bookingLegalManager)
    }

    private fun setActivityTransition() {
        when {
            // On API 34 and later, the open pair slides this activity up while the covered one
            // fades out, and the close pair fades the revealed activity in while this one slides
            // down.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_up,
                    R.anim.anim_fade_out
                )
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    R.anim.anim_fade_in,
                    R.anim.slide_down
                )
            }

            else -> {
                // Below API 34, this deprecated call applies to the pending opening transition,
                // with slide_up for this activity and slide_down for the activity it covers.
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
            }
        }
    }

    private fun hideDialog(tag: String) {
        val findDialog = supportFragmentManager.findFragmentByTag(tag)
        // A null result, when no fragment carries the tag, or a fragment of another type fails
        // this check, so hiding a dialog that is already gone has no effect.
        if (findDialog is MBDialogFragment) {
            findDialog.dismiss()
        }
    }

    fun hideDealerSelectionDialog() {
        hideDialog(TAG_DIALOG_SET_PREFERRED_DEALER)
    }

    fun hideInvalidDealerDialog() {
        hideDialog(TAG_DIALOG_INVALID_DEALER)
    }

    /**
     * Builds a two-button dialog with horizontal buttons and shows it under the given tag, which
     * is the key hideDialog later uses to find it; both button handlers pass their Unit argument
     * straight through to the callbacks.
     */
    private fun showDialog(
        tag: String,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        @StringRes negativeRes: Int,
        onPositiveButtonClick: (Unit) -> Unit,
        onNegativeButtonClick: (Unit) -> Unit,
    ) {
        MBDialogFragment.Builder()
            .withTitle(getString(titleRes))
            .withMessage(getString(messageRes))
            .withOrientation(DialogButtonOrientation.HORIZONTAL)
            .withPositiveButton(
                getString(positiveRes),
            ) { onPositiveButtonClick(it) }
            .withNegativeButton(
                getString(negativeRes),
            ) { onNegativeButtonClick(it) }
            .build()
            .show(supportFragmentManager, tag)
    }

    /**
     * Shows a dialog for a vehicle without preferred dealer that guides the user to the dealer selection.
     */
    fun showDealerSelectionDialog() {
        // In the positive path, the dialog is dismissed first and then the search starts with the
        // select launcher, so backing out of the search closes the activity; the ADD event records
        // the dialog title and button label. The negative path finishes the activity and tracks
        // CANCEL.
        showDialog(
            tag = TAG_DIALOG_SET_PREFERRED_DEALER,
            titleRes = R.string.mystar_leafpage_oab_preferred_partner_missing_alert_title,
            messageRes = R.string.mystar_leafpage_oab_preferred_partner_missing_alert_description,
            positiveRes = R.string.mystar_leafpage_oab_preferred_partner_missing_alert_add_button,
            negativeRes = R.string.mystar_leafpage_oab_preferred_partner_missing_alert_cancel_button,
            onPositiveButtonClick = {
                hideDealerSelectionDialog()
                openDealerSelection(isChangePreferredDealer = false)
                BookingEvent.BookingEventMissingDealer(
                    TrackingMissingDealerAction.ADD,
                    getString(R.string.mystar_leafpage_oab_preferred_partner_missing_alert_title),
                    getString(R.string.mystar_leafpage_oab_preferred_partner_missing_alert_add_button)
                ).trackEvent()
            },
            onNegativeButtonClick = {
                hideDealerSelectionDialog()
                finish()
                BookingEvent.BookingEventMissingDealer(
                    TrackingMissingDealerAction.CANCEL,
                    getString(R.string.mystar_leafpage_oab_preferred_partner_missing_alert_title),
                    getString(R.string.mystar_leafpage_oab_preferred_partner_missing_alert_cancel_button)
                ).trackEvent()
            }
        )
    }

    /**
     * if the preferred dealer happens to be an invalid service partner, then this dialog allows us to let the user
     * change it after confirmation.
     */
    fun showInvalidDealerDialog() {
        // Confirming here also passes isChangePreferredDealer = false, so a cancelled search
        // finishes the activity and a successful one does not call onNewPreferredDealerSelected.
        showDialog(
            tag = TAG_DIALOG_INVALID_DEALER,
            titleRes = R.string.mystar_leafpage_oab_invalid_partner_alert_title,
            messageRes = R.string.mystar_leafpage_oab_invalid_partner_alert_description,
            positiveRes = R.string.mystar_leafpage_oab_invalid_partner_alert_change_button,
            negativeRes = R.string.mystar_leafpage_oab_invalid_partner_alert_cancel_button,
            onPositiveButtonClick = {
                hideInvalidDealerDialog()
                openDealerSelection(isChangePreferredDealer = false)
            },
            onNegativeButtonClick = {
                hideInvalidDealerDialog()
                finish()
            }
        )
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed before it
     * launches the search; no caller here uses the returned Job. The intent asks for a
     * DealerRole.SERVICE search for the view model's vin, with isRegistration set to false.
     */
    fun openDealerSelection(isChangePreferredDealer: Boolean): Job = lifecycleScope.launch {
        val intent: Intent =
            MBSearchMerchantActivity.getStartIntent(
                context = this@OabActivity,
                isRegistration = false,
                finOrVin = oabViewModel.vin,
                dealerRole = DealerRole.SERVICE,
            )
        // For example, true (the screen's change action) uses the change launcher, where only
        // RESULT_OK notifies the view model; false (either dialog) uses the select launcher, where
        // any other result finishes the activity.
        if (isChangePreferredDealer) {
            changePreferredDealerResult.launch(intent)
        } else {
            selectPreferredDealerResult.launch(intent)
        }
    }

    companion object {

        /**
         * Public so callers can build their own intent; onCreate falls back to UNKNOWN when no
         * extra is stored under this key.
         */
        const val OAB_ENTRY_POINT = "oab_entry_point"
        private const val TAG_DIALOG_SET_PREFERRED_DEALER = "select_preferred_dealer"
        private const val TAG_DIALOG_INVALID_DEALER = "invalid_dealer"

        /**
         * Lets Java callers use OabActivity.start directly; the enum entry point travels as a
         * Serializable extra that onCreate reads back.
         */
        @JvmStatic
        fun start(context: AppCompatActivity, oabEntryPoint: OabEntryPoint) {
            val intent = Intent(context, OabActivity::class.java)
            intent.putExtra(OAB_ENTRY_POINT, oabEntryPoint)
            context.startActivity(intent)
        }
    }
}
