/*
 * Maps DBSubUserAnswerEntity objects to and from the SQLite table of the same name for DBFlow. The
 * table has a composite primary key of four text columns (QType, BigTid, SmallTid, correctType),
 * and userAnswer is the only non-key column. Each fixed SQL string below pairs with a bind method,
 * and the placeholder positions in the string must match the order the bind method fills them.
 * Reads go through loadFromCursor by column name, while exists and getPrimaryConditionClause match
 * a row on the four key columns alone.
 */
package com.example.pktest.ai.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DBSubUserAnswerEntity_Table extends ModelAdapter<DBSubUserAnswerEntity> {
  /**
   * Typed column handles used to build WHERE conditions, for example by SubUserAnswerDao when it
   * looks up one answer row.
   */
  public static final Property<String> QType = new Property<>(DBSubUserAnswerEntity.class, "QType");

  public static final Property<String> BigTid = new Property<>(DBSubUserAnswerEntity.class, "BigTid");

  public static final Property<String> SmallTid = new Property<>(DBSubUserAnswerEntity.class, "SmallTid");

  public static final Property<String> correctType = new Property<>(DBSubUserAnswerEntity.class, "correctType");

  public static final Property<String> userAnswer = new Property<>(DBSubUserAnswerEntity.class, "userAnswer");

  /**
   * Order matches the column order in the CREATE and INSERT strings; all five columns are listed,
   * key and non-key.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{QType,BigTid,SmallTid,correctType,userAnswer};

  public DBSubUserAnswerEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBSubUserAnswerEntity> getModelClass() {
    return DBSubUserAnswerEntity.class;
  }

  @Override
  public final DBSubUserAnswerEntity newInstance() {
    return new DBSubUserAnswerEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are absent, so a caller may pass "QType" or "`QType`"
    // and both reach the same case label; any other name throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`userAnswer`": {
        return userAnswer;
      }
      case "`SmallTid`": {
        return SmallTid;
      }
      case "`correctType`": {
        return correctType;
      }
      case "`BigTid`": {
        return BigTid;
      }
      case "`QType`": {
        return QType;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DBSubUserAnswerEntity model) {
    // Keys are the backtick-quoted column names, the same form getProperty matches against.
    values.put("`QType`", model.getQType());
    values.put("`BigTid`", model.getBigTid());
    values.put("`SmallTid`", model.getSmallTid());
    values.put("`correctType`", model.getCorrectType());
    values.put("`userAnswer`", model.getUserAnswer());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBSubUserAnswerEntity model,
      int start) {
    // start shifts every placeholder index so these five values can follow earlier bound values;
    // with start 0, QType goes to placeholder 1 and userAnswer to 5, the order of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getQType());
    statement.bindStringOrNull(2 + start, model.getBigTid());
    statement.bindStringOrNull(3 + start, model.getSmallTid());
    statement.bindStringOrNull(4 + start, model.getCorrectType());
    statement.bindStringOrNull(5 + start, model.getUserAnswer());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBSubUserAnswerEntity model) {
    // Positions 1 to 5 fill the SET list and 6 to 9 fill the WHERE key, both taken from the same
    // model, so an update can rewrite userAnswer but only finds the row whose key equals the
    // model's current key values.
    statement.bindStringOrNull(1, model.getQType());
    statement.bindStringOrNull(2, model.getBigTid());
    statement.bindStringOrNull(3, model.getSmallTid());
    statement.bindStringOrNull(4, model.getCorrectType());
    statement.bindStringOrNull(5, model.getUserAnswer());
    statement.bindStringOrNull(6, model.getQType());
    statement.bindStringOrNull(7, model.getBigTid());
    statement.bindStringOrNull(8, model.getSmallTid());
    statement.bindStringOrNull(9, model.getCorrectType());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DBSubUserAnswerEntity model) {
    // Four placeholders, one per key column, in the order of getDeleteStatementQuery; userAnswer
    // plays no part in which row is removed.
    statement.bindStringOrNull(1, model.getQType());
    statement.bindStringOrNull(2, model.getBigTid());
    statement.bindStringOrNull(3, model.getSmallTid());
    statement.bindStringOrNull(4, model.getCorrectType());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBSubUserAnswerEntity model) {
    // Each value is read by column name, so the column order of the cursor does not matter.
    model.setQType(cursor.getStringOrDefault("QType"));
    model.setBigTid(cursor.getStringOrDefault("BigTid"));
    model.setSmallTid(cursor.getStringOrDefault("SmallTid"));
    model.setCorrectType(cursor.getStringOrDefault("correctType"));
    model.setUserAnswer(cursor.getStringOrDefault("userAnswer"));
  }

  @Override
  public final boolean exists(DBSubUserAnswerEntity model, DatabaseWrapper databaseWrapper) {
    // Counts rows matching the four-key clause; because the key is the primary key, the count is 0
    // or 1.
    return SQLite.selectCountOf()
        .from(DBSubUserAnswerEntity.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBSubUserAnswerEntity model) {
    // Equality on all four key columns joined with AND; userAnswer is left out since two saves of
    // the same question must hit the same row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(QType.eq(model.getQType()));
    clause.and(BigTid.eq(model.getBigTid()));
    clause.and(SmallTid.eq(model.getSmallTid()));
    clause.and(correctType.eq(model.getCorrectType()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DBSubUserAnswerEntity`(`QType`,`BigTid`,`SmallTid`,`correctType`,`userAnswer`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // A null in any key column makes the insert fail under ON CONFLICT FAIL, while userAnswer may
    // be null; two rows may share three key values as long as the fourth differs.
    return "CREATE TABLE IF NOT EXISTS `DBSubUserAnswerEntity`(`QType` TEXT NOT NULL ON CONFLICT FAIL, `BigTid` TEXT NOT NULL ON CONFLICT FAIL, `SmallTid` TEXT NOT NULL ON CONFLICT FAIL, `correctType` TEXT NOT NULL ON CONFLICT FAIL, `userAnswer` TEXT, PRIMARY KEY(`QType`, `BigTid`, `SmallTid`, `correctType`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBSubUserAnswerEntity` WHERE `QType`=? AND `BigTid`=? AND `SmallTid`=? AND `correctType`=?";
  }

  @Override
  public final String getTableName() {
    return "`DBSubUserAnswerEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all five columns and WHERE the four key columns, which is why
    // bindToUpdateStatement binds nine values.
    return "UPDATE `DBSubUserAnswerEntity` SET `QType`=?,`BigTid`=?,`SmallTid`=?,`correctType`=?,`userAnswer`=? WHERE `QType`=? AND `BigTid`=? AND `SmallTid`=? AND `correctType`=?";
  }
}
