package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.ui

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The fuel filter's reset button, with the shadow above it that shows while the list scrolls beneath.
 */
class FuelingResetItem(
    private val onReset: () -> Unit,
) : MultipleRecyclerItem() {

    val isEnabled = NonNullableLiveData(false)

    val shadowVisibility = NonNullableLiveData(false)

    fun onResetClicked() {
        isEnabled.value = false
        onReset.invoke()
    }

    override val layoutRes: Int get() = R.layout.item_fueling_filter_reset

    override val modelId: Int get() = BR.item
}
