/*
 * Derives a loading flag: true only for FetchState.Loading.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState

internal val ReloadableComponentUIState.isLoading: Boolean
  get() = loadingState is FetchState.Loading
