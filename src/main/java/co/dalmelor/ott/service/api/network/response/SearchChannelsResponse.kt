/*
 * Holds a single top-level string constant whose text is a JSON document shaped like a channel
 * search response: a server timestamp under "now" and an "itemsList" array of channel objects.
 * Nothing here parses or builds the text, so any reader must decode it with its own JSON parser
 * and map the keys it needs. The two entries do not share one schema, so a model that reads this
 * must treat some fields as optional.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The raw string keeps every newline, tab and space as written, and trimIndent is not applied, so
 * the text opens with a newline and ends with indentation; a JSON parser ignores this whitespace.
 * Timestamps use a space-separated date-time form with no zone. Image URLs have no scheme and
 * begin with a double slash. The second channel alone has "parallelStreamsLimit", and its "slides"
 * holds a "pc" entry with a "mainUrl" but no "miniUrl", while the first has an empty "slides"
 * object. Adding a dollar sign would start a string template.
 */
val SEARCH_CHANNELS_RESPONSE = """
{
	    "now": "2019-04-03 15:59:11",
		"itemsList": [{
		    "type_": "LIVE",
		    "id": 3188858,
		    "title": "Eleven 4K",
	    	"active": true,
	    	"subscriberLocalLimited": false,
	    	"type": "LIVE",
	    	"since": "2019-01-30 10:32:10",
	    	"images": {
	    		"pc": [{
			    	"id": 66556394,
			    	"miniUrl": "//images.example/live/33733/images/2155499",
			    	"mainUrl": "//images.example/live/33733/images/2155499"
		    	}],
		    	"mobile": [{
		    		"id": 66556395,
		    		"miniUrl": "//images.example/live/33733/images/2155500",
		    		"mainUrl": "//images.example/live/33733/images/2155500"
		    	}]
	    	},
		    "categories": [{
		    	"id": 54,
		    	"name": "Sport",
		    	"slug": "sport",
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
		    "rank": 1,
	    	"subscriberRank": 1,
		    "logos": {
		    	"pc": [{
		    		"id": 66556394,
			    	"miniUrl": "//images.example/live/33733/images/2155499",
			    	"mainUrl": "//images.example/live/33733/images/2155499"
		    	}],
		    	"mobile": [{
			    	"id": 66556395,
			    	"miniUrl": "//images.example/live/33733/images/2155500",
			    	"mainUrl": "//images.example/live/33733/images/2155500"
		    	}]
		    },
		    "coverAsSlides": true,
    		"slides": {},
    		"epgProgrammes": [],
	    	"catchUpActive": false,
    		"catchUpSeekActive": false,
	    	"startOverActive": false,
	    	"startOverSeekActive": false,
	    	"npvrActive": false,
	    	"stbExternalUid": "Eleven 4K",
	    	"slug": "eleven-4k",
	    	"recordingEnabled": true
	    }, {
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
		    		"miniUrl": "//logos.example/live/tvp1/logos/tvp1.png",
		    		"mainUrl": "//logos.example/live/tvp1/logos/tvp1.png"
		    	}],
		    	"mobile": [{
			    	"id": 2155476,
		    		"miniUrl": "//logos.example/live/tvp1/logos/tvp1.png",
		    		"mainUrl": "//logos.example/live/tvp1/logos/tvp1.png"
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
	    	"status": {
	    		"favourite": true,
	    		"paid": true,
	    		"available": false
	    	},
		    "rank": 1111,
		    "subscriberRank": 6,
	    	"logos": {
			    "pc": [{
		    		"id": 2155475,
			    	"miniUrl": "//logos.example/live/tvp1/logos/tvp1.png",
			    	"mainUrl": "//logos.example/live/tvp1/logos/tvp1.png"
			    }],
                "mobile": [{
				    "id": 2155476,
			    	"miniUrl": "//logos.example/live/tvp1/logos/tvp1.png",
			    	"mainUrl": "//logos.example/live/tvp1/logos/tvp1.png"
			    }]
		    },
		    "coverAsSlides": true,
	    	"slides": {
		    	"pc": [{
		    		"id": 2155477,
		    		"mainUrl": "//streams.example/live/tvp1/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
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
    	}]
}
        """
