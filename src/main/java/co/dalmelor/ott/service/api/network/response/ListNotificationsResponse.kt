/*
 * Holds a sample notifications payload whose top level is a JSON array rather than an object, so
 * it has to be read as a list. Each notification has an id, a "REMINDER" type, and notifyAt and
 * createdAt timestamps. It also has a "data" object that is a programme guide entry with a
 * since/till window, rating, genres and a nested "live" channel.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * Both entries point at the same channel, repeated in full inside each "data" rather than
 * referenced by id. Only the second programme has a "starRating", and neither nested channel has
 * images or status, so those fields are optional here. Each notifyAt value falls before its
 * programme's since time; for example, "2019-04-10 15:15:00" comes before "2019-06-10 15:30:00".
 * The descriptions hold non-ASCII text, which the raw string carries unchanged.
 */
val LIST_NOTIFICATIONS_RESPONSE_TEST = """
[{
	"id": 462427,
	"type": "REMINDER",
	"data": {
		"id": 3623626,
		"title": "Trudne sprawy",
		"active": true,
		"subscriberLocalLimited": false,
		"rating": 12,
		"type": "LIVE_EPG_PROGRAMME",
		"since": "2019-06-10 15:30:00",
		"till": "2019-06-10 16:30:00",
		"description": "(820) * Serial fabularno-dokumentalny, Polska 2018 * Marzena znajduje w skrzynce na listy zakrwawiony portfel swojej córki. Kobieta chce porozmawiać z Laurą, ale okazuje się, że dziewczyny nie ma. Nastolatka noc spędziła w klubie z przyjaciółką. Jednak Zosi także nie ma w domu. Matki zgłaszają zaginięcie córek. Laura nagle się pojawia, ale, plącząc się w zeznaniach, nie potrafi wyjaśnić, co się wydarzyło. Policjanci chcą z nią porozmawiać, lecz dziewczyna ponownie znika. By się dowiedzieć, co się stało i gdzie są córki, rodzice obu nastolatek angażują prywatnych detektywów.",
		"genres": [{
			"name": "Serial fabularno-dokumentalny"
		}],
		"live": {
			"type_": "LIVE",
			"id": 33756,
			"title": "Polsat 2 HD",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "LIVE",
			"since": "2016-09-27 14:01:15",
			"rank": 117,
			"coverAsSlides": true,
			"epgProgrammes": [],
			"catchUpActive": false,
			"catchUpSeekActive": false,
			"startOverActive": true,
			"startOverSeekActive": true,
			"npvrActive": false,
			"stbExternalUid": "Polsat 2 HD",
			"slug": "polsat-2-hd",
			"recordingEnabled": true
		},
		"slug": "trudne-sprawy"
	},
	"notifyAt": "2019-04-10 15:15:00",
	"createdAt": "2019-04-10 14:24:42"
}, {
	"id": 462428,
	"type": "REMINDER",
	"data": {
		"id": 3623625,
		"title": "Świat według Kiepskich: Uśmiech zębiczny",
		"active": true,
		"subscriberLocalLimited": false,
		"rating": 12,
		"type": "LIVE_EPG_PROGRAMME",
		"since": "2019-06-10 15:00:00",
		"till": "2019-06-10 15:30:00",
		"description": "Uśmiech zębiczny (267) * Serial komediowy, Polska 2007 * Z Andrzej Grabowski, Marzena Sztuka, Barbara Mularczyk * Podczas libacji alkoholowej Ferdek prezentuje umiejętność otwierania butelek za pomocą zębów. Podczas pokazu łamią mu się dwa siekacze. Halina jest przerażona i żąda, aby za zaoszczędzone na nową pralkę pieniądze udał się do dentysty. Ferdkowi szkoda wyrzucać pieniędzy i poszukuje tańszego sposobu na nowe zęby.",
		"starRating": 6,
		"genres": [{
			"name": "Serial komediowy"
		}],
		"live": {
			"type_": "LIVE",
			"id": 33756,
			"title": "Polsat 2 HD",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "LIVE",
			"since": "2016-09-27 14:01:15",
			"rank": 117,
			"coverAsSlides": true,
			"epgProgrammes": [],
			"catchUpActive": false,
			"catchUpSeekActive": false,
			"startOverActive": true,
			"startOverSeekActive": true,
			"npvrActive": false,
			"stbExternalUid": "Polsat 2 HD",
			"slug": "polsat-2-hd",
			"recordingEnabled": true
		},
		"slug": "swiat-wedlug-kiepskich-usmiech-zebiczny"
	},
	"notifyAt": "2019-04-10 14:55:00",
	"createdAt": "2019-04-10 14:25:24"
}]
"""
