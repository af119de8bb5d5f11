package com.ixtatia.mycar.screen.leafpage.vehicleaccess.components

import androidx.annotation.StringRes

/**
 * A part of the car shown on a leaf page (door, window, lock, ...) with its state: whether it warns, is invalid or
 * has no value, and its title and value texts. [type] is the state itself.
 */
interface CarComponent<T> {

    val type: T

    fun isWarning(): Boolean

    fun isInvalid(): Boolean

    fun isNoValue(): Boolean

    @StringRes
    fun getTitleTextRes(): Int

    @StringRes
    fun getValueTextRes(): Int
}

val CarComponent<*>.isWarning: Boolean get() = isWarning()
val CarComponent<*>.isInvalid: Boolean get() = isInvalid()
val CarComponent<*>.isNoValue: Boolean get() = isNoValue()
val CarComponent<*>.titleTextRes: Int get() = getTitleTextRes()
val CarComponent<*>.valueTextRes: Int get() = getValueTextRes()
