/*
 * Groups lawId and zhshiId with a nullable list of QtListBean items to submit.
 */
package com.example.pklibrary.bean

data class SubmitQuestionBean(
    val lawId: String,
    val zhshiId: String,
    val qtList: List<QtListBean>?
)
