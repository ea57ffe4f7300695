// Stand-in for Realm written for this project (in-memory, JVM): names the store a Realm opens.
package io.realm;

/**
 * Configurations with the same path (the app's files directory given to Realm.init, and the file
 * name) share one in-memory store, as Realm's share one file.
 */
public class RealmConfiguration {
    static final String DEFAULT_NAME = "default.realm";

    private final String name;

    private final String path;

    private RealmConfiguration(String name) {
        this.name = name;
        this.path = new java.io.File(Realm.directory, name).getPath();
    }

    public String getPath() {
        return path;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        /**
         * The file name is always default.realm here; Realm's own Builder also has name() to
         * choose another file.
         */
        private final String name = DEFAULT_NAME;

        public Builder() {
        }

        /** Nothing to migrate: the store lives in memory, for the life of the process. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** Queries are allowed on every thread anyway. */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        /** Writes are allowed on every thread anyway. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
