/*
 * Reports whether the device runs API level R or newer.
 */
package com.ixtatia.ris.enterprise.shared.extension

fun isAtLeastRedVelvetCake() : Boolean = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
