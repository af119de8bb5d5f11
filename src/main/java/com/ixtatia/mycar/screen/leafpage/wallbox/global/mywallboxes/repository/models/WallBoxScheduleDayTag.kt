/*
 * Lists the tags a schedule day can carry; WallBoxScheduleDay starts as READ unless given another.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

enum class WallBoxScheduleDayTag {
    CREATED,
    READ,
    UPDATED,
    DELETED
}
