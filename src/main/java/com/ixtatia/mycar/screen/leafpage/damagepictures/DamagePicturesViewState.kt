/*
 * Holds the shown pictures and the current error for the damage-pictures screen.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

data class DamagePicturesViewState(
    val pictures: MutableList<DamagePictureItem> = mutableListOf(),
    var error: ErrorConfig? = null
)
