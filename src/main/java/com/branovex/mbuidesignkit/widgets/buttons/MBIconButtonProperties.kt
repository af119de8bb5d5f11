package com.branovex.mbuidesignkit.widgets.buttons

import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * An icon-only action, as top bars, headers and cells show them.
 */
data class MBIconButtonProperties(
    val icon: MBIcon,
    val onClick: () -> Unit
)
