/*
 * Declares a model with nothing beyond what BaseModel provides.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel

class SearchActivityModel: BaseModel() {


}
