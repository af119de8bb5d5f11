package com.ixtatia.sdk.ecommerce.navigation

import android.content.Context

/**
 * A Navigator system to open a new Android Activity or switch between tabs.
 */
public interface Navigator {
    /**
     * Navigates back to the host, optionally to the given [tab].
     *
     * @param context The [Context] of the activity.
     * @param tab The tab identifier of the tab to open.
     */
    @Suppress("UnusedParameter")
    public fun navigateBackToHost(context: Context, tab: String? = null)

    /**
     * Opens the Mercedes app.
     *
     * @param context The [Context] of the activity.
     * @param referrer The referrer to pass to the Mercedes app.
     *
     * @return Whether the app has been opened, false if no activity is available.
     */
    @Suppress("UnusedParameter")
    public suspend fun openMercedesApp(context: Context, referrer: String?): Boolean

    /**
     * Opens the service activation.
     *
     * @param context The [Context] of the activity.
     * @param vin The VIN for service activation.
     * @param serviceId Optional service ID for service activation.
     * @param activateAll Whether to activate all services.
     */
    @Suppress("UnusedParameter")
    public fun openServiceActivation(
        context: Context,
        vin: String,
        serviceId: Int?,
        activateAll: Boolean
    )

    /**
     * Opens the screens to pair a vehicle.
     *
     * @param context The [Context] of the activity.
     */
    @Suppress("UnusedParameter")
    public fun pairVehicle(context: Context)

    /**
     * Opens the legal screen.
     *
     * @param context The [Context] of the activity.
     */
    @Suppress("UnusedParameter")
    public fun showLegalScreen(context: Context)

    /**
     * Switches to the store tab.
     */
    @Suppress("EmptyFunctionBlock")
    public fun switchToStoreTab()
}
