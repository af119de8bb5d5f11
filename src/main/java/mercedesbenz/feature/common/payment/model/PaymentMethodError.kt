package mercedesbenz.feature.common.payment.model

/** Why the payment provider returned no asset (the type of [com.ixtatia.mbmobilesdk.service.shared.PaymentDataResult.Error]). */
enum class PaymentMethodError
