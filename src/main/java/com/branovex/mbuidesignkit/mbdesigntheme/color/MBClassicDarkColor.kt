package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Both values are private, so only this file can read them.
 */
private val classicPrimaryDark = MB600
private val classicSecondaryDark = MBSecondaryDark400
