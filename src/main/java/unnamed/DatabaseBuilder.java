/*
 * Accumulates the settings used to build the WorkDatabase. The constructor fixes the target class,
 * name and context, automatic journal mode and multi-instance support, and starts every list and
 * set empty. addMigrations is the only method, and it fills two shared collections,
 * migrationVersions and versionRanges, from the same migrations.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class DatabaseBuilder {
    public boolean allowDestructiveMigration;
    public boolean allowMainThreadQueries;
    public final ArrayList autoMigrationSpecs;
    public final ArrayList callbacks;
    public final Context context;
    public boolean enableMultiInstance;
    public final boolean enabledByDefault;
    public final JournalMode journalMode;
    public final KClass klass;
    public final LinkedHashSet migrationVersions;
    public final String name;
    public OpenHelperFactory openHelperFactory;
    public final ArrayList pendingMigrations;
    public boolean requireMigration;
    public final long queryTimeout = -1;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public final VersionRangeMap versionRanges = new VersionRangeMap(1);
    public final LinkedHashSet typeConverters = new LinkedHashSet();

    public DatabaseBuilder(Context context, String name) {
        this.callbacks = new ArrayList();
        this.autoMigrationSpecs = new ArrayList();
        this.journalMode = JournalMode.AUTOMATIC;
        this.migrationVersions = new LinkedHashSet();
        this.pendingMigrations = new ArrayList();
        this.enableMultiInstance = true;
        this.enabledByDefault = true;
        // The target class is always WorkDatabase's Kotlin class, whatever name is given.
        this.klass = JvmClassMappingKt.getKotlinClass(WorkDatabase.class);
        this.context = context;
        this.name = name;
    }

    /**
     * Records every start and end version first, then registers each migration as a range.
     * Repeated versions keep one set entry in first-seen order, so migrations 1 to 2 and 2 to 3
     * leave {1, 2, 3}. An empty call changes nothing.
     */
    public final void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            Integer num = migration.startVersion;
            LinkedHashSet versions = this.migrationVersions;
            versions.add(num);
            versions.add(migration.endVersion);
        }
        VersionRangeMap versionRangeMap = this.versionRanges;
        // Ranges are added from a copy of the varargs array, in the order the migrations were
        // given.
        Migration[] migrationsCopy = (Migration[]) Arrays.copyOf(migrations, migrations.length);
        for (Migration migration : migrationsCopy) {
            versionRangeMap.addRange(migration);
        }
    }
}
