/*
 * Holds a JSON array with one recorder entry, reusing STB_LIST_RESPONSE's externalUid and hd under
 * another id.
 */
package co.dalmelor.ott.service.api.network.response

val STB_RECORDERS_RESPONSE_TEST = """
[
  {
    "id": 101355,
    "externalUid": "BDTDV073462023355",
    "hd": true
  }
]
"""
