/*
 * A MutableLiveData that needs a non-null initial value, asserts non-null on every getValue, and
 * calls an optional onChange callback after each setValue.
 */
package com.ixtatia.ris.enterprise.mymap.livedata

import androidx.lifecycle.MutableLiveData

open class NonNullableLiveData<T : Any>(initial: T, private val onChange: ((T) -> Unit)? = null) :
    MutableLiveData<T>(initial) {

    override fun getValue(): T = super.getValue()!!

    public override fun setValue(value: T) {
        super.setValue(value)
        onChange?.invoke(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
