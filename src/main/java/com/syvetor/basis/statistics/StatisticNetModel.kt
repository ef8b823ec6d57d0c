package com.syvetor.basis.statistics

import com.android.volley.Response
import org.json.JSONObject
import unnamed.JsonRequestManager

/**
 * Uploads a statistics progress code (StatisticUploader.reportProgress) through the SDK's JSON
 * event request; the answer goes to the given listeners.
 */
class StatisticNetModel private constructor() {

    fun uploadStatistic(
        code: Int,
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener
    ) {
        val body = JSONObject()
        body.put("code", code)
        JsonRequestManager.getInstance().postJsonQuietly(body, listener, errorListener)
    }

    companion object {
        @JvmStatic
        val instance: StatisticNetModel by lazy { StatisticNetModel() }
    }
}
