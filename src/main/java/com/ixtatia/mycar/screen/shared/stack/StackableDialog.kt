package com.ixtatia.mycar.screen.shared.stack

/**
 * A leaf page dialog on the activity's stack of dialogs, told when that stack is cleared.
 */
interface StackableDialog {
    fun onDialogStackCleared(withAnimation: Boolean)
}
