/*
 * Runs one message fetch end to end: handleApi wraps the call, then the success body is mapped to
 * a Message and given to onSuccess. Error and exception outcomes go to separate handlers that both
 * end in the same onError callback.
 */
package inbox

import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.network.implementation.handleApi
import com.ixtatia.mbreachmekit.domain.network.implementation.onError
import com.ixtatia.mbreachmekit.domain.network.implementation.onException
import com.ixtatia.mbreachmekit.domain.network.implementation.onSuccess

class FetchMessageFlow (
    private val repository: InboxRepository,
    messageId : String,
    private val onSuccess:  (Message) -> Unit,
    private val onError: (Throwable) -> Unit
){
    /**
     * These helpers are built once per flow, so each invoke refetches the same message id.
     */
    private val messageDetailCall = FetchMessageCall(repository, messageId)
    private val messageDetailSuccess = MessageDetailSuccess(onSuccess, repository)
    private val fetchErrorHandler = FetchErrorHandler(onError)
    private val fetchExceptionHandler = FetchExceptionHandler(onError)


    suspend operator fun invoke(){
        // execute the inbox call
        handleApi{
            messageDetailCall()
        }.onSuccess { detail, header ->
            messageDetailSuccess(detail, header)
        }.onError { value ->
            fetchErrorHandler(value)
        }.onException { value ->
            fetchExceptionHandler(value)
        }
    }

}
