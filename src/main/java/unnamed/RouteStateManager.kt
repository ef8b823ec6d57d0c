/*
 * Keeps a process-wide user group string and a route parameter that opens a fixed ARouter
 * destination. The group is cached in memory and persisted in a store obtained from MmkvManager.
 * requestValue seeds the group from the app channel when none exists, then passes it to the
 * caller. The listener list and the loading flag are only handed out through getters.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Unit as UnitType
import kotlin.jvm.functions.Function1 as Consumer
import java.util.concurrent.atomic.AtomicBoolean

class RouteStateManager private constructor() {
    private val listeners = CopyOnWriteArrayList<Consumer<String, UnitType>>();
    private val loading: AtomicBoolean = AtomicBoolean(false);
    private var routeParam = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue: String = "";

    object Factory {
        /**
         * Created when Factory is first used. The companion's instance is this same object.
         */
        private val holder: RouteStateManager = RouteStateManager();
        fun getInstance(): RouteStateManager {
            return holder;
        }
    }

    private fun fetchChannel(): String {
        return ComponentManager.getInstance().getAppProvider().getChannel() ?: "";
    }

    companion object {
        @JvmField
        val storeName: String = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        @JvmField
        val userGroupKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf());
        val instance: RouteStateManager = Factory.getInstance();
    }

    fun setRouteParam(param: String) {
        routeParam = param;
    }

    /**
     * Does nothing until setRouteParam has supplied a non-empty value. The parameter is passed as
     * the last string extra.
     */
    fun navigate() {
        if (routeParam.length > 0) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ").withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeParam).navigation();
        }
    }

    fun removeListener(listener: Consumer<String, UnitType>) {
        listeners.remove(listener);
    }

    fun requestValue(listener: Consumer<String, UnitType>) {
        // The group is seeded from the channel only when nothing is cached or stored. An empty
        // channel is ignored by saveUserGroup, so the listener then receives an empty string.
        if (getUserGroup().isEmpty()) {
            val channel = fetchChannel();
            saveUserGroup(channel);
        }
        listener.invoke(getUserGroup());
    }

    fun getUserGroup(): String {
        // While the cache is empty, every call reads the store again, so an unset group costs one
        // lookup per call.
        if (cachedValue.isEmpty()) {
            val stored = MmkvManager.getInstance().getMmkv(storeName).decodeString(userGroupKey, "");
            cachedValue = stored ?: "";
        }
        return cachedValue;
    }

    fun getRouteParam(): String = routeParam;

    fun getListeners(): CopyOnWriteArrayList<Consumer<String, UnitType>> = listeners;

    fun getLoadingFlag(): AtomicBoolean = loading;

    fun saveUserGroup(userGroup: String) {
        // Empty input is dropped, so this method can replace a saved group but never clear it.
        if (userGroup.length > 0) {
            cachedValue = userGroup;
            MmkvManager.getInstance().getMmkv(storeName).encode(userGroupKey, userGroup);
        }
    }
}
