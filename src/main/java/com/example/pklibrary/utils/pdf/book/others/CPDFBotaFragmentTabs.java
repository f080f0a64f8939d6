package com.example.pklibrary.utils.pdf.book.others;

/**
 * One tab of CPDFBotaDialogFragment: its kind (bookmarks 1, outlines 2, annotations 4) and its
 * title.
 */
public class CPDFBotaFragmentTabs {

    public static final int TYPE_BOOKMARKS = 1;
    public static final int TYPE_OUTLINES = 2;
    public static final int TYPE_ANNOTATIONS = 4;

    private final int botaType;
    private final String title;
    private boolean defaultSelect;

    public CPDFBotaFragmentTabs(int botaType, String title) {
        this.botaType = botaType;
        this.title = title;
    }

    public int getBotaType() {
        return botaType;
    }

    public String getTitle() {
        return title;
    }

    /** The tab shown first when the dialog opens. */
    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    public boolean isDefaultSelect() {
        return defaultSelect;
    }
}
