package com.branovex.mbuidesignkit.ui.theme

/** The size of an icon in a bar or an icon button. */
val defaultIconSize = MBUnit_x6
