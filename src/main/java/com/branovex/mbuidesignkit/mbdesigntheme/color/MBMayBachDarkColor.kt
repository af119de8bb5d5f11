package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Primary is MAY500 in both the dark and light Maybach variants.
 */
private val maybachPrimaryDark = MAY500
private val maybachSecondaryDark = MB700
