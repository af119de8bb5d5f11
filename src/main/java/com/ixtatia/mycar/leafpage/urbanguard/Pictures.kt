/*
 * Holds a timestamp and key text with a changeable list of pictures.
 */
package com.ixtatia.mycar.leafpage.urbanguard

data class Pictures(
    val timeStamp: String,
    val encryptedKey: String,
    val pictures: MutableList<Picture>,
)
