/*
 * Holds one status line: an icon, a main label, value and warning flag, an optional secondary
 * label, value and warning flag, a line type and an optional update time. equals compares all nine
 * fields, but hashCode leaves out lastUpdateTime.
 */
package com.ixtatia.mycar.screen.hometab.items.status.lines

import androidx.annotation.DrawableRes
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

data class StatusLineItem(
    @DrawableRes
    val iconRes: Int,
    val itemLabel: String,
    val itemValue: String,
    val isWarning: Boolean,
    val secondaryItemLabel: String? = null,
    val secondaryItemValue: String? = null,
    val isSecondaryWarning: Boolean = false,
    val lastUpdateTime: Long? = null,
    val lineType: StatusLines
) {
    // lastUpdateTime is not part of the hash
    override fun hashCode(): Int = initHash()
        .addHash(iconRes)
        .addHash(itemLabel)
        .addHash(itemValue)
        .addHash0(secondaryItemLabel)
        .addHash0(secondaryItemValue)
        .addHash(isSecondaryWarning)
        .addHash(isWarning)
        .addHash(lineType)

    /**
     * Two items that differ only in lastUpdateTime are unequal but share a hash code, which the
     * equals and hashCode contract allows. StatusLineAdapter compares contents by hash code, so a
     * change in update time alone counts as unchanged content.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StatusLineItem) {
            if (iconRes == other.iconRes &&
                itemLabel == other.itemLabel &&
                itemValue == other.itemValue &&
                secondaryItemLabel == other.secondaryItemLabel &&
                secondaryItemValue == other.secondaryItemValue &&
                isSecondaryWarning == other.isSecondaryWarning &&
                isWarning == other.isWarning &&
                lastUpdateTime == other.lastUpdateTime &&
                lineType == other.lineType
            ) {
                return true
            }
        }
        return false
    }
}
