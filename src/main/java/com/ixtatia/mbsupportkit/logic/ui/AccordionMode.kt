package com.ixtatia.mbsupportkit.logic.ui

/**
 * Available types of accordions. For now, only exclusive is implemented.
 */
internal enum class AccordionMode {
    /**
     * Only one item should stay opened. No multiple selections.
     */
    EXCLUSIVE
}
