package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The legal information page of the selected charging program: a title and text per option the
 * program has (null leaves the section out); the eco/fast charging lines pair an icon with a text.
 */
@Parcelize
data class ChargingProgramsInfo(
    val locationBasedTitle: String? = null,
    val locationBasedText: String? = null,
    val autoUnlockTitle: String? = null,
    val autoUnlockText: String? = null,
    val ecoChargingTitle: String? = null,
    val ecoChargingText: String? = null,
    val ecoChargingLines: List<Pair<Int, String>>? = null,
    val bidirectionalChargingTitle: String? = null,
    val bidirectionalChargingText: String? = null
) : Parcelable {
    val locationBasedContent: String? get() = locationBasedText
    val autoUnlockContent: String? get() = autoUnlockText
    val ecoFastChargingTitle: String? get() = ecoChargingTitle
    val ecoFastChargingDescription: String? get() = ecoChargingText
    val ecoFastChargingContents: List<Pair<Int, String>>? get() = ecoChargingLines
    val biDiChargingTitle: String? get() = bidirectionalChargingTitle
    val biDiChargingContent: String? get() = bidirectionalChargingText
}
