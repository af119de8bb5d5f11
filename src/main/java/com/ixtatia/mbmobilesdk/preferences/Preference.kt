package com.ixtatia.mbmobilesdk.preferences

/**
 * One stored value.
 */
interface Preference<T> {
    fun get(): T
    fun set(value: T)

    /** Tells [observer] each later change of the value; a preference with no store to follow tells nothing. */
    fun observe(observer: PreferenceObserver<T>) {}

    fun stopObserving(observer: PreferenceObserver<T>) {}
}
