package com.ixtatia.mycar.aftersales.ui.utils.snackbar

import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import kotlinx.coroutines.flow.SharedFlow

/**
 * The aftersales snack bars that are shown, for those who show them.
 */
interface AftersalesSnackBarManager {
    val aftersalesSnackBarStatusFlow: SharedFlow<SnackBarInfo>
}
