package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.state

import androidx.annotation.StringRes

/**
 * One step of adding a connected wallbox, with the text of the button that ends it.
 */
data class WallboxOnboardingAddStep(@StringRes val buttonText: Int)
