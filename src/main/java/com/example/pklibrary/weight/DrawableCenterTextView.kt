package com.example.pklibrary.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DrawableCenterTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Pads both sides by half the width left over after the text and left drawable. Example: width 300,
     * text 100, drawable 24, drawable padding 8 gives 84.
     */
    override fun onDraw(canvas: Canvas?) {
        //计算widthLimit
        var widthLimit :Float = width.toFloat()
        //计算textWidth
        var textWidth = 0.0F

        var layout = this.layout
        if(layout != null){

            var lineCount = layout.lineCount
            for(lineIndex in 0 until lineCount){
                // The widest line's right edge is taken as the text width.
                textWidth = Math.max(textWidth,layout.getLineRight(lineIndex))
            }

        }

        //计算drawable宽度

        var drawableWidth = compoundDrawables[0]?.intrinsicWidth ?: 0

        // The gap only counts when there is both text and a left drawable.
        var drawablePadding = if(textWidth > 0 && compoundDrawables[0] != null) compoundDrawablePadding else 0

        var left = ((widthLimit - (textWidth + drawableWidth + drawablePadding)) / 2).toInt()

        // Padding is not reset when nothing is left over or it already matches.
        if(left > 0 && (left != paddingLeft || left != paddingRight)){
            setPadding(left,0,left,0)
        }

        super.onDraw(canvas)
    }
}
