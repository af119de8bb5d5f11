package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.model

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem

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

/**
 * The adapter item of an available projection. The custom scenario shows the customized projection's image and video
 * once there is one; every other item shows its own.
 */
fun ProjectionItem.toLockingProjectionAdapterItem(customizedProjection: ProjectionItem?): LockingProjectionAdapterItem {
    val shown = customizedProjection?.takeIf { type == LockingProjection.SCENARIO_CUSTOM } ?: this
    return LockingProjectionAdapterItem(id = id, type = type, name = name, imgUrl = shown.imageUrl, videoUrl = shown.videoUrl)
}
