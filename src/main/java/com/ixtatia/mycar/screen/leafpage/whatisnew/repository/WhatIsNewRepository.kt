/*
 * Source of what's-new configs. It decides card and widget visibility and records features the
 * user has already seen.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig

interface WhatIsNewRepository {

    fun createWhatIsNewFeatureConfigs(): List<WhatIsNewFeatureConfig>

    fun shouldShowWhatIsNewCard(): Boolean

    fun shouldShowWhatIsWidget(): Boolean

    fun setWhatIsNewAsVisualized(whatIsNewFeature: WhatIsNewFeature)
}
