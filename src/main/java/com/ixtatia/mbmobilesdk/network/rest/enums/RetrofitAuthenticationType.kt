package com.ixtatia.mbmobilesdk.network.rest.enums

/**
 * Whether a Retrofit instance injects the user's token into requests that ask for it.
 */
enum class RetrofitAuthenticationType {
    ANNOTATION_TOKEN_INJECTION,
    UNAUTHENTICATED
}
