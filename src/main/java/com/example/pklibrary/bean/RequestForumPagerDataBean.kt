package com.example.pklibrary.bean

/**
 * pageNum and pageNo are separate fields that both default to 0; pageSize defaults to 20.
 * source and tag are set only by the AI question query (AiAnsweringFragmentModel); null ones are
 * left out of the JSON.
 */
class RequestForumPagerDataBean(var type: String? = "", var keyword: String? = "", var pageNum: Int = 0, var pageNo: Int
= 0, var pageSize:Int= 20, var source: Int? = null, var tag: String? = null)
