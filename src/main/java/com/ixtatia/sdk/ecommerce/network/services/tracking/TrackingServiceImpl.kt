/*
 * Turns a named event into a Tracking payload and posts it through GoogleAnalyticsApi, but only
 * when a FirebaseAnalyticsProvider was supplied and it reports tracking enabled. The provider
 * supplies the app instance id. The app id and secret come from the stage selector's current
 * value, which must be a ServiceLayerStage. Failures are logged rather than thrown.
 */
package com.ixtatia.sdk.ecommerce.network.services.tracking

import com.ixtatia.sdk.ecommerce.models.tracking.Tracking
import com.ixtatia.sdk.ecommerce.models.tracking.TrackingEvent
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics

import java.util.HashMap

internal class TrackingServiceImpl(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider? = null,
    private val googleAnalyticsApi: GoogleAnalyticsApi,
    private val stageSelector: StageSelector
) : TrackingService {

    override suspend fun trackEvent(
        name: String,
        bundle: HashMap<String, Any>?,
        userProperties: HashMap<String, HashMap<String, String>>?
    ) {
        val provider = firebaseAnalyticsProvider ?: return

        if (!provider.isTrackingEnabled()) return

        val appInstanceId = provider.getAppInstanceId()

        // When the bundle is null, events is null, so a call with only userProperties sends just
        // the instance id and the user properties.
        val trackingPayload = Tracking(
            appInstanceId = appInstanceId,
            events = bundle?.let { listOf(TrackingEvent(name = name, params = bundle)) },
            userProperties = userProperties
        )

        try {
            // A stage value that is not a ServiceLayerStage throws ClassCastException here, and
            // the catch below logs it.
            val firebaseAppId =
                (stageSelector.stageFlow.value as ServiceLayerStage).firebaseAppId
            val apiSecret = (stageSelector.stageFlow.value as ServiceLayerStage).apiSecret
            googleAnalyticsApi.collect(
                trackingPayload,
                firebaseAppId,
                apiSecret
            )
        } catch (e: Exception){
            logToCrashlytics(e)
        }
    }
}
