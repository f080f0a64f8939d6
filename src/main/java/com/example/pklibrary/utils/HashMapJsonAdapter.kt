package com.example.pklibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Serializes a HashMap as a JSON object. Keys go through the key adapter as JSON names, e.g.
 * {1=a} with Int keys gives {"1":"a"}; a repeated name in the input is refused.
 */
class HashMapJsonAdapter<K, V> constructor(moshi: Moshi, keyType: Type, valueType: Type) :
    JsonAdapter<HashMap<K, V>>() {
    private val keyAdapter: JsonAdapter<K> = moshi.adapter(keyType)
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)

    override fun fromJson(reader: JsonReader): HashMap<K, V> {
        val result = HashMap<K, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            reader.promoteNameToValue()
            val name = keyAdapter.fromJson(reader)
            val value = valueAdapter.fromJson(reader)
            @Suppress("UNCHECKED_CAST")
            val replaced = result.put(name as K, value as V)
            if (replaced != null) {
                throw JsonDataException(
                    "Map key '" + name + "' has multiple values at path " + reader.path +
                            ": " + replaced + " and " + value
                )
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: HashMap<K, V>?) {
        writer.beginObject()
        for ((k, v) in value!!) {
            if (k == null) {
                throw JsonDataException("Map key is null at " + writer.path)
            }
            writer.promoteValueToName()
            keyAdapter.toJson(writer, k)
            valueAdapter.toJson(writer, v)
        }
        writer.endObject()
    }

    override fun toString(): String {
        return "JsonAdapter($keyAdapter=$valueAdapter)"
    }

    companion object {
        val FACTORY: Factory = Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty()) {
                return@Factory null
            }
            // Matches only the exact HashMap class, so other Map types are left to other
            // factories.
            if (Types.getRawType(type) != HashMap::class.java) {
                return@Factory null
            }
            // A HashMap<K, V> type gives its key and value types; a raw HashMap (such as
            // JsonUtil.toJson(hashMapOf(...)) sees) reads String names and plain values.
            val keyType: Type
            val valueType: Type
            if (type is ParameterizedType && type.actualTypeArguments.size == 2) {
                keyType = upperBound(type.actualTypeArguments[0])
                valueType = upperBound(type.actualTypeArguments[1])
            } else {
                keyType = String::class.java
                valueType = Any::class.java
            }
            // nullSafe maps JSON null to a null map, so toJson never gets null from this factory.
            HashMapJsonAdapter<Any, Any>(moshi, keyType, valueType).nullSafe()
        }

        /** `? extends X` (as Kotlin writes HashMap<String, Foo>) stands for X. */
        private fun upperBound(type: Type): Type {
            return if (type is WildcardType && type.lowerBounds.isEmpty()) type.upperBounds[0] else type
        }
    }
}
