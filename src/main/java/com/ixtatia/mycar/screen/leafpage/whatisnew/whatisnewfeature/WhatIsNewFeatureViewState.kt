/*
 * Lists the states the feature dialog can be in: bullet-point content given as resource ids, an
 * overview of a given service, or service activation.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature

import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items.WhatIsNewBulletPointItem

sealed class WhatIsNewFeatureViewState {

    class ShowBulletPoints(
        val titleRes: Int,
        val descriptionRes: Int,
        val picture: Int?,
        val bulletPoints: List<WhatIsNewBulletPointItem>
    ) : WhatIsNewFeatureViewState()

    class OpenServiceOverview(val serviceID: Int) : WhatIsNewFeatureViewState()

    data object OpenServiceActivation : WhatIsNewFeatureViewState()
}
