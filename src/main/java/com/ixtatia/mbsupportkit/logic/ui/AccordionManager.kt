package com.ixtatia.mbsupportkit.logic.ui

/**
 * Decides which element of an accordion is open when one is selected.
 */
internal interface AccordionManager {
    val openedElement: Identifiable?

    fun setInitialOpenedElement(element: Identifiable)

    fun elementSelected(element: Identifiable)

    fun closeAll()
}

/**
 * Opens and closes the elements that an [AccordionManager] names; either may be null.
 */
internal interface AccordionListener<T : Identifiable> {
    fun shouldToggleAccordionElement(elementToOpen: T?, elementToClose: T?)
}
