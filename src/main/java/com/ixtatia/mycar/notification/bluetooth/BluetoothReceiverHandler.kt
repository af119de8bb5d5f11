package com.ixtatia.mycar.notification.bluetooth

import android.app.Activity
import android.content.Context
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ixtatia.mbappfamily.app.MBAppFamily
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import com.ixtatia.mbbluetoothkit.BluetoothEventReceiver
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Property Manager handling all bluetooth related BroadcastReceivers.
 * Currently:
 *  - IgnitionStateChangedEventReceiver
 */
class BluetoothReceiverHandler constructor(
    private val context: Context,
    private val bluetoothKit: MBBluetoothKit,
    private val linkedActivity: Class<out Activity>,
    private val myMapFeatureManager: MyMapFeatureManager
) : KoinComponent {

    /**
     * Created once and reused, so the contains() check and removal refer to the same instance.
     */
    private var eventReceiver: BluetoothEventReceiver? = null
    private val tag: String = javaClass.name
    private val mHelper : MHelper by inject()
    private val featureVisibility  : FeatureVisibilityCheckerAbstraction by inject()
    private val appPreferences: AppPreferences by inject()


    /**
     * Registers all configure Bluetooth receivers required and goes over the subscription to toggle ones.
     */
    fun registerBluetoothReceiver() {
        // The saved flags from earlier toggle callbacks decide the first registration, before the
        // toggle service reports anything.
        if (isAnyFeatureActivated()){
            addBluetoothEventReceiver()
        }

        // Without an initialized MBAppFamily no toggle listeners exist, so only the saved flags
        // apply.
        if(MBAppFamily.isMBAppFamilyInitialized().value) {
            registerFeatureToggleListener("ris-mystar-predictive-navigation-listener",
                appPreferences::setPredictiveNavBluetoothListenerFeatureEnabled)
            registerFeatureToggleListener("ris-mystar-last-mile-navigation-listener",
                appPreferences::setLastMileBluetoothListenerFeatureEnabled)
        }

    // This registration does not depend on the toggles and uses the same receiver instance with
    // LocalBroadcastManager.
    if (mHelper.ch()) {
            initBluetoothEventReceiverIfNeeded()
            eventReceiver?.let {
                LocalBroadcastManager.getInstance(context)
                    .registerReceiver(it.receiver, it.filter)
            }
        }

    }

    /**
     * Registers a listener over the Feature Toggle provided, when the toggle is ready or has been using this method a BroadcastReceiver will be added to the list of receivers
     *
     * @param featureToggle to subscribe and be notified when its ready
     * @param featureToggleSetterFn function used to handle the logic of the toggle
     *
     */
    private fun registerFeatureToggleListener(featureToggle: String, featureToggleSetterFn: (Boolean) -> Unit) {

        MBFeatureToggling.featureToggleService().registerFeatureListener(
            featureToggle,
            object : OnFeatureChangedListener {
                override fun onFeatureChanged(key: String) {
                    val isEnabled = featureVisibility.isFeatureVisible(key)

                    // The flag is saved first, so the next registerBluetoothReceiver call starts
                    // from the latest toggle value.
                    featureToggleSetterFn(isEnabled)
                    if (isEnabled) {
                        addBluetoothEventReceiver()
                    } else if (!isAnyFeatureActivated()) {
                        // Both toggles share one receiver, so it is removed only once neither
                        // toggle stays enabled.
                        removeBluetoothEventReceiver()
                    }
                }
            })
    }

    private fun addBluetoothEventReceiver() {
        initBluetoothEventReceiverIfNeeded()
        // Prevents a second add when both toggles report enabled.
        if (!bluetoothKit.receivers.contains(eventReceiver)) {
            eventReceiver?.let {
                MBLoggerKit.d("Add IgnitionStateChangedEventReceiver", tag)
                bluetoothKit.addReceiver(it)
            }
        }
    }

    private fun initBluetoothEventReceiverIfNeeded() {
        if (eventReceiver == null) {
            MBLoggerKit.d("Init IgnitionStateChangedEventReceiver", tag)
            /**  Filter for bluetooth connection */
            //noinspection HardCodedStringLiteral
            val intentFilter = IntentFilter(
                "com.fennevia.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager." +
                        "INTENT_ACTION_CAR_IGN_STATUS"
            )
            // This single instance serves both toggles and the local broadcast registration.
            eventReceiver = BluetoothEventReceiver(
                intentFilter,
                IgnitionStateChangedEventReceiver(linkedActivity, myMapFeatureManager)
            )
        }
    }

    private fun removeBluetoothEventReceiver() {
        eventReceiver?.let {
            MBLoggerKit.d("Remove IgnitionStateChangedEventReceiver", tag)
            // eventReceiver stays set, so a later enable re-adds the same object. The
            // LocalBroadcastManager registration is left in place.
            bluetoothKit.removeReceiver(it)
        }
    }

    private fun isAnyFeatureActivated() : Boolean =
        appPreferences.isPredictiveNavBluetoothListenerFeatureEnabled() || appPreferences.isLastMileBluetoothListenerFeatureEnabled()
}
