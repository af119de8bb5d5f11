/*
 * Pairs a switch's identifying value with its mutable on/off state.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter

data class BaseSwitchItem<T>(val type: T, var enabled: Boolean)
