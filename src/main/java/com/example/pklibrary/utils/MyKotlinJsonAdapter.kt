/*
 * Shares the Kotlin Metadata annotation class and a distinct sentinel object.
 */
package com.example.pklibrary.utils

@JvmField
internal val KOTLIN_METADATA: Class<Metadata> = Metadata::class.java

@JvmField
internal val ABSENT_VALUE = Any()
