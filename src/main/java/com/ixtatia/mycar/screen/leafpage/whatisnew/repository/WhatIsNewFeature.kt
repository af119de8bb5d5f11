/*
 * Contract for one what's-new entry: identified by key, able to build its config, and Parcelable
 * so it can be passed in Android bundles. The tracking members default to null, so implementers
 * override only the ones they track.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import android.os.Parcelable
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WhatIsNewItemDetailTracking
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.tracking.WhatIsNewItemOverviewTracking

interface WhatIsNewFeature : Parcelable {

    val key: String

    fun createFeatureConfig(): WhatIsNewFeatureConfig

    val overViewTracking: WhatIsNewItemOverviewTracking?
        get() = null

    val detailTracking: WhatIsNewItemDetailTracking?
        get() = null
}
