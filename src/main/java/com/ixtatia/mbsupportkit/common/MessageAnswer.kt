package com.ixtatia.mbsupportkit.common

/**
 * The outcome of a message to support: the bot's answer, a sent mail or feedback, or the kind of
 * error, with the server's error text as [errorLabel] where it gave one.
 */
data class MessageAnswer(
    val messageAnswerType: MessageAnswerType,
    val answer: String?,
    val errorLabel: String?
)

enum class MessageAnswerType {
    BOT_ANSWER,
    CAC_MAIL_SEND,
    FEEDBACK_MAIL_SEND,
    ERROR,
    ERROR_NETWORK,
    ERROR_REQUEST,
    ERROR_MALWARE
}
