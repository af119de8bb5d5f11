package com.ixtatia.sdk.ecommerce.ui.components

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

/**
 * UI state of a data section row. It extends
 * [ReloadableComponentUIState].
 *
 * [isValid] returns true when the data is valid, false otherwise.
 */
interface DataSectionRowUIState : ReloadableComponentUIState {
    fun isValid(): Boolean

    companion object {
        /**
         * Mock value to use for test and previews.
         */
        val MOCK_ERROR: DataSectionRowUIState = object : DataSectionRowUIState {
            override val loadingState = FetchState.Error("MOCK")
            // The getter returns a no-op lambda, so calling reload on a mock never changes its
            // state.
            override val reload: () -> Unit
                get() = {}
            override fun isValid(): Boolean = false
        }

        /**
         * Mock value to use for test and previews.
         */
        val EMPTY_SUCCESS: DataSectionRowUIState = object : DataSectionRowUIState {
            // Empty data still counts as valid here, unlike MOCK_ERROR, whose isValid is false to
            // match its Error state.
            override val loadingState = FetchState.emptySuccess
            override val reload: () -> Unit
                get() = {}
            override fun isValid(): Boolean = true
        }
    }
}
