/*
 * Mutable pair of nullable strings; both stay null until they are assigned.
 */
package com.example.pklibrary.bean

class MineRequestInfoEntity {
    var loadImage: String? = null
    var ncName: String? = null
}
