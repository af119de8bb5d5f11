/*
 * Shows the details of one parking transaction along with a map of its parking spot. onPostCreate
 * reads either a transaction id extra or a serialized ParkingTransaction extra and asks the view
 * model to fetch fresh data. It then either draws the map at once from the passed transaction or
 * waits for the view model's updateMap event. LiveData events from the view model open dialogs,
 * browser links and the main screen, or finish the activity, and the dialog buttons call back into
 * the view model. The map view comes from the injected MapManager and is attached to and detached
 * from this layout's container.
 */
package com.ixtatia.mycar.screen.transaction

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ActivityParkingTransactionDetailBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.LayoutMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.main.MainNavigator
import com.ixtatia.mycar.shared.extension.addViewSafe
import com.ixtatia.ris.enterprise.mymap.domain.parking.model.ParkingTransaction
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.viewmodel.resolveViewModel

/**
 * In the ParkingTransactionDetailActivity,
 * we are showing the Parking related information of a particular Parking Transaction,
 * together with a map of its parking spot.
 */
class ParkingTransactionDetailActivity :
    MBBaseViewModelActivity<ActivityParkingTransactionDetailBinding, ParkingTransactionDetailViewModel>() {

    companion object {
        /**
         * Only the id extra is set, so onPostCreate takes the id branch and the map waits for
         * updateMap. A null id reads back as null, so the call becomes fetchUpdatedData(null,
         * null).
         */
        fun openFromDeepLink(context: Context, transactionId: String?) {
            context.startActivity(Intent(context, ParkingTransactionDetailActivity::class.java).apply {
                putExtra(TRANSACTION_ID, transactionId)
            })
        }

        /**
         * Passed as overrideZoomLevel whenever the parking marker is displayed in updateMap.
         */
        private const val DEFAULT_ZOOM_LEVEL = 15.0
        /**
         * Extra key written by openFromDeepLink and read in onPostCreate, so both must stay in
         * sync.
         */
        private const val TRANSACTION_ID = "transactionId"
    }

    private val mapManager: MapManager by inject()
    private val mainNavigator: MainNavigator by inject()
    override fun getLayoutRes(): Int {
        return R.layout.activity_parking_transaction_detail
    }

    override fun getModelId(): Int {
        return 14
    }

    /**
     * Resolved through Koin against this activity's viewModelStore and Koin scope, so the instance
     * follows that store's lifetime.
     */
    override fun createViewModel(): ParkingTransactionDetailViewModel {
        return resolveViewModel(
            ParkingTransactionDetailViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer so it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // API 33 and later use the typed overload. Older versions use the deprecated untyped call
        // with a safe cast, so an extra of another type yields null instead of throwing.
        val transaction: ParkingTransaction? =  if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(
                "PARKING_TRANSACTION",
                ParkingTransaction::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(
                "PARKING_TRANSACTION"
            ) as? ParkingTransaction
        }

        val transactionId = intent?.getStringExtra(TRANSACTION_ID)
        // A present id extra takes precedence, and the serialized transaction's ids are then not
        // used for fetching. The serialized transaction is still used below for the map.
        transactionId?.let {
            viewModel.fetchUpdatedData(it)
        }?: run {
            viewModel.fetchUpdatedData(
                transaction?.transactionId,
                transaction?.ciamId
            )
        }

        // With a passed transaction the map is drawn immediately and updateMap is never observed.
        // Without one, nothing is drawn until the view model emits updateMap.
        transaction?.let { parkingTrans ->
            initMap(parkingTrans)
        } ?: run {
            subscribeToMapUpdateEvent()
        }

        subscribeToEvents()
        binding.toolbar.setStartButton(1)
    }

    private fun subscribeToEvents() {
        viewModel.showGenericError.observe(provideLifecycleOwner()) {
            showGenericErrorDialog()
        }

        viewModel.retryPaymentClicked.observe(provideLifecycleOwner()) {
            viewModel.handleRetryPayment()
        }

        viewModel.showRetrySuccessResponse.observe(provideLifecycleOwner()) {
            showTitleAndMessageDialog(
                R.string.mystar_parking_transaction_payment_retry_status_popup_title,
                R.string.mystar_parking_transaction_payment_retry_status_popup_message
            )
        }

        viewModel.showCancelConfirmation.observe(provideLifecycleOwner()) {
            showCancelBookingConfirmationDialog()
        }

        viewModel.showCancelError.observe(provideLifecycleOwner()) {
            // The error body comes from the event's content and is shown as the dialog message
            // under a fixed title.
            showCancellationErrorDialog(it.peekContent())
        }

        viewModel.supportClicked.observe(provideLifecycleOwner()) {
            // The intent is built with ParkingLib.context rather than this activity.
            startActivity(Intent(ParkingLib.context, SdkSupportPageActivity::class.java))
        }

        viewModel.finishActivity.observe(provideLifecycleOwner()) {
            finish()
        }

        viewModel.parkingPassClicked.observe(provideLifecycleOwner()) {
            // Only a non-null URL is opened; a null content does nothing.
            it.peekContent()?.let { url -> openLinkInBrowser(url) }
        }

        viewModel.invoiceClicked.observe(provideLifecycleOwner()) {
            it.peekContent()?.let { url -> openLinkInBrowser(url) }
        }

        viewModel.navigateToMap.observe(provideLifecycleOwner()) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity to the top and clears
            // activities above it. This activity then finishes, so back does not return here.
            it.getContentIfNotHandled()?.let { poi ->
                startActivity(Intent(
                    ParkingLib.context,
                    mainNavigator.getMainActivity()
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("PARKING_POI", poi)
                )

                finish()
            }
        }
    }

    private fun subscribeToMapUpdateEvent() {
        viewModel.updateMap.observe(provideLifecycleOwner()) { parkingTransaction ->
            initMap(parkingTransaction)
        }
    }

    private fun initMap(data: ParkingTransaction) {
        // Init runs in a coroutine on lifecycleScope, so it is cancelled if the activity is
        // destroyed first. When init returns false, the failure is only logged and the container
        // stays empty.
        if (!mapManager.isInitialized()) {
            lifecycleScope.launch {
                val longClick: LongClickHandler = getKoinScope().get()
                when (mapManager.init(baseContext, longClick)) {
                    true -> updateMap(viewModel.getParkingSpotMarker(data))
                    false -> MyStarLogger.e("Parking Transaction map init failed...")
                }
            }
        } else {
            updateMap(viewModel.getParkingSpotMarker(data))
        }
    }


    private fun updateMap(parkingMarker: LayoutMapMarker) {
        // Clears earlier map content and empties the container before adding lightMapView. This
        // keeps exactly one map view in the container even when updateMap fires more than once.
        mapManager.myMap.also {
            it.clearLightMapView()
            binding.mapContainer.removeAllViews()
            binding.mapContainer.addViewSafe(it.lightMapView)
            it.displayMarkersWithOptionalGeofence(
                parkingMarker,
                overrideZoomLevel = DEFAULT_ZOOM_LEVEL,
                owner = provideLifecycleOwner()
            )
        }
    }

    private fun showGenericErrorDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_parking_payment_error_dialog_title))
            withMessage(getString(R.string.mystar_parking_payment_generic_error))
            // Acknowledging the generic error closes the screen instead of leaving it on a failed
            // state.
            withPositiveButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_ok_button)) {
                finish()
            }
        }.build().show(supportFragmentManager, null)
    }

    private fun showTitleAndMessageDialog(@StringRes title: Int, @StringRes message: Int) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(title))
            withMessage(getString(message))
            withPositiveButton(getString(R.string.okay))
        }.build().show(supportFragmentManager, null)
    }

    private fun showCancelBookingConfirmationDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_popup_title))
            withMessage(getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_popup_message))
            // Only the confirm button reaches the view model. The close button has no callback, so
            // the booking is left unchanged.
            withPositiveButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_confirm_button)) {
                viewModel.cancelConfirmed()
            }
            withNegativeButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_close_button))
        }.build().show(supportFragmentManager, null)
    }

    private fun showCancellationErrorDialog(body: String) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_menu_transaction_parking_detail_cancel_reservation_general_error_title))
            withMessage(body)
            withPositiveButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_ok_button))
        }.build().show(supportFragmentManager, null)
    }

    private fun openLinkInBrowser(linkToOneWeb: String) {
        // Any URI string is parsed without validation. When no app can handle ACTION_VIEW, the
        // ActivityNotFoundException is logged and otherwise ignored.
        try {
            val urlIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(linkToOneWeb)
            )

            startActivity(urlIntent)
        } catch (exception: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $linkToOneWeb")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the map view taken from the injected MapManager. An Android view can have only
        // one parent, so leaving it attached here would block adding it to another container.
        binding.mapContainer.removeAllViews()
    }

}
