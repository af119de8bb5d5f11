/*
 * Represents one feature entry in the what-is-new overview list, built from a feature config, a
 * shared command queue and the seen-state store. The store is handed to the view binder, which
 * renders the entry and calls onClick when it is tapped. The divider flag is held as live data so
 * the binder can follow changes while the row is bound.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.items

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class WhatIsNewFeatureItem(
    val config: WhatIsNewFeatureConfig,
    val commandQueue: SingleLiveEvent<Command>,
    private val overviewWhatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility,
    hasDivider: Boolean = true
) : DynamicRecyclerItem() {
    val hasDivider = NonNullableLiveData(hasDivider)

    /**
     * Identity and content hash both return config.hashCode(), so the two comparisons always go by
     * the same value.
     */
    override fun getIdentifier() = config.hashCode()

    override fun getLayoutRes() = R.layout.item_what_is_new_feature

    override fun contentHash() = config.hashCode()

    override fun createViewBinder() = WhatIsNewFeatureViewBinder(
        overviewWhatIsNewSeenVisibility = overviewWhatIsNewSeenVisibility
    )

    /**
     * The tracking call runs only when the feature has overViewTracking set. The navigation
     * command is sent in every case, with true and a one-element list holding this config.
     */
    fun onClick() {
        config.feature.overViewTracking?.trackClickedFromOverview()
        commandQueue.send(Command.Navigation.LeafPage.WhatIsNew(true, listOf(config)))
    }
}
