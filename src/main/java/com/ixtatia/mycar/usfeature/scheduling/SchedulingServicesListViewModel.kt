package com.ixtatia.mycar.usfeature.scheduling

/**
 * Fixed at 3, the limit for the selected-services count.
 */
private const val MAX_SELECTED_SERVICES = 3
