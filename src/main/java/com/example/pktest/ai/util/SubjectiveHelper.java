/*
 * Turns marked-up answer text into styled TextView content, and offers small helpers for media
 * files and record keys. Text in {…} or 『…』 is recoloured, and its delimiters are painted
 * transparent. Text in 「…」 gets a rounded background, and its delimiters are swapped for spaces.
 * setZxUserAnswerAITop works in two passes: it first shows the text without its 「…」 notes, then,
 * once the TextView has laid out, getFinalStr uses the line breaks to place each note on a padded
 * row above its 『 mark, and the result is styled again. getAudioDuration and getFirstImgByVideo
 * read media through MediaMetadataRetriever and release it in a finally block.
 */
package com.example.pktest.ai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.pklibrary.R;
import com.example.pklibrary.fkBase.weight.RadiusBackgroundSpan;
import com.example.pklibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubjectiveHelper {
    //答题记录所用Code
    public static final String CORRECT_TYPE = "correct_type";

    public static final String CORRECT_TYPE_AI = "correct_type_ai";//专家名师批改
    public static final String CORRECT_TYPE_TK = "correct_type_tk";//听课批改
    public static final String CORRECT_TYPE_ZZ = "correct_type_zz";//助教批改

    public static final String DB_HISTORY_ZGT = "ZGT";//作答题
    public static final String DB_HISTORY_ZX_AI = "ZX_AI";//AI写作题

    /**
     * AI答疑样式
     *
     * @param textView
     * @param text
     */
    public static void setZxStandardAnswerAI(boolean needLine, TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        // Padding each 「 and 」 with a space puts one space inside each end of the later background
        // span, e.g. 「A」 becomes 「 A 」 and the span covers " A ".
        text=text.replace("「","「 ").replace("」"," 」");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The lazy .*? ends each match at the first closing brace, so "{a}x{b}" gives two matches,
        // not one; . does not cross line breaks, so a pair split over lines is not styled.
        String regExp = "\\{(.*?)\\}";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(spannableStringBuilder);
        while (m.find()) {
            String key = m.group();
            int index = m.start();
            int end = index + key.length();
            //下划线
            if (needLine) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //文本颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f04343")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Painting only the two braces transparent hides them but keeps their characters, so
            // no offset shifts for later matches.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        regExp = "「(.*?)」";
        p = Pattern.compile(regExp);
        m = p.matcher(spannableStringBuilder);
        while (m.find()) {
            String key = m.group();
            int index = m.start();
            int end = index + key.length();
            //文本颜色
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(
                    Color.parseColor("#eef5fe"),
                    Color.parseColor("#217ff3"),
                    DensityUtil.INSTANCE.dp2px(textView.getContext(), 4));
            // The span covers only the inside, index+1 to end-1, so the two delimiter slots
            // swapped for spaces below sit outside the rounded background.
            spannableStringBuilder.setSpan(backgroundSpan, index + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each replace swaps one char for one char, so the builder's length and the matcher's
            // later positions stay valid while the loop goes on.
            spannableStringBuilder.replace(index, index + 1, " ");
            spannableStringBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * 考生答案
     *
     * @param textView
     * @param text
     */
    public static void setZxUserAnswerAI(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        text=text.replace("「","「 ").replace("」"," 」");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Same flow as setZxStandardAnswerAI, but 『…』 is shown in green with no underline, and the
        // 「…」 pass uses orange colours.
        String regExp = "『(.*?)』";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(spannableStringBuilder);
        while (m.find()) {
            String key = m.group();
            int index = m.start();
            int end = index + key.length();
            //文本颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00ad05")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        regExp = "「(.*?)」";
        p = Pattern.compile(regExp);
        m = p.matcher(spannableStringBuilder);
        while (m.find()) {
            String key = m.group();
            int index = m.start();
            int end = index + key.length();
            //文本颜色
            RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(
                    Color.parseColor("#fff5eb"),
                    Color.parseColor("#ff7d00"),
                    DensityUtil.INSTANCE.dp2px(textView.getContext(), 4));
            spannableStringBuilder.setSpan(backgroundSpan, index + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.replace(index, index + 1, " ");
            spannableStringBuilder.replace(end - 1, end, " ");
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * 考生答案批注
     *
     * @param textView
     * @param text
     */
    public static void setZxUserAnswerAITop(final TextView textView, final String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        // Holds every 「…」 note, brackets included, in source order; getFinalStr uses them one per
        // 『 mark in reading order, so the number and order of notes and marks must line up.
        final ArrayList<String> scoreList = new ArrayList<>();
        String regExp = "「(.*?)」";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(text);
        while (m.find()) {
            String key = m.group();
            // Joining the first char, the middle and the last char gives back the whole match,
            // e.g. 「+2」 is stored as 「+2」.
            scoreList.add(key.substring(0, 1) + key.substring(1, key.length() - 1) + key.substring(key.length() - 1));
        }
        // The notes are removed before the first display so the layout read later reflects only
        // the answer text; text1 is also the string getFinalStr slices with that layout's offsets.
        final String text1 = text.replaceAll("「(.*?)」", "");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text1);
        regExp = "『(.*?)』";
        p = Pattern.compile(regExp);
        m = p.matcher(spannableStringBuilder);
        while (m.find()) {
            String key = m.group();
            int index = m.start();
            int end = index + key.length();
            //文本颜色
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This first setText is what stays on screen if getFinalStr returns an empty string or its
        // result holds no 「…」.
        textView.setText(spannableStringBuilder);
        // Posting defers the second pass until after the view is laid out, so getLayout and
        // getLineCount reflect text1; run earlier, getFinalStr would produce an empty string.
        textView.post(new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getFinalStr(textView, text1, scoreList));
                // [\s\S] lets a mark span the line breaks that getFinalStr inserted, which . would
                // not cross.
                String regExp = "『([\\s\\S]*?)』";
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(spannableStringBuilder);
                while (m.find()) {
                    String key = m.group();
                    int index = m.start();
                    int end = index + key.length();
                    //文本颜色
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#217ff3")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String regExp1 = "「(.*?)」";
                p = Pattern.compile(regExp1);
                m = p.matcher(spannableStringBuilder);
                while (m.find()) {
                    String key = m.group();
                    int index = m.start();
                    int end = index + key.length();
                    //文本颜色
                    RadiusBackgroundSpan backgroundSpan = new RadiusBackgroundSpan(
                            Color.parseColor("#fff5eb"),
                            Color.parseColor("#ff7d00"),
                            DensityUtil.INSTANCE.dp2px(textView.getContext(), 4));
                    spannableStringBuilder.setSpan(backgroundSpan, index + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.replace(index, index + 1, " ");
                    spannableStringBuilder.replace(end - 1, end, " ");
                    // setText runs inside the loop, so the view gets this builder only when at
                    // least one 「…」 is found.
                    textView.setText(spannableStringBuilder);
                }
            }
        });
    }

    /**
     * 在答案前面添加 相应行数的空格
     *
     * @param textView
     * @param text
     * @param list
     * @return
     */
    private static String getFinalStr(TextView textView, String text, ArrayList<String> list) {
        // Rebuilds text as pairs of rows, a row of notes over each laid-out line, so each 「…」 note
        // sits above its 『 mark. Any exception, such as running out of notes or offsets that do
        // not fit text, gives an empty string.
        try {
            StringBuilder textBuilder = new StringBuilder();
            Layout layout = textView.getLayout();
            int startOffsetTmp = 0, j = 0;

            // Offsets come from the TextView's layout but are applied to text, so text must be the
            // string the view is showing.
            for (int i = 0; i < textView.getLineCount(); i++) {
                int endOffset = layout.getLineEnd(i);
                String line = text.substring(startOffsetTmp, endOffset);

                if (line.contains("『")) {
                    int num = getContainNum(line, "『");
                    if (num <= 1) {
                        int index = line.indexOf("『");
                        StringBuilder spaceBuilder = new StringBuilder();
                        // The note starts one column right of the mark when the rest of the line
                        // from the mark is longer than the note: line "ab『cd』ef" (8 chars) with
                        // note 「+2」 (4 chars) gives 8 - 2 = 6 > 4, so 3 spaces. Otherwise the pad
                        // is line.length() - note length + 1, which moves the note back toward the
                        // line's end.
                        if (line.length() - index > list.get(j).length()) {
                            int space = index + 1;
                            spaceBuilder.append(getMultipleSpace(space));
                        } else {
                            int startIndex = list.get(j).length();
                            int space = line.length() - startIndex + 1;
                            spaceBuilder = new StringBuilder(getMultipleSpace(space));
                        }
                        textBuilder.append(spaceBuilder)
                                .append(list.get(j))
                                .append("\n")
                                .append(line)
                                .append("\n");
                        j++;
                    } else {
                        int lastIndex = 0;
                        StringBuilder mLineS = new StringBuilder();
                        // With several marks, all notes share one row; after the first, each pad
                        // is measured against mLineS.length(), the row built so far, so the next
                        // note lands near its own mark. A negative pad yields no spaces, so
                        // crowded notes are simply joined.
                        for (int k = 0; k < num; k++) {
                            lastIndex = line.indexOf("『", lastIndex);
                            if (line.length() - lastIndex > list.get(j).length()) {
                                if (k == 0) {
                                    mLineS.append(getMultipleSpace(lastIndex + 1))
                                            .append(list.get(j));
                                } else {
                                    int space = lastIndex + 1 - mLineS.length() + 1;
                                    mLineS.append(getMultipleSpace(space))
                                            .append(list.get(j));
                                }
                            } else {
                                int space = line.length() - list.get(j).length() - mLineS.length() + 2;
                                mLineS.append(getMultipleSpace(space)).append(list.get(j));
                            }
                            // Stepping past the current mark makes the next indexOf find the
                            // following one.
                            lastIndex++;
                            j++;
                        }
                        textBuilder.append(mLineS)
                                .append("\n")
                                .append(line)
                                .append("\n");
                    }
                } else {
                    // Lines without a mark still get an empty row above them, keeping one note row
                    // per text row.
                    textBuilder.append("\n")
                            .append(line)
                            .append("\n");
                }
                startOffsetTmp = endOffset;
            }
            Log.e("getFinalStr: ", textBuilder.toString());
            return textBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Pads with full-width spaces; zero or a negative num gives an empty string.
     */
    private static String getMultipleSpace(int num) {
        StringBuilder space = new StringBuilder();
        for (int i = 0; i < num; i++) {
            space.append("　");
        }
        return space.toString();
    }

    /**
     * Counts occurrences of tag in line, searching again from one past each hit; e.g. "a『b『" gives
     * 2, and a line without tag gives 0.
     */
    private static int getContainNum(String line, String tag) {
        int num = 0;
        int index = -1;
        do {
            index++;
            index = line.indexOf(tag, index);
            if (index != -1) {
                num++;
            }
        } while (index != -1);
        return num;
    }


    /**
     * 音频时长
     *
     * @param uri
     * @return
     */
    public static String getAudioDuration(String uri) {
        // Stays empty if the source cannot be read or has no duration, because parseLong on
        // missing metadata throws and the exception is caught.
        String duration = "";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(uri);
            long dur = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Milliseconds are truncated to whole seconds: 75 300 ms is 75 s, that is 1 min 15 s,
            // shown as "01:15". Minutes below ten get a leading zero and larger counts print as
            // they are, so 125 minutes shows "125:00".
            long seconds = dur / 1000;
            long min = seconds / 60;
            long sen = seconds % 60;
            if (min >= 10) {
                duration = min + ":" + (sen < 10 ? "0" : "") + sen;
            } else {
                duration = "0" + min + ":" + (sen < 10 ? "0" : "") + sen;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try {
                retr.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 视频第一帧
     *
     * @param context
     * @param img
     * @param videoPath
     */
    public static void getFirstImgByVideo(Context context, ImageView img, String videoPath) {
        // Only IllegalArgumentException, as from a bad path, falls back to the bg_black drawable;
        // other exceptions propagate after the retriever is released in finally.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // OPTION_CLOSEST_SYNC takes the sync frame nearest to time 0.
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            img.setImageBitmap(bitmap);//这个控件为video第一帧显示的图片
        } catch (IllegalArgumentException e) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_black));
            //视频路径加载不上或不对的时候，显示视频第一帧默认的图片，我这里是黑色的底色
        } finally {
            // release() declares IOException from API 29 on.
            try {
                media.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getZxTID(String tID, String zxTID) {
        // Builds a key of the form ZX_<tID>_<zxTID>; e.g. tID 12 and zxTID 3 give "ZX_12_3".
        return "ZX_" + tID + "_" + zxTID;
    }

    public static String getZxType() {
        return "TYPE_ZX";
    }

    /**
     * 每段首行缩进两格
     *
     * @param textView
     * @param text
     */
    public static void setIndentText(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        // Two full-width spaces go at the start and after every newline, so the first line of each
        // paragraph is indented by two characters.
        textView.setText("　　" + text.replaceAll("\n", "\n　　"));
    }
}
