/*
 * Sample reply for the device toggle, giving the resulting device with its owning subscriber
 * nested inside.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The device name "a" matches nameOfNewDevice in TOGGLE_DEVICE_PARAMS_EXAMPLE. The subscriber's id
 * and login match USER_DETAILS_RESPONSE_TEST.
 */
val TOGGLE_DEVICE_RESPONSE_TEST = """
{
	"id": 651316,
	"platform": "IOS",
	"uid": "5728FDA6-C0FD-4A1A-87FC-ACBBCAEDEB55",
	"agent": "iPhone Simulator",
	"maker": "Apple",
	"os": "iOS",
	"name": "a",
	"token": "DEVICE_TOKEN_PLACEHOLDER",
	"lastLoggedIp": "203.0.113.10",
	"validIp": false,
	"subscriberLocalActive": false,
	"createdAt": "2019-03-27 17:59:06",
	"lastLoggedAt": "2019-03-28 18:47:42",
	"subscriber": {
		"id": 80,
		"login": "12345678",
		"createdAt": "2016-10-26 09:58:13",
		"roles": [{
			"name": "SUBSCRIBER"
		}],
		"lastLoggedAt": "2019-03-28 18:47:42",
		"active": true,
		"parentalControlEnabled": false,
		"hideUnavailable": false,
		"stbRecordingEnabled": false,
		"npvrRecordingEnabled": false,
		"npvrQuotaMinutes": 200
	}
}
"""
