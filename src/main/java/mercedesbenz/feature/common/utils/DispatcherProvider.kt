package mercedesbenz.feature.common.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the features run their work on. */
object DispatcherProvider {

    fun dispatchersIO(): CoroutineDispatcher = Dispatchers.IO
}
