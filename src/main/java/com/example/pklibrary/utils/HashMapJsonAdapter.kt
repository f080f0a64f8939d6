package com.example.pklibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Moshi's built-in map adapter serves only the Map type; this one lets JsonUtil's moshi read and
 * write a HashMap too, as the same JSON object, through that built-in adapter.
 */
class HashMapJsonAdapter<K, V>(private val mapAdapter: JsonAdapter<Map<K, V>>) : JsonAdapter<HashMap<K, V>>() {

    override fun fromJson(reader: JsonReader): HashMap<K, V>? = mapAdapter.fromJson(reader)?.let { HashMap(it) }

    override fun toJson(writer: JsonWriter, value: HashMap<K, V>?) = mapAdapter.toJson(writer, value)

    companion object {
        val FACTORY: Factory = Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != HashMap::class.java) return@Factory null
            // HashMap<K, V> is read as Map<K, V>; a raw HashMap as a plain Map.
            val mapType = if (type is ParameterizedType)
                Types.newParameterizedType(Map::class.java, *type.actualTypeArguments) else Map::class.java
            HashMapJsonAdapter<Any?, Any?>(moshi.adapter(mapType))
        }
    }
}
