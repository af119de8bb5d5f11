/*
 * Builds tracking events for taps on the eco score display, both passed to MyStarEvent as actions.
 * EcoScoreInfoEvent and EcoScoreTipEvent send the same three keys under the "ecoScore" leaf. They
 * differ in their tag and in whether link_name is fixed or comes from the caller.
 */
package com.ixtatia.ris.enterprise.shared.tracking.eco

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The constructor is private, so only the two nested subclasses can build these events. isAction
 * is a parameter here, but both of them pass true.
 */
abstract class EcoScoreEvent private constructor(tag: String, isAction: Boolean, additionalValues: Map<String, String> = mapOf()):
    MyStarEvent(tag, isAction, additionalValues) {
        companion object {
            /**
             * These type names are public, unlike the private keys below, so code outside this
             * class can refer to them.
             */
            const val ACCELERATION = "acceleration"
            const val COASTING = "coasting"
            const val CONSTANT = "constant"
            const val BONUS = "bonus"
            const val NORMAL = "normal"

            private const val LINK_ECO_DISPLAY = "eco_display"
            private const val LEAF_ECO_SCORE = "ecoScore"
            private const val EVENT_NAME_ECO_SCORE_INFO_TAPPED = "ecoscore_info"
            private const val EVENT_NAME_ECO_SCORE_TIP_TAPPED = "ecoscore_tips"
        }

    /**
     * link_name is always "eco_display", and only typeName varies between calls.
     */
    class EcoScoreInfoEvent(typeName: String) : EcoScoreEvent(
            tag = EVENT_NAME_ECO_SCORE_INFO_TAPPED, true, additionalValues = mapOf(
                "link_name" to LINK_ECO_DISPLAY,
                "leaf_name" to LEAF_ECO_SCORE,
                "type_name" to typeName
            )
    )

    /**
     * Unlike the info event, the caller supplies link_name. For example, ("eco_display", "bonus")
     * sends the same map as an info event with "bonus", but under the ecoscore_tips tag.
     */
    class EcoScoreTipEvent(linkName: String, typeName: String) : EcoScoreEvent(
        tag = EVENT_NAME_ECO_SCORE_TIP_TAPPED, true, additionalValues = mapOf(
            "link_name" to linkName,
            "leaf_name" to LEAF_ECO_SCORE,
            "type_name" to typeName
        )
    )

}
