/*
 * Holds one subscription entry decoded from JSON by a Moshi-generated adapter, and answers whether
 * its status is active, whether a cancellation is underway, and whether the fields an overview or
 * a detail view relies on are all present. The two validity checks read lists of field values
 * built once at construction. Because every property is a val, those lists stay in step with the
 * object. The companion object holds three prebuilt instances that differ in dates, cancellation
 * flag and add-on.
 */
package com.ixtatia.sdk.ecommerce.models.subscriptions

import com.squareup.moshi.JsonClass

/**
 * Only orderId and status are non-nullable, so the generated adapter rejects JSON that lacks
 * either of them, while every other field may be absent and becomes null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionsResponseItem(
    val id: String?,
    val orderId: String,
    val vehicleId: String?,
    val productId: String?,
    val productVariantId: String?,
    val productName: String?,
    val paymentAssetId: String?,
    val status: String,
    val formattedStartDate: String?,
    val formattedEndDate: String?,
    val formattedNextPaymentDate: String?,
    internal val cancellationInProgress: Boolean?,
    val failedPayment: Boolean?,
    val inTrialPeriod: Boolean?,
    val monthlyPay: String?,
    val addOnActiveSubscription: AddOnActiveSubscription?,
    val leasing: Boolean?
) {

    /**
     * The values are read once, when the object is built, and the list is checked later by
     * isOverviewDataValid.
     */
    internal val requiredOverviewFields: List<Any?> = listOf(
        vehicleId,
        cancellationInProgress,
    )

    /**
     * Holds the overview fields plus id, productId and productName, so passing the detail check
     * implies passing the overview check.
     */
    internal val requiredDetailFields: List<Any?> = listOf(
        id,
        vehicleId,
        productId,
        productName,
        cancellationInProgress
    )

    fun isActive():Boolean {
        // The match is exact and case-sensitive, so "active" or any other status string returns
        // false.
        return status == "ACTIVE"
    }

    /**
     * A missing flag reads as false here, yet the same null makes both validity checks fail.
     */
    fun isCancellationInProgress(): Boolean = cancellationInProgress ?: false

    /**
     * Required fields: id, vehicleId, productId, productName, cancellationInProgress
     */
    fun isDetailDataValid(): Boolean {
        // If any one of the five values is null, for example productName, the result is false.
        return requiredDetailFields.all { it != null }
    }

    /**
     * Required fields: vehicleId, cancellationInProgress
     */
    fun isOverviewDataValid(): Boolean {
        return requiredOverviewFields.all { it != null }
    }

    companion object {

        /**
         * Because cancellationInProgress is null, isCancellationInProgress returns false, and
         * isOverviewDataValid and isDetailDataValid also return false.
         */
        val urbanGuardPackageMock: SubscriptionsResponseItem = SubscriptionsResponseItem(
            id = "1505772052",
            orderId = "DS-EPP-C74694507",
            vehicleId = "WDD21322131A002741",
            productId = "702",
            productVariantId = "QEV111AIYQI9",
            productName = "URBAN GUARD Package",
            paymentAssetId = "c016bf25-2b09-4c7e-acd7-9e3615ca126d",
            status = "ACTIVE",
            formattedStartDate = "2022.12.13",
            formattedEndDate = "2023.05.13",
            formattedNextPaymentDate = "2023.05.14",
            cancellationInProgress = null,
            failedPayment = false,
            inTrialPeriod = true,
            monthlyPay = "170 kr",
            addOnActiveSubscription = null,
            leasing = false
        )

        /**
         * Has no next payment date, has an add-on, and has cancellationInProgress set to true, so
         * both validity checks pass and isCancellationInProgress returns true.
         */
        val entertainmentPackageMock = SubscriptionsResponseItem(
            id = "eyJ2ZWhpY2xlIjoiVzFOMjUzOTE1MVowMDAwMDIiLCJvcmRlciI6IkRTLUVQUC1DNzgwNzI0NTAiLCJwcm9kdWN0IjoiNzA3In0=",
            orderId = "DS-EPP-C78072450",
            vehicleId = "W1N2539151Z000002",
            productId = "707",
            productVariantId = "QEV111AJDXAU",
            productName = "Entertainment Package",
            paymentAssetId = "71c00fbf-17b3-4fa3-a00f-832fc3011e66",
            status = "ACTIVE",
            formattedStartDate = "2022.12.13",
            formattedEndDate = "2024.02.18",
            formattedNextPaymentDate = null,
            cancellationInProgress = true,
            failedPayment = false,
            inTrialPeriod = true,
            monthlyPay = "40 kr",
            addOnActiveSubscription = AddOnActiveSubscription(
                subscriptionId = "eyJ2ZWhpY2xlIjoiVzFLMjk3MTQ0MVo5MDAxODgiLCJvcmRlciI6IkRTLUVQUC1DNzcwNzcxMDgiLCJwcm9kdWN0IjoiNzA4In0=",
                orderId = "DS-EPP-C77077108"
            ),
            leasing = false
        )

        /**
         * Same as entertainmentPackageMock except that formattedStartDate is null and
         * cancellationInProgress is false. Dates are not checked, so both validity checks still
         * pass.
         */
        val entertainmentPackageMock2 = SubscriptionsResponseItem(
            id = "eyJ2ZWhpY2xlIjoiVzFOMjUzOTE1MVowMDAwMDIiLCJvcmRlciI6IkRTLUVQUC1DNzgwNzI0NTAiLCJwcm9kdWN0IjoiNzA3In0=",
            orderId = "DS-EPP-C78072450",
            vehicleId = "W1N2539151Z000002",
            productId = "707",
            productVariantId = "QEV111AJDXAU",
            productName = "Entertainment Package",
            paymentAssetId = "71c00fbf-17b3-4fa3-a00f-832fc3011e66",
            status = "ACTIVE",
            formattedStartDate = null,
            formattedEndDate = "2024.02.18",
            formattedNextPaymentDate = null,
            cancellationInProgress = false,
            failedPayment = false,
            inTrialPeriod = true,
            monthlyPay = "40 kr",
            addOnActiveSubscription = AddOnActiveSubscription(
                subscriptionId = "eyJ2ZWhpY2xlIjoiVzFLMjk3MTQ0MVo5MDAxODgiLCJvcmRlciI6IkRTLUVQUC1DNzcwNzcxMDgiLCJwcm9kdWN0IjoiNzA4In0=",
                orderId = "DS-EPP-C77077108"
            ),
            leasing = false
        )

    }
}
