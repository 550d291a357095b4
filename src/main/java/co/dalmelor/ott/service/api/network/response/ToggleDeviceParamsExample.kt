/*
 * Sample request body naming a new device and a device uid to remove.
 */
package co.dalmelor.ott.service.api.network.response

val TOGGLE_DEVICE_PARAMS_EXAMPLE = """
{
	"nameOfNewDevice": "a",
	"uidOfDeviceToDelete": "df84d95f30723e544378a0637de508d4"
}
"""
