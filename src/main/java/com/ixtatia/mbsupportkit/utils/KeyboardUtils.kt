package com.ixtatia.mbsupportkit.utils

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment

private const val KEYBOARD_THRESHOLD_RATIO = 0.15

internal fun Fragment.addKeyboardVisibilityListener(onKeyboardHidden: () -> Unit) {
    val contentView = requireActivity().findViewById<View>(android.R.id.content)

    // Fires on every global layout pass and stays registered, so onKeyboardHidden can run many
    // times while the keyboard is down.
    contentView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = contentView.height
        val bottomOfContent = rect.bottom

        // Hidden means the strip below the visible frame is under 15% of the content height.
        // Example: height 2000, bottom 1800 gives 200 < 300, so hidden.
        val keyboardHidden = (screenHeight - bottomOfContent) < (screenHeight * KEYBOARD_THRESHOLD_RATIO)

        if (keyboardHidden) {
            // Call the provided callback when keyboard is hidden
            onKeyboardHidden()
        }
    }
}
