package co.dalmelor.ott.service

enum class ProductType {
    CHANNEL,
    PROGRAM,
    VOD,
    BANNER;

    val asParameter: String
        get() = name.lowercase()
}
