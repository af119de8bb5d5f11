package app.network.auth

import com.ixtatia.mbreachmekit.domain.network.interceptors.AuthInterceptor

// Requests a token; the callback hands it to onToken or the failure to onFailure.
class WithTokenOrFailLambda(
    private val interceptor: AuthInterceptor,
    private val onToken: (String?) -> Unit,
    private val onFailure: (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        interceptor.tokenProvider.run {
            // A null token still goes to onToken, so onToken must tolerate null.
            requestToken { result -> result.fold(onToken, onFailure) }
        }
    }
}
