/*
 * Item click listener that gets the view, position and typed data; the view and position may be
 * null.
 */
package com.example.pklibrary.interfac

import android.view.View

interface OnItemClickListener<T> {
  fun itemCLick(view: View?, position: Int?,data:T)
}
