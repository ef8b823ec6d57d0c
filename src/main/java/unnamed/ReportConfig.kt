/*
 * Mutable holder of report settings; the four nullable strings start empty, not null.
 */
package unnamed

class ReportConfig {
    var level: Int = 1
    var enabled: Boolean = true
    var name: String = ""
    var token: String? = ""
    var userId: String? = ""
    var deviceId: String? = ""
    var sessionId: String? = ""
}
