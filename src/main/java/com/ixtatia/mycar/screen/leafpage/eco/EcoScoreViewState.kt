/*
 * Holds the display texts and the three part scores that EcoScoreViewModel builds from one status;
 * partData keeps the order freeWhl, const, accel.
 */
package com.ixtatia.mycar.screen.leafpage.eco

data class EcoScoreViewState(
    val scoreType: String,
    val scoreTypeValue: String,
    val scoreTypeUnit: String,
    val accelerationTip: String,
    val balanceTip: String,
    val coastingTip: String,
    val accelerationTipDialogTitle: String,
    val balanceTipDialogTitle: String,
    val coastingTipDialogTitle: String,
    val accelerationDialogContent: String,
    val balanceTipDialogContent: String,
    val coastingTipDialogContent: String,
    val partData: List<Int>
)
