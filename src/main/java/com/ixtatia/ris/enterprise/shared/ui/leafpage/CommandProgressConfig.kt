/*
 * Carries a progress bar's start value, target value and animation duration together.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

class CommandProgressConfig(
    val currentProgress: Float,
    val progress: Float,
    val animationDuration: Int
)
