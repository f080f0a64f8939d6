package com.example.pklibrary.bean

import com.luck.picture.lib.entity.LocalMedia

// 文章提交实体类
class ArticleSubmitBean(
    var type: String = "", // 帖子分类
    var title: String = "", // 帖子标题
    var content: String = "", // 帖子内容
    var image: String? = "", // 图片路径
    var selectImages: List<LocalMedia> = emptyList()
)
