package com.ixtatia.payment.berthapaysdk.payment

/**
 * Unknown is the value for any card type other than MasterCard or Visa.
 */
enum class Brand {
	MasterCard, // mastercard
	Visa, // visa
	Unknown // unknown card type
}
