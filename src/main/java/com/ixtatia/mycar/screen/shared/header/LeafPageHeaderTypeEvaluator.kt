package com.ixtatia.mycar.screen.shared.header

/** The header buttons of a leaf page, by whether it is opened on top of another leaf page. */
interface LeafPageHeaderTypeEvaluator {
    fun evaluateHeaderType(isSubLeafPage: Boolean): LeafPageHeaderType
}

/** A sub leaf page gets an icon-only back button, any other leaf page a close button (as BaseDialogFragment). */
class LeafPageHeaderTypeEvaluatorImpl : LeafPageHeaderTypeEvaluator {
    override fun evaluateHeaderType(isSubLeafPage: Boolean): LeafPageHeaderType =
        if (isSubLeafPage) LeafPageHeaderType.BACK_BUTTON_ONLY_ICON else LeafPageHeaderType.CLOSE_BUTTON
}
