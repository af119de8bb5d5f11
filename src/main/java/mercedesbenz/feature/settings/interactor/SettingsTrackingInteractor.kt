package mercedesbenz.feature.settings.interactor

/**
 * Whether the user allows tracking, and whether the app has a tracking provider at all.
 */
interface SettingsTrackingInteractor {
    var trackingEnabled: Boolean

    val trackingAvailable: Boolean
}
