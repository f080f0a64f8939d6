package com.example.pklibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Moshi adapters for Kotlin classes, read by kotlin-reflect: constructor parameters with defaults
 * may be absent from the JSON, and non-null properties refuse null. The work is done by
 * moshi-kotlin's KotlinJsonAdapterFactory; classes without Kotlin metadata (Java beans, platform
 * types) are passed over to Moshi's other adapters.
 */
class MyKotlinJsonAdapterFactory : JsonAdapter.Factory {
    private val delegate = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isAnnotationPresent(KOTLIN_METADATA)) return null
        return delegate.create(type, annotations, moshi)
    }
}
