/*
 * Holds the mutable dialog configuration shared by builder subclasses as protected fields;
 * subclasses set and read them, and nothing here renders anything.
 */
package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.Orientation

abstract class BaseDialogBuilder {

    protected var title: String? = null
    protected var message: String? = null
    protected var headerIcon: MBIcon? = null
    protected var contentIcon: MBIcon? = null
    protected var headerImage: MBIcon? = null
    protected var inflateLayoutAbove: (@Composable () -> Unit)? = null
    protected var inflateLayoutBelow: (@Composable () -> Unit)? = null
    protected var negativeButton: DialogButton? = null
    /**
     * The close icon stays hidden unless a subclass changes this state.
     */
    protected var closeIconState: CloseIconState = CloseIconState.HIDDEN
    protected var setError: Boolean = false

    protected var orientation: Orientation = Orientation.HORIZONTAL
    /**
     * The positive list can be swapped for a new list, while the neutral list below can only
     * change in place.
     */
    protected var positiveButtonList: MutableList<DialogButton> = mutableListOf()
    protected val neutralButtonList: MutableList<DialogButton> = mutableListOf()
    protected var dialogProperties: DialogProperties = DialogProperties()
}
