/*
 * A button item, bound under the config variable, that shows a text resource and passes clicks to
 * an optional callback. While isPrimaryLoading is true, the label is swapped for an empty string
 * and the earlier resource is held in cachedPrimeTextRes until loading ends.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class SimpleActionButton(
    textPrime: Int,
    private val onClickPrim: (() -> Unit)? = null,
) : MultipleRecyclerItem() {
    val primaryTextRes = NonNullableLiveData(textPrime)
    val isPrimaryLoading = NonNullableLiveData(false, onChange = { isLoading ->
        if (isLoading) {
            // The resource is saved before it is overwritten, so the false branch can restore the
            // exact label shown before loading began.
            cachedPrimeTextRes = primaryTextRes.value
            primaryTextRes.value = R.string.empty_string
        } else {
            primaryTextRes.value = cachedPrimeTextRes
        }
    })
    private var cachedPrimeTextRes: Int = textPrime

    /**
     * Does nothing and returns null when no callback was given.
     */
    fun onClickPrim() = onClickPrim?.let { it() }

    override val layoutRes: Int get() = R.layout.item_simple_action_button

    override val modelId: Int get() = BR.config
}
