/*
 * Models a recycler row with a primary and a secondary action button whose label resources are
 * observable. Setting a button's loading flag blanks its label, and clearing the flag puts the
 * earlier label back.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class DoubleActionButton(
    textSec: Int,
    textPrime: Int,
    private val onClickSec: (() -> Unit)? = null,
    private val onClickPrim: (() -> Unit)? = null
) : MultipleRecyclerItem() {

    val secondTextRes: NonNullableLiveData<Int> = NonNullableLiveData(textSec)
    val primaryTextRes: NonNullableLiveData<Int> = NonNullableLiveData(textPrime)
    val isSecondLoading = NonNullableLiveData(false) {
        if (it) {
            // The current label is cached before it is blanked, so the false branch can restore
            // it; the cache starts out as the label passed to the constructor.
            cachedSecTextRes = secondTextRes.value
            secondTextRes.value = R.string.empty_string
        } else {
            secondTextRes.value = cachedSecTextRes
        }
    }

    val isPrimaryLoading = NonNullableLiveData(false) {
        if (it) {
            cachedPrimeTextRes = primaryTextRes.value
            primaryTextRes.value = R.string.empty_string
        } else {
            primaryTextRes.value = cachedPrimeTextRes
        }
    }

    private var cachedSecTextRes: Int = textSec
    private var cachedPrimeTextRes: Int = textPrime

    /**
     * Each click handler is optional, and a tap does nothing when it is null.
     */
    fun onClickSec() = onClickSec?.invoke()
    fun onClickPrim() = onClickPrim?.invoke()

    override val layoutRes: Int
        get() = R.layout.item_prim_and_sec_action_button

    override val modelId: Int
        get() = BR.config
}
