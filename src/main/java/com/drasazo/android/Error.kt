package com.drasazo.android

import com.drasazo.android.model.output.ErrorWrapperModel

/** A failed call of the older entry API: the backend's errors, or a failure on the device. */
sealed class Error {
    class BackendError(val error: ErrorWrapperModel) : Error()

    sealed class RuntimeError(open val throwable: Throwable) : Error() {
        class GenericError(override val throwable: Throwable) : RuntimeError(throwable)
    }
}
