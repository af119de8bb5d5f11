package com.ixtatia.mycar.screen.shared.flow

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.navigation.LeafPageNavigator

/** Closes the leaf pages of a flow (the dialogs sharing a flow id) together. */
interface LeafPageFlowManager {

    /** Closes every dialog of [flowId] in [activity]; only the top one animated, when [animated]. */
    fun finishFlow(flowId: String, activity: FragmentActivity, animated: Boolean = true)
}

/** The flows as the leaf page navigator tracks them. */
class DefaultLeafPageFlowManager : LeafPageFlowManager {
    override fun finishFlow(flowId: String, activity: FragmentActivity, animated: Boolean) =
        LeafPageNavigator.finishFlow(flowId, activity, animated)
}
