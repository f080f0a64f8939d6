/*
 * Static helpers over DBQuestionHistoryEntity rows. clear removes every row, getZxHistory finds
 * the current user's one record with fixed type tags and a given spare1 value, and deleteZxHistory
 * removes that record when it exists. MyComparator orders history entries by timestamp.
 */
package com.example.pktest.ai.db;

import android.content.Context;

import com.example.pklibrary.utils.SharePreferencesUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 做题历史
 */
public class QuestionHistoryDao {


    /**
     * 清空做题历史记录
     */
    public static void clear() {
        // Loads every row into memory, then deletes each through its own delete call, so the table
        // is emptied one row at a time rather than by a single statement.
        List<DBQuestionHistoryEntity> entities = SQLite.select().from(DBQuestionHistoryEntity.class).queryList();
        Iterator<DBQuestionHistoryEntity> it = entities.iterator();
        while (it.hasNext()) {
            DBQuestionHistoryEntity entity = it.next();
            entity.delete();
        }
    }


    public static DBQuestionHistoryEntity getZxHistory(Context context, String name) {
        // The user id is read from stored preferences through context; querySingle yields the
        // first matching row, or null when none match, which deleteZxHistory checks for.
        return SQLite.select().from(DBQuestionHistoryEntity.class).where(DBQuestionHistoryEntity_Table.userId.is(SharePreferencesUtil.INSTANCE.getUserId(context)),
                DBQuestionHistoryEntity_Table.zkgType.is("ZGT"),
                DBQuestionHistoryEntity_Table.questionType.is("ZX_AI"),
                DBQuestionHistoryEntity_Table.spare1.is(name),
                DBQuestionHistoryEntity_Table.correctType.is("correct_type_ai"))
                .querySingle();
    }

    public static void deleteZxHistory(Context context, String spare1) {
        DBQuestionHistoryEntity zxHistory = getZxHistory(context, spare1);
        if (zxHistory != null) {
            zxHistory.delete();
        }
    }

    static class MyComparator implements Comparator<DBQuestionHistoryEntity> {

        @Override
        public int compare(DBQuestionHistoryEntity o1, DBQuestionHistoryEntity o2) {
            // Long.compare sorts ascending, earlier timestamps first, and avoids the overflow that
            // subtracting two longs could cause.
            return Long.compare(o1.getTimeStamp(), o2.getTimeStamp());
        }
    }
}
