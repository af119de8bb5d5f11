package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Primary is MB700 here; the dark classic variant uses MB600.
 */
private val classicPrimaryLight = MB700
private val classicSecondaryLight = MB400
