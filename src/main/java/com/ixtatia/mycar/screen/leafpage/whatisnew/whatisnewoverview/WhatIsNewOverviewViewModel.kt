/*
 * Turns feature configurations into list items and exposes them as a single LiveData view state
 * for the overview dialog.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.items.WhatIsNewFeatureItem
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.mycar.shared.helper.MyCarProvider

class WhatIsNewOverviewViewModel(
    myCarProvider: MyCarProvider,
    private val overviewWhatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility
) : BaseNbsDialogViewModel(myCarProvider) {


    /**
     * Only this class writes the state, and others see it through the read-only viewState.
     */
    private val mutableViewState = MutableLiveData<WhatIsNewOverviewViewState>()
    val viewState: LiveData<WhatIsNewOverviewViewState> = mutableViewState

    /**
     * The last argument is true for every item except the last. With three configs the flags are
     * true, true, false, and a single config gets false. Setting value must happen on the main
     * thread.
     */
    fun updateConfig(config: List<WhatIsNewFeatureConfig>) {
        mutableViewState.value = WhatIsNewOverviewViewState.ShowWhatIsNewFeatureList(
            config.mapIndexed { index, whatIsNewFeatureConfig ->
                WhatIsNewFeatureItem(
                    whatIsNewFeatureConfig,
                    commandQueue,
                    overviewWhatIsNewSeenVisibility,
                    index < config.size - 1
                )
            }
        )
    }

}
