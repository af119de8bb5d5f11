package com.ixtatia.ris.enterprise.shared.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] that never holds a null value.
 *
 * This class stores an [initial] custom value (non-nullable).
 * This [initial] value will be the value of the internal [MutableLiveData] on creation.
 *
 * You can also optionally listen to value changes made through [setValue]
 * with the [onChange] lambda function at the instance creation time.
 *
 * The [notifyOnExplicitValueChange] property, set at the instance creation time,
 * decides whether [onChange] is only called when the new value differs from the old one according to [equals].
 *
 * @see MutableLiveData
 * @see getValue
 * @see setValue
 */
open class NonNullableLiveData<T : Any>(initial: T,
                           /**
                            * This is set to `false` by default
                            * i.e. any call of [setValue] (regardless of being equal to the old value or not) calls [onChange].
                            *
                            * If this is set `true`, then [onChange] will only be called
                            * if the new [value] and old [value] are not equal according to the [equals] method.
                            *
                            * This is not used in [postValue] method.
                            */
                           private val notifyOnExplicitValueChange: Boolean = false,
                           /**
                            * This will be called when the [value] is set through [setValue].
                            * The observers of the original [MutableLiveData] class will also be notified.
                            */
                           private val onChange: ((T) -> Unit)? = null)
    : MutableLiveData<T>(initial) {

    /**
     * Method from the [MutableLiveData] class that returns the current value of the LiveData object.
     * This method is overridden in the NonNullableLiveData class to make sure the value of this property is not null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue() = super.getValue()!!

    /**
     * Method from the [MutableLiveData] class that sets the value of the LiveData object.
     * This method is overridden in the NonNullableLiveData class so that it will call the [onChange] callback provided in the constructor,
     * subject to [notifyOnExplicitValueChange].
     *
     * @see MutableLiveData
     * @see setValue
     */
    @MainThread
    override fun setValue(value: T) {
        // The old value must be read before the super call replaces it, or the equality check
        // would compare the new value with itself.
        val old = getValue()
        // Observers are dispatched here whatever the flag says; only onChange is filtered below.
        super.setValue(value)
        // Equality uses equals, so a different instance with equal content is skipped when the
        // flag is true.
        if (notifyOnExplicitValueChange && value == old) return
        // This runs after the observers have been dispatched, so onChange sees the value already
        // stored.
        onChange?.invoke(value)
    }

    /**
     * Method from the [MutableLiveData] class that posts the value of the LiveData object.
     * This method is overridden in the NonNullableLiveData class to only accept non-null values; it does not call [onChange].
     *
     * @see MutableLiveData
     * @see postValue
     */
    override fun postValue(value: T) {
        // This does not call onChange. The value changes only when the posted task runs on the
        // main thread, so getValue can still return the old value until then.
        super.postValue(value)
    }
}
