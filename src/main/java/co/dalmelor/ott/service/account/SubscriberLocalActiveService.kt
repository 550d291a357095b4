package co.dalmelor.ott.service.account

interface SubscriberLocalActiveService {

    fun setInitialSubscriberLocalActive(value: Boolean)

    suspend fun isSubscriberLocalActive(): Boolean

    suspend fun reloadSubscriberLocalActive()
}
