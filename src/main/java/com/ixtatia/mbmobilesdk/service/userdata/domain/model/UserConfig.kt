package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/**
 * The app configuration for this user: feature flags and settings by name.
 */
data class UserConfig(
    val values: Map<String, String> = emptyMap()
) {
    /**
     * The web page on which the user cancels the paid subscriptions, if there is one.
     */
    val cancelSubscriptionUrl: String?
        get() = values["cancelSubscriptionUrl"]

    /** The picture showing where the FIN is found, for the dark theme and the light one, if there is one. */
    val finImagesDarkUrl: String?
        get() = values["finImagesDarkUrl"]

    val finImagesLightUrl: String?
        get() = values["finImagesLightUrl"]
}
