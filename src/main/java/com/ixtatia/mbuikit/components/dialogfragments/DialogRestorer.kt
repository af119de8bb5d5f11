package com.ixtatia.mbuikit.components.dialogfragments

/**
 * A host (activity or fragment) that shows again a dialog which was recreated without its button
 * actions, e.g. after the process was restored. Returns whether it knew the dialog's tag.
 */
interface DialogRestorer {
    fun restoreDialog(dialogTag: String): Boolean
}
