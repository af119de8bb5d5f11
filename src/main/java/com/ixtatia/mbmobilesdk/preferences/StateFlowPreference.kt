package com.ixtatia.mbmobilesdk.preferences

import kotlinx.coroutines.flow.StateFlow

/**
 * A stored value whose changes can be followed through [flow].
 */
interface StateFlowPreference<T> : Preference<T> {
    val flow: StateFlow<T>
}
