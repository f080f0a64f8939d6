/*
 * Immutable data class pairing an id and name with a url.
 */
package com.example.pklibrary.bean

data class LawsAndRegulationsBean(val id: String, val name: String, val url: String)
