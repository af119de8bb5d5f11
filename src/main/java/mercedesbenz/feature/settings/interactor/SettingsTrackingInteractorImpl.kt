/*
 * Exposes the tracking toggle as a read-write property backed by stored tracking settings, and
 * reports tracking as available only when the tracking service has a provider.
 */
package mercedesbenz.feature.settings.interactor

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import mercedesbenz.feature.common.preferences.TrackingSettings

/**
 * An implementation of [SettingsTrackingInteractor] that uses [TrackingSettings] and [MBTrackingService].
 *
 * @see [SettingsTrackingInteractor]
 */
class SettingsTrackingInteractorImpl(
    private val trackingSettings: TrackingSettings,
    private val trackingService: MBTrackingService
) : SettingsTrackingInteractor {

    override var trackingEnabled: Boolean
        get() = trackingSettings.trackingEnabledFlow.flow.value
        set(value) {
            trackingSettings.trackingEnabledFlow.set(value)
        }

    /**
     * A null provider makes tracking unavailable, whatever the stored setting says.
     */
    override val trackingAvailable
        get() = trackingService.trackingProvider != null
}
