/*
 * Holds one login reply body as JSON text. In it the account status flags missing agreements and
 * lists a device-limit entry, alongside the usual subscriber fields and one packet. The single
 * constant is self-contained and nothing in this file reads or changes it.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The raw triple-quoted string keeps quotes and Polish diacritics unescaped and ends with a
 * newline after the closing brace. Both agreements have obligatory true, value true and rank 0,
 * and differ only in id and content. The limits array holds one entry and deviceExists is false.
 * There is no dollar sign, so Kotlin applies no template substitution, but adding one would.
 */
val LOGIN_RESPONSE_LIMIT_MISSING_AGREEMENTS: String = """{
	"token": "TOKEN_PLACEHOLDER",
	"id": 80,
	"login": "12345678",
	"createdAt": "2016-10-26 09:58:13",
	"roles": [{
		"name": "SUBSCRIBER"
	}],
	"lastLoggedAt": "2019-03-25 19:36:50",
	"active": true,
	"parentalControlEnabled": false,
	"hideUnavailable": false,
	"status": {
		"missingAgreements": true,
		"deviceExists": false,
		"limits": [{
			"name": "SUBSCRIBER_DEVICES_ASSIGNED_LIMIT",
			"message": "Maksymalna liczba urządzeń przypisanych do konta została wykorzystana. Proszę usunąć jedno z urządzeń, aby zastąpić je obecnie używanym. Pamiętaj, że liczba zmian urządzeń w danym miesiącu wynosi 120."
		}],
		"agreements": [{
			"id": 3,
			"name": "Regulamin",
			"description": "",
			"content": "Nie masz wyjścia, akceptuj!",
			"value": true,
			"obligatory": true,
			"rank": 0,
			"type": "LOGIN",
			"since": "2019-01-16 18:19:32"
		},
        {
			"id": 4,
			"name": "Regulamin",
			"description": "",
			"content": "uuuuu hahaha uuuahhahhah ojej huhuhu",
			"value": true,
			"obligatory": true,
			"rank": 0,
			"type": "LOGIN",
			"since": "2019-01-16 18:19:32"
		}]
	},
	"packets": [{
		"type_": "PACKET",
		"id": 1268178,
		"title": "VIP + ELEVEN + filmbox",
		"active": true,
		"subscriberLocalLimited": false,
		"type": "PACKET",
		"since": "2016-09-29 11:29:48",
		"slug": "vip--eleven--filmbox"
	}],
	"stbRecordingEnabled": false,
	"npvrRecordingEnabled": false,
	"notificationTopics": ["3cb03d9e57ecfbb8efaadbc849485304"]
}
"""
