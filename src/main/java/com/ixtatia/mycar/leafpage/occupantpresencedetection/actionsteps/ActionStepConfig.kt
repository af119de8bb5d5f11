package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Represents entity for describing current action button step representation
 * @param stepIconColor color for current step
 * @param text description text
 * @param time text with current checking time
 * @param isCheckboxVisible flag describing if checkbox should be visible
 * @param textColor color for current text description
 */
data class ActionStepConfig(
    val numberMode: NumberMode? = null,
    @ColorRes
    val stepIconColor: Int,
    val stepNumber: String? = null,
    @StringRes val text: Int,
    val textColor: Int,
    val time: String? = null,
    val isCheckboxVisible: Boolean
)
