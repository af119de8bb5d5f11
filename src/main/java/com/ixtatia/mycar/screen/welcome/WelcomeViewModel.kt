package com.ixtatia.mycar.screen.welcome

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * The welcome screen: "next" opens the onboarding, "skip" the login; once the onboarding was shown
 * the screen goes to the login at once.
 */
class WelcomeViewModel(private val appPreferences: AppPreferences) : ViewModel() {

    val isSkipOnBoarding: Boolean
        get() = appPreferences.isOnBoardingDisplayed()

    val onDismissClickedEvent = MutableLiveUnitEvent()
    val onSkipClickedEvent = MutableLiveUnitEvent()

    fun onNextClicked() = onDismissClickedEvent.sendEvent()

    fun openLogin() = onSkipClickedEvent.sendEvent()
}
