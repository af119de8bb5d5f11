package com.ixtatia.sdk.ecommerce.businesslogic.tracking

import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService

import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * The base class for any tracking provider.
 *
 * It implements the shared event tracking.
 *
 * @property trackingService Used for any tracking.
 * @property userDataProvider Used to build the user properties.
 * @property vehicleInfoProvider Used to build the user properties based on the selected vehicle.
 */
internal abstract class EcomTrackingProvider(
    private val trackingService: TrackingService,
    private val userDataProvider: UserDataProvider,
    private val vehicleInfoProvider: VehicleInfoProvider,
) : IsolatedKoinComponent {

    /**
     * User attributes are rebuilt for every event, so they reflect the current user and selected
     * vehicle at call time; clientApp is resolved from Koin by name on each call.
     */
    suspend fun trackEvent(event: EcomTrackingEvent, trackingData: TrackingData) {
        trackingService.trackEvent(
            name = event.eventName,
            bundle = trackingData.createData(),
            userProperties = TrackingHelper.getUserProperties(
                clientAppVersion = get<String>(named("clientApp")),
                userDataProvider = userDataProvider,
                vehicleInfoProvider = vehicleInfoProvider
            )
        )
    }
}
