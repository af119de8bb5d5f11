/*
 * Maps a LiveData through a function, re-emitting each transformed source value from a
 * MediatorLiveData.
 */
package com.ixtatia.mycar.common

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <X, Y> mapTransform(source: LiveData<X>, mapFunction: Function<X, Y>): LiveData<Y>? {
    val result = MediatorLiveData<Y>()
    result.addSource(source) { x -> result.value = mapFunction.apply(x) }
    return result
}
