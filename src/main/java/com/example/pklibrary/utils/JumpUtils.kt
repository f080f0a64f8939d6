/*
 * Holds one global, nullable JumpListener that other code sets and calls. It stays null until
 * something assigns it.
 */
package com.example.pklibrary.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

object JumpUtils {

    var listener: JumpListener? = null

    interface JumpListener {
        fun jump2Main(activity: FragmentActivity, bundle: Bundle?)
    }
}
