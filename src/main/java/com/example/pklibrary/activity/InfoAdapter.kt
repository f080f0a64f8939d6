package com.example.pklibrary.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.bean.InfoBean

/**
 * The study grid of StudyActivity: one cell per entry (choice, memory, video, handout, recite, ...)
 * showing its name; StudyActivity opens the entry by its code on a tap.
 */
class InfoAdapter(list: List<InfoBean>?) :
    BaseQuickAdapter<InfoBean, BaseViewHolder>(R.layout.item_study_info, list) {
    override fun convert(helper: BaseViewHolder, item: InfoBean) {
        helper.setText(R.id.tv_name, item.name)
    }
}
