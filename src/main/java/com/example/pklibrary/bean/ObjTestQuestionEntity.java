package com.example.pklibrary.bean;

/**
 * An objective question (kgt/getQuesByIds), in the server's one-letter keys, plus the user's
 * answer, time and analysis state kept on the client.
 */
public class ObjTestQuestionEntity {
    /** 题目id */
    private String i;
    /** 题库类型, sent as ztType when collecting and to the AI page */
    private String p;
    /** 法律id */
    private String l;
    /** 知识点id */
    private String z;
    /** 题型：1单选 2多选 3不定项 4判断 */
    private String x;
    /** 年份 */
    private String r;
    /** 材料, may be empty */
    private String m;
    /** 题干 */
    private String tg;
    /** 选项A (or √ of a true/false question) */
    private String a;
    /** 选项B (or ×) */
    private String b;
    /** 选项C */
    private String c;
    /** 选项D */
    private String d;
    /** 正确答案, e.g. "A" or "A,C" */
    private String da;
    /** 解析 */
    private String w;
    /** sent as ztType with feedback */
    private String qt;
    /** 收藏："1" collected */
    private String s;
    /** 1-based number on the answer card, set by the client */
    private String sort;
    /** options joined with "," */
    private String userAnswer;
    /** seconds spent */
    private int useTime;
    /** random test: this question shows its analysis */
    private boolean showAnalysis;

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getZ() {
        return z;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getTg() {
        return tg;
    }

    public void setTg(String tg) {
        this.tg = tg;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getQt() {
        return qt;
    }

    public void setQt(String qt) {
        this.qt = qt;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public boolean isShowAnalysis() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }
}
