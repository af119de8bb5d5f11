/*
 * Extensions on StatusLineView that reach into its view binding to swap the info button image and
 * force the secondary text onto one ellipsized line.
 */
package com.ixtatia.mycar.screen.shared.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView

fun StatusLineView.setButtonInfoDrawable(drawable: Drawable) {
    viewBinding.btnInfo.setImageDrawable(drawable)
}

fun StatusLineView.setSecondaryTextViewStyleWithEllipsis() {
    with(viewBinding.txtSecondary) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setPadding(0, 0, 42, 0)
    }
}
