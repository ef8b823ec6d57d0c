/*
 * Mutable set of thirteen boolean flags, all false by default; data class equality and copy cover
 * every flag.
 */
package unnamed

data class FeatureFlags(
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var locked: Boolean = false,
    var pending: Boolean = false,
    var active: Boolean = false,
    var ready: Boolean = false,
    var loaded: Boolean = false,
    var expired: Boolean = false,
    var muted: Boolean = false,
    var hidden: Boolean = false,
    var dirty: Boolean = false,
    var paused: Boolean = false,
    var closed: Boolean = false
) {
    /**
     * Sets only these four flags to true; the other nine keep their current values.
     */
    fun activateAll() {
        enabled = true
        active = true
        ready = true
        loaded = true
    }
}
