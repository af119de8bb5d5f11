/*
 * Relative marker anchor: horizontally centred, 0.737 of the height down.
 */
@file:JvmName("FuelingMapObjectHandlerKt")

package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling

const val RELATIVE_X_ANCHOR = 0.5f

const val RELATIVE_Y_ANCHOR = 0.737f
