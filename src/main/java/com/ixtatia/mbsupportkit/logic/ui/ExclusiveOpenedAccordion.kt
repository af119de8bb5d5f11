package com.ixtatia.mbsupportkit.logic.ui

/**
 * Accordion implementation which should allow only one element to be opened at a particular time. If you open another
 * one, the previous one will be closed. When you open same one more time, close will be tiggered.
 */
internal class ExclusiveOpenedAccordion<T : Identifiable>(
        private val accordionElements: List<T>,
        private val closingListener: AccordionListener<T>
) : AccordionManager {

    /**
     * Always holds the instance from accordionElements, never the one a caller passed in. Elements
     * are matched by identifier only.
     */
    private var internalOpenedElement: T? = null

    override val openedElement: Identifiable?
        get() {
            return internalOpenedElement
        }

    /**
     * Initial opened element is set only internally, no openings or closings are triggered.
     */
    override fun setInitialOpenedElement(element: Identifiable) {
        // An identifier not in the list is ignored silently, and the listener is not called.
        findElement(element) {
            internalOpenedElement = it
        }
    }

    /**
     * Element which should be opened was selected. Based on current state, inform @closingListener
     * to open/close a particular element.
     */
    override fun elementSelected(element: Identifiable) {
        findElement(element) {
            val currentOpenedElement = openedElement
            if (currentOpenedElement != null) {
                // Selecting the open element again closes it, so a second tap toggles it.
                if (currentOpenedElement.identifier == it.identifier) {
                    /* Trigger that same one should be closed, no other will be opened now. */
                    closingListener.shouldToggleAccordionElement(elementToOpen = null, elementToClose = it)
                    internalOpenedElement = null
                } else {
                    /* First close previous one and then open current one. */
                    closingListener.shouldToggleAccordionElement(elementToOpen = it, elementToClose = internalOpenedElement)
                    internalOpenedElement = it
                }
            } else {
                /* No other element is currently opened. Open the selected one. */
                closingListener.shouldToggleAccordionElement(elementToOpen = it, elementToClose = null)
                internalOpenedElement = it
            }
        }
    }

    /**
     * Close currently opened element.
     */
    override fun closeAll() {
        val currentOpenedElement = openedElement
        if (currentOpenedElement != null) {
            // The opened element always comes from the list, so this lookup always finds it.
            findElement(currentOpenedElement) {
                closingListener.shouldToggleAccordionElement(elementToOpen = null, elementToClose = it)
            }
            internalOpenedElement = null
        }
    }

    /**
     * Finds element with @element id from list of internal @accordionElements and runs code provided in @foundBlock if found.
     */
    private fun findElement(element: Identifiable, foundBlock: (T) -> Unit) {
        // If identifiers repeat, the first match in list order is used.
        accordionElements.find { it.identifier == element.identifier }?.let {
            foundBlock(it)
        }
    }
}
