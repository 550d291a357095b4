/*
 * Supplies an empty JSON object as the logout reply body.
 */
package co.dalmelor.ott.service.api.network.response

val LOGOUT_RESPONSE_TEST = "{}"
