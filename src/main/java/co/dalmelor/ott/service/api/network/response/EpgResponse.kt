/*
 * Holds a sample programme guide payload as one JSON text in a Kotlin raw string. The object has a
 * "now" timestamp and a "lives" array. Each channel in that array carries image sets keyed by
 * platform, categories, a status block, feature flags and a nested "epgProgrammes" array. Each
 * programme in that array has its own since/till window, genres and platform lists. Timestamps are
 * plain "yyyy-MM-dd HH:mm:ss" strings with no zone, and image URLs start with "//", so they carry
 * no scheme of their own.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * No trimIndent is applied, so the raw string keeps its leading newline and tab indentation, and
 * nothing in it is escaped. A dollar sign followed by a name inside it would be read as a Kotlin
 * template. Channel and programme objects both repeat their kind in "type_" and in "type". Some
 * flag keys differ in case between the two levels: the channel uses "catchUpActive" while each
 * programme uses "catchupActive", so a mapper bound to one spelling will not fill the other.
 * Programme "categories" is an empty array here, so code reading it has to cope with no entries.
 */
val EPG_RESPONSE_TEST = """
{
    "now":"2019-05-10 09:56:57",
	"lives": [{
		"type_": "LIVE",
		"id": 72595,
		"title": "Comedy Central HD",
		"active": true,
		"subscriberLocalLimited": false,
		"type": "LIVE",
		"since": "2016-10-11 16:13:27",
		"images": {
			"pc": [{
				"id": 15421214,
				"miniUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png",
				"mainUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png"
			}],
			"mobile": [{
				"id": 15421231,
				"miniUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png",
				"mainUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png"
			}],
			"pc_inverse": [{
				"id": 15421319,
				"miniUrl": "//files-2.cdn.example/logos/ComedyCentral-logo_400x400_na_jasne_tlo.png",
				"mainUrl": "//files-2.cdn.example/logos/ComedyCentral-logo_400x400_na_jasne_tlo.png"
			}]
		},
		"categories": [{
			"id": 50,
			"name": "Filmy i seriale",
			"slug": "filmy-i-seriale",
			"active": true,
			"promoted": true,
			"type": "LIVE",
			"adult": false
		}],
		"status": {
			"favourite": false,
			"paid": true,
			"available": true
		},
		"rank": 122,
		"logos": {
			"pc": [{
				"id": 15421214,
				"miniUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png",
				"mainUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png"
			}],
			"mobile": [{
				"id": 15421231,
				"miniUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png",
				"mainUrl": "//files-1.cdn.example/logos/ComedyCentral-logo_400x400_na_ciemne_tlo.png"
			}]
		},
		"coverAsSlides": true,
		"slides": {
			"pc": [{
				"id": 9341558,
				"mainUrl": "//media.cdn.example/scale/streams/live/comedy_central/live.livx/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
			}]
		},
		"epgProgrammes": [{
			"type_": "LIVE_EPG_PROGRAMME",
			"id": 3383248,
			"title": "Teoria wielkiego podrywu",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "LIVE_EPG_PROGRAMME",
			"since": "2019-03-27 09:00:00",
			"till": "2019-03-27 09:30:00",
			"images": {
				"pc": [{
					"id": 66664195,
					"mainUrl": "https://media.cdn.example/scale/live/imported/385/epg_images/410953474_d5a38331c7690da7d0ca05c1a4d025fb4e1687dd.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"categories": [],
			"platforms": [{
				"name": "ANDROID"
			}, {
				"name": "BROWSER"
			}, {
				"name": "IOS"
			}],
			"description": "Opis",
			"starRating": 8,
			"genres": [{
				"name": "Serial komediowy"
			}],
			"available": true,
			"catchupActive": true,
			"startOverActive": true,
			"npvrActive": true,
			"screenshots": {
				"pc": [{
					"id": 66664195,
					"mainUrl": "https://media.cdn.example/scale/live/imported/385/epg_images/410953474_d5a38331c7690da7d0ca05c1a4d025fb4e1687dd.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"recordingAvailable": false,
			"catchupAvailable": false,
			"npvrAvailable": false,
			"timeshiftAvailable": false,
			"catchupServicePlatforms": [{
				"name": "IOS"
			}, {
				"name": "BROWSER"
			}, {
				"name": "ANDROID"
			}],
			"npvrServicePlatforms": [{
				"name": "BROWSER"
			}, {
				"name": "IOS"
			}, {
				"name": "ANDROID"
			}],
			"slug": "teoria-wielkiego-podrywu"
		}],
		"catchUpActive": true,
		"catchUpSeekActive": false,
		"catchUpDuration": 604800,
		"startOverActive": false,
		"startOverSeekActive": false,
		"npvrActive": false,
		"catchupServicePlatforms": [{
			"name": "ANDROID"
		}, {
			"name": "IOS"
		}, {
			"name": "BROWSER"
		}],
		"stbExternalUid": "Comedy Central HD",
		"catchupAvailable": true,
		"parallelStreamsLimit": 1,
		"slug": "comedy-central-hd",
		"recordingEnabled": true
	}]
}
"""
