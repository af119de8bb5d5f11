/*
 * Distinguishes the first and second action step for number modes.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

enum class Step {
    FIRST,
    SECOND,
}
