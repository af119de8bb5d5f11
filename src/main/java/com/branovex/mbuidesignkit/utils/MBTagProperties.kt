package com.branovex.mbuidesignkit.utils

/**
 * Data class representing the properties of a tag.
 *
 * @property text The main text content displayed within the tag.
 * @property statusType The status type that determines the visual appearance.
 * @property tone The tone of the tag.
 * @property icon Optional icon of the tag.
 */
data class MBTagProperties(
    val text: String,
    val statusType: StatusType = StatusType.DEFAULT,
    val tone: Tone = Tone.DEFAULT,
    val icon: MBIcon? = null
)
