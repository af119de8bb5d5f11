package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository

/**
 * Which wallbox operation failed, with the HTTP error ([throwable], usually a
 * [MyWallBoxRemoteOperationHttpErrorType]) that caused it.
 */
sealed class MyWallBoxRemoteOperationError(val throwable: Throwable?) : Exception(throwable?.message, throwable) {
    class AddWallBoxError(throwable: Throwable?) : MyWallBoxRemoteOperationError(throwable)

    class AddWallBoxPriceError(throwable: Throwable? = null) : MyWallBoxRemoteOperationError(throwable)

    class UpdateWallBoxPriceError(throwable: Throwable?) : MyWallBoxRemoteOperationError(throwable)

    class UpdateWallBoxReferenceError(throwable: Throwable? = null) : MyWallBoxRemoteOperationError(throwable)

    /** More than one of the update's requests failed. */
    class MultipleErrors(throwable: Throwable? = null) : MyWallBoxRemoteOperationError(throwable)
}
