/*
 * Maps DBQuestionHistoryEntity to one SQLite table whose columns getCreationQuery defines. The
 * insert, update and delete query strings each pair with a bind method that fills their
 * placeholders by position from the model's getters. loadFromCursor reads a row back by column
 * name, and getProperty and the static Property fields let queries name columns. Insert and
 * updateAutoIncrement work as a pair: the insert binds every column but id, then the new row id is
 * written into the model, which exists, update and delete rely on.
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

/**
 * DBFlow adapter for DBQuestionHistoryEntity. id is an auto-increment primary key: inserts leave
 * it out and the new row id is put back into the model; update and delete find the row by id.
 */
public final class DBQuestionHistoryEntity_Table extends ModelAdapter<DBQuestionHistoryEntity> {
  /**
   * These are typed column handles for building queries, as in id.eq(model.getId()) in
   * getPrimaryConditionClause.
   */
  public static final Property<Long> id = new Property<>(DBQuestionHistoryEntity.class, "id");

  public static final Property<String> userId = new Property<>(DBQuestionHistoryEntity.class, "userId");

  public static final Property<Long> timeStamp = new Property<>(DBQuestionHistoryEntity.class, "timeStamp");

  public static final Property<String> zkgType = new Property<>(DBQuestionHistoryEntity.class, "zkgType");

  public static final Property<String> questionType = new Property<>(DBQuestionHistoryEntity.class, "questionType");

  public static final Property<String> correctType = new Property<>(DBQuestionHistoryEntity.class, "correctType");

  public static final Property<String> spare1 = new Property<>(DBQuestionHistoryEntity.class, "spare1");

  public static final Property<Integer> position = new Property<>(DBQuestionHistoryEntity.class, "position");

  public static final Property<Integer> size = new Property<>(DBQuestionHistoryEntity.class, "size");

  /**
   * The table's column order. The insert query and its bind indices 1 to 8 follow it without id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,timeStamp,zkgType,questionType,correctType,spare1,position,size};

  public DBQuestionHistoryEntity_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DBQuestionHistoryEntity> getModelClass() {
    return DBQuestionHistoryEntity.class;
  }

  @Override
  public final DBQuestionHistoryEntity newInstance() {
    return new DBQuestionHistoryEntity();
  }

  @Override
  public final Property getProperty(String name) {
    // The case labels are backtick-quoted, so the name is quoted first. Any name outside the nine
    // columns throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`timeStamp`": {
        return timeStamp;
      }
      case "`zkgType`": {
        return zkgType;
      }
      case "`questionType`": {
        return questionType;
      }
      case "`correctType`": {
        return correctType;
      }
      case "`spare1`": {
        return spare1;
      }
      case "`position`": {
        return position;
      }
      case "`size`": {
        return size;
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
  public final void bindToInsertValues(ContentValues values, DBQuestionHistoryEntity model) {
    // id is left out so SQLite assigns it. A null String field goes in as SQL NULL.
    values.put("`userId`", model.getUserId());
    values.put("`timeStamp`", model.getTimeStamp());
    values.put("`zkgType`", model.getZkgType());
    values.put("`questionType`", model.getQuestionType());
    values.put("`correctType`", model.getCorrectType());
    values.put("`spare1`", model.getSpare1());
    values.put("`position`", model.getPosition());
    values.put("`size`", model.getSize());
  }

  /**
   * start shifts every index: with start 0, userId binds to placeholder 1 and size to placeholder
   * 8.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DBQuestionHistoryEntity model,
      int start) {
    // The order must match getCompiledStatementQuery; id is left to SQLite.
    statement.bindStringOrNull(1 + start, model.getUserId());
    statement.bindLong(2 + start, model.getTimeStamp());
    statement.bindStringOrNull(3 + start, model.getZkgType());
    statement.bindStringOrNull(4 + start, model.getQuestionType());
    statement.bindStringOrNull(5 + start, model.getCorrectType());
    statement.bindStringOrNull(6 + start, model.getSpare1());
    // position and size are ints bound with bindLong, which widens them without loss.
    statement.bindLong(7 + start, model.getPosition());
    statement.bindLong(8 + start, model.getSize());
  }

  /**
   * SET id=? is bound to the model's own id, so an update leaves the key unchanged and rewrites
   * only the other columns.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DBQuestionHistoryEntity model) {
    // Indices 1 to 9 fill SET and 10 fills WHERE with the row's id.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getUserId());
    statement.bindLong(3, model.getTimeStamp());
    statement.bindStringOrNull(4, model.getZkgType());
    statement.bindStringOrNull(5, model.getQuestionType());
    statement.bindStringOrNull(6, model.getCorrectType());
    statement.bindStringOrNull(7, model.getSpare1());
    statement.bindLong(8, model.getPosition());
    statement.bindLong(9, model.getSize());
    statement.bindLong(10, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      DBQuestionHistoryEntity model) {
    // Fills the single placeholder of getDeleteStatementQuery. An id of 0 matches no row that
    // SQLite assigned.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void updateAutoIncrement(DBQuestionHistoryEntity model, Number rowId) {
    // Receives the row id the insert produced. Without it the model would keep id 0, and exists
    // would report it missing.
    model.setId(rowId.longValue());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DBQuestionHistoryEntity model) {
    // Columns are read by name, so their order in the cursor does not matter. A null or absent
    // column gives the type's default, 0 or null.
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getStringOrDefault("userId"));
    model.setTimeStamp(cursor.getLongOrDefault("timeStamp"));
    model.setZkgType(cursor.getStringOrDefault("zkgType"));
    model.setQuestionType(cursor.getStringOrDefault("questionType"));
    model.setCorrectType(cursor.getStringOrDefault("correctType"));
    model.setSpare1(cursor.getStringOrDefault("spare1"));
    model.setPosition(cursor.getIntOrDefault("position"));
    model.setSize(cursor.getIntOrDefault("size"));
  }

  @Override
  public final boolean exists(DBQuestionHistoryEntity model, DatabaseWrapper databaseWrapper) {
    // A model that was never inserted has id 0 and does not exist.
    return model.getId() > 0 && SQLite.selectCountOf()
        .from(DBQuestionHistoryEntity.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DBQuestionHistoryEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id identifies a row, matching the WHERE clause of the update and delete queries.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, one for each column after id, in ALL_COLUMN_PROPERTIES order.
    return "INSERT INTO `DBQuestionHistoryEntity`(`userId`,`timeStamp`,`zkgType`,`questionType`,`correctType`,`spare1`,`position`,`size`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. IF NOT EXISTS lets the
    // statement run again without touching an existing table.
    return "CREATE TABLE IF NOT EXISTS `DBQuestionHistoryEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT, `timeStamp` INTEGER, `zkgType` TEXT, `questionType` TEXT, `correctType` TEXT, `spare1` TEXT, `position` INTEGER, `size` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DBQuestionHistoryEntity` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned backtick-quoted, the same way the query strings write it.
    return "`DBQuestionHistoryEntity`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DBQuestionHistoryEntity` SET `id`=?,`userId`=?,`timeStamp`=?,`zkgType`=?,`questionType`=?,`correctType`=?,`spare1`=?,`position`=?,`size`=? WHERE `id`=?";
  }
}
