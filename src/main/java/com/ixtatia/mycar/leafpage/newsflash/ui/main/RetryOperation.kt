/*
 * Closed set of retryable operations; only DataTrackingSwitch carries data, a Boolean state.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

sealed class RetryOperation {

    data object LoadData : RetryOperation()
    data object ResetData : RetryOperation()
    class DataTrackingSwitch(val state: Boolean) : RetryOperation()
}
