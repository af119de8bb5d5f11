/*
 * Implements Navigator by delegating each call to an ExternalNavProvider obtained from Koin. Calls
 * that need an Activity first resolve one from the given Context with getActivity. When none is
 * found they do nothing or report false. The other calls pass the Context through unchanged.
 */
package com.ixtatia.sdk.ecommerce.navigation

import android.content.Context

import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity

import org.koin.core.component.inject

internal class NavigatorImpl : Navigator, IsolatedKoinComponent {

    /**
     * Lazy Koin injection resolves the provider on first use, so its definition must be registered
     * before any navigation call.
     */
    private val externalNavProvider: ExternalNavProvider by inject()

    override fun navigateBackToHost(context: Context, tab: String?) {
        // With no Activity behind the context, the call ends without navigating.
        context.getActivity()?.let { activity ->
            externalNavProvider.navigateBack(
                context = activity,
                tab = tab
            )
        }
    }

    override suspend fun openMercedesApp(context: Context, referrer: String?): Boolean {
        // Returns false early, without calling the provider, when the context has no Activity.
        return externalNavProvider.openMercedesApp(
            context = context.getActivity() ?: return false,
            referrer = referrer
        )
    }

    override fun openServiceActivation(
        context: Context,
        vin: String,
        serviceId: Int?,
        activateAll: Boolean
    ) {
        externalNavProvider.openServiceActivation(
            context = context,
            vin = vin,
            serviceId = serviceId,
            activateAll = activateAll
        )
    }

    override fun pairVehicle(context: Context) {
        externalNavProvider.pairVehicle(context)
    }

    override fun showLegalScreen(context: Context) {
        externalNavProvider.showLegalScreen(context)
    }

    override fun switchToStoreTab() {
        externalNavProvider.switchToStoreTab()
    }

}
