package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

/**
 * Content type used for list items when none is given.
 */
internal object NoItemKey : (Any?) -> Any? {

    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(
        item: Any?,
    ): Any? = null
}
