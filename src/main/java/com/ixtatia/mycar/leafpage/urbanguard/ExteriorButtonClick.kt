/*
 * Sealed singleton outcomes of an exterior button press, so a when can be exhaustive.
 */
package com.ixtatia.mycar.leafpage.urbanguard

sealed class ExteriorButtonClick {
    data object TakePicture : ExteriorButtonClick()

    data object UnfoldMirror : ExteriorButtonClick()

    data object LimitReached : ExteriorButtonClick()

    data object None : ExteriorButtonClick()
}
