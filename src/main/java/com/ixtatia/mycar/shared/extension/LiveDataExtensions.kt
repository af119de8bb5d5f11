/*
 * LiveData helpers. One sets a value inline and returns the same MutableLiveData, and the other
 * observes while dropping null emissions.
 */
package com.ixtatia.mycar.shared.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

@Deprecated(
    message = "MutableLiveData supports now default values",
    replaceWith = ReplaceWith(expression = "eg.: val viewState = MutableLiveData(ViewState())")
)
fun <T> MutableLiveData<T>.initialValue(value: T) =
    apply { this.value = value }

fun <T> LiveData<T>.observeFilterNotNull(
    owner: LifecycleOwner,
    onChanged: (T) -> Unit
) {
    this.observe(owner, Observer {
        // Null values are skipped silently, so onChanged never receives null and a reset to null
        // notifies nobody.
        if (it != null) onChanged(it)
    })
}
