// Stand-in for Realm's io.realm.RealmObjectSchema: the fields of one class, read and changed through its table.
package io.realm;

import io.realm.internal.Table;

import java.util.Date;

/**
 * Adds and removes columns of one class's table.
 */
public class RealmObjectSchema {

    final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    public RealmObjectSchema add(Property property) {
        long column = property.linkedTo != null
                ? table.addColumnLink(property.type, property.name, property.linkedTo.table)
                : table.addColumn(property.type, property.name, !property.required);
        if (property.indexed) {
            table.addSearchIndex(column);
        }
        if (property.primary) {
            table.setPrimaryKey(property.name);
        }
        return this;
    }

    /** Boxed types, String and Date may hold null; primitives may not. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (table.getColumnIndex(fieldName) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + table.getName() + "': " + fieldName);
        }
        // Other types, double and byte[] included, become INTEGER columns; Realm maps those two to
        // their own types and rejects unsupported ones.
        RealmFieldType type = fieldType == String.class ? RealmFieldType.STRING
                : fieldType == Date.class ? RealmFieldType.DATE
                : fieldType == boolean.class || fieldType == Boolean.class ? RealmFieldType.BOOLEAN
                : fieldType == float.class || fieldType == Float.class ? RealmFieldType.FLOAT : RealmFieldType.INTEGER;
        table.addColumn(type, fieldName, !fieldType.isPrimitive());
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + table.getName() + "': " + fieldName);
        }
        table.removeColumn(column);
        return this;
    }
}
