/*
 * LiveData helpers that re-post values and derive a list size or an any-true flag from other
 * LiveData.
 */
package com.ixtatia.mbappfamily.utils.extensions

import android.text.Html
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.dispatch() {
    // Posts the current value again so observers are notified, with delivery happening later on
    // the main thread.
    postValue(value)
}

fun MutableLiveData<CharSequence>.postFromHtml(htmlContent: String) {
    postValue(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY))
}

fun listSizeMediatorOf(source: LiveData<out List<*>>): MediatorLiveData<Int> {
    return MediatorLiveData<Int>().also { result ->
        result.addSource(source) {
            result.value = it.size
        }
    }
}

fun anyTrueMediatorOf(vararg sources: LiveData<Boolean>): MediatorLiveData<Boolean> {
    return MediatorLiveData<Boolean>().also { result ->
        for (source in sources) {
            result.addSource(source) {
                // Each change recomputes the result over all sources, and a null value counts as
                // false, so true and null give true.
                result.value = sources.any { it.value ?: false }
            }
        }
    }
}
