/*
 * Holds one shared wallbox user; the adapter shows only its reference.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter

data class WallboxSharedUserItem(
    val wallboxId : String,
    val ciamId : String,
    val reference : String
)
