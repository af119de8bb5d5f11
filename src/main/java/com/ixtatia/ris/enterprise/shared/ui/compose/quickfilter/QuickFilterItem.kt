package com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter

/**
 * Single QuickFilter item.
 */
data class QuickFilterItem(
    val id: String,
    val title: String,
    val selected: Boolean,
    val testAutomationId: String,
    val trackingLinkName: String,
)
