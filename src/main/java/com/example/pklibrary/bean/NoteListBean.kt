package com.example.pklibrary.bean

import com.example.pklibrary.base.BasePageEntity

/**
 * One page of notes (api/doufa/aiNotebook/list/v2) for PageListPlugin.
 */
class NoteListBean : BasePageEntity<NoteListBean.NoteListDTO>() {

    class NoteListDTO {
        var id: String? = null
        var lawId: String? = null
        var zhshiId: String? = null
        var zhshiName: String? = null
        var levelName: String? = null
        /** 重要度 */
        var weight: String? = null
        var content: String? = null
        /** epoch milliseconds as a numeric string */
        var updateDate: String = "0"
    }
}
