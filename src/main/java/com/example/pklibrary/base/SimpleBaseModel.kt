package com.example.pklibrary.base

/**
 * Model基类的简单实现.
 */
class SimpleBaseModel : BaseModel()
