/*
 * Keeps one programme reply as JSON text: a schedule entry with its channel, the packets that
 * channel belongs to, its platforms, crew lists and further emissions. The text begins with a
 * newline before the opening brace, which JSON parsers skip as whitespace. The channel object
 * recurs at several depths with different field sets, so any model bound to this text must treat
 * keys that are present in one place but absent in another as optional. Timestamps take the form
 * year-month-day hour:minute:second with no zone, and every typed object carries "type_" and
 * "type" keys with equal values.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The top-level live object has a status block and five packets, while the live copies inside
 * emissions leave out both. Emissions holds two entries: the second repeats the top-level id
 * 3383253 with the same since and till, and the first has id 3383407 with active false. Key casing
 * changes by level, with "catchupActive" on the programme and "catchUpActive" on the channel, so
 * field mappings must follow each spelling exactly. images and screenshots are empty objects, and
 * composers, presenters and epgProgrammes are empty arrays. npvrServicePlatforms lists the same
 * three names as platforms, but in a different order.
 */
val PROGRAMME_RESPONSE_TEST: String = """
{
	"type_": "LIVE_EPG_PROGRAMME",
	"id": 3383253,
	"title": "Teoria wielkiego podrywu",
	"active": true,
	"subscriberLocalLimited": false,
	"type": "LIVE_EPG_PROGRAMME",
	"since": "2019-03-27 11:30:00",
	"till": "2019-03-27 12:00:00",
	"images": {},
	"platforms": [{
		"name": "ANDROID"
	}, {
		"name": "BROWSER"
	}, {
		"name": "IOS"
	}],
	"shareUrl": "https://portal.example/program-detail/3383253",
	"description": "(14) * Serial komediowy, USA 2010 * Z Johnny Galecki, Jim Parsons, Kaley Cuoco * Leonard Hofstadter i Sheldon Cooper są współlokatorami, wybitnymi fizykami. Potrafią rozszczepić atom, jednak nie radzą sobie dobrze z realiami życia codziennego. Ich przyjaciele, Howard Wolowitz i Rajesh Koothrappali, również z trudem odnajdują się w społeczeństwie. Ich hobby to komiksy, filmy science-fiction i gry komputerowe. Panowie nie wiedzą, jak postępować z kobietami. Gdy pewnego dnia w życiu naukowców pojawia się piękna sąsiadka, Penny, mężczyźni postanawiają porzucić dotychczasowy styl życia i poszerzyć horyzonty.",
	"starRating": 8,
	"genres": [{
		"name": "Serial komediowy"
	}],
	"live": {
		"type_": "LIVE",
		"id": 72595,
		"title": "Comedy Central HD",
		"active": true,
		"subscriberLocalLimited": false,
		"type": "LIVE",
		"since": "2016-10-11 16:13:27",
		"status": {
			"favourite": false,
			"paid": true,
			"available": true
		},
		"packets": [{
			"type_": "PACKET",
			"id": 686882,
			"title": "Srebrny + SNO",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "PACKET",
			"since": "2017-04-25 22:18:13",
			"slug": "srebrny--sno"
		}, {
			"type_": "PACKET",
			"id": 1129255,
			"title": "Srebrny + SNOELEVEN",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "PACKET",
			"since": "2017-09-06 09:28:09",
			"slug": "srebrny--snoeleven"
		}, {
			"type_": "PACKET",
			"id": 1158837,
			"title": "Stalowy + Eleven",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "PACKET",
			"since": "2017-09-15 13:25:40",
			"slug": "stalowy--eleven"
		}, {
			"type_": "PACKET",
			"id": 686881,
			"title": "Stalowy + SNO",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "PACKET",
			"since": "2017-04-25 11:30:08",
			"slug": "stalowy--sno"
		}, {
			"type_": "PACKET",
			"id": 1268178,
			"title": "VIP + ELEVEN + filmbox",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "PACKET",
			"since": "2016-09-29 11:29:48",
			"slug": "vip--eleven--filmbox"
		}],
		"rank": 122,
		"coverAsSlides": true,
		"epgProgrammes": [],
		"catchUpActive": true,
		"catchUpSeekActive": false,
		"catchUpDuration": 604800,
		"startOverActive": false,
		"startOverSeekActive": false,
		"npvrActive": false,
		"stbExternalUid": "Comedy Central HD",
		"parallelStreamsLimit": 1,
		"slug": "comedy-central-hd",
		"recordingEnabled": true
	},
	"available": true,
	"catchupActive": true,
	"startOverActive": true,
	"npvrActive": true,
	"screenshots": {},
	"recordingAvailable": false,
	"catchupAvailable": false,
	"npvrAvailable": false,
	"timeshiftAvailable": false,
	"catchupServicePlatforms": [{
		"name": "ANDROID"
	}, {
		"name": "BROWSER"
	}, {
		"name": "IOS"
	}],
	"npvrServicePlatforms": [{
		"name": "ANDROID"
	}, {
		"name": "IOS"
	}, {
		"name": "BROWSER"
	}],
	"actors": [{
		"name": "Jim Parsons",
		"role": "Sheldon Cooper"
	}, {
		"name": "Kevin Brief",
		"role": "Glen"
	}, {
		"name": "Kunal Nayyar",
		"role": "Rajnesh Koothrappali"
	}, {
		"name": "Johnny Galecki",
		"role": "Leonard Hofstadter"
	}, {
		"name": "Simon Helberg",
		"role": "Howard Wolowitz"
	}, {
		"name": "Kaley Cuoco",
		"role": "Penny"
	}, {
		"name": "Melissa Rauch",
		"role": "Bernadette"
	}, {
		"name": "Yeardley Smith",
		"role": "Sandy"
	}, {
		"name": "Erin Pickett",
		"role": "Restaurant Patron"
	}],
	"composers": [],
	"directors": [{
		"name": "Anthony Joseph Rich"
	}, {
		"name": "Chris Klausen"
	}, {
		"name": "Howard Murray"
	}, {
		"name": "Mark Cendrowski"
	}],
	"presenters": [],
	"producers": [{
		"name": "Steve Holland"
	}, {
		"name": "Mona Garcea"
	}, {
		"name": "Chuck Lorre"
	}, {
		"name": "Brian George"
	}, {
		"name": "Steven Molaro"
	}, {
		"name": "Lee Aronsohn"
	}, {
		"name": "Faye Oshima Belyeu"
	}, {
		"name": "Mary T. Quigley"
	}, {
		"name": "Richard Rosenstock"
	}, {
		"name": "Peter Chakos"
	}, {
		"name": "Jim Reynolds"
	}, {
		"name": "Kristy Cecil"
	}, {
		"name": "Eric Kaplan"
	}, {
		"name": "Bill Prady"
	}, {
		"name": "Kelly Lee"
	}, {
		"name": "David Goetsch"
	}],
	"scriptwriters": [{
		"name": "Steve Holland"
	}, {
		"name": "Chuck Lorre"
	}, {
		"name": "Steven Molaro"
	}, {
		"name": "Lee Aronsohn"
	}, {
		"name": "Eric Kaplan"
	}, {
		"name": "Bill Prady"
	}, {
		"name": "David Goetsch"
	}, {
		"name": "Eric Kapla"
	}],
	"emissions": [{
		"type_": "LIVE_EPG_PROGRAMME",
		"id": 3383407,
		"title": "Teoria wielkiego podrywu",
		"active": false,
		"subscriberLocalLimited": false,
		"type": "LIVE_EPG_PROGRAMME",
		"since": "2019-03-30 16:25:00",
		"till": "2019-03-30 16:50:00",
		"description": "(14) * Serial komediowy, USA 2010 * Z Johnny Galecki, Jim Parsons, Kaley Cuoco * Leonard Hofstadter i Sheldon Cooper są współlokatorami, wybitnymi fizykami. Potrafią rozszczepić atom, jednak nie radzą sobie dobrze z realiami życia codziennego. Ich przyjaciele, Howard Wolowitz i Rajesh Koothrappali, również z trudem odnajdują się w społeczeństwie. Ich hobby to komiksy, filmy science-fiction i gry komputerowe. Panowie nie wiedzą, jak postępować z kobietami. Gdy pewnego dnia w życiu naukowców pojawia się piękna sąsiadka, Penny, mężczyźni postanawiają porzucić dotychczasowy styl życia i poszerzyć horyzonty.",
		"starRating": 8,
		"live": {
			"type_": "LIVE",
			"id": 72595,
			"title": "Comedy Central HD",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "LIVE",
			"since": "2016-10-11 16:13:27",
			"rank": 122,
			"coverAsSlides": true,
			"epgProgrammes": [],
			"catchUpActive": true,
			"catchUpSeekActive": false,
			"catchUpDuration": 604800,
			"startOverActive": false,
			"startOverSeekActive": false,
			"npvrActive": false,
			"stbExternalUid": "Comedy Central HD",
			"parallelStreamsLimit": 1,
			"slug": "comedy-central-hd",
			"recordingEnabled": true
		},
		"slug": "teoria-wielkiego-podrywu"
	}, {
		"type_": "LIVE_EPG_PROGRAMME",
		"id": 3383253,
		"title": "Teoria wielkiego podrywu",
		"active": true,
		"subscriberLocalLimited": false,
		"type": "LIVE_EPG_PROGRAMME",
		"since": "2019-03-27 11:30:00",
		"till": "2019-03-27 12:00:00",
		"description": "(14) * Serial komediowy, USA 2010 * Z Johnny Galecki, Jim Parsons, Kaley Cuoco * Leonard Hofstadter i Sheldon Cooper są współlokatorami, wybitnymi fizykami. Potrafią rozszczepić atom, jednak nie radzą sobie dobrze z realiami życia codziennego. Ich przyjaciele, Howard Wolowitz i Rajesh Koothrappali, również z trudem odnajdują się w społeczeństwie. Ich hobby to komiksy, filmy science-fiction i gry komputerowe. Panowie nie wiedzą, jak postępować z kobietami. Gdy pewnego dnia w życiu naukowców pojawia się piękna sąsiadka, Penny, mężczyźni postanawiają porzucić dotychczasowy styl życia i poszerzyć horyzonty.",
		"starRating": 8,
		"live": {
			"type_": "LIVE",
			"id": 72595,
			"title": "Comedy Central HD",
			"active": true,
			"subscriberLocalLimited": false,
			"type": "LIVE",
			"since": "2016-10-11 16:13:27",
			"rank": 122,
			"coverAsSlides": true,
			"epgProgrammes": [],
			"catchUpActive": true,
			"catchUpSeekActive": false,
			"catchUpDuration": 604800,
			"startOverActive": false,
			"startOverSeekActive": false,
			"npvrActive": false,
			"stbExternalUid": "Comedy Central HD",
			"parallelStreamsLimit": 1,
			"slug": "comedy-central-hd",
			"recordingEnabled": true
		},
		"slug": "teoria-wielkiego-podrywu"
	}],
	"slug": "teoria-wielkiego-podrywu"
}
"""
