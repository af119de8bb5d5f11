/*
 * Wraps the Play services digital car key client behind DigitalKeyFrameworkManager. Each query
 * switches to the injected dispatcher, awaits the client's Task, and on any exception logs with
 * TAG and returns a neutral fallback (false or an empty list), so callers never see the exception.
 * The two activity-based calls start key creation and native-wallet display, tagged with the
 * public request-code constants.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.dck.DigitalKeyFramework
import com.google.android.gms.dck.DigitalKeyFrameworkClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The context only builds the default client, and work defaults to Dispatchers.IO. Passing a
 * client or dispatcher replaces either default.
 */
class DigitalKeyFrameworkManagerImpl(
    context: Context,
    private val digitalKeyFramework: DigitalKeyFrameworkClient = DigitalKeyFramework.getClient(context),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : DigitalKeyFrameworkManager {

    /**
     * Any status code other than 0, or a failure, yields false.
     */
    override suspend fun isPossible(): Boolean {
        return withContext(dispatcher) {
            try {
                // A result of 0 means creating a digital key is possible
                digitalKeyFramework.isCreateDigitalKeyPossible().await() == 0
            } catch (e: Exception) {
                MyStarLogger.e("Failed to check if possible", TAG, e)
                false
            }
        }
    }

    override suspend fun isPhoneSupported(): Boolean {
        return withContext(dispatcher) {
            try {
                digitalKeyFramework.isSupportedByDevice().await()
            } catch (e: Exception) {
                MyStarLogger.e("Failed to check if phone supported", TAG, e)
                false
            }
        }
    }

    override suspend fun isOEMSupported(): Boolean {
        return withContext(dispatcher) {
            try {
                digitalKeyFramework.isVehicleOemSupported(MB_IDENTIFIER).await()
            } catch (e: Exception) {
                MyStarLogger.e("Failed to check if OEM is supported", TAG, e)
                false
            }
        }
    }

    /**
     * Reads the same list as getWirelessCapabilities. An empty list or a failure gives false.
     */
    override suspend fun supportsUWB(): Boolean {
        return withContext(dispatcher) {
            try {
                // Capability 2 denotes UWB
                2 in digitalKeyFramework.wirelessCapabilities.await()
            } catch (e: Exception) {
                MyStarLogger.e("Failed to check if phone supports UWB", TAG, e)
                false
            }
        }
    }

    /**
     * Suppresses only lint's permission warning; the method neither checks nor requests the
     * permission.
     */
    @SuppressLint("MissingPermission")
    override suspend fun activateAndroidKey(activity: Activity, pairingPassword: String) {
        try {
            // Arguments are passed in the order the client expects. Exceptions thrown by this call
            // are logged and swallowed, so the caller gets no signal of failure.
            digitalKeyFramework.createDigitalKey(
                pairingPassword,
                VEHICLE_OEM,
                setOf(0),
                NFC_PLACEMENT_GRAPHICS_IDENTIFIER,
                activity,
                REQUEST_CODE_CREATE_DK
            )
        } catch (e: Exception) {
            MyStarLogger.e("Failed to activate Android Key", TAG, e)
        }
    }

    @SuppressLint("MissingPermission")
    override fun openNativeWallet(activity: Activity, keyId: String) {
        try {
            digitalKeyFramework.showDigitalKeyInNativeApp(
                keyId, activity, REQUEST_CODE_SHOW_DK
            )!!
        } catch (e: Exception) {
            MyStarLogger.e("Failed to open native wallet", TAG, e)
        }
    }

    /**
     * Returns the raw capability codes; a failure also yields an empty list, which callers cannot
     * tell apart from no capabilities.
     */
    override suspend fun getWirelessCapabilities(): List<Int> {
        return withContext(dispatcher) {
            try {
                digitalKeyFramework.wirelessCapabilities.await()
            } catch (e: Exception) {
                MyStarLogger.e("Failed to load wireless Capabilities", TAG, e)
                emptyList()
            }
        }
    }

    /**
     * As with capabilities, an empty result means either no keys or a failed lookup.
     */
    override suspend fun getKeys(): List<String> {
        return withContext(dispatcher) {
            try {
                digitalKeyFramework.listDigitalKeyIds().await()
            } catch (e: Exception) {
                MyStarLogger.e("Failed to load active keys", TAG, e)
                listOf()
            }
        }
    }

    /**
     * MB_IDENTIFIER goes to isVehicleOemSupported, while VEHICLE_OEM and the graphics identifier
     * go to createDigitalKey.
     */
    companion object {
        private const val TAG = "DigitalKeyFrameworkManager"
        private const val NFC_PLACEMENT_GRAPHICS_IDENTIFIER = "001"

        const val MB_IDENTIFIER = "MBAG"
        const val VEHICLE_OEM = "0003"

        /**
         * Both request codes are public and distinct, so each launch can be told apart.
         */
        const val REQUEST_CODE_CREATE_DK = 812
        const val REQUEST_CODE_SHOW_DK = 799
    }
}
