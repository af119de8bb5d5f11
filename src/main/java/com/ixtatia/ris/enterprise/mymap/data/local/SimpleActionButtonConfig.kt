/*
 * Holds the text resource and click action for one button. While loading, the text is swapped for
 * an empty string and the previous resource is restored once loading ends.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import androidx.databinding.BaseObservable
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class SimpleActionButtonConfig(
    textPrime: Int,
    private val onClickPrim: (() -> Unit)? = null
) : BaseObservable() {

    val primaryTextRes = NonNullableLiveData(textPrime)

    val isPrimaryLoading: NonNullableLiveData<Boolean> =
        NonNullableLiveData(false) { isLoading ->
            if (isLoading) {
                // Remembers the current text so it can be restored; it starts as the constructor's
                // text.
                cachedPrimeTextRes = primaryTextRes.value
                primaryTextRes.value = R.string.empty_string
            } else {
                primaryTextRes.value = cachedPrimeTextRes
            }
        }

    private var cachedPrimeTextRes: Int = textPrime

    /**
     * Returns null and does nothing when no click action was given.
     */
    fun onClickPrim() = onClickPrim?.invoke()
}
