/*
 * Holds one JSON document as a Kotlin raw string, shaped as a search-programmes reply: a top-level
 * "now" timestamp and an "epgs" object whose "itemsList" carries two programme entries. Each entry
 * embeds a complete nested "live" channel object instead of pointing to it by id. As a result, the
 * same channel data appears twice with identical values: id 33725, categories, platforms,
 * schedules with a price of 1000 under both "PREPAID_ONLINE" and "WALLET", logos and slides.
 * Nothing here parses or changes the text; it is a read-only top-level val, set once when its file
 * class is initialised.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * Backslashes in a raw string are not escapes, but a dollar sign followed by a name or brace still
 * interpolates, so any added dollar sign must be written as ${'$'}. No trimIndent is applied, so
 * the leading newline, tabs and trailing spaces stay in the value, which JSON parsers skip as
 * whitespace. Timestamps use "yyyy-MM-dd HH:mm:ss" with no zone. Relative to "now" at 15:59:11,
 * the second entry runs 20:10–20:30 the same day and the first runs 12:15–12:35 the next day, 20
 * minutes each. Only the second has "rating", and it omits the six people lists, so readers must
 * treat those fields as optional.
 */
val SEARCH_PROGRAMMES_RESPONSE = """
{
	"now": "2019-04-03 15:59:11",
	"epgs": {
		"itemsList": [{
			"type_": "LIVE_EPG_PROGRAMME",
			"id": 3368074,
			"title": "Agrobiznes",
			"active": false,
			"subscriberLocalLimited": false,
			"type": "LIVE_EPG_PROGRAMME",
			"since": "2019-04-04 12:15:00",
			"till": "2019-04-04 12:35:00",
			"images": {
				"pc": [{
					"id": 66649720,
					"mainUrl": "https://media.example/scale/live/imported/277/epg_images/413299016_64cff3bf79d4bf90f2b4918b2ac600165abf9388.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"description": "Magazyn rolniczy, Polska 2019 * Dziennik informacyjny przeznaczony głównie dla biznesmenów pracujących w otoczeniu rolnictwa, rolników, handlowców, ale także dla mieszkańców miast. Widzowie znajdą tu najaktualniejsze informacje cenowe (giełdy, rynki hurtowe, targowiska, papiery wartościowe itp.) z kraju i zagranicy oraz informacje z Sejmu, Senatu, Kancelarii Prezydenta, rządu i organizacji rolniczych.",
			"genres": [{
				"name": "Magazyn rolniczy"
			}],
			"live": {
				"type_": "LIVE",
				"id": 33725,
				"title": "TVP 1 HD",
				"active": true,
				"subscriberLocalLimited": true,
				"type": "LIVE",
				"since": "2016-09-27 14:01:15",
				"images": {
					"pc": [{
						"id": 2155475,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}],
					"mobile": [{
						"id": 2155476,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}]
				},
				"categories": [{
					"id": 55,
					"name": "Ogólne",
					"slug": "ogolne",
					"active": true,
					"promoted": false,
					"type": "LIVE",
					"adult": false
				}],
				"platforms": [{
					"name": "ANDROID"
				}, {
					"name": "BROWSER"
				}, {
					"name": "IOS"
				}],
				"schedules": {
					"active": true,
					"since": "2016-09-27 14:01:15",
					"till": "2020-01-01 00:00:00",
					"itemsList": [{
						"id": 282,
						"paymentDuration": 48,
						"since": "2016-09-27 14:01:15",
						"till": "2020-01-01 00:00:00",
						"price": 1000,
						"prices": {
							"PREPAID_ONLINE": 1000,
							"WALLET": 1000
						},
						"active": true
					}]
				},
				"rank": 111,
				"logos": {
					"pc": [{
						"id": 2155475,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}],
					"mobile": [{
						"id": 2155476,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}]
				},
				"coverAsSlides": true,
				"slides": {
					"pc": [{
						"id": 2155477,
						"mainUrl": "//media.example/scale/streams/live/tvp1/live.livx/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
					}]
				},
				"epgProgrammes": [],
				"catchUpActive": false,
				"catchUpSeekActive": false,
				"startOverActive": false,
				"startOverSeekActive": false,
				"npvrActive": false,
				"stbExternalUid": "TVP 1 HD",
				"parallelStreamsLimit": 2,
				"slug": "tvp-1-hd",
				"recordingEnabled": true
			},
			"screenshots": {
				"pc": [{
					"id": 66649720,
					"mainUrl": "https://media.example/scale/live/imported/277/epg_images/413299016_64cff3bf79d4bf90f2b4918b2ac600165abf9388.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"actors": [],
			"composers": [],
			"directors": [],
			"presenters": [{
				"name": "Bogdan Sawicki"
			}, {
				"name": "Andrzej Baryła"
			}, {
				"name": "Małgorzata Motecha-Pastuszko"
			}],
			"producers": [],
			"scriptwriters": [],
			"slug": "agrobiznes"
		}, {
			"type_": "LIVE_EPG_PROGRAMME",
			"id": 3368051,
			"title": "Alarm!",
			"active": true,
			"subscriberLocalLimited": false,
			"rating": 12,
			"type": "LIVE_EPG_PROGRAMME",
			"since": "2019-04-03 20:10:00",
			"till": "2019-04-03 20:30:00",
			"images": {
				"pc": [{
					"id": 66649705,
					"mainUrl": "https://media.example/scale/live/imported/277/epg_images/413290365_5f9a7c79f93cba7bfbfb251725dc26bc766df1c9.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"description": "Magazyn reporterów, Polska 2019 * Reporterzy Jedynki przeprowadzają dziennikarskie interwencje i śledztwa, często podejmując działania w przypadkach, w których inni boją się, nie chcą lub nie mogą pomóc.",
			"genres": [{
				"name": "Magazyn reporterów"
			}],
			"live": {
				"type_": "LIVE",
				"id": 33725,
				"title": "TVP 1 HD",
				"active": true,
				"subscriberLocalLimited": true,
				"type": "LIVE",
				"since": "2016-09-27 14:01:15",
				"images": {
					"pc": [{
						"id": 2155475,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}],
					"mobile": [{
						"id": 2155476,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}]
				},
				"categories": [{
					"id": 55,
					"name": "Ogólne",
					"slug": "ogolne",
					"active": true,
					"promoted": false,
					"type": "LIVE",
					"adult": false
				}],
				"platforms": [{
					"name": "ANDROID"
				}, {
					"name": "BROWSER"
				}, {
					"name": "IOS"
				}],
				"schedules": {
					"active": true,
					"since": "2016-09-27 14:01:15",
					"till": "2020-01-01 00:00:00",
					"itemsList": [{
						"id": 282,
						"paymentDuration": 48,
						"since": "2016-09-27 14:01:15",
						"till": "2020-01-01 00:00:00",
						"price": 1000,
						"prices": {
							"PREPAID_ONLINE": 1000,
							"WALLET": 1000
						},
						"active": true
					}]
				},
				"rank": 111,
				"logos": {
					"pc": [{
						"id": 2155475,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}],
					"mobile": [{
						"id": 2155476,
						"miniUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png",
						"mainUrl": "//files.example/file/live/manual/tvp1/logos/tvp1.png"
					}]
				},
				"coverAsSlides": true,
				"slides": {
					"pc": [{
						"id": 2155477,
						"mainUrl": "//media.example/scale/streams/live/tvp1/live.livx/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
					}]
				},
				"epgProgrammes": [],
				"catchUpActive": false,
				"catchUpSeekActive": false,
				"startOverActive": false,
				"startOverSeekActive": false,
				"npvrActive": false,
				"stbExternalUid": "TVP 1 HD",
				"parallelStreamsLimit": 2,
				"slug": "tvp-1-hd",
				"recordingEnabled": true
			},
			"screenshots": {
				"pc": [{
					"id": 66649705,
					"mainUrl": "https://media.example/scale/live/imported/277/epg_images/413290365_5f9a7c79f93cba7bfbfb251725dc26bc766df1c9.jpg?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
				}]
			},
			"slug": "alarm"
		}]
	}
}
        """
