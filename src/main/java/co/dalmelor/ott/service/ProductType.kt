package co.dalmelor.ott.service

enum class ProductType {
    CHANNEL,
    PROGRAM,
    VOD,
    BANNER
}
