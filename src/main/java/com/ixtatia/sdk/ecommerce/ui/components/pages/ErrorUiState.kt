package com.ixtatia.sdk.ecommerce.ui.components.pages

import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 *  Component state.
 */
public interface ErrorUiState {

    /**
     *  Failure.
     */

    public val failure: EcomClientFailure

    /**
     *  Error button clicked handler function.
     */

    public val onErrorButtonClicked: (() -> Unit)

    /**
     *  Show icon boolean.
     */

    public val showIcon: Boolean get() = true

    /*
     *  Copy Stacktrace boolean
     */

    public val copyStackStrace: Boolean get() = false
}
