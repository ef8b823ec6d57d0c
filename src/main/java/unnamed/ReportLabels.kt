/*
 * Groups constants for reports: one decoded group key on the outer class, two level numbers in
 * LevelCodes and thirty-one decoded labels in EventLabels. Every string comes from
 * StringDecoder.decode during companion initialization. The first access to a nested class
 * therefore runs all of its decodes at once. The integer levels are compile-time constants inlined
 * where they are used, while the JvmField strings are read as static fields.
 */
package unnamed

class ReportLabels {
    companion object {
        /**
         * Decoded when ReportLabels itself initializes, independently of the nested classes.
         */
        @JvmField
        val groupKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * These levels are const, so changing a value means recompiling every caller that inlined it.
     */
    class LevelCodes {
        companion object {
            const val levelOne = 1
            const val levelTwo = 2
        }
    }

    class EventLabels {
        companion object {
            /**
             * Each label is decoded separately. If any one decode throws, initialization of the
             * whole EventLabels class fails.
             */
            @JvmField
            val label01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            /**
             * The labels have no ordering or numeric meaning in this code beyond their names.
             */
            @JvmField
            val label09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val label30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            /**
             * This is the last of the thirty-one labels. Adding another means one more field
             * decoded in the same class initialization.
             */
            @JvmField
            val label31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
