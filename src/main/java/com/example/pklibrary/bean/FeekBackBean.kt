/*
 * Feedback form values: code defaults to "other", and selectImages stays null until media is
 * picked.
 */
package com.example.pklibrary.bean

import com.luck.picture.lib.entity.LocalMedia

class FeekBackBean (
    var content : String? = "",
    var code : String? = "other",
    var zhishiId: String? = "",
    var questionId : String? = "",
    var source: String? = "",
    var image: String? = "",
    var selectImages: List<LocalMedia>? = null
)
