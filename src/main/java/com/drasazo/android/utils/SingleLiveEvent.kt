package com.drasazo.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each set value at most once,
 * ensuring that the observer is only notified once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    /**
     * compareAndSet clears the flag on the first delivery, so only one observer receives each
     * value. A re-subscribe, such as after rotation, receives nothing.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    /**
     * Marks the value as pending so that the next change is delivered.
     *
     * @param t The new value
     */
    override fun setValue(t: T?) {
        // The flag must be set first because super.setValue dispatches to active observers
        // synchronously.
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        value = null
    }

    /**
     * This is the variant for use from background threads.
     */
    fun postCall() {
        postValue(null)
    }
}
