/*
 * Immutable data class of a nullable code and nullable content; both must be passed, since neither
 * has a default.
 */
package com.example.pklibrary.bean

data class SentenceBean(
        val code: String?,
        val content: String?
)
