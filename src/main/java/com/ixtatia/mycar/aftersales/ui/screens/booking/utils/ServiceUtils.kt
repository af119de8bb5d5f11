package com.ixtatia.mycar.aftersales.ui.screens.booking.utils

import com.ixtatia.mycar.aftersales.data.domain.model.booking.Service

/**
 * Returns the service description followed by a blank line and the space-separated
 * titles of its included actions, or only the description if there are none.
 */
internal fun Service?.getDescriptionWithIncludedActions(): String? =
    this?.actions?.includedActions?.ifEmpty { null }
        ?.joinToString(separator = " ") { it.title }
        ?.let { "${this?.description}\n\n$it" }
        ?: this?.description
