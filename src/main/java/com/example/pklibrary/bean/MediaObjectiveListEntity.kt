/*
 * Mutable holder for one media entry; every field starts null except lastPosition and totalSize,
 * which start at 0, so readers must null-check the rest.
 */
package com.example.pklibrary.bean

class MediaObjectiveListEntity {
    var classId:String? = null
    var classImage:String? = null
    var courseType:String? = null
    var id:String? =null
    var lastPosition:Long =0   //进度


    var lawId:String? =null
    var lawName:kotlin.String? = null
    var mediaId:String? =null
    var mediaName:kotlin.String? = null
    var phaseId:String? =null
    var phaseName:kotlin.String? = null
    var showImage:String? =null
    var teacherId:String? =null
    var totalSize:Long =0
    /**
     * The element type is nested inside MediaSearchClassEntity, so this list uses that class's
     * video shape.
     */
    var videoList: List<MediaSearchClassEntity.VideoListBean>? = null
    var videoNum: String? =null
    var year: String? =null
    var zhangName: String? = null
}
