package com.ixtatia.mycar.screen.shared.flow

/**
 * A leaf page dialog that may belong to a flow of leaf pages, which are finished together.
 */
interface FlowDialog {
    /** The id of the flow the dialog belongs to, null for none. */
    fun getFlowId(): String?
}
