package com.example.pklibrary.bean

import java.io.Serializable

/**
 * 首页公共信息 (api/doufa/aiclass/homepage/anon/carousel): titles, exam countdowns and the carousel.
 * Handed to HomeFragment/HomeSubjectiveFragment as a Serializable argument.
 */
class HomeCommonInfo : Serializable {
    var topTitle: String = ""
    var middleTitle: String = ""
    /** 距离法考天数 */
    var examDay: Int = 0
    var examDate: String = ""
    /** 距离主观题考试天数 */
    var zgExamDay: Int = 0
    /** "1" shows the classroom entry */
    var openCourse: String = ""
    var carouselList: List<CarouselListDTO> = ArrayList()

    class CarouselListDTO : Serializable {
        var imgUrl: String = ""
        /** NBTZ 内部跳转, WBTZ 外部链接, XCXTZ 小程序 */
        var type: String = ""
        var detailsLink: String = ""
        var roleId: String = ""
        /** "1" 会员商品, "2" 大会员商品 */
        var roleType: String = ""
    }
}
