package com.drasazo.android.utils.text

/** Groups card numbers the way their scheme prints them, and masks stored card numbers. */
object CCNumberFormatterFactory {

    /** Formats the digits of a card number in the groups of its scheme. */
    fun interface CCNumberFormatter {
        fun format(digits: String): String
    }

    /**
    * The formatter for a number starting with [digits]: American Express (34, 37) in groups of
    * 4-6-5, Diners Club (36, 300-305) in 4-6-4, every other scheme in groups of four.
    */
    fun createFormatter(digits: String): CCNumberFormatter = when {
        digits.startsWith("34") || digits.startsWith("37") -> grouped(4, 6, 5)
        digits.startsWith("36") || digits.take(3) in (300..305).map(Int::toString) -> grouped(4, 6, 4)
        else -> grouped(4, 4, 4, 4, 3)
    }

    /** A stored card as its last digits behind a short mask: "**** 1111". */
    fun formatMaskedNumberShort(firstDigits: String, lastDigits: String): String = "**** $lastDigits"

    private fun grouped(vararg sizes: Int) = CCNumberFormatter { digits ->
        var rest = digits
        buildList {
            for (size in sizes) {
                if (rest.isEmpty()) break
                add(rest.take(size))
                rest = rest.drop(size)
            }
            if (rest.isNotEmpty()) add(rest)
        }.joinToString(" ")
    }
}
