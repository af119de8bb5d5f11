package com.ixtatia.sdk.ecommerce.navigation

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar.DesignKitSnackBarProperties

/** Shows a snackbar of the navigation host with the given properties (the pages' `showSnackbar`). */
internal typealias SnackbarHandler = (DesignKitSnackBarProperties) -> Unit
