package com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.onboarding

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

/**
 * Two states: SetupOnboardingUi carries the icon resource and sub-user flag, and the singleton
 * ShowTutorial asks the dialog to open the tutorial pager.
 */
sealed class DigitalKeyHandoverOnboardingViewState {

    class SetupOnboardingUi(
        @DrawableRes
        val icon: Int = R.drawable.ic_digital_key_handover_pre_ntg7,
        val showSubUserInfo: Boolean
    ) : DigitalKeyHandoverOnboardingViewState()

    object ShowTutorial : DigitalKeyHandoverOnboardingViewState()
}
