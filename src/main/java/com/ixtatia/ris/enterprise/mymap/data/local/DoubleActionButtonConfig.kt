/*
 * Exposes text resources, loading flags and optional click handlers for a two-button control.
 * Setting a loading flag to true caches that button's current text resource and swaps in the empty
 * string resource. Setting it back to false restores the cached text, so the label is blank while
 * loading. The click methods invoke the given lambdas and do nothing when they are null.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import androidx.databinding.BaseObservable
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * DoubleActionButtonConfig implementation providing observables for double action button
 */

class DoubleActionButtonConfig(textSec: Int, textPrime: Int, private val onClickSec: (() -> (Unit))? = null,
                               private val onClickPrim: (() -> (Unit))? = null) : BaseObservable() {

    val secondTextRes: NonNullableLiveData<Int> = NonNullableLiveData(textSec)
    val primaryTextRes: NonNullableLiveData<Int> = NonNullableLiveData(textPrime)
    val isSecondLoading = NonNullableLiveData(false) { isLoading ->
        if (isLoading) {
            cachedSecTextRes = secondTextRes.value
            secondTextRes.value = R.string.empty_string
        } else {
            secondTextRes.value = cachedSecTextRes
        }
    }
    val isPrimaryLoading = NonNullableLiveData(false) { isLoading ->
        if (isLoading) {
            cachedPrimeTextRes = primaryTextRes.value
            primaryTextRes.value = R.string.empty_string
        } else {
            primaryTextRes.value = cachedPrimeTextRes
        }
    }

    /**
     * These start as the constructor texts, so turning loading off without ever turning it on
     * restores the initial text.
     */
    private var cachedSecTextRes = textSec
    private var cachedPrimeTextRes = textPrime

    fun onClickSec() = onClickSec?.invoke()
    fun onClickPrim() = onClickPrim?.invoke()
}
