/*
 * A named entry with two more text fields, all defaulting to empty.
 */
package com.ixtatia.mycar.leafpage.urbanguard

data class Picture(
    var name: String = "",
    var iv: String = "",
    var tag: String = ""
)
