package com.ixtatia.mbmobilesdk.preferences

/**
 * Hears the new values of a [Preference] it observes.
 */
interface PreferenceObserver<T> {
    fun onChanged(value: T)
}
