/*
 * Holds a sample login request body: device fields plus login, password and rememberMe.
 */
package co.dalmelor.ott.service.api.network.response

val LOGIN_PARAMS_EXAMPLE = """
{
	"os": "iOS",
	"osVersion": "12.1",
	"uid": "5728FDA6-C0FD-4A1A-87FC-ACBBCAEDEB55",
	"maker": "Apple",
	"login": "<LOGIN>",
	"password": "<PASSWORD>",
	"rememberMe": true,
	"agent": "iPhone Simulator"
}
"""
