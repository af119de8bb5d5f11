/*
 * Selects the content variant used when displaying a legal info dialog.
 */
package com.ixtatia.mycar.screen.shared.legalinfodialog

enum class LegalInfoContent {
    MULTI_LINE,
    SINGLE_LINE
}
