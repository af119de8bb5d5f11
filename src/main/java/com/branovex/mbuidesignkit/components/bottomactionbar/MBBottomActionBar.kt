package com.branovex.mbuidesignkit.components.bottomactionbar

/**
 * Represents an instance of the bottom action bar widget.
 */
class MBBottomActionBar : MBBottomActionBarBuilder()
