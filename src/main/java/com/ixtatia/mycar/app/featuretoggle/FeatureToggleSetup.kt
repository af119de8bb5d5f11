package com.ixtatia.mycar.app.featuretoggle

/** How the app family sets up feature toggling: whether it is on, and the context's attributes. */
interface FeatureToggleSetup {

    fun isFeatureToggleOn(): Boolean

    /** The custom attributes of the feature toggle context, by attribute name. */
    val customAttributes: Map<String, String>
}
