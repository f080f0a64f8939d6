/*
 * Holds the colours, line widths, dash patterns, drawable resource ids and margins used for text,
 * image, screenshot, form and page-rectangle decorations in edit mode, each with a built-in
 * default. The nested Builder writes straight into one config instance, either a fresh one or the
 * one passed in. build() hands back that same instance rather than a copy, so setters called after
 * build(), or on a Builder wrapping an existing config, change a config that may already be in
 * use. Arrays and the Paint are stored and returned by reference, so changing them later alters
 * the config too.
 */
package com.bririzo.core.edit;

import android.graphics.Color;
import android.graphics.Paint;

import com.bririzo.core.utils.ColorUtils;

public class CPDFEditConfig {

    //==============================common settings====================================
    //默认的虚线边框颜色
    private int defaultBoardColor = Color.GRAY;
    //默认的虚线边框线宽
    private float defaultBoardWidth = 2;

    /**
     * Selection colour is translucent black: alpha 51 of 255 (about 20%), which is 0x33000000.
     */
    private int selectTextColor = Color.argb(51, 0, 0, 0);


    //==============================text settings====================================
    //文本编辑边框
    private float[] defaultBorderDashArr = {10,10};
    //选中编辑边框
    private float[] focusBorderDashArr = {10,10};
    //图片裁剪边框
    private int cropImageBorderColor = Color.argb(0xFF, 44, 105, 222);
    /**
     * Unlike the equal {10,10} text border patterns, the crop pattern has two unequal entries, 30
     * then 20, and its width 5 is larger than the focus border's 2.
     */
    private float[] cropImageBorderDashArr = {30,20};
    private float cropImageBorderWidth = 5;
    //选中编辑框颜色
    private int focusBorderColor = Color.argb(0xFF, 44, 105, 222);
    //选中编辑框线宽
    private float focusBorderWidth = 2;
    //文本编辑框touch点颜色
    private int touchNodeColor = Color.argb(0xFF, 44, 105, 222);
    //光标颜色
    private int cursorColor = ColorUtils.parseColor(0xFF, 44, 105, 222);
    //光标宽度
    private float cursorWidth = 4;
    //正文编辑选中拖拉图标
    private int selectLeftDrawableRes;
    /**
     * The left and right handle drawables, like the rotate and select drawables and
     * touchNodeRadius, have no initializer, so they hold 0 until a Builder setter assigns them.
     */
    private int selectRightDrawableRes;
    //正文编辑旋转图标
    private int rotateAnnotationDrawableRes;
    //正文编辑选中图标
    private int selectDrawableRes;
    //正文编辑touch点半径
    private float touchNodeRadius;

    /**
     * Defaults to 100; no unit is applied here, and getWhenKeyboardShownMarginBottom returns the
     * value exactly as stored.
     */
    private int whenKeyboardShownMarginBottom = 100;
    //==============================image settings==================================
    //图片替换默认颜色
    private int replaceColor = 0x400000FF;

    /**
     * Alpha 0xCC is 204 of 255, so the default screenshot rectangle colour is about 80% opaque
     * pale blue.
     */
    private int screenshotRectColor = Color.argb(0xCC, 0xE5, 0xE5, 0xFF);
    private float[] screenshotBorderDashArr = {20, 20};
    private int screenshotBorderColor = Color.BLUE;
    /**
     * Color.TRANSPARENT is 0, a fully transparent value.
     */
    private int screenshotOutsideColor = Color.TRANSPARENT;
    //==============================form settings==================================
    private Paint formPreviewPaint;



    /**
     * Stored as an int, unlike the float widths above, so page-rectangle borders take whole
     * numbers only.
     */
    private int displayPageRectBorderWidth = 5;
    /**
     * Color.parseColor with six hex digits yields alpha 0xFF, which is 255, the same number as
     * displayPageRectBorderAlpha.
     */
    private int displayPageRectBorderColor = Color.parseColor("#1460F3");
    /**
     * The leading 4D is alpha 77 of 255 (about 30%), the same number as displayPageRectFillAlpha;
     * the colour and the separate alpha are independent fields, and each setter changes only its
     * own.
     */
    private int displayPageRectFillColor = Color.parseColor("#4D1460F3");
    private int displayPageRectBorderAlpha = 255;
    private int displayPageRectFillAlpha = 77;

    /**
     * Each setter assigns one field of editConfig and returns this for chaining; none of them
     * validates or copies its argument.
     */
    public static class Builder {
        /**
         * Final, so a Builder works on exactly one config for its whole life.
         */
        private final CPDFEditConfig editConfig;

        public Builder () {
            editConfig = new CPDFEditConfig();
        }

        /**
         * Wraps the given config rather than copying it, so every setter edits that instance
         * directly.
         */
        public Builder (CPDFEditConfig config) {
            this.editConfig = config;
        }

        public Builder setSelectTextColor(int selectTextColor) {
            editConfig.selectTextColor = selectTextColor;
            return this;
        }

        /**
         * Writes defaultBoardColor despite the parameter spelling; getDefaultBoardColor reads it
         * back.
         */
        public Builder setDefalutBoardColor(int defalutBoardColor) {
            editConfig.defaultBoardColor = defalutBoardColor;
            return this;
        }

        public Builder setDefalutBoardWidth(float defalutBoardWidth) {
            editConfig.defaultBoardWidth = defalutBoardWidth;
            return this;
        }

        /**
         * Keeps the caller's array itself; modifying that array afterwards changes the pattern
         * this config reports.
         */
        public Builder setDefaultBorderDashArr(float[] defaultBorderDashArr){
            editConfig.defaultBorderDashArr = defaultBorderDashArr;
            return this;
        }

        public Builder setFocusBorderDashArr(float[] focusBorderDashArr){
            editConfig.focusBorderDashArr = focusBorderDashArr;
            return this;
        }

        public Builder setCropImageBorderDashArr(float[] cropImageBorderDashArr) {
            editConfig.cropImageBorderDashArr = cropImageBorderDashArr;
            return this;
        }

        public Builder setCropImageBorderColor(int color) {
            editConfig.cropImageBorderColor = color;
            return this;
        }

        public Builder setCropImageBorderWidth(float width) {
            editConfig.cropImageBorderWidth = width;
            return this;
        }

        /**
         * Takes an int while the field is a float, so 2 becomes 2.0f and fractional widths cannot
         * be set through this setter.
         */
        public Builder setFocusBorderWidth(int focusBorderWidth){
            editConfig.focusBorderWidth = focusBorderWidth;
            return this;
        }

        public Builder setFocusBorderColor(int focusBorderColor){
            editConfig.focusBorderColor = focusBorderColor;
            return this;
        }

        public Builder setCursorColor(int color) {
            editConfig.cursorColor = color;
            return this;
        }

        public Builder setCursorWidth(float cursorWidth) {
            editConfig.cursorWidth = cursorWidth;
            return this;
        }

        public Builder setSelectLeftDrawableRes(int res){
            editConfig.selectLeftDrawableRes = res;
            return this;
        }

        public Builder setSelectRightDrawableRes(int res){
            editConfig.selectRightDrawableRes = res;
            return this;
        }

        public Builder setRotateAnnotationDrawableRes(int res){
            editConfig.rotateAnnotationDrawableRes = res;
            return this;
        }

        public Builder setSelectDrawableRes(int res){
            editConfig.selectDrawableRes = res;
            return this;
        }

        /**
         * Until this is called the radius stays at its default of 0.
         */
        public Builder setTouchNodeRadius(float radius){
            editConfig.touchNodeRadius = radius;
            return this;
        }

        public Builder setTouchNodeColor(int color) {
            editConfig.touchNodeColor = color;
            return this;
        }

        public Builder setWhenKeyboardShownMarginBottom(int marginBottom){
            editConfig.whenKeyboardShownMarginBottom = marginBottom;
            return this;
        }

        public Builder setReplaceColor(int replaceColor) {
            editConfig.replaceColor = replaceColor;
            return this;
        }

        public Builder setScreenshotRectColor(int screenshotRectColor) {
            editConfig.screenshotRectColor = screenshotRectColor;
            return this;
        }

        public Builder setScreenshotBorderColor(int screenshotBorderColor) {
            editConfig.screenshotBorderColor = screenshotBorderColor;
            return this;
        }

        public Builder setScreenshotOutsideColor(int screenshotOutsideColor) {
            editConfig.screenshotOutsideColor = screenshotOutsideColor;
            return this;
        }

        public Builder setScreenshotBorderDash(float[] screenshotBorderDashArr){
            editConfig.screenshotBorderDashArr = screenshotBorderDashArr;
            return this;
        }

        /**
         * Stored by reference; getFormPreviewPaint returns this same Paint object.
         */
        public Builder setFormPreviewPaint(Paint paint){
            editConfig.formPreviewPaint = paint;
            return this;
        }

        public Builder setDisplayPageRectBorderColor(int borderColor){
            editConfig.displayPageRectBorderColor = borderColor;
            return this;
        }

        public Builder setDisplayPageRectFillColor(int fillColor){
            editConfig.displayPageRectFillColor = fillColor;
            return this;
        }

        public Builder setDisplayPageRectBorderWidth(int width){
            editConfig.displayPageRectBorderWidth = width;
            return this;
        }

        /**
         * Alpha values are plain ints with no range check; the defaults use the 0 to 255 scale
         * (255 for the border, 77 for the fill).
         */
        public Builder setDisplayPageRectBorderAlpha(int alpha){
            editConfig.displayPageRectBorderAlpha = alpha;
            return this;
        }

        public Builder setDisplayPageRectFillAlpha(int alpha){
            editConfig.displayPageRectFillAlpha = alpha;
            return this;
        }

        /**
         * Returns the builder's own config, not a copy, so calling build() twice yields the same
         * object.
         */
        public CPDFEditConfig build() {
            return editConfig;
        }
    }

    /**
     * Null until setFormPreviewPaint is called, since no default Paint is created, so callers must
     * handle null.
     */
    public Paint getFormPreviewPaint() {
        return formPreviewPaint;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public int getScreenshotBorderColor() {
        return screenshotBorderColor;
    }

    public int getScreenshotOutsideColor() {
        return screenshotOutsideColor;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public float[] getScreenshotBorderDashArr() {
        return screenshotBorderDashArr;
    }

    public int getDefaultBoardColor() {
        return defaultBoardColor;
    }

    public float getDefaultBoardWidth() {
        return defaultBoardWidth;
    }

    public float[] getDefaultBorderDashArr(){
        return this.defaultBorderDashArr;
    }

    /**
     * The only setter on the config itself, so the focus dash pattern can be replaced after
     * build() without a Builder.
     */
    public void setFocusBorderDashArr(float[] focusBorderDashArr){
        this.focusBorderDashArr = focusBorderDashArr;
    }

    public float[] getFocusBorderDashArr(){
        return this.focusBorderDashArr;
    }

    /**
     * Returns cropImageBorderDashArr, the array set by Builder.setCropImageBorderDashArr, under a
     * different getter name.
     */
    public float[] getImageCropBorderDashArr() {
        return this.cropImageBorderDashArr;
    }

    public int getCropImageBorderColor() {
        return cropImageBorderColor;
    }

    public float getCropImageBorderWidth() {
        return cropImageBorderWidth;
    }

    public float getFocusBorderWidth(){
        return this.focusBorderWidth;
    }

    public int getFocusBorderColor(){
        return this.focusBorderColor;
    }

    public int getCursorColor() {
        return cursorColor;
    }

    public float getCursorWidth() {
        return cursorWidth;
    }

    public int getSelectLeftDrawableRes(){
        return this.selectLeftDrawableRes;
    }

    public int getSelectRightDrawableRes(){
        return this.selectRightDrawableRes;
    }

    public int getRotateAnnotationDrawableRes(){
        return this.rotateAnnotationDrawableRes;
    }

    public int getSelectDrawableRes(){
        return this.selectDrawableRes;
    }

    public float getTouchNodeRadius(){
        return this.touchNodeRadius;
    }

    public int getTouchNodeColor() {
        return touchNodeColor;
    }

    public int getWhenKeyboardShownMarginBottom(){
        return this.whenKeyboardShownMarginBottom;
    }

    public int getReplaceColor() {
        return replaceColor;
    }

    public int getScreenshotRectColor() {
        return screenshotRectColor;
    }

    public int getDisplayPageRectBorderColor() {
        return displayPageRectBorderColor;
    }

    public int getDisplayPageRectFillColor() {
        return displayPageRectFillColor;
    }

    public int getDisplayPageRectBorderWidth() {
        return displayPageRectBorderWidth;
    }

    public int getDisplayPageRectBorderAlpha() {
        return displayPageRectBorderAlpha;
    }

    public int getDisplayPageRectFillAlpha() {
        return displayPageRectFillAlpha;
    }
}
