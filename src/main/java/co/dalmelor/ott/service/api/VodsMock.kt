/*
 * Builds a fixed in-memory catalogue of videos, one series with its seasons and episodes, and the
 * product sections that list them, all from literal data with no I/O. Every entry point lives in
 * the companion object. makeSection wraps makeProducts, which picks a shuffled category list by
 * VodType and converts each Vod to a Product through makeProduct. The per-title private builders
 * all funnel into makeVod, so a title's uuid, artwork, metadata and paid flag are defined once and
 * reused with whatever VodType the caller passes. The items map, makeSeasonDetails and
 * makeSeriesDetails are separate lookups built from the same private builders. Only items is kept
 * between calls; every other call builds new objects.
 */
package co.dalmelor.ott.service.api

import co.dalmelor.ott.service.ProductType
import co.dalmelor.ott.service.api.model.Price
import co.dalmelor.ott.service.api.model.ProductImage
import co.dalmelor.ott.service.api.model.ProductImageBox
import co.dalmelor.ott.service.api.model.image.Image
import co.dalmelor.ott.service.api.model.image.ImageBox
import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.section.model.ProductSection
import co.dalmelor.ott.service.vod.model.Episode
import co.dalmelor.ott.service.vod.model.Metadata
import co.dalmelor.ott.service.vod.model.Season
import co.dalmelor.ott.service.vod.model.SeasonDetails
import co.dalmelor.ott.service.vod.model.Series
import co.dalmelor.ott.service.vod.model.Vod
import co.dalmelor.ott.service.vod.model.VodType
import co.dalmelor.ott.service.vod.model.VodType.*

class VodsMock {
    // Holds every member, so callers use VodsMock.makeSection and the rest without creating an
    // instance. The companion is initialised on first access, and items is built at that point.
    companion object {
        /**
         * A lookup of fifteen prebuilt entries whose string keys equal the uuid each builder sets.
         * For example, key "7" maps to the Vod that makeMatrix creates with uuid "7". Fourteen
         * entries are typed VOD, and key "100" is typed SERIES. Because items is a val set up
         * once, its instances are separate objects from the new ones that makeMovies, makeVods and
         * the other lists create on each call. Keys 7, 8 and 9 are present here but absent from
         * makeVods.
         */
        val items = mapOf(
            "1" to makeExtremelyWickedShockinglyEvilAndVile(VOD),
            "2" to makeJoker(VOD),
            "3" to makeJohnWick3(VOD),
            "4" to makeGodzilla(VOD),
            "5" to makeAvengersEndgame(VOD),
            "6" to makeIndianaJones(VOD),
            "7" to makeMatrix(VOD),
            "8" to makeFightClub(VOD),
            "9" to makeRevenant(VOD),
            "10" to makeBatmanSuperman(VOD),
            "11" to makeWonderWoman(VOD),
            "12" to makeMissionImpossible(VOD),
            "13" to makeGodfather(VOD),
            "14" to makeForestGump(VOD),
            "100" to makeItCrowd(SERIES)
        )

        /**
         * Produces one section per call. contentType is the enum name as declared, so MOVIE gives
         * "MOVIE", while makeProduct lowercases each product's subtype. Because makeProducts draws
         * on shuffled lists, two calls with the same arguments usually return the items in
         * different orders.
         */
        fun makeSection(title: String, type: VodType) =
            ProductSection(
                name = title,
                contentType = type.name,
                items = makeProducts(type)
            )

        /**
         * The when is the expression body, so Kotlin requires it to cover every VodType; a new
         * enum constant will not compile until it gets a branch here. Each branch builds new Vods
         * and converts them with makeProduct, which always sets typeRaw to "vod". The VodType
         * chosen here only decides which list is used.
         */
        fun makeProducts(type: VodType): List<Product> =
            when (type) {
                // Twelve products. Each subtype comes from the VodType its title was built with,
                // so this list holds "movie", "vod" and "series" subtypes side by side.
                MOVIE -> makeMovies().map { makeProduct(it) }
                // A single product whose uuid is "100", the same key the series entry has in
                // items.
                SERIES -> makeSeries().map { makeProduct(it) }
                // Seven products: six built as KIDS, giving subtype "kids", plus the series entry,
                // whose subtype stays "series".
                KIDS -> makeForKids().map { makeProduct(it) }
                // The VOD branch and the four branches after it all call makeVods. Sections of
                // type EPISODE, MORE, SEASON or ADD_TO_FAVOURITES therefore list the same twelve
                // titles, each in its own random order.
                VOD -> makeVods().map { makeProduct(it) }
                EPISODE -> makeVods().map { makeProduct(it) }
                MORE -> makeVods().map { makeProduct(it) }
                SEASON -> makeVods().map { makeProduct(it) }
                ADD_TO_FAVOURITES -> makeVods().map { makeProduct(it) }
            }

        /**
         * Nine titles are built as MOVIE, two (makeGodfather and makeMissionImpossible) as VOD,
         * and the series entry as SERIES. shuffled returns a new, randomly ordered list on every
         * call, so callers get no fixed position; the first element may be any of the twelve.
         */
        fun makeMovies() = listOf(
            makeExtremelyWickedShockinglyEvilAndVile(MOVIE),
            makeJoker(MOVIE),
            makeJohnWick3(MOVIE),
            makeGodzilla(MOVIE),
            makeAvengersEndgame(MOVIE),
            makeIndianaJones(MOVIE),
            makeMatrix(MOVIE),
            makeFightClub(MOVIE),
            makeRevenant(MOVIE),
            makeGodfather(VOD),
            makeMissionImpossible(VOD),
            makeItCrowd(SERIES)
        ).shuffled()

        /**
         * A one-element list, so shuffling cannot change its order. It yields the series entry
         * with uuid "100" in Vod form, not the Series record that makeSeriesDetails returns.
         */
        fun makeSeries() = listOf(makeItCrowd(SERIES)).shuffled()

        /**
         * Every title except the series entry is built as KIDS. The uuids present are 4 through 9
         * and 100.
         */
        fun makeForKids() =
            listOf(
                makeGodzilla(KIDS),
                makeAvengersEndgame(KIDS),
                makeIndianaJones(KIDS),
                makeMatrix(KIDS),
                makeFightClub(KIDS),
                makeRevenant(KIDS),
                makeItCrowd(SERIES)
            ).shuffled()

        /**
         * Twelve entries: uuids 1 to 6 and 10 to 14 built as VOD, plus 100 built as SERIES. Uuids
         * 7, 8 and 9, which are keys in items, are left out. Every uuid in this list is also a key
         * of items, but not every key of items appears here.
         */
        fun makeVods() =
            listOf(
                makeExtremelyWickedShockinglyEvilAndVile(VOD),
                makeJoker(VOD),
                makeJohnWick3(VOD),
                makeGodzilla(VOD),
                makeAvengersEndgame(VOD),
                makeIndianaJones(VOD),
                makeBatmanSuperman(VOD),
                makeWonderWoman(VOD),
                makeMissionImpossible(VOD),
                makeGodfather(VOD),
                makeForestGump(VOD),
                makeItCrowd(SERIES)
            ).shuffled()

        /**
         * Returns the details of season 1. This no-argument overload builds three episodes and
         * passes them, with the season metadata, to the private seven-parameter makeSeasonDetails.
         * Kotlin chooses between the two overloads by their argument lists.
         */
        fun makeSeasonDetails(): SeasonDetails {
            // Episodes 1 to 3 of season 1, with uuids "1" to "3". The first two pass isPaid = true
            // and the third passes false. Because the arguments are named, seasonNumber can come
            // before number without the two being swapped.
            val episodes = listOf(
                makeEpisode(
                    uuid = "1",
                    title = "Wczorajszy dżem",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcQ23ToxR9LRrtFEoP2eqMnHX_K15GtVQDXbPtUj5Ctsla2Rtuno",
                    description = "Serial przedstawia zabawne perypetie brygady techników pracujących w podziemiu dużej firmy. Jen (Katherine Parkinson) rozpoczyna pracę w dziale IT dużej korporacji. Już w czasie rozmowy kwalifikacyjnej okazuje się, że dziewczyna nie ma pojęcia o komputerach, ale niezbyt rozgarnięty szef nie zauważa tego. Jen ma kierować pracą Mossa (Richard Ayoade) i Roya (Chris O’Dowd), którzy początkowo próbują z nią flirtować. Kiedy jednak uświadamiają sobie, że Jen ma być ich szefem, postanawiają pozbyć się jej. Dziewczynie udaje się jednak zjednać sobie ich przychylność, gdy organizuje przyjęcie.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 1,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "2",
                    title = "Panna katastrofa",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcSa3FoIfD8U-6Bl_fe55SrqEl50XVaqoskRJB2AZozgOxz60y8k",
                    description = "Kolejny zabawny dzień w pracy. Szef organizuje dla pracowników szkolenie na temat radzenia sobie ze stresem.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 2,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "3",
                    title = "Pół na pół",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcQzC3irLNvGEgYAVwdLFjY4_laIY2hV6qOfGsPz00XYm1DCHk8U",
                    description = "Roy na randce pobrudził sobie czoło czekoladą. Jego towarzyszka myślała, że to ekskrementy. Znajomość szybko się skończyła. Jen przeżyła podobną sytuację. Ochroniarz, w którym się podkochiwała, występował w teleturnieju. Nie znając odpowiedzi, zadzwonił do Jen, która zaprzepaściła jego szansę na wygraną. Mężczyzna stracił 31 tysięcy funtów. Roy chcąc udowodnić Jen, że kobiety kochają drani, umawia się z poznaną w Internecie dziewczyną. Pozuje na brutala i egoistę.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 3,
                    isPaid = false
                )
            )

            // The season uuid "1" and number 1 match the seasonNumber given to each episode above,
            // so the season and its episodes agree on their position in the series.
            return makeSeasonDetails(
                uuid = "1",
                number = 1,
                metadata = Metadata(
                    year = 2006,
                    country = "USA",
                    rating = 7,
                    description = "Akcja serialu rozgrywa się w dziale IT jednej z wielkich korporacji, na którego czele staje świeżo zatrudniona Jen, kompletnie nie znająca się na informatyce. Jak mówi, jej umiejętności kończą się na wysyłaniu mejli, odbieraniu mejli, czytaniu mejli, kasowaniu mejli itd. Szef korporacji Denholm Reynholm, sprawiający wrażenie niezbyt rozgarniętego, uznaje te kwalifikacje za wystarczające. Podwładnymi Jen są Roy i Moss – stereotypowi informatycy."
                ),
                episodes = episodes,
                rentPrice = 4.99f,
                buyPrice = 29.99f,
                isPaid = false
            )
        }



        /**
         * Builds the full Series record for id 100. That is the same number used as the string key
         * "100" in items and as the uuid of the series Vod. Episode lists for seasons 1 to 3 are
         * prepared first. The returned Series carries three seasons from makeSeason, with uuids
         * "1" to "3" and numbers 1 to 3.
         */
        fun makeSeriesDetails(): Series {
            // Episode lists are built but not attached to the returned seasons
            val seasonOneEpisodes = listOf(
                makeEpisode(
                    uuid = "1",
                    title = "Wczorajszy dżem",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcQ23ToxR9LRrtFEoP2eqMnHX_K15GtVQDXbPtUj5Ctsla2Rtuno",
                    description = "Serial przedstawia zabawne perypetie brygady techników pracujących w podziemiu dużej firmy. Jen (Katherine Parkinson) rozpoczyna pracę w dziale IT dużej korporacji. Już w czasie rozmowy kwalifikacyjnej okazuje się, że dziewczyna nie ma pojęcia o komputerach, ale niezbyt rozgarnięty szef nie zauważa tego. Jen ma kierować pracą Mossa (Richard Ayoade) i Roya (Chris O’Dowd), którzy początkowo próbują z nią flirtować. Kiedy jednak uświadamiają sobie, że Jen ma być ich szefem, postanawiają pozbyć się jej. Dziewczynie udaje się jednak zjednać sobie ich przychylność, gdy organizuje przyjęcie.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 1,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "2",
                    title = "Panna katastrofa",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcSa3FoIfD8U-6Bl_fe55SrqEl50XVaqoskRJB2AZozgOxz60y8k",
                    description = "Kolejny zabawny dzień w pracy. Szef organizuje dla pracowników szkolenie na temat radzenia sobie ze stresem. Jen wkłada za małe pantofelki, które przysparzają jej wiele cierpień. Kiedy japoński bankier niechcący nadeptuje na jej zbolałe palce, dziewczyna wymyśla mu kwieciście. Incydent sprawia, że firma traci wielomilionowy kontrakt, ale niezbyt rozgarnięty szef w ogóle tego nie zauważa. Roy i Moss wzniecają pożar w dziale IT.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 2,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "3",
                    title = "Pół na pół",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcQzC3irLNvGEgYAVwdLFjY4_laIY2hV6qOfGsPz00XYm1DCHk8U",
                    description = "Roy na randce pobrudził sobie czoło czekoladą. Jego towarzyszka myślała, że to ekskrementy. Znajomość szybko się skończyła. Jen przeżyła podobną sytuację. Ochroniarz, w którym się podkochiwała, występował w teleturnieju. Nie znając odpowiedzi, zadzwonił do Jen, która zaprzepaściła jego szansę na wygraną. Mężczyzna stracił 31 tysięcy funtów. Roy chcąc udowodnić Jen, że kobiety kochają drani, umawia się z poznaną w Internecie dziewczyną. Pozuje na brutala i egoistę.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 1,
                    number = 3,
                    isPaid = false
                )
            )

            // Season 2 continues the episode uuids at "4" to "6", while number restarts at 1.
            // Within this series an episode is therefore placed by its season number plus its
            // number, not by its number alone.
            val seasonTwoEpisodes = listOf(
                makeEpisode(
                    uuid = "4",
                    title = "Firmowa randka",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcTXgdPvR0U2HHQZ8gsbOORUgp3hfMbHiwX_O7BBNy1qAXKoYfmf",
                    description = "Na zaproszenie Philipa z szóstego piętra Jen, Moss i Roy wybierają się do teatru. Na miejscu okazuje się, że spektakl jest przeznaczony dla homoseksualistów. Jen nabiera podejrzeń, że kolega jest odmiennej orientacji i jest wyraźnie zawiedziona. Z kolei Moss i Roy boją się skorzystać z toalety. Zdesperowany Roy decyduje się na toaletę dla niepełnosprawnych, czym sprowadza sobie na głowę poważne kłopoty...",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 2,
                    number = 1,
                    isPaid = false
                ),
                makeEpisode(
                    uuid = "5",
                    title = "Powrót złego chłopca",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcRVEa0wD49p4AiqE_y5Z-P5u28qjFV0KT0sajQk_CxMoCilFkrM",
                    description = "Szef firmy pan Denholm otrzymuje informację o tym, że policja wie o jego przekrętach na kontach funduszy emerytalnych. Zdesperowany mężczyzna wyskakuje przez okno. Na pogrzebie zjawia się jego zaginiony przed siedmioma laty syn, Douglas, który przejmuje firmę i dziedziczy cały majątek. W tym czasie Roy wypełnia w Internecie ankietę, z której dowiaduje się, że umrze o 15:00.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 2,
                    number = 2,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "6",
                    title = "Moss i Niemiec",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcTTBW1DyGbIT0Qzt-vxIPezcVvg0aYF4fDVkF-ok8s34oU4kJrG",
                    description = "Moss ma już dość towarzystwa Roya i postanawia znaleźć sobie nowych znajomych. W Internecie zwraca uwagę na ofertę, jak mu się wydaje, kursu gotowania. Okazuje się jednak, że zamieścił ją niemiecki kanibal. Różniący się znacznie od siebie panowie postanawiają zawrzeć kompromis i obejrzeć wspólnie film grozy.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 2,
                    number = 3,
                    isPaid = false
                )
            )

            // Season 3 reuses uuids "1" to "3", which season 1 also uses, so a uuid alone does not
            // identify an episode across seasons; the pair of seasonNumber and number does. All
            // three episodes here pass isPaid = true.
            val seasonThreeEpisodes = listOf(
                makeEpisode(
                    uuid = "1",
                    title = "Z piekła rodem",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcQPqaLhrz6y2KcZBg9leyfh_5Lx92-biR5FWd8OtYBOwCYlzkvQ",
                    description = "Szef Douglas dokłada starań, żeby zrównać Reynholm Industries z ziemią. Jen musi uporać się z nieznośnym budowlańcem. Tymczasem Roy traci 20 funtów, a Moss dowiaduje się, jak przeciwstawić się chuliganom.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 3,
                    number = 1,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "2",
                    title = "Czy nie jesteśmy mężczyznami?\n",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcSa3FoIfD8U-6Bl_fe55SrqEl50XVaqoskRJB2AZozgOxz60y8k",
                    description = "Nowa strona poświęcona piłce nożnej pozwala Royowi i Mossowi poczuć się jak prawdziwi mężczyźni. Stan ten jest jednak chwilowy. Tymczasem Jen stara się umawiać na randki z mężczyzną, który wygląda jak magik.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 3,
                    number = 2,
                    isPaid = true
                ),
                makeEpisode(
                    uuid = "3",
                    title = "Takie lumpy jak my",
                    imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn%3AANd9GcTdsaxkFOP6agADG3rXMzlOgTEUhAS0pRN5UL6UjAFgDQFAPL5h",
                    description = "Drogi Jen, Roya i Mossa rozchodzą się. Powodem tego jest zaskakujący wyrok w sprawie o molestowanie seksualne. Jen poszukuje nowej pracy, a Roy ląduje na ulicy.",
                    year = 2017,
                    rentPrice = 4.99f,
                    duration = 653,
                    seasonNumber = 3,
                    number = 3,
                    isPaid = true
                )
            )

            // makeSeries stores the series-level rentPrice of 49.99 as the Series price. isPaid is
            // true at series level, while each season below passes isPaid = false.
            return makeSeries(
                id = 100,
                title = "Technicy magicy",
                imageUrl = "https://i1.wp.com/metro.co.uk/wp-content/uploads/2013/02/ay_13509751.jpg?quality=90&strip=all&zoom=1&resize=644%2C428",
                rentPrice = 49.99f,
                metadata = Metadata(
                    year = 2006,
                    country = "USA",
                    rating = 7,
                    description = "Akcja serialu rozgrywa się w dziale IT jednej z wielkich korporacji, na którego czele staje świeżo zatrudniona Jen, kompletnie nie znająca się na informatyce. Jak mówi, jej umiejętności kończą się na wysyłaniu mejli, odbieraniu mejli, czytaniu mejli, kasowaniu mejli itd. Szef korporacji Denholm Reynholm, sprawiający wrażenie niezbyt rozgarniętego, uznaje te kwalifikacje za wystarczające. Podwładnymi Jen są Roy i Moss – stereotypowi informatycy."
                ),
                seasons = listOf(
                    makeSeason(
                        uuid = "1",
                        title = "Sezon 1",
                        description = "Akcja serialu rozgrywa się w dziale IT jednej z wielkich korporacji, na którego czele staje świeżo zatrudniona Jen, kompletnie nie znająca się na informatyce. Jak mówi, jej umiejętności kończą się na wysyłaniu mejli, odbieraniu mejli, czytaniu mejli, kasowaniu mejli itd. Szef korporacji Denholm Reynholm, sprawiający wrażenie niezbyt rozgarniętego, uznaje te kwalifikacje za wystarczające. Podwładnymi Jen są Roy i Moss – stereotypowi informatycy.",
                        rentPrice = 22.99f,
                        number =  1,
                        isPaid = false
                    ),
                    makeSeason(
                        uuid = "2",
                        title = "Sezon 2",
                        description = "Akcja serialu rozgrywa się w dziale IT jednej z wielkich korporacji, na którego czele staje świeżo zatrudniona Jen, kompletnie nie znająca się na informatyce. Jak mówi, jej umiejętności kończą się na wysyłaniu mejli, odbieraniu mejli, czytaniu mejli, kasowaniu mejli itd. Szef korporacji Denholm Reynholm, sprawiający wrażenie niezbyt rozgarniętego, uznaje te kwalifikacje za wystarczające. Podwładnymi Jen są Roy i Moss – stereotypowi informatycy.",
                        rentPrice = 22.99f,
                        number =  2,
                        isPaid = false
                    ),
                    makeSeason(
                        uuid = "3",
                        title = "Sezon 3",
                        description = "Akcja serialu rozgrywa się w dziale IT jednej z wielkich korporacji, na którego czele staje świeżo zatrudniona Jen, kompletnie nie znająca się na informatyce. Jak mówi, jej umiejętności kończą się na wysyłaniu mejli, odbieraniu mejli, czytaniu mejli, kasowaniu mejli itd. Szef korporacji Denholm Reynholm, sprawiający wrażenie niezbyt rozgarniętego, uznaje te kwalifikacje za wystarczające. Podwładnymi Jen są Roy i Moss – stereotypowi informatycy.",
                        rentPrice = 22.99f,
                        number =  3,
                        isPaid = false
                    )
                ),
                isPaid = true
            )
        }

        /**
         * Catalogue entry with uuid "1", not paid. The type argument goes straight to makeVod, so
         * the same title appears as MOVIE, VOD or any other VodType depending on the caller. The
         * description joins three paragraphs, each followed by "\n" and then a lone "\n", which
         * leaves a blank line between paragraphs.
         */
        private fun makeExtremelyWickedShockinglyEvilAndVile(type: VodType) =
            makeVod(
                uuid = "1",
                title = "Podły okrutny zły",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/61/58/796158/7880438.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 2019,
                    country = "USA",
                    rating = 16,
                    description = "Niewinna twarz Teda Bundy'ego (Zac Efron) skrywała tajemnice brutalnych mordów, w które Liz Kloepfer (Lily Collins) długo nie chciała uwierzyć.\n" +
                            "\n" +
                            "To była miłość od pierwszego wejrzenia. Ted szybko zdobył serce Liz, która samotnie wychowywała córkę. Przez parę lat tworzyli sielankową rodzinę. Ideał runął, gdy Ted został aresztowany pod zarzutem makabrycznych zbrodni. Przystojny, czarujący, charyzmatyczny, czy podły, okrutny, zły?\n" +
                            "\n" +
                            "Losy Bundy'ego śledzi cała Ameryka - to pierwszy proces w historii transmitowany przez telewizję. Zakochane kobiety przyjeżdżają na salę sądową. Bundy zyskuje medialną sławę oraz rzeszę wierzących w jego niewinność fanek. Liz musi zdecydować, czy pozostać u jego boku, czy chronić siebie i córkę?"
                ),
                isPaid = false
            )

        /**
         * Uuid "2", paid. Like every title builder, it creates a new Vod on each call, so repeated
         * calls return the same data in separate objects.
         */
        private fun makeJoker(type: VodType) =
            makeVod(
                uuid = "2",
                title = "Joker",
                imageUrl = "https://d13ezvd6yrslxm.cloudfront.net/wp/wp-content/images/D3KMvvFU0AADLaj.jpg",
                type = type,
                metadata = Metadata(
                    year = 2019,
                    country = "USA",
                    rating = 16,
                    description = "Historia jednego z cieszących się najgorszą sławą superprzestępców uniwersum DC — Jokera. Przedstawiony przez Phillipsa obraz śledzi losy kultowego czarnego charakteru, człowieka zepchniętego na margines. To nie tylko kontrowersyjne studium postaci, ale także opowieść ku przestrodze w szerszym kontekście."
                ),
                isPaid = true
            )

        /**
         * Uuid "3", paid, metadata rating 16. It is used in items, makeMovies and makeVods but not
         * in makeForKids.
         */
        private fun makeJohnWick3(type: VodType) =
            makeVod(
                uuid = "3",
                title = "John Wick 3",
                imageUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSMmKt9Hme3UWvmxdQxtd1iDCpR-rv94H7zrRsRr1hB1CNgdF2MAw",
                type = type,
                metadata = Metadata(
                    year = 2019,
                    country = "USA",
                    rating = 16,
                    description = "Niedościgniony zabójca i miłośnik psów John Wick wpada w śmiertelnie poważne kłopoty. Likwidując jednego z członków wszechpotężnej Gildii Zabójców, Wick staje się celem najlepszych i najbardziej bezlitosnych fachowców w branży. Za jego głowę zostaje wyznaczona nagroda, której nikt nie jest w stanie się oprzeć. Nie ma takiego miejsca na Ziemi, gdzie mógłby się skryć. Nie ma takiego twardziela, który stanąłby po jego stronie. Jego tropem rusza nawet tajemnicza piękność (Halle Berry), której boją się nawet umarli. Czyżby era Johna Wicka dobiegła końca?"
                ),
                isPaid = true
            )

        /**
         * Uuid "4", paid. It appears in all three mixed category lists and in items, each time as
         * a separate Vod carrying the caller's type.
         */
        private fun makeGodzilla(type: VodType) =
            makeVod(
                uuid = "4",
                title = "Godzilla",
                imageUrl = "http://cdn.collider.com/wp-content/uploads/2018/12/godzilla-king-of-the-monsters-poster.jpg",
                type = type,
                metadata = Metadata(
                    year = 2019,
                    country = "USA",
                    rating = 12,
                    description = "Zapierająca dech w piersiach reaktywacja historii kultowej Godzilli — postaci zrodzonej w wytwórni Toho. Tworzony z rozmachem film przygodowy, który pokazuje walkę najsławniejszego na świecie potwora przeciwko złym stworzeniom, które czerpią siłę z arogancji ludzkości wobec nauki i zagrażają światu."
                ),
                isPaid = true
            )

        /**
         * Uuid "5", not paid, rating 7. makeVod turns its single image URL into the only bgImage
         * entry.
         */
        private fun makeAvengersEndgame(type: VodType) =
            makeVod(
                uuid = "5",
                title = "Avengers: Endgame",
                imageUrl = "https://images-na.ssl-images-amazon.com/images/I/71niXI3lxlL._SY606_.jpg",
                type = type,
                metadata = Metadata(
                    year = 2019,
                    country = "USA",
                    rating = 7,
                    description = "Po wymazaniu połowy życia we Wszechświecie przez Thanosa, Avengersi starają się zrobić wszystko co konieczne, aby pokonać szalonego tytana."
                ),
                isPaid = false
            )

        /**
         * Uuid "6", not paid, metadata year 1989. It is included in makeMovies, makeForKids,
         * makeVods and items.
         */
        private fun makeIndianaJones(type: VodType) =
            makeVod(
                uuid = "6",
                title = "Indiana Jones i ostatnia krucjata",
                imageUrl = "https://vignette.wikia.nocookie.net/indianajones/images/1/17/Crusade.jpg/revision/latest?cb=20080430152122&path-prefix=pl",
                type = type,
                metadata = Metadata(
                    year = 1989,
                    country = "USA",
                    rating = 7,
                    description = "Henry Jones Jr. (Harrison Ford), znany bardziej jako Indiana Jones, archeolog i łowca przygód, musi tym razem uratować swojego ojca, Henry'ego Jonesa (Sean Connery). Staruszek został porwany przez nazistów, gdyż w swojej pracy jako archeolog sporządził dziennik, dzięki któremu można dotrzeć do pewnych wartościowych przedmiotów, w tym świętego Graala. Indy musi odnaleźć i ojca, i dziennik, a pomaga mu jego przyjaciel, dr Marcus Brody (Denholm Elliott), oraz piękna dr Schneider (Alison Doody)."
                ),
                isPaid = false
            )

        /**
         * Uuid "7", paid. It can be reached through items, makeMovies and makeForKids but never
         * through makeVods, so it never appears in VOD-type sections.
         */
        private fun makeMatrix(type: VodType) =
            makeVod(
                uuid = "7",
                title = "Matrix",
                imageUrl = "https://images-na.ssl-images-amazon.com/images/I/61Du7Q7Mj3L.jpg",
                type = type,
                metadata = Metadata(
                    year = 1999,
                    country = "USA",
                    rating = 16,
                    description = "Neo (Keanu Reeves) jest genialnym hakerem. Pewnego dnia nawiązuje z nim kontakt tajemniczy Morfeusz (Laurence Fishburne) - człowiek, który obiecuje przekazać mu wiedzę o rzeczywistości, w jakiej żyje. Prawdę o dwóch światach: prawdziwym i wygenerowanym, który ma tylko udawać rzeczywistość. Neo przystaje do grupy Morfeusza i zaczyna dostrzegać, że świat, w którym egzystował to fikcja, a jego życiem cały czas ktoś kierował. Kolejne stopnie wtajemniczenia stawiają przed Neo nowe pytania. Czym jest Matrix i komu służy? I jaką rolę w planie Morfeusza ma do spełnienia on sam?"
                ),
                isPaid = true
            )

        /**
         * Uuid "8", not paid. It has the same reach as uuid "7": items, movies and kids, but not
         * makeVods. Its description escapes the inner quotation marks with backslashes.
         */
        private fun makeFightClub(type: VodType) =
            makeVod(
                uuid = "8",
                title = "Fight Club",
                imageUrl = "https://images-na.ssl-images-amazon.com/images/I/71niXI3lxlL._SY606_.jpg",
                type = type,
                metadata = Metadata(
                    year = 1999,
                    country = "USA",
                    rating = 16,
                    description = "Młody yuppie (Edward Norton), wbity w narzucony przez \"wyścig szczurów\" styl życia, cierpi na bezsenność. Za namową lekarza trafia na spotkania terapeutyczne ludzi ciężko i śmiertelnie chorych. Paradoksalnie odnajduje - w spotkaniach pełnych bólu i cierpienia - spokój. Wkrótce spotyka na swej drodze przewrotnego anarchistę Tylera Durdena (Brad Pitt), który imponuje mu swym nieskrępowaniem i wyzwoleniem. Obaj szybko stają się swoim wzajemnym dopełnieniem. Organizują zamknięte walki - Podziemny Krąg, który przeradza się w paramilitarną organizację anarchistyczną."
                ),
                isPaid = false
            )

        /**
         * Uuid "9", paid, year 2015. Like uuids 7 and 8, it is left out of makeVods.
         */
        private fun makeRevenant(type: VodType) =
            makeVod(
                uuid = "9",
                title = "The Revenant",
                imageUrl = "http://www.kino.ketrzyn.pl/kino.ketrzyn.pl/wp-content/uploads/2016/01/ZJAWA-plakat.jpg",
                type = type,
                metadata = Metadata(
                    year = 2015,
                    country = "USA",
                    rating = 16,
                    description = "Stany Zjednoczone, rok 1822. Traper Hugh Glass (Leonardo DiCaprio) i jego nastoletni syn Hawk (Forrest Goodluck), półkrwi Indianin, polują na dzikich terenach dzisiejszej Dakoty Południowej wraz z myśliwymi zatrudnionymi przez Kompanię Futrzarską Gór Skalistych. Pewnego dnia Glass zostaje zaatakowany przez niedźwiedzia grizzly. Dowodzący grupą kapitan Andrew Henry (Domhnall Gleeson), widząc jak stan Hugh gwałtownie się pogarsza, postanawia nie opóźniać reszty oddziału i nakazuje dwóm ludziom, by pozostali z umierającym, a po śmierci godnie go pochowali. Na ochotnika zgłaszają się Hawk, młody Jim Bridger (Will Poulter) oraz skuszony hojną zapłatą bezwzględny najemnik John Fitzgerald (Tom Hardy). Podczas gdy dwaj chłopcy dokładają wszelkich starań, opiekując się rannym, Fitz nie zamierza bez potrzeby ryzykować swojego życia..."
                ),
                isPaid = true
            )


        /**
         * Uuid "10", not paid. It is present only in items and makeVods, so it never appears in
         * MOVIE or KIDS sections.
         */
        private fun makeBatmanSuperman(type: VodType) =
            makeVod(
                uuid = "10",
                title = "Batman v Superman: Dawn of Justice",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/72/15/687215/7730589.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 2016,
                    country = "USA",
                    rating = 12,
                    description = "W obawie przed poczynaniami nieposkromionego superbohatera o boskich rysach i zdolnościach, najznamienitszy obywatel Gotham City, a zarazem zaciekły strażnik porządku, staje do walki z otaczanym czcią współczesnym wybawcą Metropolis, podczas gdy świat usiłuje ustalić, jakiego bohatera naprawdę potrzebuje. Wobec konfliktu, który rozgorzał między Batmanem i Supermanem, na horyzoncie szybko pojawia się nowy wróg, stawiając ludzkość w obliczu śmiertelnego niebezpieczeństwa, z jakim jeszcze nigdy nie musiała się mierzyć."
                ),
                isPaid = false
            )

        /**
         * Uuid "11", not paid. Like uuid "10", it can be reached only through items and makeVods.
         */
        private fun makeWonderWoman(type: VodType) =
            makeVod(
                uuid = "11",
                title = "Wonder Woman",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/11/90/201190/7779955.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 2017,
                    country = "USA",
                    rating = 12,
                    description = "Zanim stała się Wonder Woman, była Dianą, księżniczką Amazonek wyszkoloną na niepokonaną wojowniczkę. Wychowała się na odległej, rajskiej wyspie. Pewnego dnia rozbił się tam amerykański pilot, który opowiedział Dianie o wielkim konflikcie ogarniającym świat. Księżniczka porzuciła więc swój dom przekonana, że może powstrzymać zagrożenie. W walce u boku ludzi, w wojnie ostatecznej, Diana odkrywa pełnię swojej mocy... i swoje prawdziwe przeznaczenie."
                ),
                isPaid = false
            )

        /**
         * Uuid "12", paid. makeMovies builds it as VOD rather than MOVIE, so in a movie section
         * its product subtype is "vod".
         */
        private fun makeMissionImpossible(type: VodType) =
            makeVod(
                uuid = "12",
                title = "Mission Impossible",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/10/01/1001/6900002.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 1996,
                    country = "USA",
                    rating = 12,
                    description = "\"Mission: Impossible\" to film szpiegowski w dawnym stylu, do realizacji którego użyto najnowocześniejszych współczesnych technologii. To arcydzieło efektów specjalnych i maestria reżysera, który jak nikt inny potrafi budować ekranowe napięcie. A wszystko po to, by przedstawić historię agenta amerykańskich służb specjalnych, od którego odwagi i determinacji zależy utrzymanie delikatnej równowagi między wielkimi mocarstwami. Równowagi, bez której świat stanie na krawędzi wojny."
                ),
                isPaid = true
            )

        /**
         * Uuid "13", paid. Like uuid "12", it appears only in items, in makeMovies with the VOD
         * type, and in makeVods.
         */
        private fun makeGodfather(type: VodType) =
            makeVod(
                uuid = "13",
                title = "Godfather",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/10/89/1089/7109891.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 1972,
                    country = "USA",
                    rating = 16,
                    description = "USA, koniec II wojny światowej. Szefem nowojorskiej mafii jest sędziwy Don Vito Corleone (Marlon Brando), a jego pomocnikami są synowie: Sonny (James Caan) i Fredo (John Cazale) oraz inteligentny i rozważny Irlandczyk, Tom Hagen (Robert Duvall). Trzeci syn Vito, Michael (Al Pacino), absolwent wyższej uczelni, jest przeciwny działalności ojca. Pewnego dnia rodzina Corleone, odmawiając udziału w dystrybucji narkotyków, staje się niepotrzebną przeszkodą dla innych mafii. Dochodzi do nieudanego zamachu na Dona Corleone, a następnie do \"wielkiej wojny\" nowojorskich gangów, w której niespodziewanie odegra kluczową rolę Michael. "
                ),
                isPaid = true
            )

        /**
         * Uuid "14", not paid. It appears only in items and makeVods.
         */
        private fun makeForestGump(type: VodType) =
            makeVod(
                uuid = "14",
                title = "Forest Gump",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/09/98/998/7129707.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 1994,
                    country = "USA",
                    rating = 12,
                    description = "\"Forrest Gump\" to romantyczna historia, w której Tom Hanks wcielił się w tytułową postać - nierozgarniętego młodego człowieka o wielkim sercu i zdolności do odnajdywania się w największych wydarzeniach w historii USA, począwszy od swego dzieciństwa w latach 50-tych. Po tym, jak staje się gwiazdą footballu, odznaczonym bohaterem wojennym i odnoszącym sukcesy biznesmenem, główny bohater zyskuje status osobistości, lecz nigdy nie rezygnuje z poszukiwania tego, co dla niego najważniejsze - miłości swej przyjaciółki, Jenny Curran. Forrest jest małym chłopcem, kiedy jego ojciec porzuca rodzinę, a matka utrzymuje siebie i syna biorąc pod swój dach lokatorów. Kiedy okazuje się, że jej chłopiec ma bardzo niski iloraz inteligencji, pozostaje nieustraszona w swoim przekonaniu, że ma on takie same możliwości, jak każdy inny. To prawda - takie same, a nawet dużo większe. W całym swym życiu Forrest niezamierzenie znajduje się twarzą w twarz z wieloma legendarnymi postaciami lat 50-tych, 60-tych i 70-tych. Wiedzie go to na boisko piłki nożnej, poprzez dżungle Wietnamu, Waszyngton, Chiny, Nowy Jork, do Luizjany i w wiele innych miejsc, a wszystko to relacjonuje on w swych poruszających i wstrząsających opowieściach przypadkowo spotkanym osobom."
                ),
                isPaid = false
            )

        /**
         * Uuid "100", the Vod form of the series, not paid. Each mixed category list adds it with
         * SERIES, so every section built by makeProducts contains this entry. It shares its title
         * and id number with the Series from makeSeriesDetails but has its own image URL and
         * description.
         */
        private fun makeItCrowd(type: VodType) =
            makeVod(
                uuid = "100",
                title = "Technicy magicy",
                imageUrl = "https://ssl-gfx.filmweb.pl/po/84/71/318471/7379054.3.jpg",
                type = type,
                metadata = Metadata(
                    year = 2006,
                    country = "USA",
                    rating = 7,
                    description = "Jest to serial opowiadający o perypetiach działu IT zarządzanego przez świeżo zatrudniona Jen. Kobieta nie ma pojęcia o informatyce. Swoją wiedzę na temat IT ogranicza do \"wysyłania maili, odbierania maili, czytania maili, kasowania maili, etc\". Niezbyt rozgarnięty szef nie zauważa nawet tego. Jen jest szefową Mossa i Roya. Mężczyźni najpierw próbują ją podrywać, a gdy uświadamiają sobie, że ma nimi kierować, robią wszystko, żeby się jej pozbyć. Jen robi wszystko, by zjednać sobie ich sympatię."
                ),
                isPaid = false
            )

        /**
         * The VOD as the API's product of type "vod", its VodType as the subtype.
         */
        private fun makeProduct(vod: Vod) =
            Product(
                uuid = vod.uuid,
                title = vod.title,
                typeRaw = ProductType.VOD.name.lowercase(),
                subtypeRaw = vod.type.name.lowercase(),
                description = vod.description,
                genres = vod.genres,
                rating = vod.metadata.rating,
                prices = vod.prices,
                images = vod.images,
                year = vod.metadata.year,
                country = vod.metadata.country,
                availableIn = vod.availableIn
            )

        /**
         * Shared builder behind every title. The single imageUrl becomes a one-element bgImage
         * list. typeRaw and subtypeRaw both receive the enum name unchanged, for example "KIDS",
         * unlike the lowercased values makeProduct later writes into Product. prices starts as
         * Price(null, null). The paid flag is set through setIsPaid inside apply, which runs on
         * the new Vod and then returns that same instance as the result.
         */
        private fun makeVod(
            uuid: String,
            title: String,
            imageUrl: String,
            type: VodType,
            metadata: Metadata,
            isPaid: Boolean
        ) =
            Vod(
                uuid = uuid,
                title = title,
                images = ProductImageBox(
                    bgImage = listOf(ProductImage(imageUrl))
                ),
                typeRaw = type.name,
                subtypeRaw = type.name,
                metadata = metadata,
                prices = Price(null, null)
            ).apply { setIsPaid(isPaid) }

        /**
         * Builds the Series, storing rentPrice as price. The one URL fills both arguments of
         * Image, so the ImageBox holds a single background image. Seasons are stored in the order
         * given, which in makeSeriesDetails is 1, 2, 3.
         */
        private fun makeSeries(
            id: Int,
            title: String,
            imageUrl: String,
            rentPrice: Float,
            metadata: Metadata,
            seasons: List<Season>,
            isPaid: Boolean
        ) =
            Series(
                id = id,
                title = title,
                image = ImageBox(bgImage = listOf(Image(imageUrl, imageUrl))),
                price = rentPrice,
                metadata = metadata,
                seasons = seasons,
                isPaid = isPaid
            )

        /**
         * Creates a Season from positional arguments: uuid, then number, then title, followed by
         * null, 0 and 0 for every season. Because the arguments are positional, their order must
         * follow Season's constructor. A type mismatch fails to compile, but two parameters of the
         * same type could be swapped without any error.
         */
        private fun makeSeason(
            uuid: String,
            title: String,
            description: String,
            rentPrice: Float,
            number: Int,
            isPaid: Boolean
        ) =
            Season(
                uuid,
                number,
                title,
                null,
                0,
                0
            )

        /**
         * Maps the episode inputs onto Episode by name. number becomes order and seasonNumber
         * becomes seasonOrder; for example, season 2 with number 3 gives seasonOrder 2 and order
         * 3. Each episode is created with Price(null, null).
         */
        private fun makeEpisode(
            uuid: String,
            title: String,
            imageUrl: String,
            description: String,
            year: Int,
            rentPrice: Float,
            duration: Int,
            number: Int,
            seasonNumber: Int,
            isPaid: Boolean
        ) =
            Episode(
                uuid = uuid,
                title = title,
                description = description,
                year = year,
                order = number,
                seasonOrder = seasonNumber,
                duration = duration,
                price = Price(null, null)
            )

        /**
         * Private overload used by the public makeSeasonDetails(). number is stored as order,
         * metadata and the episode list are passed through as given, and the price is set to
         * Price(rent = null, buy = null).
         */
        private fun makeSeasonDetails(
            uuid: String,
            number: Int,
            metadata: Metadata,
            episodes: List<Episode>,
            rentPrice: Float,
            buyPrice: Float,
            isPaid: Boolean
        ) =
            SeasonDetails(
                uuid = uuid,
                order = number,
                metadata = metadata,
                episodes = episodes,
                price = Price(
                    rent = null,
                    buy = null
                )
            )
    }
}
