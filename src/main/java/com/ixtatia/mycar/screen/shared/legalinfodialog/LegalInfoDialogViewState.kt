package com.ixtatia.mycar.screen.shared.legalinfodialog

/**
 * The legal note a leaf page offers behind its important-info text: its title and text.
 */
data class LegalInfoDialogViewState(val title: String, val content: String)
