// Stand-in for Realm written for this project (in-memory, JVM): what a commit did to one object.
package io.realm;

import java.util.Arrays;

public final class ObjectChangeSet {
    private final boolean deleted;
    private final String[] changedFields;

    ObjectChangeSet(boolean deleted, String[] changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /** The object's own fields whose value changed; empty when only a linked object changed. */
    public String[] getChangedFields() {
        return changedFields.clone();
    }

    public boolean isFieldChanged(String fieldName) {
        return Arrays.asList(changedFields).contains(fieldName);
    }
}
