package com.ixtatia.mbreachmekit.core.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The message list's vertical layout manager, without predictive item animations: the list is
 * replaced as a whole on every state.
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
