package mercedesbenz.data.common.logevent

/**
 * A production log event: a fixed id and its message.
 */
interface LogMessage {
  val eventId: String
  val message: String
}
