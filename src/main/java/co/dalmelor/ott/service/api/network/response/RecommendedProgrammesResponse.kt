/*
 * Keeps a recommended-programmes JSON payload as one top-level raw string constant; nothing in the
 * file parses or changes it. Each element describes a programme shown on a channel. The channel
 * itself is nested inside the element rather than given by id alone, so a reader of this text gets
 * both the programme and its channel from one array.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The array holds two objects of type LIVE_EPG_PROGRAMME. Each has since and till given as a date
 * and a time to the second, a rating, a description, and images and screenshots blocks that both
 * contain the same single pc entry with only id and mainUrl. Unlike the channel list, these URLs
 * carry an https scheme. The nested live object names the same channel in both elements. It
 * carries both a type_ key and a type key with the same value, plus durations and a parallel
 * stream limit that the channel list lacks. The descriptions contain non-ASCII letters, which
 * survive only while the source file is read as UTF-8.
 */
val RECOMMENDED_PROGRAMMES_RESPONSE_TEST = """
[{
	"id": 3366936,
	"title": "Gliniarze",
	"active": true,
	"subscriberLocalLimited": false,
	"rating": 12,
	"type": "LIVE_EPG_PROGRAMME",
	"since": "2019-03-27 12:00:00",
	"till": "2019-03-27 13:00:00",
	"images": {
		"pc": [{
			"id": 66650259,
			"mainUrl": "https://r.dcs.redcdn.pl/scale/o2/ATM-Lab/vectra-dev/uat/live/imported/125/epg_images/411242531_af93949ca62d1dd2b84efa81efd40f6c2034d627.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"description": "(148) * Serial fabularno-dokumentalny, Polska 2017 * Z Ewelina Ruckgaber, Piotr Mróz, Arkadiusz Krygier * Strażnik więzienny zostaje zaatakowany przez nożownika. Mężczyzna walczy o życie. Gryps znaleziony w jego rzeczach sugeruje, że mógł paść ofiarą okrutnej zemsty. Detektywi odkrywają fakty dotyczące relacji pomiędzy pracownikami zakładu karnego a więźniami. Stefan stara się czule opiekować Anetą, która pomimo ciąży nie zwalnia tempa w pracy.",
	"live": {
		"type_": "LIVE",
		"id": 33727,
		"title": "Polsat HD",
		"active": true,
		"subscriberLocalLimited": true,
		"type": "LIVE",
		"since": "2016-09-27 14:01:15",
		"rank": 116,
		"coverAsSlides": true,
		"epgProgrammes": [],
		"catchUpActive": true,
		"catchUpSeekActive": false,
		"catchUpDuration": 604800,
		"startOverActive": true,
		"startOverSeekActive": true,
		"npvrActive": true,
		"npvrDuration": 604800,
		"stbExternalUid": "Polsat HD",
		"parallelStreamsLimit": 1,
		"slug": "polsat-hd",
		"recordingEnabled": true
	},
	"screenshots": {
		"pc": [{
			"id": 66650259,
			"mainUrl": "https://r.dcs.redcdn.pl/scale/o2/ATM-Lab/vectra-dev/uat/live/imported/125/epg_images/411242531_af93949ca62d1dd2b84efa81efd40f6c2034d627.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"slug": "gliniarze"
}, {
	"id": 3366943,
	"title": "Na ratunek 112",
	"active": true,
	"subscriberLocalLimited": false,
	"rating": 12,
	"type": "LIVE_EPG_PROGRAMME",
	"since": "2019-03-27 16:30:00",
	"till": "2019-03-27 17:00:00",
	"images": {
		"pc": [{
			"id": 66650263,
			"mainUrl": "https://r.dcs.redcdn.pl/scale/o2/ATM-Lab/vectra-dev/uat/live/imported/125/epg_images/411242543_06407c65a53fc95ad13ec9e3bed7be6e456dad11.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"description": "(318) * Serial fabularno-dokumentalny, Polska 2019 * Za dwadzieścia tysięcy złotych Iwona decyduje się wziąć fikcyjny ślub z obywatelem Ukrainy, Saszą. Koleżanka z pracy, Kamila, przestrzega kobietę przed tym krokiem. Mimo to Iwona wychodzi za Saszę. Ten kilka dni po ślubie znika. Iwonę niespodziewanie odwiedzają wierzyciele męża. Bandyci żądają zwrotu pieniędzy, a wkrótce porywają Kamilę i szantażują Iwonę. Kobieta odnajduje uprowadzoną koleżankę i dzwoni pod numer alarmowy.",
	"live": {
		"type_": "LIVE",
		"id": 33727,
		"title": "Polsat HD",
		"active": true,
		"subscriberLocalLimited": true,
		"type": "LIVE",
		"since": "2016-09-27 14:01:15",
		"rank": 116,
		"coverAsSlides": true,
		"epgProgrammes": [],
		"catchUpActive": true,
		"catchUpSeekActive": false,
		"catchUpDuration": 604800,
		"startOverActive": true,
		"startOverSeekActive": true,
		"npvrActive": true,
		"npvrDuration": 604800,
		"stbExternalUid": "Polsat HD",
		"parallelStreamsLimit": 1,
		"slug": "polsat-hd",
		"recordingEnabled": true
	},
	"screenshots": {
		"pc": [{
			"id": 66650263,
			"mainUrl": "https://r.dcs.redcdn.pl/scale/o2/ATM-Lab/vectra-dev/uat/live/imported/125/epg_images/411242543_06407c65a53fc95ad13ec9e3bed7be6e456dad11.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"slug": "na-ratunek-112"
}]
"""
