package co.dalmelor.ott.service.account

interface SubscriberLocalActiveService {

    fun setInitialSubscriberLocalActive(value: Boolean)

    suspend fun isSuscriberLocalActive(): Boolean

    suspend fun reloadSubscriberLocalActive()
}
