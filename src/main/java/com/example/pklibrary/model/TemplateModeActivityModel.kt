/*
 * Declares a model that adds no members beyond BaseModel.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel

class TemplateModeActivityModel : BaseModel()
