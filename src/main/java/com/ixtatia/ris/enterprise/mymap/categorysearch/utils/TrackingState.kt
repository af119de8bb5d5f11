package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * The tracked state of one filter toggle: its value when the filter screen opened, then its value now, each as 1
 * (on) or 0 (off); a toggle with no opening value counts as off then.
 */
fun NonNullableLiveData<Boolean>.getTrackingState(initialState: Boolean?): String =
    "${if (initialState == true) 1 else 0}${if (value) 1 else 0}"

@JvmName("getTrackingStateOf")
fun getTrackingState(toggle: NonNullableLiveData<Boolean>, initialState: Boolean?): String =
    toggle.getTrackingState(initialState)
