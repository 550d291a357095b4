package co.dalmelor.ott.service.api.model

/**
 * Parental control levels: the age from which content is blocked, OFF when nothing is.
 */
enum class ParentalControlType(val value: Int) {
    OFF(0),
    AGE_7(7),
    AGE_12(12),
    AGE_16(16),
    AGE_18(18);

    companion object {
        fun getValueOf(value: Int): ParentalControlType? = values().firstOrNull { it.value == value }
    }
}
