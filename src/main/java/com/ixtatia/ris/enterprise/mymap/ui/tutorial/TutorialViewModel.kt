package com.ixtatia.ris.enterprise.mymap.ui.tutorial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.geofencing.TutorialPageButtonConfig

/**
 * Buttons of the two-page tutorial dialog: on the first page "next" turns the page and the secondary button (skip
 * or close) dismisses the dialog; on the second page the primary button (got it) dismisses it and the secondary
 * one goes back to the first page. The labels follow the page shown.
 */
class TutorialViewModel(private val tutorialPageButtonConfig: TutorialPageButtonConfig) : ViewModel() {

    val nextButtonText = MutableLiveData(tutorialPageButtonConfig.firstPagePrimaryButton)
    val skipButtonText = MutableLiveData(tutorialPageButtonConfig.firstPageSecondaryButton)

    val onNextClickedEvent = MutableLiveEvent<Unit>()
    val onDismissClickedEvent = MutableLiveEvent<Unit>()
    val onPreviousClickedEvent = MutableLiveEvent<Unit>()

    private var currentPage = 0

    val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            val isFirstPage = position == 0
            nextButtonText.value =
                if (isFirstPage) tutorialPageButtonConfig.firstPagePrimaryButton else tutorialPageButtonConfig.secondPagePrimaryButton
            skipButtonText.value =
                if (isFirstPage) tutorialPageButtonConfig.firstPageSecondaryButton else tutorialPageButtonConfig.secondPageSecondaryButton
        }
    }

    fun onNextClicked() {
        if (currentPage == 0) onNextClickedEvent.sendEvent(Unit) else onDismissClickedEvent.sendEvent(Unit)
    }

    fun onSkipClicked() {
        if (currentPage == 0) onDismissClickedEvent.sendEvent(Unit) else onPreviousClickedEvent.sendEvent(Unit)
    }
}
