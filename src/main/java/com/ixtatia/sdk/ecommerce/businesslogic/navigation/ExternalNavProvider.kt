package com.ixtatia.sdk.ecommerce.businesslogic.navigation

import android.content.Context

/**
 * Handles all external navigations that
 * are not [intra-app][androidx.navigation.NavHostController]-wide
 * or [inter-app][NavControllerProvider] but instead requires addressing
 * the navigation by [context].
 */
interface ExternalNavProvider {
    fun pairVehicle(context: Context)
    fun showLegalScreen(context: Context)
    /**
     * Unlike the other members this suspends, so it must be called from a coroutine.
     */
    suspend fun openMercedesApp(context: Context, referrer: String?): Boolean

    fun navigateBack(
        context: Context,
        tab: String? = null,
    )

    fun openServiceActivation(
        context: Context,
        vin: String,
        serviceId: Int?,
        activateAll: Boolean
    )

    /**
     * This is the only member that takes no Context.
     */
    fun switchToStoreTab()
}
