package mercedes.privacycenter.entities.common

/** Data from the backend, with the error of a part that failed while the rest came. */
data class NetworkData<T>(
    val networkData: T,
    val networkError: Throwable? = null,
)
