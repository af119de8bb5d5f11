package mercedes.privacycenter.viewmodels

/** The state of a view model's load: nothing asked yet, loading, the data, or the failure. */
sealed class ViewModelState<T> {
    class Empty<T> : ViewModelState<T>()
    class Loading<T> : ViewModelState<T>()
    data class Data<T>(val data: T) : ViewModelState<T>()
    data class Error<T>(val cause: Throwable? = null) : ViewModelState<T>()

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Error

    fun toData(): T? = (this as? Data<T>)?.data
}
