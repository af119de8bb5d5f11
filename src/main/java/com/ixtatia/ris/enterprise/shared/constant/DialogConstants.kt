/*
 * Fixed string tags for a generic dialog and a legal dialog.
 */
package com.ixtatia.ris.enterprise.shared.constant

object DialogConstants {
    const val TAG_MY_STAR_GENERIC_DIALOG = "tag.dialog.generic"
    const val TAG_MY_STAR_LEGAL_DIALOG = "legal_dialog_tag"
}
