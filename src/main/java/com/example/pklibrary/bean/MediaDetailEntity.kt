/*
 * Plain mutable holders for one media detail record: the outer entity carries ad, class, teacher
 * and course strings plus a list of VideoListBean entries, and each entry pairs remote media
 * fields with locally kept playback positions. Every reference field starts as null, so readers
 * must null-check it; the Int fields start at zero.
 */
package com.example.pklibrary.bean

class MediaDetailEntity {
    var adImage: String? = null
    var adLink: String? = null
    var classImage: String? = null
    var teacherName: String? = null
    var videoList: List<VideoListBean>? = null
    var bookId: String? = null
    private var tabList: List<TabListBean>? = null
    private var pmdName: String? = null

    //专业参数
    var lawName: String? = null
    var phaseName: String? = null
    var videoNum: String? = null
    var g1: String? = null
    var g2: String? = null
    var gt1: Int = 0
    var gt2: Int = 0
    var vt1: Int = 0
    var year: String? = null
    var lawId: String? = null
    var phaseId: String? = null
    var adType: String? = null
    var showImage: String? = null
    var classId: String? = null
    var teacherId: String? = null
    var testPower: String? = null
    var courseType: String? = null
    var booksLink: String? = null
    var appletId: String? = null
    var appletLink: String? = null

    class VideoListBean {
        var id: String? = null
        var name: String? = null
        var video: String? = null
        var audio: String? = null
        var classId: String? = null
        /**
         * Nullable but initialised to 0, so it is null only when explicitly set to null.
         */
        var videoTime: Long? = 0
        var dlVideo: String? = null
        var sjVideo: String? = null
        var isSelect: Boolean = false
        var zhangName: String? = null //章节名称
        var downloadStatus: String? = null//后台解锁状态 1可下载 0不可下载
        //本地属性
        var videoPosition: Long = 0//当前视频播放位置：毫秒
        var audioPosition: Long = 0//当前音频播放位置：毫秒
        var mediaDuration: Long = 0//视频或音频的总时长：毫秒

    }

    class TabListBean {
        var type: String? = null
        var name: String? = null
    }
}
