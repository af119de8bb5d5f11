/*
 * A sealed set of the overview dialog's states, whose only case carries the built item list.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview

import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.items.WhatIsNewFeatureItem

sealed class WhatIsNewOverviewViewState {

    class ShowWhatIsNewFeatureList(val featureList: List<WhatIsNewFeatureItem>) : WhatIsNewOverviewViewState()

}
