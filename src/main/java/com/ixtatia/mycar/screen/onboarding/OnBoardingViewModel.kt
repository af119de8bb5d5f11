package com.ixtatia.mycar.screen.onboarding

import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

/**
 * The onboarding pages: "continue" pages forward and, on the last page, ends the onboarding like
 * "skip"; ending it is remembered, so the welcome screen goes straight to the login next time.
 */
class OnBoardingViewModel(private val appPreferences: AppPreferences) : ViewModel() {

    val onBoardingPages: Array<OnBoardingPage> = OnBoardingPage.values()

    val onNextClickedEvent = MutableLiveUnitEvent()
    val onDismissClickedEvent = MutableLiveUnitEvent()

    private var currentPage = 0

    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
        }
    }

    fun onNextClicked() {
        if (currentPage < onBoardingPages.lastIndex) {
            onNextClickedEvent.sendEvent()
        } else {
            openLogin()
        }
    }

    fun openLogin() {
        appPreferences.setOnBoardingDisplayed(true)
        onDismissClickedEvent.sendEvent()
    }
}
