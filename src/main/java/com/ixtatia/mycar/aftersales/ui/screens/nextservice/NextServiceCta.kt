/*
 * Pairs a call-to-action's display text with its CtaContactSupport type.
 */
package com.ixtatia.mycar.aftersales.ui.screens.nextservice

import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport

data class NextServiceCta(
    val text: String,
    val type: CtaContactSupport
)
