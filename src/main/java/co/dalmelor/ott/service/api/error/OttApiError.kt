package co.dalmelor.ott.service.api.error

/**
 * An error answer of the API: its HTTP status, its code (null when the app does not know it) and
 * its whole body.
 */
class OttApiError(
    val httpStatus: Int,
    val ottApiErrorCode: OttApiErrorCode?,
    val responseString: String
) : Exception("API error $httpStatus: $responseString")
