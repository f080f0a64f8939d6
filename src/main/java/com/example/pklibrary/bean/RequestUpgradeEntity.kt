/*
 * Holds name, system and versionSort; both strings default to null and versionSort to 0.
 */
package com.example.pklibrary.bean

class RequestUpgradeEntity(var name: String? = null,var system: String? = null,var versionSort:Int =0)
