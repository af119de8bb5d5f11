package com.ixtatia.mbsupportkit.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private const val KEYBOARD_THRESHOLD_RATIO = 0.15

internal fun Fragment.addKeyboardVisibilityListener(onKeyboardHidden: () -> Unit) {
    val contentView = requireActivity().findViewById<View>(android.R.id.content)

    // Fires on every global layout pass and stays registered until the fragment's view is
    // destroyed, so onKeyboardHidden can run many times while the keyboard is down.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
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
    contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}
