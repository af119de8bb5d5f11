/*
 * Holds a nullable region and stage, plus an id that defaults to zero.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities

data class SyncedDataEntity (
    val id: Int = 0,
    var region: String?,
    var stage:String?
)
