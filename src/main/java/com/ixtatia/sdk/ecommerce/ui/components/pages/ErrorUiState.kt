package com.ixtatia.sdk.ecommerce.ui.components.pages

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 *  Component state.
 */
public interface ErrorUiState {

    /**
     *  Failure.
     */

    public fun getFailure(): EcomClientFailure

    /**
     *  Error button clicked handler function.
     */

    public fun getOnErrorButtonClicked(): (() -> Unit)

    /**
     *  Show icon boolean.
     */

    public fun getShowIcon(): Boolean = true

    /*
     *  Copy Stacktrace boolean
     */

    public fun getCopyStackStrace(): Boolean = false
}
