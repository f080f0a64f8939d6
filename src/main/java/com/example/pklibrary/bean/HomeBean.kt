/*
 * Holds the home screen's data in a data class whose fields all have defaults, so it can be built
 * with no arguments. The nested Carousel and CurrentLearn classes hold list items and the
 * learner's current progress. Their custom getters fall back to other fields or to the app's
 * free-mode flag, so a stored value is returned only when it applies.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication
import java.io.Serializable

/**
 * Only zgExamDate and coupon may be null. Every other field defaults to an empty string or list,
 * zero, a fixed title, or an empty CurrentLearn.
 */
data class HomeBean(

    //顶部轮播图
    var carouselList: List<Carousel> = emptyList(),

    //距离法考天数
    var examDay: Int = 0,
    var examDate: String = "",

    //距离注考天数
    var zgExamDay: Int= 0,
    var zgExamDate: String? = "",

    //免费公开课
    var freeLiveList: List<Carousel> = emptyList(),

    //首页自定义标题
    var topTitle: String = "法考AI学习班",
    var middleTitle: String = "法考秘籍学习班",

    var openCourse: String = "",

    val trialLaw: String = "",

    val trialLawZg: String = "",


    /**有效期*/
    var validDate: String = "",

    /**消息数目*/
    val unreadCount: Int = 0,


    /*----------------------------------------------------------------------------------------------
      *  -------------------------------  课程学习情况  start
        ----------------------------------------------------------------------------------------------*/

    //已完成的课节
    var finishCount: Int = 0,

    //当前学到某个知识点
    var currentLearn: CurrentLearn = CurrentLearn(),

    var studyDay: String = "",

    //知识点总数
    var allCount: String = "",

    //当前知识点模板图
    var currentTemplate: String = "",

    //当前知识点模板id
    var currentTemplateId: String = "",

    /* ----------------------------------------------------------------------------------------------
      *  -------------------------------  课程学习情况  end
        ----------------------------------------------------------------------------------------------*/
    /**优惠券 前端判断条件isEmpty*/
    var coupon: String? = null
)  {


    /**
     * Serves as the item type for both carouselList and freeLiveList. Unlike CurrentLearn, it does
     * not implement Serializable.
     */
    class Carousel(
        var appType: String = "",
        var code: String = "",
        var detailsLink: String = "",
        var id: String = "",
        var images: String = "",
        var title: String = "",
        var sort: String = "",
        var type: String = "",
        var useable: String = "",
        var roleId: String = "",
        var roleType: String = ""

    ) {
        var name: String = ""
            get() {
                // An empty stored name falls back to title, so assigning an empty string shows the
                // title again.
                return if (field.isEmpty()) {
                    title
                } else {
                    field
                }
            }

        var imgUrl: String = ""
            get() {
                return if (field.isEmpty()) {
                    // Only the part before the first "|" is kept: images "a.jpg|b.jpg" yields
                    // "a.jpg", while images with no "|" is returned whole.
                    if (images.indexOf("|") != -1) {
                        images.substring(0, images.indexOf("|"))
                    } else {
                        images
                    }
                } else {
                    field
                }
            }
    }


    /**
     * Serializable, and every constructor field is a String, so the whole object can be serialized
     * as it stands.
     */
    class CurrentLearn(
        var lawId: String = "",
        var lawName: String = "",
        var levelId: String = "",
        var levelName: String = "",
        var zhishiId: String = "",
        var zhshiId: String = "",
        var sort: String = "",
        var nextZhishiId: String = "",
        var nextZhishiFree: String = "",
        var zhishiName: String = "",
        var isfinish: String = "",
        var passed: String = "",
        var listType: String = "",//列表显示类型
        var chapterId: String = "",
        var chapterName: String = "",
        var tipsState: String = ""
    ) : Serializable {

        //判断是否可点击下一节
        var nextZhishiClick: String = ""
            get() {
                // While PkApplication.isFreeMode() is true, this getter returns "1" whatever was
                // assigned. The stored value is kept and returned again once that check is false.
                return if (PkApplication.isFreeMode()) {
                    "1"
                } else {
                    field
                }
            }
    }
}
