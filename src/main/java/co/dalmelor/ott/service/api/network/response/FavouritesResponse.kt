/*
 * Holds a sample favourites list as a JSON object in a Kotlin raw string. The top-level fields
 * give the list id, type and title. "items" is an array of wrappers, each pairing an "item"
 * channel object with createdAt and modifiedAt timestamps. The channel objects follow the same
 * shape as the channels in the programme guide sample, with status.favourite set to true and an
 * empty epgProgrammes array.
 */
package co.dalmelor.ott.service.api.network.response

/**
 * The two entries do not carry the same keys. The first has a "pc_inverse" image set and a
 * "catchUpDuration", and the second has neither, so a parser reading this sample has to treat both
 * as optional. Neither entry has the categories, logos, slides or catch-up platform lists that the
 * guide sample includes. Whitespace inside the raw string is kept as written, including the blank
 * lines within the empty arrays.
 */
val FAVOURITES_RESPONSE_TEST = """
{
   "id":119,
   "type":"FAVOURITE",
   "title":"FAVOURITE",
   "items":[
      {
         "item":{
            "type_":"LIVE",
            "id":33748,
            "title":"GINX eSports TV HD",
            "active":true,
            "subscriberLocalLimited":false,
            "type":"LIVE",
            "since":"2016-09-27 14:01:15",
            "images":{
               "pc":[
                  {
                     "id":2155544,
                     "miniUrl":"//files-3.cdn.example/live/manual/ginx/logos/ginx-hd.png",
                     "mainUrl":"//files-3.cdn.example/live/manual/ginx/logos/ginx-hd.png"
                  }
               ],
               "mobile":[
                  {
                     "id":2155545,
                     "miniUrl":"//files-3.cdn.example/live/manual/ginx/logos/ginx-hd.png",
                     "mainUrl":"//files-3.cdn.example/live/manual/ginx/logos/ginx-hd.png"
                  }
               ],
               "pc_inverse":[
                  {
                     "id":60058085,
                     "miniUrl":"//media.cdn.example/images/upload/live/33748/images/60058085",
                     "mainUrl":"//media.cdn.example/images/upload/live/33748/images/60058085"
                  }
               ]
            },
            "status":{
               "favourite":true,
               "paid":true,
               "available":true
            },
            "rank":217,
            "coverAsSlides":true,
            "epgProgrammes":[

            ],
            "catchUpDuration":604800,
            "stbExternalUid":"GINX eSports TV HD",
            "parallelStreamsLimit":3,
            "slug":"ginx-esports-tv-hd",
            "recordingEnabled":true
         },
         "createdAt":"2019-03-05 14:29:45",
         "modifiedAt":"2019-03-05 14:29:45"
      },
      {
         "item":{
            "type_":"LIVE",
            "id":33764,
            "title":"VH1",
            "active":true,
            "subscriberLocalLimited":false,
            "type":"LIVE",
            "since":"2016-09-27 14:01:15",
            "images":{
               "pc":[
                  {
                     "id":2155592,
                     "miniUrl":"//files-4.cdn.example/live/manual/vh1/logos/vh1.png",
                     "mainUrl":"//files-4.cdn.example/live/manual/vh1/logos/vh1.png"
                  }
               ],
               "mobile":[
                  {
                     "id":2155593,
                     "miniUrl":"//files-4.cdn.example/live/manual/vh1/logos/vh1.png",
                     "mainUrl":"//files-4.cdn.example/live/manual/vh1/logos/vh1.png"
                  }
               ]
            },
            "status":{
               "favourite":true,
               "paid":true,
               "available":true
            },
            "rank":608,
            "coverAsSlides":true,
            "epgProgrammes":[

            ],
            "stbExternalUid":"VH1",
            "parallelStreamsLimit":3,
            "slug":"vh1",
            "recordingEnabled":true
         },
         "createdAt":"2019-03-05 14:37:46",
         "modifiedAt":"2019-03-05 14:37:46"
      }
   ]
}
"""
