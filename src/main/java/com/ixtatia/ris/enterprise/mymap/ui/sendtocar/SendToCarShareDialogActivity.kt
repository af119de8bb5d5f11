/*
 * Runs a full-window, dialog-styled screen that sends either a single destination or a route, or
 * turns a location shared by an outside app's intent into a waypoint. Each launch or new intent
 * goes through onNewIntent, which shows a loading fragment and hands the parsed input to the view
 * model. The view model's ready and failure events, and the shared SendToCarEvents raised by child
 * fragments, are observed in onBindingCreated. Each of these events swaps the one content
 * container to a dialog, success, error or loading fragment through replaceSendToCarFragment, or
 * closes the screen.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.domain.location.IntentLocationParser
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.AppLauncher
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SharedLocation
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ActivitySendtocarShareBinding
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error.SendToCarErrorFragment
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.LoadingFragment
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarDialog
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SuccessDialogInfo
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success.SendToCarSuccessFragment
import com.ixtatia.ris.enterprise.shared.extension.getApplicationSettingIntent
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SelectionTypes
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.observeNewEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named

class SendToCarShareDialogActivity : MBBaseViewModelActivity<ActivitySendtocarShareBinding, SendToCarShareDialogViewModel>() {

    /**
     * Extras keys read by onNewIntent. A single destination needs only ARG_SINGLE_POI_DESTINATION,
     * while a route is forwarded only when waypoints, type and title are all read.
     */
    companion object {
        const val ARG_SINGLE_POI_DESTINATION = "arg.destination"
        const val ARG_ROUTE_WAYPOINTS = "arg.routeWaypoints"
        const val ARG_ROUTE_TYPE = "arg.routeType"
        const val ARG_ROUTE_TITLE = "arg.routeTitle"
        private const val SUCCESS_DIALOG_TAG = "send_to_car_success_alert_dialog_tag"
    }

    private val appLauncher: AppLauncher by inject()
    private val mystarGeocoder: Geocoder by inject()
    private val mapManager: MapManager by inject()
    /**
     * Uses the binding qualified as ConnectionNotAutoRefreshable. onDestroy disconnects it, so the
     * connection lasts only as long as this activity.
     */
    private val bluetoothManager: MBBluetoothManagerAbstraction by inject(named("ConnectionNotAutoRefreshable"))
    /**
     * Lazy, so the parser is built only when an external share is handled, and it reuses the
     * injected geocoder.
     */
    private val locationParser by lazy { IntentLocationParser(applicationContext, mystarGeocoder) }

    override fun getModelId(): Int = BR.viewModel

    override fun getLayoutRes(): Int = R.layout.activity_sendtocar_share

    override fun createViewModel(): SendToCarShareDialogViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate installs the content view, or
        // Android throws. That is why these two calls come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        super.onCreate(savedInstanceState)
        // Sends the launching intent down the same path as later intents, so a first launch, a
        // relaunch and a retry all behave the same way.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Every pass starts from the loading fragment, including retries triggered by
        // onTryAgainEvent.
        replaceSendToCarFragment(LoadingFragment())
        // Checks run in order: a single destination wins over route waypoints, and an intent with
        // neither is treated as a share from an external app.
        if (intent.extras?.containsKey(ARG_SINGLE_POI_DESTINATION) == true) {
            viewModel.originType.value = OriginTypes.MME_APP
            intent.extras?.let {
                // API 33+ uses the typed getter. Older versions use the deprecated one with a safe
                // cast. In both cases a value of another type yields null, and waypointReady is
                // not called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_SINGLE_POI_DESTINATION, ShareableSendToCarWaypoint::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_SINGLE_POI_DESTINATION) as? ShareableSendToCarWaypoint
                }
            }?.let {
                viewModel.waypointReady(it)
            }
        } else if (intent.extras?.containsKey(ARG_ROUTE_WAYPOINTS) == true) {
            viewModel.originType.value = OriginTypes.MME_APP
            val waypoints = intent.extras?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ARG_ROUTE_WAYPOINTS, ShareableSendToCarWaypoint::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<ShareableSendToCarWaypoint>(ARG_ROUTE_WAYPOINTS)
                }
            }
            // getInt returns 0 when the key is absent. RouteType.entries[type] picks by ordinal,
            // so 0 selects the first constant, and an index outside entries throws.
            val routeType = intent.extras?.getInt(ARG_ROUTE_TYPE)
            val routeTitle = intent.extras?.getString(ARG_ROUTE_TITLE)
            ifNotNull(waypoints, routeType, routeTitle) { wp, type, title ->
                viewModel.routeReady(wp, RouteType.entries[type], title)
            }
        } else {
            viewModel.originType.value = OriginTypes.EXTERNAL_APP
            // The connectivity check runs before any map or geocoding work. When offline, the
            // NO_INTERNET error fragment is shown straight away.
            if (isConnectedToInternet()) {
                viewModel.loading.value = true
                // Map engine setup and intent parsing run off the main thread. The engine is
                // initialized only if it is not already, and always before the location is parsed.
                lifecycleScope.launch(Dispatchers.IO) {
                    if (!mapManager.isInitialized()) {
                        mapManager.initMapEngine(applicationContext)
                    }
                    val intentLocation = locationParser.getFromIntent(intent)
                    when (intentLocation) {
                        is MBResult.Success -> {
                            // The success payload is cast to SharedLocation before it is passed
                            // on.
                            viewModel.onLocationParsingComplete(intentLocation.data as SharedLocation)
                        }
                        is MBResult.Error -> {
                            // The parser's exception goes to the view model, which then decides
                            // which error to report.
                            viewModel.onLocationParsingFailure(intentLocation.exception)
                        }
                    }
                }
            } else {
                onShowErrorFragment(SendToCarError.NO_INTERNET)
            }
        }
    }

    override fun onBindingCreated(binding: ActivitySendtocarShareBinding) {
        super.onBindingCreated(binding)
        // Makes the window's own background fully transparent, so only the fragment content is
        // visible.
        window?.decorView?.background?.alpha = 0
        // View model events that drive which fragment is shown once input has been parsed.
        viewModel.onLoadingFailed.observeNewEvents(this) {
            onShowErrorFragment(it)
        }
        viewModel.readyToShareSinglePoi.observeNewEvents(this) {
            onReadyToShareSinglePoi()
        }
        viewModel.readyToShareRoute.observeNewEvents(this) {
            onReadyToShareRoute()
        }
        // Shared events raised by the child fragments, handled here because this activity owns the
        // container.
        SendToCarEvents.onSuccessEvent.observeNewEvents(this) {
            showSuccessDialog(it)
        }
        SendToCarEvents.onErrorEvent.observeNewEvents(this) {
            onShowErrorFragment(it)
        }
        SendToCarEvents.onTryAgainEvent.observeNewEvents(this) {
            // Replays the intent currently held by the activity, which restarts from the loading
            // fragment and re-reads its extras.
            onNewIntent(intent)
        }
        SendToCarEvents.onCloseEvent.observeNewEvents(this) {
            finish()
        }
        SendToCarEvents.onOpenAppEvent.observeNewEvents(this) {
            // Closes this screen before starting the other app.
            finish()
            appLauncher.launchMercedesMeApp()
        }
        SendToCarEvents.navigateToAppSettings.observeNewEvents(this) {
            ActivityCompat.startActivityForResult(this, this.getApplicationSettingIntent(), 42, null)
        }
        SendToCarEvents.navigateToBluetoothSettings.observeNewEvents(this) {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, when the screen is finished or recreated.
        bluetoothManager.disconnect()
    }

    private fun onReadyToShareSinglePoi() {
        // Does nothing when no waypoint has been stored.
        viewModel.waypoint.value?.let {
            MyStarLogger.d("Show SendToCar overview for single POI", "SendToCarShareDialog")
            replaceSendToCarFragment(SendToCarDialog.newInstance(it, viewModel.originType.value))
        }
    }

    private fun onReadyToShareRoute() {
        // Builds the route dialog from the view model's stored waypoints, type and title.
        ifNotNull(viewModel.waypoints.value, viewModel.routeType.value, viewModel.routeTitle.value) { wp, type, title ->
            MyStarLogger.d("Show SendToCar overview for route", "SendToCarShareDialog")
            replaceSendToCarFragment(SendToCarDialog.newInstance(wp, type, title, viewModel.originType.value))
        }
    }

    private fun showSuccessDialog(info: SuccessDialogInfo) {
        MyStarLogger.d("Show SendToCar success", "SendToCarShareDialog")
        replaceSendToCarFragment(SendToCarSuccessFragment.newInstance(info))
    }

    private fun onShowErrorFragment(error: SendToCarError) {
        // Clears the loading flag set on the external-share path, since an error may end that
        // path.
        viewModel.loading.value = false
        MyStarLogger.d("Show error fragment for SendToCar: $error", "SendToCarShareDialog")
        replaceSendToCarFragment(
            SendToCarErrorFragment.newInstance(
                error,
                viewModel.originType.value,
                SelectionTypes.BACKEND
            )
        )
    }

    private fun replaceSendToCarFragment(fragment: Fragment) {
        // The swap is deferred until the lifecycle is at least RESUMED. An event arriving from the
        // IO coroutine or while paused is applied on resume, not while state may be saved.
        lifecycleScope.launchWhenResumed {
            replaceFragment(R.id.content_container, fragment, SUCCESS_DIALOG_TAG)
            // Sets the full-window layout again after each swap, as onCreate does, so the window
            // stays full size.
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }
}
