/*
 * Groups three Int color values for a step's number, background and border.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

data class StepColors(
    val numberColor: Int,
    val backgroundColor: Int,
    val borderColor: Int,
)
