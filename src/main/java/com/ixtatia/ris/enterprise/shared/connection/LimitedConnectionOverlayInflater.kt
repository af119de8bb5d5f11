package com.ixtatia.ris.enterprise.shared.connection

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

/**
 * Puts the limited connection overlay over a leaf page's content.
 */
interface LimitedConnectionOverlayInflater {

    fun inflateInToConstraintLayout(context: Context, constraintLayout: ConstraintLayout)

    fun inflateInToConstraintLayout(context: Context, fragmentManager: FragmentManager, constraintLayout: ConstraintLayout)

    /**
     * Returns the layout wrapping [composeView], which the caller places instead of it.
     */
    fun inflateInToCompose(context: Context, composeView: ComposeView): ConstraintLayout
}
