/*
 * Exposes the androidx FileProvider as a singleton object, with no added behavior.
 */
package com.example.pklibrary.utils

import androidx.core.content.FileProvider

object MyAppFileProvider : FileProvider()
