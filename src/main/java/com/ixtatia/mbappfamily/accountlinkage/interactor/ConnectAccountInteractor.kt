package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage

/**
 * Provides functions allowing to handle the process of connecting an account. Could be used to connect
 * an Account and retrieve the connection result on the return.
 * */
interface ConnectAccountInteractor {

    /**
     * Makes the predefined redirect.
     *
     * @param linkage The [AccountLinkage] we want to connect.
     * */
    fun connectAccount(linkage: AccountLinkage?)

    /**
     * Retrieves a result by the given [receivedUri].
     *
     * @param receivedUri The uri we received when we were redirected back to our app.
     * @return The result of the connection process.
     * */
    fun finishConnection(receivedUri: String?): Result

    /**
     * This is the uri the account provider sends the app back to after connectAccount. The uri
     * received there is what finishConnection turns into a Result.
     */
    fun getRedirectUri(): String

    /**
     * Represents the result of the connection process.
     * */
    sealed class Result {

        /**
         * The given uri was not a correct one.
         * */
        object Invalid : Result()

        /**
         * During the process the returned uri contained only the name of the account, meaning the process is not yet finished.
         *
         * @param name The name of the account we had just connected or tried to connect.
         * @param isSuccessful True if we were happened to successfully connect, false otherwise.
         * */
        class Name(val name: String, val isSuccessful: Boolean) : Result()

        /**
         * During the process an [AccountLinkage] was retrieved.
         *
         * @param accountLinkage The [AccountLinkage] we got after the process was finished.
         * @param isSuccessful True if we were happened to successfully connect, false otherwise.
         * */
        class Linkage(val accountLinkage: AccountLinkage, val isSuccessful: Boolean) : Result()

        /**
         * We were provided with success or failure but not with an [AccountLinkage].
         *
         * @param isSuccessful True if we were happened to successfully connect, false otherwise.
         * */
        class UnknownLinkage(val isSuccessful: Boolean) : Result()

        /**
         * Nothing was provided but we were informed that the voucher redemption succeeded
         * */
        object VodafoneSuccess : Result()

        /**
         * Nothing was provided but we were informed that the voucher redemption failed
         * */
        object VodafoneFailure : Result()
    }
}
