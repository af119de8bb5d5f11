/*
 * Gson-mapped wall box settings payload pairing the wall box id with toggle settings read from the
 * JSON key "setting".
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.data

import com.google.gson.annotations.SerializedName

data class ChinaWallBoxSettingData(@SerializedName("wallBoxId")
                                   val wallBoxId: String?,
                                   @SerializedName("setting")
                                   val toggleSettings: ChinaWallBoxToggleSettings?)
