/*
 * Reverses ValetProtectRadius.from(radioButtonId), mapping LARGE and MEDIUM to their buttons and
 * SMALL to the first.
 */
@file:JvmName("ValetProtectRadiusKt")

package com.ixtatia.mycar.screen.leafpage.valetprotect

import com.ixtatia.mycar.R

fun ValetProtectRadius.toRadioButtonId(): Int = when (this) {
    ValetProtectRadius.LARGE -> R.id.radio_radius_third
    ValetProtectRadius.MEDIUM -> R.id.radio_radius_second
    else -> R.id.radio_radius_first
}
