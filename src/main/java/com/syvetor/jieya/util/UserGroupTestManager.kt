/*
 * Checks whether this device's bucket appears in a delimited list of test groups. One lazily
 * created instance is reached through the companion.
 */
package com.syvetor.jieya.util

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.CodeUtils

class UserGroupTestManager private constructor() {

    companion object {
        private val instanceLazy: Lazy<UserGroupTestManager> =
            lazy {
                UserGroupTestManager()
            }

        val instance: UserGroupTestManager
            get() = manager

        private val manager: UserGroupTestManager
            get() = instanceLazy.value
    }

    fun isInTestGroup(testGroupString: String?): Boolean {
        if (testGroupString == null) return false
        if (TextUtils.isEmpty(testGroupString)) return false
        // The bucket is compared as text, so an entry must match its toString form exactly. For
        // example, bucket 7 matches "7" but not "07".
        val userBucket = CodeUtils.deviceBucket().toString()
        return try {
            val testGroups = testGroupString
                .split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            listOf(*testGroups).contains(userBucket)
        } catch (e: Exception) {
            false
        }
    }

}
