package com.ixtatia.ris.enterprise.mymap.fueling.ui.filter

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * A list item of the fueling filter screen that holds some of the filters: it gives their criteria and their
 * state, and calls [onStateChanged] when one of them changes.
 */
abstract class FuelingFilterDefiner(val onStateChanged: () -> Unit) : MultipleRecyclerItem() {

    abstract fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria>

    abstract fun isDefault(): Boolean

    abstract fun resetDefault()

    /** A hash of the filters' values, to tell whether they changed. */
    abstract fun getInternalStateHash(): Int
}
