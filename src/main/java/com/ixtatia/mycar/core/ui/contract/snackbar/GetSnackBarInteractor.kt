package com.ixtatia.mycar.core.ui.contract.snackbar

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A source of the snack bars the home screen shows, and what a click on one of their actions does.
 */
interface GetSnackBarInteractor {
    fun getFlow(coroutineScope: CoroutineScope): Flow<SnackBarInfo?>

    fun onSnackBarClicked(snackBarActionId: String, payload: Bundle?, activity: FragmentActivity)
}
