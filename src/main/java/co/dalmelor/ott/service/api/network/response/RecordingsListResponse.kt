/*
 * Stores a recordings-list JSON payload as one top-level raw string constant: an array holding a
 * single recording entry.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The recording's own till and startTime stop at minutes, while its nested epg object gives since
 * and till to the second and carries both type_ and type keys, so a parser has to handle both time
 * formats.
 */
val RECORDINGS_LIST_RESPONSE = """
[
  {
    "id": 5722403,
    "till": "2019-08-31 10:45",
    "flags": 0,
    "status": "WAITING",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4452098,
      "title": "Ewa gotuje",
      "active": false,
      "subscriberLocalLimited": false,
      "rating": 7,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-08-31 10:15:00",
      "till": "2019-08-31 10:45:00",
      "description": "(364) * Magazyn kulinarny, Polska 2019 * Program Ewy Wachowicz, w którym autorka pokaże, jak gotować zgodnie z najnowszymi trendami kulinarnymi przy jednoczesnym zachowaniu polskiej tradycji. Widzowie zobaczą nie tylko, jak prowadząca przygotowuje potrawy i dekoruje stół, ale razem wybiorą się do jej ulubionych delikatesów, zrobią zakupy na Starym Kleparzu w Krakowie, odwiedzą targ staroci i plac Nowy na Kazimierzu.",
      "slug": "ewa-gotuje"
    },
    "recordingName": "Ewa gotuje",
    "serviceName": "Polsat HD",
    "startTime": "2019-08-31 10:15"
  }
]
"""
