/*
 * Packs an OrderDetails into a Bundle and rebuilds it later. The three strings are stored under
 * fixed keys, and the documents list is stored as a Gson JSON string. Reading a null bundle yields
 * null, and a missing string field falls back to a placeholder constant.
 */
package co.dalmelor.ott.android.vectra.common.bundle

import android.os.Bundle
import androidx.core.os.bundleOf
import co.dalmelor.ott.vectra.tvusecase.offerDetails.email.OrderDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

interface OrderDetailsBundleManager {
    fun createBundle(orderDetails: OrderDetails): Bundle = bundleOf(
        OFFER_UUID to orderDetails.offerUuid,
        EMAIL to orderDetails.email,
        ORDER_ID to orderDetails.orderId,
        DOCUMENTS to Gson().toJson(orderDetails.documents),
    )

    fun readOrderDetailsFromBundle(bundle: Bundle?): OrderDetails? {
        return bundle?.let { createOrderDetailsFromBundle(it) }
    }

    private fun createOrderDetailsFromBundle(bundle: Bundle): OrderDetails {
        return OrderDetails(
            offerUuid = bundle.getString(OFFER_UUID) ?: NULL_OFFER_UUID,
            email = bundle.getString(EMAIL) ?: NULL_EMAIL,
            orderId = bundle.getString(ORDER_ID) ?: NULL_EMAIL,
            documents = bundle.getDocumentTileList(DOCUMENTS) ?: listOf(),
        )
    }

    private fun Bundle.getDocumentTileList(key: String): List<Pair<String, String>>?{
        val type = object : TypeToken<List<Pair<String, String>>>() {}.type
        // A missing key gives a null string, which Gson turns into null, so the documents field
        // ends up as an empty list. The anonymous TypeToken keeps the pair element type available
        // to Gson at runtime.
        return Gson().fromJson<Any>(getString(key), type) as? List<Pair<String, String>>
    }


    companion object {
        private const val OFFER_UUID = "OFFER_UUID"
        private const val EMAIL = "EMAIL"
        private const val ORDER_ID = "ORDER_ID"
        private const val DOCUMENTS = "DOCUMENTS"
        private const val NULL_OFFER_UUID = "NULL_PRODUCT_UUID"
        private const val NULL_EMAIL = "NULL_PRODUCT_EMAIL"
    }
}
