/*
 * Observes a live event and passes on only the content that getContentIfNotHandled returns,
 * skipping nulls.
 */
package com.ixtatia.ris.enterprise.shared.utils

import androidx.lifecycle.LifecycleOwner
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

fun <T> MutableLiveEvent<T>.observeNewEvents(
    owner: LifecycleOwner,
    onChanged: (T)->Unit
) {
    observe(owner) { event -> event.getContentIfNotHandled()?.let { onChanged.invoke(it) } }
}
