package app.error

/**
 * A reply whose envelope reports a failure (ret other than 200).
 */
class ApiError(val code: Int, override val message: String) : RuntimeException(message)
