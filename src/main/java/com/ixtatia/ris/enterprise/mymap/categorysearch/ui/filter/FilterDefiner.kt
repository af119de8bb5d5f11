package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * A list item of the charging filter screen that holds some of the filters: it gives their criteria, their
 * tracking values and their state, and calls [onStateChanged] when one of them changes.
 */
abstract class FilterDefiner(val onStateChanged: () -> Unit) : MultipleRecyclerItem() {

    abstract fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria>

    /** Pairs of the tracking position and the tracked state of each filter. */
    abstract fun getTrackingFilter(): List<Pair<Int, String>>

    abstract fun isDefault(): Boolean

    abstract fun resetDefault()

    /** A hash of the filters' values, to tell whether they changed. */
    abstract fun getInternalStateHash(): Int
}
