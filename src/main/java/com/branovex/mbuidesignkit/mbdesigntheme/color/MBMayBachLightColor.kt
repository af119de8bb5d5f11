package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Only the secondary differs from dark Maybach, MAY400 instead of MB700.
 */
private val maybachPrimaryLight = MAY500
private val maybachSecondaryLight = MAY400
