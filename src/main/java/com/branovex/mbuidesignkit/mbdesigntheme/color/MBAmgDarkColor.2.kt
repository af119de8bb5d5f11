package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Secondary is White here; the light AMG variant uses Black instead.
 */
private val amgPrimaryDark = AMG300
private val amgSecondaryDark = White
