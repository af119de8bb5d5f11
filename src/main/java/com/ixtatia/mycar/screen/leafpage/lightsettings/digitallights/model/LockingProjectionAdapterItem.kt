package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.model

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection

/**
 * Media URLs are mutable and nullable; equals and hashCode include them.
 */
data class LockingProjectionAdapterItem(
    val id:String,
    val type: LockingProjection,
    val name:String,
    var imgUrl: String?,
    var videoUrl: String?
)
