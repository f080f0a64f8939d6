/*
 * Keeps one answer string per question, keyed by QType, BigTid, SmallTid and correctType, the
 * composite key of the answer table. getSubUserAnswerEntity looks up that single row, and update
 * uses it to insert, rewrite or delete depending on whether a row exists and whether the new
 * answer is empty. delete removes one keyed row, and clear removes all of them.
 */
package com.example.pktest.ai.db;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Iterator;
import java.util.List;

/**
 * 套卷答案
 */
public class SubUserAnswerDao {

    public static DBSubUserAnswerEntity getSubUserAnswerEntity(String qType, String bigtid, String smallTid, String correctType) {
        try {
            // All four key columns are matched, so at most one row can come back.
            DBSubUserAnswerEntity subUserAnswerEntity = SQLite.select().from(DBSubUserAnswerEntity.class)
                    .where(DBSubUserAnswerEntity_Table.QType.is(qType),
                            DBSubUserAnswerEntity_Table.BigTid.is(bigtid),
                            DBSubUserAnswerEntity_Table.SmallTid.is(smallTid),
                            DBSubUserAnswerEntity_Table.correctType.is(correctType))
                    .querySingle();
            return subUserAnswerEntity;
        } catch (SQLiteException e) {
            e.printStackTrace();
            // A SQLite error is reported as null, which update and delete treat the same as a
            // missing row.
            return null;
        }
    }

    /**
     * 保存题的答案
     */
    public static void update(String qType, String bigtid, String smallTid, String correctType, String userAnswer) {
        DBSubUserAnswerEntity entity = getSubUserAnswerEntity(qType, bigtid, smallTid, correctType);
        if (entity == null) {
            // No stored row and no answer: nothing to write, so an empty answer never creates a
            // row.
            if (TextUtils.isEmpty(userAnswer)) {
                return;
            }
            entity = new DBSubUserAnswerEntity();
            entity.setQType(qType);
            entity.setBigTid(bigtid);
            entity.setSmallTid(smallTid);
            entity.setCorrectType(correctType);
            entity.setUserAnswer(userAnswer);

            entity.save();
        } else {

            // Clearing an answer removes the row instead of storing an empty string, so rows
            // written here always hold a non-empty userAnswer.
            if (TextUtils.isEmpty(userAnswer)) {
                entity.delete();
            } else {
                entity.setUserAnswer(userAnswer);

                // Key fields were loaded from the stored row and left unchanged, so the update's
                // WHERE clause finds that same row.
                entity.update();
            }
        }
    }

    public static void delete(String qType, String bigtid, String smallTid, String correctType) {
        DBSubUserAnswerEntity entity = getSubUserAnswerEntity(qType, bigtid, smallTid, correctType);

        if (entity != null) {
            entity.delete();
        }
    }

    public static void clear() {
        // Same row-by-row removal as QuestionHistoryDao.clear: every row is loaded, then each is
        // deleted on its own.
        List<DBSubUserAnswerEntity> entities = SQLite.select().from(DBSubUserAnswerEntity.class).queryList();
        Iterator<DBSubUserAnswerEntity> it = entities.iterator();
        while (it.hasNext()) {
            DBSubUserAnswerEntity entity = it.next();
            entity.delete();
        }
    }
}
