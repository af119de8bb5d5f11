/*
 * Implements the ecommerce SDK's external navigation hooks by starting app activities, handing
 * back and store-tab navigation to the two lambdas given by the host, and opening other family
 * apps through the deep-link kit. openMercedesApp maps the four deep-link results to a Boolean:
 * true when the app or its app-store fallback opened, false otherwise. Service activation runs in
 * a new coroutine, so that call returns before the detail screen is started.
 */
package com.ixtatia.mycar.app.ecom.provider

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation
import mercedesbenz.feature.legal.legal.MBLegalActivity

class ExternalNavProviderImpl(
    private val navigateBack: () -> Unit,
    private val switchToStoreTab: () -> Unit,
) : ExternalNavProvider {

    override fun showLegalScreen(context: Context) {
        MBLegalActivity.start(context)
    }

    override fun pairVehicle(context: Context) {
        // Starts a copy of the assignment activity's start intent with no options bundle, using
        // the context passed in.
        ContextCompat.startActivity(
            context,
            Intent(MBAssignVehicleActivity.getStartIntent(context)),
            null
        )

    }

    /**
     * Both context and tab are ignored; back navigation is left entirely to the host lambda.
     */
    override fun navigateBack(
        context: Context,
        tab: String?,
    ) = navigateBack.invoke()

    override fun switchToStoreTab() = switchToStoreTab.invoke()

    /**
     * referrer is passed as the id of the family app to open; without one no app is found.
     */
    override suspend fun openMercedesApp(
        context: Context,
        referrer: String?
    ): Boolean {
        MyStarLogger.d(
            "Trying to open Mercedes App with referrer $referrer",
            tag = "EComSDK DeeplinkService"
        )

        // A null referrer is sent as an empty string, and FALLBACK_OPENED means the app store was
        // opened in place of the app. The when has no else branch, so each DeepLinkOpenResult case
        // needs its own branch here.
        return when (
            MBDeepLinkKit
                .familyAppsRepository()
                .openFamilyApp(context, referrer.orEmpty(), FallbackTarget.APP_STORE)
        ) {
            DeepLinkOpenResult.SUCCESS -> {
                MyStarLogger.d("Opened Mercedes App $referrer successfully")
                true
            }

            DeepLinkOpenResult.FALLBACK_OPENED -> {
                MyStarLogger.d("Opened Mercedes App $referrer fallback")
                true
            }

            // Both failure cases are logged as errors and reported as false, so callers cannot
            // tell them apart.
            DeepLinkOpenResult.NOT_AVAILABLE -> {
                MyStarLogger.e("Target $referrer not available")
                false
            }

            DeepLinkOpenResult.NO_TARGET_FOUND -> {
                MyStarLogger.e("No target found for $referrer")
                false
            }
        }
    }

    override fun openServiceActivation(
        context: Context,
        vin: String,
        serviceId: Int?,
        activateAll: Boolean,
    ) {
        // Each call makes its own scope on the Default dispatcher, so the launch is not tied to
        // the caller's lifecycle and the method returns at once.
        CoroutineScope(Dispatchers.Default).launch {
            MBServiceActivation.startServiceDetail(context, vin, serviceId, activateAll)
        }
    }
}
