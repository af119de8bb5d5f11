/*
 * Picks the source of the vehicle status shown by the widget, returning null without calling any
 * loader while the user is logged out. Periodic refreshes try the widget endpoint loader first and
 * fall back to the socket loader; other refreshes use only the socket loader.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.manager

import com.ixtatia.ris.enterprise.shared.appwidget.status.WidgetVehicleStatusLoader
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class MyStarWidgetStatusLoaderManager(
    private val socketWidgetStatusLoader: WidgetVehicleStatusLoader,
    private val periodicWidgetStatusLoader: WidgetVehicleStatusLoader,
    private val ingressRepository: IngressRepository
) {
    /**
     * Null means either logged out or no loader produced a status, so callers cannot tell these
     * cases apart.
     */
    suspend fun loadWidgetVehicleStatus(isPeriodic: Boolean): WidgetVehicleStatus? {
        if (!ingressRepository.isLoggedIn()) {
            MyStarLogger.d("User not logged in post null for WidgetVehicleStatus", "MyStarAppWidget")
            return null
        }
        return if (!isPeriodic) {
            loadFromSocket()
        } else {
            // The socket is queried only when the periodic loader returns null; if both return
            // null, null is returned.
            loadFromWidgetApi() ?: loadFromSocket()
        }
    }

    /**
     * also logs the status and passes it through unchanged, including null, so logging never
     * alters the fallback decision.
     */
    private suspend fun loadFromWidgetApi(): WidgetVehicleStatus? {
        return periodicWidgetStatusLoader.loadStatus()
            .also { status ->
                MyStarLogger.d("Status from Widget endpoint is received with $status", "MyStarAppWidget")
            }
    }

    private suspend fun loadFromSocket(): WidgetVehicleStatus? {
        return socketWidgetStatusLoader.loadStatus()
            .also { status ->
                MyStarLogger.d("Status from Socket endpoint is received with $status", "MyStarAppWidget")
            }
    }
}
