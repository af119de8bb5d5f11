package com.ixtatia.sdk.ecommerce.network.auth

/**
 * Handed in by the app: the signed-in user's token of the app family's sign-in, which the shop
 * exchanges for its own token. Throws NoTokenException when there is none.
 */
interface FamilySdkTokenProvider {
    suspend fun getFamilySdkToken(): String
}
