package com.ixtatia.mycar.screen.shared.basedialog

import android.os.Bundle

/**
 * Container for dialog/fragment params
 *
 * @param isSubLeafPage flag indicating whether current leaf page is sub leaf page within another leaf page
 */
data class DialogParams(
    val isSubLeafPage: Boolean,
    val isAnimationRequired: Boolean,
    val flowId: String? = null
) {
    companion object {
        /**
         * These keys are shared by both create overloads and load, so renaming one stops load from
         * finding values written under the old name.
         */
        private const val ARG_SUB_LEAF_PAGE = "isSubLeafPage"
        /**
         * load reads a missing key or a null bundle as false, so animation is off unless written,
         * although create defaults it to true.
         */
        private const val ARG_ANIMATION_REQUIRED = "animationRequired"
        private const val ARG_FLOW_ID = "flowId"

        /**
         * Helper method for creating parameters for dialog/fragment
         * @param bundle optional existing bundle to which params should be added, empty bundle
         * is created if this argument is not provided
         * @param isSubLeafPage flag indicating whether leaf page is sub leaf page within other leaf page
         * @return bundle with properly assigned leaf page parameters
         */
        fun create(
            isSubLeafPage: Boolean = false,
            animationRequired: Boolean = true,
            flowId: String? = null,
            bundle: Bundle = Bundle()
        ): Bundle {
            bundle.putBoolean(ARG_SUB_LEAF_PAGE, isSubLeafPage)
            bundle.putBoolean(ARG_ANIMATION_REQUIRED, animationRequired)
            // A null flowId is stored as null and load returns it as null, so "no flow" survives
            // the round trip.
            bundle.putString(ARG_FLOW_ID, flowId)
            return bundle
        }

        /**
         * Writes the same keys as the other overload, so load(create(params)) reproduces params.
         */
        fun create(params: DialogParams, bundle: Bundle = Bundle()): Bundle {
            bundle.putBoolean(ARG_SUB_LEAF_PAGE, params.isSubLeafPage)
            bundle.putBoolean(ARG_ANIMATION_REQUIRED, params.isAnimationRequired)
            bundle.putString(ARG_FLOW_ID, params.flowId)
            return bundle
        }

        /**
         * Loads [DialogParams] from given [Bundle] object
         * @param params given [Bundle] object
         * @return DialogParams which was loaded from fields which was stored in given [Bundle]
         */
        fun load(params: Bundle?) =
            DialogParams(
                isSubLeafPage = params?.getBoolean(ARG_SUB_LEAF_PAGE) ?: false,
                isAnimationRequired = params?.getBoolean(ARG_ANIMATION_REQUIRED) ?: false,
                flowId = params?.getString(ARG_FLOW_ID)
            )
    }
}
