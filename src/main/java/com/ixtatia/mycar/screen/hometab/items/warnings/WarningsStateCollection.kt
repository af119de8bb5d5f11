package com.ixtatia.mycar.screen.hometab.items.warnings

import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus

/**
 * The home warnings of the vehicle: of [homeWarningStateList], those that are active, sorted by
 * priority and, within a priority, newest first.
 */
class WarningsStateCollection(homeWarningStateList: List<HomeWarningStatus>) {

    private val activeWarningsSorted: List<HomeWarningStatus> = homeWarningStateList
        .filter { it.isWarningActive }
        .sortedWith(compareBy<HomeWarningStatus> { it.priority }.thenByDescending { it.updateTime })

    val warningsCount: Int = activeWarningsSorted.size

    val mostPrioritizedHomeWarning: HomeWarningStatus? = activeWarningsSorted.firstOrNull()

    val allCriticalWarningsSorted: List<HomeWarningStatus> = activeWarningsSorted.filter { it.priority.isCritical }

    val allSoftWarningsSorted: List<HomeWarningStatus> =
        activeWarningsSorted.filter { it.priority == HomeWarningPriority.SOFT }

    val allInfoWarningsSorted: List<HomeWarningStatus> =
        activeWarningsSorted.filter { it.priority == HomeWarningPriority.INFO }
}
