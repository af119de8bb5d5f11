package com.branovex.mbuidesignkit.mbdesigntheme.color

/**
 * Primary drops from AMG400 here to AMG300 in the dark variant.
 */
private val amgPrimaryLight = AMG400
private val amgSecondaryLight = Black
