/*
 * Keeps a sample set-top-box recordings reply as a top-level JSON string constant. The array holds
 * six recording entries. Each entry pairs its own start and end times, which are precise to the
 * minute, with a nested epg programme object. That object carries second-precision times, a title,
 * a description and a slug. Nothing in the file parses the text, so any model that reads it must
 * accept every field shape shown.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The raw triple-quoted string keeps backslashes as written, so the \" inside the first two
 * descriptions reaches a JSON parser as an escaped quote. A $ followed by a name would be
 * interpolated by Kotlin instead. starRating appears only in the first, fifth and sixth epg
 * objects, and rating only in the third to fifth, so both have to be optional. Each epg repeats
 * its kind under both type_ and type. Entries run from latest start to earliest, not in id order,
 * and the last two share a start. Times differ in precision: startTime 17:00 against epg since
 * 17:00:00.
 */
val STB_RECORDINGS_RESPONSE_TEST = """
[
  {
    "id": 5712835,
    "till": "2019-07-31 17:30",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4291103,
      "title": "Młody Sheldon",
      "active": false,
      "subscriberLocalLimited": false,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-31 17:00:00",
      "till": "2019-07-31 17:30:00",
      "description": "(15) * Serial komediowy, USA 2019 * Z Iain Armitage, Zoe Perry, Lance Barber * Ten serial to nie lada gratka dla fanów \"Teorii wielkiego podrywu\". \"Młody Sheldon\" ukazuje w przeuroczy i zabawny sposób początki niesamowitego talentu Sheldona Coopera, który od najmłodszych lat wyróżniał się z tłumu. Jego niesamowita bystrość umysłu to nie tylko błogosławieństwo, ale i przekleństwo, które rodzi problemy, z którymi mierzyć się musi młody geniusz.",
      "starRating": 7,
      "slug": "mlody-sheldon"
    },
    "recordingName": "Młody Sheldon",
    "serviceName": "Comedy Central HD",
    "startTime": "2019-07-31 17:00"
  },
  {
    "id": 5712840,
    "till": "2019-07-30 20:15",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4281510,
      "title": "Bilardowa Ekstraklasa: 6. runda – 4. mecz",
      "active": false,
      "subscriberLocalLimited": false,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-30 19:00:00",
      "till": "2019-07-30 20:15:00",
      "description": "6. runda – 4. mecz * Pool Bilard * \"Najciekawsze spotkania Ekstraklasy z sezonu 2019. W tegorocznej kampanii w najwyższej klasie rozgrywkowej rywalizuje dziewięć drużyn. Walka o mistrzostwo Polski rozpoczęła się w połowie marca, a zakończy pod koniec września. Wszystkie tegoroczne rundy odbędą się w Kielcach i Gdańsku.\"",
      "slug": "bilardowa-ekstraklasa-6-runda--4-mecz"
    },
    "recordingName": "Bilardowa Ekstraklasa: 6. runda – 4. mecz",
    "serviceName": "SPORTKLUB HD",
    "startTime": "2019-07-30 19:00"
  },
  {
    "id": 5712838,
    "till": "2019-07-30 20:55",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4282224,
      "title": "Klejnot TV",
      "active": false,
      "subscriberLocalLimited": false,
      "rating": 12,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-30 16:35:00",
      "till": "2019-07-30 20:55:00",
      "description": "prod.Polska",
      "slug": "klejnot-tv"
    },
    "recordingName": "Klejnot TV",
    "serviceName": "Polonia 1",
    "startTime": "2019-07-30 16:35"
  },
  {
    "id": 5712842,
    "till": "2019-07-25 20:05",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4262283,
      "title": "Gliniarze: Odurzenie",
      "active": false,
      "subscriberLocalLimited": false,
      "rating": 12,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-25 19:00:00",
      "till": "2019-07-25 20:05:00",
      "description": "Odurzenie (168) * Serial fabularno-dokumentalny, Polska 2017 * Z Ewelina Ruckgaber, Piotr Mróz, Arkadiusz Krygier * Młoda kobieta została zgwałcona i nie pamięta niczego z minionej nocy. Detektywi podejrzewają byłego chłopaka, który mógł jej podać nielegalne substancje odurzające. Nagranie z monitoringu naprowadza policjantów na trop gwałciciela. Ordynator zgłasza kradzież środków psychotropowych i narkotycznych z oddziału szpitalnego. Policjanci ustalają, kto miał dostęp do zamkniętej kasetki z lekami.",
      "slug": "gliniarze-odurzenie"
    },
    "recordingName": "Gliniarze: Odurzenie",
    "serviceName": "Polsat 2 HD",
    "startTime": "2019-07-25 19:00"
  },
  {
    "id": 5710805,
    "till": "2019-07-09 12:00",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4173949,
      "title": "Jak to jest zrobione – samochody marzeń",
      "active": false,
      "subscriberLocalLimited": false,
      "rating": 12,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-09 11:30:00",
      "till": "2019-07-09 12:00:00",
      "description": "(4) * Serial dokumentalny, Kanada 2013 * Wycieczka po świecie motoryzacji, podczas której widzowie zobaczą, jak zostały zaprojektowane i wyprodukowane wspaniałe samochody, od maserati i audi R8, po morgana aero coupé i porsche 911.",
      "starRating": 6,
      "slug": "jak-to-jest-zrobione--samochody-marzen"
    },
    "recordingName": "Jak to jest zrobione – samochody marzeń",
    "serviceName": "Metro",
    "startTime": "2019-07-09 11:30"
  },
  {
    "id": 5710804,
    "till": "2019-07-09 12:00",
    "flags": 0,
    "status": "FAILED",
    "pending": false,
    "epg": {
      "type_": "LIVE_EPG_PROGRAMME",
      "id": 4178757,
      "title": "Przyjaciele",
      "active": false,
      "subscriberLocalLimited": false,
      "type": "LIVE_EPG_PROGRAMME",
      "since": "2019-07-09 11:30:00",
      "till": "2019-07-09 12:00:00",
      "description": "(24) * Serial komediowy, USA 2000 * Z Jennifer Aniston, Courteney Cox, Lisa Kudrow * Chcąc zaimponować szefowi, Rachel namawia Phoebe i Joeya, żeby towarzyszyli jej podczas imprezy charytatywnej i udawali, że są gotowi zainwestować duże pieniądze. Okazuje się, że zaproszenie przyjaciół było złym pomysłem. Po wypiciu kilku drinków Phoebe postanawia poderwać mężczyznę, który wygrał wyjazd do Francji dla dwóch osób. Joey też przysparza Rachel kłopotów. Na aukcję trafia luksusowy jacht. Joey jest przekonany, że należy zgadnąć, ile jest wart, zapisuje więc na kartce najwyższą ze wszystkich proponowanych sumę.",
      "starRating": 9,
      "slug": "przyjaciele"
    },
    "recordingName": "Przyjaciele",
    "serviceName": "Comedy Central HD",
    "startTime": "2019-07-09 11:30"
  }
]

"""
