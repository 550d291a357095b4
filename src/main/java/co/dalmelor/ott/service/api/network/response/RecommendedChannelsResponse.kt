/*
 * Holds a recommended-channels JSON payload as a single top-level string constant, with no types
 * or functions working on it here. The value is a Kotlin raw string, so its text is kept exactly
 * as written, including the leading and trailing line breaks and the tab indentation; a JSON
 * reader skips that whitespace. Being a top-level val, it is built once and shared read-only by
 * any code that refers to it.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The text is a JSON array of two channel objects of type LIVE that share the same top-level keys.
 * In each object, images and logos hold the same three keys, pc, mobile and pc_inverse, each a
 * one-element list of id, miniUrl and mainUrl, and within an object the two blocks repeat each
 * other. Those URLs begin with a double slash and so carry no scheme. The first slide entry has no
 * miniUrl key at all, while the second has an empty one, so a parser reading both has to accept an
 * absent field and an empty field. The since field is a date, a space and a time with seconds.
 * Because this is a raw string, a dollar sign followed by a name would be read as a template, so
 * any added dollar has to be written as ${'$'}.
 */
val RECOMMENDED_CHANNELS_RESPONSE_TEST = """
[{
	"id": 33758,
	"title": "Kino Polska",
	"active": true,
	"subscriberLocalLimited": false,
	"type": "LIVE",
	"since": "2016-09-27 14:01:15",
	"images": {
		"pc": [{
			"id": 40876943,
			"miniUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png",
			"mainUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png"
		}],
		"mobile": [{
			"id": 40876944,
			"miniUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png",
			"mainUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png"
		}],
		"pc_inverse": [{
			"id": 40876942,
			"miniUrl": "//r-file-9b.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-white.png",
			"mainUrl": "//r-file-9b.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-white.png"
		}]
	},
	"status": {
		"favourite": false,
		"paid": true,
		"available": true
	},
	"rank": 301,
	"logos": {
		"pc": [{
			"id": 40876943,
			"miniUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png",
			"mainUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png"
		}],
		"mobile": [{
			"id": 40876944,
			"miniUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png",
			"mainUrl": "//r-file-7f.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-black.png"
		}],
		"pc_inverse": [{
			"id": 40876942,
			"miniUrl": "//r-file-9b.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-white.png",
			"mainUrl": "//r-file-9b.dcs.redcdn.pl/file/o2/Vectra/logos/kinopolska-logo-white.png"
		}]
	},
	"coverAsSlides": true,
	"slides": {
		"pc": [{
			"id": 2155576,
			"mainUrl": "//r.dcs.redcdn.pl/scale/streams/o2/Vectra/live-dev/kino_polska/live.livx/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"epgProgrammes": [],
	"catchUpActive": false,
	"catchUpSeekActive": false,
	"startOverActive": false,
	"startOverSeekActive": false,
	"npvrActive": false,
	"stbExternalUid": "Kino Polska",
	"slug": "kino-polska",
	"recordingEnabled": true
}, {
	"id": 1152072,
	"title": "FilmBox Arthouse HD",
	"active": true,
	"subscriberLocalLimited": false,
	"type": "LIVE",
	"since": "2017-09-13 13:12:49",
	"images": {
		"pc": [{
			"id": 56120274,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120274",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120274"
		}],
		"mobile": [{
			"id": 56120276,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120276",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120276"
		}],
		"pc_inverse": [{
			"id": 56120275,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120275",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120275"
		}]
	},
	"status": {
		"favourite": false,
		"paid": true,
		"available": true
	},
	"rank": 354,
	"logos": {
		"pc": [{
			"id": 56120274,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120274",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120274"
		}],
		"mobile": [{
			"id": 56120276,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120276",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120276"
		}],
		"pc_inverse": [{
			"id": 56120275,
			"miniUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120275",
			"mainUrl": "//r.dcs.redcdn.pl/file/o2/Vectra/images/prod/upload/live/1152072/images/56120275"
		}]
	},
	"coverAsSlides": true,
	"slides": {
		"pc": [{
			"id": 56404299,
			"miniUrl": "",
			"mainUrl": "//r.dcs.redcdn.pl/scale/streams/o2/Vectra/live-dev/filmbox_arthouse_hd/live.livx/slides(id=128)?srcmode=4&srcw=720&srch=576&dstw=720&dsth=576&type=1&quality=80"
		}]
	},
	"epgProgrammes": [],
	"catchUpActive": false,
	"catchUpSeekActive": false,
	"startOverActive": false,
	"startOverSeekActive": false,
	"npvrActive": false,
	"stbExternalUid": "FilmBox Arthouse HD",
	"slug": "filmbox-arthouse-hd",
	"recordingEnabled": true
}]
"""
