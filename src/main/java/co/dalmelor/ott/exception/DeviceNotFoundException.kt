/*
 * Exception whose message is always "Device not found", with no cause.
 */
package co.dalmelor.ott.exception

class DeviceNotFoundException : Exception("Device not found")
