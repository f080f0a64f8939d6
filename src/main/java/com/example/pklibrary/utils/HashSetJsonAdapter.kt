/*
 * Reads a JSON array into a HashSet and writes a HashSet out as a JSON array, passing each element
 * through an element adapter taken from the same Moshi. FACTORY only claims unannotated types
 * whose raw type is HashSet. The adapter it builds is wrapped in nullSafe, so JSON null and null
 * sets never reach fromJson or toJson.
 */
package com.example.pklibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Properties

class HashSetJsonAdapter<V> constructor(moshi: Moshi, valueType: Type) :
    JsonAdapter<HashSet<V>>() {
    private val valueAdapter: JsonAdapter<V> = moshi.adapter(valueType)

    override fun fromJson(reader: JsonReader): HashSet<V> {
        // Equal elements in the array collapse to one entry, and the array's order is not kept.
        val result = HashSet<V>()
        reader.beginArray()
        while (reader.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            result.add(valueAdapter.fromJson(reader) as V)
        }
        reader.endArray()
        return result
    }

    override fun toJson(writer: JsonWriter, value: HashSet<V>?) {
        writer.beginArray()
        // The non-null assertion holds for adapters from FACTORY, because nullSafe writes JSON
        // null itself before delegating here.
        for (v in value!!) {
            valueAdapter.toJson(writer, v)
        }
        writer.endArray()
    }

    override fun toString(): String {
        return "JsonAdapter($valueAdapter)"
    }

    companion object {
        val FACTORY: Factory = Factory { type, annotations, moshi ->
            val rawType = Types.getRawType(type)
            if (annotations.isNotEmpty()) {
                return@Factory null
            }
            if (rawType != HashSet::class.java) {
                return@Factory null
            }
            // Element type is not taken from the type arguments; elements are read as plain values
            val valueType: Type =
                if (type === Properties::class.java) String::class.java else Any::class.java
            HashSetJsonAdapter<Any>(moshi, valueType).nullSafe()
        }
    }
}
