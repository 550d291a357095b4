/*
 * Holds a JSON array with one set-top box entry as raw text.
 */
package co.dalmelor.ott.service.api.network.response

val STB_LIST_RESPONSE = """
[
 {
 "id":1,
 "externalUid":"BDTDV073462023355",
 "hd":true,
 "updatedAt":"2017-09-11 09:44:18"
 }
]
"""
