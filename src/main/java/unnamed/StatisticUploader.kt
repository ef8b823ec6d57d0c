/*
 * Sends a progress code to the network model only when it is higher than the highest code already
 * confirmed, which is kept in memory and in the default MMKV store. Only the success callback
 * records the new mark, so a failed upload leaves the mark unchanged and the same code can be sent
 * again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticUploader {
    const val CODE_NEG_ONE = -1
    const val CODE_NEG_TWO = -2
    const val CODE_NEG_THREE = -3
    const val CODE_NEG_FOUR = -4
    @JvmField
    val labelA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // MMKV存储key定义
    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * The sentinel -5 is also MMKV's default, so while nothing is stored, loadValue repeats the
     * read on every call.
     */
    private var cachedValue = -5 // -5 表示尚未从 MMKV 读取

    fun reportProgress(code: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadValue()
        // Equal or lower codes are dropped; for example, with 3 stored, reporting 3 or 2 returns
        // early and reporting 4 uploads.
        if (code <= loadValue()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.instance.uploadStatistic(
                code,
                { jsonObject -> onReportSuccess(code, jsonObject) },
                { volleyError -> onReportFailure(code, volleyError) }
            )
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }

    private fun onReportSuccess(code: Int, result: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        storeValue(code)
    }

    private fun onReportFailure(code: Int, e: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }


    /**
     * 保存值
     */
    private fun storeValue(code: Int) {
        this.cachedValue = code
        // Memory is updated first, so loadValue sees the new mark even if defaultMMKV returns null
        // and nothing is persisted.
        MMKV.defaultMMKV()?.putInt(storageKey, code)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    /**
     * 加载值（带缓存优化）
     */
    private fun loadValue(): Int {
        if (cachedValue == -5) {
            cachedValue = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedValue
    }
}
