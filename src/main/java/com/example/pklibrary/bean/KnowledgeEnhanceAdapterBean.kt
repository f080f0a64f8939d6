/*
 * Groups a named, weighted must-master list with a flag and expand state.
 */
package com.example.pklibrary.bean

class KnowledgeEnhanceAdapterBean (
    var name: String = "",
    var weight: String? = "",
    var data: List<KnowledgeEnhanceBean.MustMasterListDTO>,
    var showChild: Boolean = false,
    var flag: Int,
) {
}
