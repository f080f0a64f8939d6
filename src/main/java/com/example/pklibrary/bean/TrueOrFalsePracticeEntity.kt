/*
 * Nested mutable holders for a practice set: a list of questions, each holding its own list of
 * options, shaped like the sample JSON in the doc comments. Each question also carries isRight and
 * each option carries isUserAnswer. Neither field is in the sample, so both keep their defaults
 * until assigned.
 */
package com.example.pklibrary.bean

class TrueOrFalsePracticeEntity {
    /**
     * qtList : [{"opList":[{"xh":"B","id":"1","isAnswer":"0","content":"错误"},{"xh":"A","id":"2","isAnswer":"1","content":"正确"}],"wzjx":"","answer":"A","id":"0b4f2c8af6544675a91c6f6ceaca6c88","questionType":"01","content":"根据《中华人民共和国公路法》规定，公路分为国道、省道、县道和乡道四大类。"}]
     */
    var qtList: MutableList<QtListBean>? = null

    class QtListBean {
        /**
         * opList : [{"xh":"B","id":"1","isAnswer":"0","content":"错误"},{"xh":"A","id":"2","isAnswer":"1","content":"正确"}]
         * wzjx :
         * answer : A
         * id : 0b4f2c8af6544675a91c6f6ceaca6c88
         * questionType : 01
         * content : 根据《中华人民共和国公路法》规定，公路分为国道、省道、县道和乡道四大类。
         */
        var wzjx: String? = null
        /**
         * In the sample, answer holds the xh letter of the correct option ("A"), and that option's
         * isAnswer is "1" while the other option's is "0".
         */
        var answer: String? = null
        var id: String? = null
        var questionType: String? = null
        var content: String? = null
        var opList: MutableList<OpListBean>? = null
        /**
         * Has three states: null by default, then true or false once assigned.
         */
        var isRight: Boolean? = null

        class OpListBean {
            /**
             * xh : B
             * id : 1
             * isAnswer : 0
             * content : 错误
             */
            var xh: String? = null
            var id: String? = null
            var isAnswer: String? = null
            var content: String? = null
            /**
             * Starts false for every option.
             */
            var isUserAnswer = false
        }
    }
}
