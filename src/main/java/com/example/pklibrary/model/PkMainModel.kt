/*
 * Declares a model with no members of its own; it only inherits BaseModel.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel

class PkMainModel : BaseModel()
