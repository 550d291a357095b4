/*
 * Codes that errorCode recognises by exact name; any other code becomes null.
 */
package co.dalmelor.ott.service.api.error

enum class OttApiErrorCode {
    SUBSCRIBER_ASSIGNED_DEVICES_LIMIT_EXCEEDED,
    SUBSCRIBER_DEVICES_CHANGING_LIMIT_EXCEEDED
}
