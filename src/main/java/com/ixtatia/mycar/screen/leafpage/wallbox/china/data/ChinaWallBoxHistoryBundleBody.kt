package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

/**
 * data class to request a page of the wall box history
 */

data class ChinaWallBoxHistoryBundleBody(val startDate: String?,
                                         val endDate: String?,
                                         val pageNo: Int?,
                                         val pageSize: Int?,
                                         val wallBoxId: String?
)
