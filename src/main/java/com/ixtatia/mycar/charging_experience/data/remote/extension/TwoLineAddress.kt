package com.ixtatia.mycar.charging_experience.data.remote.extension

/**
 * An address as two lines: street and house (or the place's name), then "postal city".
 */
data class TwoLineAddress(val line1: String, val line2: String)
