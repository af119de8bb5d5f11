package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation

/**
 * What the user does on the service explanation page.
 */
sealed class MbCxServiceExplanationEvent {
    /** The page's button was tapped. */
    data object OnButtonClicked : MbCxServiceExplanationEvent()
}
