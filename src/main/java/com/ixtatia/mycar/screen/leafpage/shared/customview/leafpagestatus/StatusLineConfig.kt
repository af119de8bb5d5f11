/*
 * Holds the data one StatusLineView is set up from, with every field optional. Action is a sealed
 * set of tap behaviours: Next and Prolong each carry one callback, and Info carries a title,
 * content, optional buttons, a tracking event and a callback.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

class StatusLineConfig(
    val textPrimary: Any? = null,
    val textSecondary: Any? = null,
    val isPending: Boolean? = null,
    val isWarning: Boolean? = null,
    var textPrimaryColor: Int? = null,
    val action: Action? = null,
    val commandProgressViewState: CommandProgressViewState? = null
) {
    sealed class Action {
        class Next(val callback: () -> Unit) : Action()
        class Prolong(val callback: () -> Unit) : Action()
        class Info(
            val title: Any,
            val content: Any,
            val button: Any? = null,
            val buttonCallback: ((Unit) -> Unit)? = null,
            val buttonSecondary: Any? = null,
            val trackingEvent: MyStarEvent? = null,
            val callback: (() -> Unit)? = null
        ) : Action()
    }
}
