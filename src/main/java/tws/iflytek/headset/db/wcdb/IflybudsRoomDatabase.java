/*
 * Opens one shared, encrypted Room database holding tables such as t_call_record, t_call_sentence,
 * t_todo, t_record_image and t_translation_feedback, and carries older files forward through a
 * chain of numbered schema migrations. getDatabase builds the instance once under a class lock,
 * giving Room a WCDB open helper that supplies a passphrase, cipher settings and write-ahead
 * logging, and registers every step from 1→2 up to 38→39. Each Migration object runs only when
 * Room needs its exact version step, so an old file is upgraded one step after another in
 * ascending order. The abstract DAO getters are reached through the instance that getDatabase
 * returns.
 */
package tws.iflytek.headset.db.wcdb;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;


import veldebex.db.ImageDao;
import veldebex.db.RecordCardDao;
import veldebex.db.SentenceDao;
import veldebex.db.TodoDao;
import veldebex.db.TranslationFeedbackDao;

/**
 * Room supplies the concrete subclass behind this abstract type, including the bodies of the DAO
 * getters, so code obtains it only through getDatabase rather than constructing it.
 */
public abstract class IflybudsRoomDatabase extends RoomDatabase {


    /**
     * Holds the single built database; volatile so that a thread which sees it non-null in the
     * unlocked check also sees a fully constructed object, not a partly published reference.
     */
    private static volatile IflybudsRoomDatabase instance;

    /**
     * Returns the one shared database, building it on the first call. The builder is given
     * context.getApplicationContext(), so the instance keeps the application context rather than
     * whichever Activity or Service made the first call; a null context throws before the database
     * is built. The builder also switches off Room's main-thread check, so DAO calls made from the
     * UI thread run instead of throwing.
     */
    public static IflybudsRoomDatabase getDatabase(final Context context) {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance == null) {
            // Serialises first-time construction so two threads that both passed the unlocked
            // check cannot each build a database over the same file.
            synchronized (IflybudsRoomDatabase.class) {
                // Re-checked under the lock because another thread may have finished building
                // while this one waited. The WCDB factory encrypts the file with the passphrase
                // bytes, a 4096-byte page size and 64000 key-derivation iterations; an existing
                // file opens only with the same bytes and settings, and getBytes() encodes with
                // the platform default charset. Write-ahead logging lets reads proceed during a
                // write, and asynchronous checkpointing copies WAL pages back into the main file
                // off the committing thread.
                if (instance == null) {
                    // 配置加密参数
                    SQLiteCipherSpec cipherSpec = new SQLiteCipherSpec()
                            .setPageSize(4096)
                            .setKDFIteration(64000);

                    // 创建带加密的 Helper Factory
                    WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                            .passphrase("YOUR_DB_PASSPHRASE".getBytes())  // 加密密码
                            .cipherSpec(cipherSpec)               // 应用加密配置
                            .writeAheadLoggingEnabled(true)       // 启用 WAL 模式
                            .asyncCheckpointEnabled(true);        // 启用异步检查点

                    // 创建 RoomDatabase 实例
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    IflybudsRoomDatabase.class,
                                    "iflybuds_database")
                            .openHelperFactory(factory)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()

                            .addMigrations(migration1To2)
                            .addMigrations(migration2To3)
                            .addMigrations(migration3To4)
                            .addMigrations(migration4To5)
                            .addMigrations(migration5To6)
                            .addMigrations(migration6To7)
                            .addMigrations(migration7To8)
                            .addMigrations(migration8To9)
                            .addMigrations(migration9To10)
                            .addMigrations(migration10To11)
                            .addMigrations(migration11To12)
                            .addMigrations(migration12To13)
                            .addMigrations(migration13To14)
                            .addMigrations(migration14To15)
                            .addMigrations(migration15To16)
                            .addMigrations(migration16To17)
                            .addMigrations(migration17To18)
                            .addMigrations(migration18To19)
                            .addMigrations(migration19To20)
                            .addMigrations(migration20To21)
                            .addMigrations(migration21To22)
                            .addMigrations(migration22To23)
                            .addMigrations(migration23To24)
                            .addMigrations(migration24To25)
                            .addMigrations(migration25To26)
                            .addMigrations(migration26To27)
                            .addMigrations(migration27To28)
                            .addMigrations(migration28To29)

                            .addMigrations(migration29To30)
                            .addMigrations(migration30To31)
                            .addMigrations(migration31To32)
                            .addMigrations(migration32To33)
                            .addMigrations(migration33To34)
                            .addMigrations(migration34To35)
                            .addMigrations(migration35To36)
                            .addMigrations(migration36To37)
                            .addMigrations(migration37To38)
                            .addMigrations(migration38To39)
                            .build();
                }
            }
        }
        // Every caller on any thread gets this same object. The helper factory and migrations are
        // configured only on the first build; Room opens the file, and runs any needed migrations,
        // when the first query reaches it.
        return instance;

    }

    /**
     * Room supplies the body; like the other DAO getters, it is called on the instance returned by
     * getDatabase.
     */
    public abstract ImageDao getImageDao();

    public abstract RecordCardDao getRecordCardDao();


    /**
     * First step of the chain registered in getDatabase. Room picks migrations by their start and
     * end numbers, so a file at version 20 opened at version 25 runs 20→21, 21→22, 22→23, 23→24
     * and 24→25 in that order, whatever order addMigrations was called in. When no registered path
     * reaches the requested version, fallbackToDestructiveMigration makes Room drop and recreate
     * the tables, losing their rows.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Start and end logs bracket the statements, so a start line with no matching end line
            // marks a step that threw part-way.
            Log.d("IflybudsRoomDatabase", "migrate: 1-2 start");
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given; that
            // default also fills the new column in every existing row, so each old sentence reads
            // isSummary = 0.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN isSummary INTEGER NOT NULL DEFAULT 0");
            Log.d("IflybudsRoomDatabase", "migrate: 1-2 end");
        }
    };


    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 2-3 start");
            // Same NOT NULL DEFAULT 0 pattern applied to t_call_record, so older records read
            // hasBeenReRecState = 0.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN hasBeenReRecState INTEGER NOT NULL DEFAULT 0");
            Log.d("IflybudsRoomDatabase", "migrate: 2-3 end");
        }
    };


    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 3-4 start");
            // Adds isBody to t_call_sentence only; the temporary sentence table created in 5→6
            // gets its own isBody later, in 8→9.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN isBody INTEGER NOT NULL DEFAULT 0");
            Log.d("IflybudsRoomDatabase", "migrate: 3-4 end");
        }
    };


    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 4-5 start");
            // IF NOT EXISTS turns the CREATE into a no-op when a table of that name is already
            // present, keeping that table as it is even if its columns differ. id is an
            // autoincrement primary key, so SQLite keeps issuing increasing ids and does not reuse
            // ones freed by deletes; every other column except chengwei_flag is nullable TEXT.
            database.execSQL("CREATE TABLE IF NOT EXISTS " +
                    "t_local_aicontact"
                    + "(id INTEGER PRIMARY KEY autoincrement NOT NULL , " +
                    "contact_id TEXT  , name TEXT," +
                    "name_spell TEXT," +
                    "company TEXT," +
                    "extract_name TEXT," +
                    "extract_name_spell_str TEXT," +
                    "chengwei_flag INTEGER NOT NULL DEFAULT 0," +
                    "extract_xing TEXT," +
                    "extract_xing_spell_str TEXT," +
                    "extract_company TEXT," +
                    "contact_info_str TEXT," +
                    "letter_info_str TEXT )");


            // The unique index rejects a second row with the same non-null contact_id, but SQLite
            // treats NULLs as distinct here, so any number of rows may leave contact_id null.
            // Dropping the table in 31→32 removes this index with it.
            database.execSQL("CREATE UNIQUE INDEX index_t_local_aicontact_contact_id on t_local_aicontact (contact_id);");
            Log.d("IflybudsRoomDatabase", "migrate: 4-5 end");
        }


    };


    public static final Migration migration5To6 = new Migration(5, 6) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 5_6 start");
            // Two independent changes in one step: a new record column, which reads 0 on every
            // existing record, and a new table.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN backgroundRecState INTEGER NOT NULL DEFAULT 0");

            // Its NOT NULL columns carry no DEFAULT, so every insert must supply them. The primary
            // key is the pair (recordId, sentenceId): one sentenceId may appear under different
            // records, but a repeated pair is rejected. The table starts with isSummary but
            // without isBody, networkStatus, isTrans or errorType, which arrive in 8→9 and 15→16.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_call_sentence_temp` " +
                    "(`sentenceId` TEXT NOT NULL, " +
                    "`recordId` TEXT NOT NULL, " +
                    "`content` TEXT, " +
                    "`source` INTEGER NOT NULL, " +
                    "`createTime` INTEGER NOT NULL, " +
                    "`lastEditTime` INTEGER NOT NULL, " +
                    "`audioStartOffset` INTEGER NOT NULL, " +
                    "`audioEndOffset` INTEGER NOT NULL, " +
                    "`engineType` INTEGER NOT NULL, " +
                    "`sid` TEXT, " +
                    "`isFinal` INTEGER NOT NULL, " +
                    "`roleId` INTEGER NOT NULL, " +
                    "`roleName` TEXT, " +
                    "`language` TEXT, " +
                    "`tjResult` TEXT, " +
                    "`state` INTEGER NOT NULL, " +
                    "`paragraphIndex` INTEGER NOT NULL, " +
                    "`wp` TEXT, " +
                    "`isContentEdit` INTEGER NOT NULL, " +
                    "`isSummary` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`recordId`, `sentenceId`))");
            Log.d("IflybudsRoomDatabase", "migrate: 5_6 end");

        }
    };


    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 6_7 start");
            // hasSummary follows the NOT NULL DEFAULT 0 rule, so records created before version 7
            // read 0.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN hasSummary INTEGER NOT NULL DEFAULT 0");
            Log.d("IflybudsRoomDatabase", "migrate: 6_7 end");

        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 7_8 start");
            // A TEXT column with neither NOT NULL nor DEFAULT needs nothing more; existing
            // contacts simply read NULL for extract_namenoxing.
            database.execSQL("ALTER TABLE t_local_aicontact  " +
                    "ADD COLUMN extract_namenoxing TEXT ");
            Log.d("IflybudsRoomDatabase", "migrate: 7_8 end");

        }
    };

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 8-9 start");
            // networkStatus is added to t_call_sentence here and to t_call_sentence_temp two
            // statements later, so both tables gain it in the same step.
            database.execSQL("ALTER TABLE t_call_sentence " +
                    "ADD COLUMN networkStatus TEXT");


            // t_call_sentence already has isBody from 3→4, so only the temp table needs it here;
            // its old rows read 0.
            database.execSQL("ALTER TABLE t_call_sentence_temp " +
                    "ADD COLUMN isBody INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_sentence_temp " +
                    "ADD COLUMN networkStatus TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 8-9 end");

        }
    };

    public static final Migration migration9To10 = new Migration(9, 10) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 9_10 start");


            // Only t_call_sentence gets translate; no step in this chain adds it to
            // t_call_sentence_temp.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN translate TEXT");


            Log.d("IflybudsRoomDatabase", "migrate: 9_10 end");

        }
    };


    public static final Migration migration10To11 = new Migration(10, 11) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 10_11 start");


            // hasUploadDuration reads 0 on every record that existed before version 11.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN hasUploadDuration INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 10_11 end");

        }
    };


    public static final Migration migration11To12 = new Migration(11, 12) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 11_12 start");


            // Existing records read backgroundRecErrorCode = 0 rather than NULL, because the
            // column is NOT NULL with a default.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN backgroundRecErrorCode INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 11_12 end");

        }
    };

    public static final Migration migration12To13 = new Migration(12, 13) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 12_13 start");

            // Two columns need two statements because SQLite's ALTER TABLE adds a single column at
            // a time; both start at 0.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN isContentEdit INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN isContactNameEdit INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 12_13 end");

        }
    };


    public static final Migration migration13To14 = new Migration(13, 14) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 13_14 start");


            // errorType on t_call_sentence; the temp table gets its matching column in 15→16.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN errorType INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 13_14 end");

        }
    };

    public static final Migration migration14To15 = new Migration(14, 15) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 14_15 start");

            // isTrans reads 0 on old sentences; the temp table gets the same column in the next
            // step.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN isTrans INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 14_15 end");

        }
    };


    public static final Migration migration15To16 = new Migration(15, 16) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 15_16 start");

            // Brings the temp table level with the isTrans and errorType columns that
            // t_call_sentence gained in 14→15 and 13→14.
            database.execSQL("ALTER TABLE t_call_sentence_temp  " +
                    "ADD COLUMN isTrans INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_sentence_temp  " +
                    "ADD COLUMN errorType INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 15_16 end");

        }
    };


    public static final Migration migration16To17 = new Migration(16, 17) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 16_17 start");

            // hasLessError and hasShowLessError both start at 0 on existing records.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN hasLessError INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN hasShowLessError INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 16_17 end");

        }
    };


    public static final Migration migration17To18 = new Migration(17, 18) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 17_18 start");

            // Unlike the neighbouring steps this default is 1, so every record that existed before
            // version 18 reads deviceModel = 1, not 0.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN deviceModel INTEGER NOT NULL DEFAULT 1");

            Log.d("IflybudsRoomDatabase", "migrate: 17_18 end");

        }
    };


    public static final Migration migration18To19 = new Migration(18, 19) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 18_19 start");

            // ADD COLUMN throws if the column already exists, so each step must run only once on a
            // given file; Room records the reached version in the file so a finished step is not
            // repeated.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN userId TEXT");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN cloudRecordId TEXT");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN ossid TEXT");

            // lastUpdateTime, downLoadState and cloudFileSize are the three NOT NULL integer
            // columns of this step; the other five are nullable TEXT and start as NULL.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN lastUpdateTime INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN downLoadState INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN cloudFileSize INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN uploadFilePath TEXT");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN audioCloudPath TEXT");


            Log.d("IflybudsRoomDatabase", "migrate: 18_19 end");

        }
    };


    public static final Migration migration19To20 = new Migration(19, 20) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 19_20 start");

            // Twelve columns in one step: seven nullable TEXT columns first, then five NOT NULL
            // integers that read 0 on existing records.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN startLang TEXT");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN startLat TEXT");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN endLang TEXT");
            // Column names are stored exactly as written, so any field mapped to this one must use
            // the spelling endtLat.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN endtLat TEXT");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN startNetState TEXT");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN endNetState TEXT");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN moreLanguage TEXT");
            // comeFrom, endTime, endType, isRelay and transSwitch all start at 0 for existing
            // records.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN comeFrom INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN endTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN endType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN isRelay INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN transSwitch INTEGER NOT NULL DEFAULT 0");


            Log.d("IflybudsRoomDatabase", "migrate: 19_20 end");

        }
    };


    public static final Migration migration20To21 = new Migration(20, 21) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 20_21 start");

            // category_id keeps its underscore spelling in the stored schema, unlike most
            // camelCase columns around it.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN category_id TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 20_21 end");

        }
    };


    public static final Migration migration21To22 = new Migration(21, 22) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 21_22 start");

            // business is nullable TEXT, so existing records read NULL.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN business TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 21_22 end");

        }
    };


    public static final Migration migration22To23 = new Migration(22, 23) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 22_23 start");

            // markList is added to t_call_record; the separate markListString column on
            // t_call_sentence comes in 25→26.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN markList TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 22_23 end");

        }
    };


    public static final Migration migration23To24 = new Migration(23, 24) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 23_24 start");

            // transferCount and isNeedCloudOffline start at 0; double_connect, added two
            // statements later, is nullable TEXT.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN transferCount INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN isNeedCloudOffline INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN double_connect TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 23_24 end");

        }
    };


    public static final Migration migration24To25 = new Migration(24, 25) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 24_25 start");


            // entryListString is nullable TEXT, so records older than version 25 read NULL.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN entryListString TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 24_25 end");

        }
    };


    public static final Migration migration25To26 = new Migration(25, 26) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 25_26 start");

            // featureId and markListString go onto t_call_sentence, not t_call_record; both start
            // as NULL.
            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN featureId TEXT");

            database.execSQL("ALTER TABLE t_call_sentence  " +
                    "ADD COLUMN markListString TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 25_26 end");

        }
    };


    public static final Migration migration26To27 = new Migration(26, 27) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 26_27 start");


            // A new nullable summary column on records, then a new table in the same step.
            database.execSQL("ALTER TABLE t_call_record  " +
                    "ADD COLUMN summary TEXT");

            // The key (recordId, selfId) lets one record hold many to-dos while a selfId may
            // repeat only under different records. parentId is nullable, and isChecked and sort
            // have no DEFAULT, so every insert must supply them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_todo` (" +
                    "`recordId` TEXT NOT NULL, `parentId` TEXT, `selfId` TEXT NOT NULL, " +
                    "`text` TEXT, `isChecked` INTEGER NOT NULL, `sort` INTEGER NOT NULL," +
                    " PRIMARY KEY(`recordId`, `selfId`))");


            Log.d("IflybudsRoomDatabase", "migrate: 26_27 end");

        }
    };
    public static final Migration migration27To28 = new Migration(27, 28) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 27-28 start");
            // translang is a separate column from translate, added in 9→10; after this step
            // t_call_sentence holds both.
            database.execSQL("ALTER TABLE t_call_sentence " +
                    "ADD COLUMN translang TEXT");
            Log.d("IflybudsRoomDatabase", "migrate: 27-28 end");
        }
    };


    public static final Migration migration28To29 = new Migration(28, 29) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 28-29 start");

            // One step touching two tables: six record columns, then two sentence offset columns
            // that read 0 on existing sentences.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN micTransAudioPath TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN spkTransAudioPath TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN uploadTransFilePath TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN transOssid TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN transAudioCloudPath TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN cloudTransFileSize INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_sentence " +
                    "ADD COLUMN transAudioStartOffset INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_sentence " +
                    "ADD COLUMN transAudioEndOffset INTEGER NOT NULL DEFAULT 0");

            Log.d("IflybudsRoomDatabase", "migrate: 28-29 end");
        }
    };

    public static final Migration migration29To30 = new Migration(29, 30) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 29-30 start");

            // transDownLoadState reads 0 on every existing record.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN transDownLoadState INTEGER NOT NULL DEFAULT 0");

            Log.d("IflybudsRoomDatabase", "migrate: 29-30 end");
        }
    };



    public static final Migration migration30To31 = new Migration(30, 31) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 30_31 start");

            // headsetModel is nullable TEXT and separate from the integer deviceModel column added
            // in 17→18.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN headsetModel TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: 30_31 end");
        }
    };
    public static final Migration migration31To32 = new Migration(31, 32) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 31_32 start");

            // IF EXISTS keeps each DROP from throwing when the table is absent; no earlier step
            // creates t_contact_appellation, so on a file built by these steps that statement does
            // nothing. Dropping discards all rows of t_call_sentence_temp and t_local_aicontact
            // along with their indexes.
            database.execSQL("DROP TABLE IF EXISTS `t_contact_appellation`");
            database.execSQL("DROP TABLE IF EXISTS `t_call_sentence_temp`");
            database.execSQL("DROP TABLE IF EXISTS `t_local_aicontact`");

            Log.d("IflybudsRoomDatabase", "migrate: 31_32 end");
        }
    };



    public static final Migration migration32To33 = new Migration(32, 33) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // startVersion and endVersion are the numbers passed to the Migration constructor, so
            // this logs migrate: 32_33 start.
            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " start");

            // device goes on t_call_sentence and imagesUrl on t_call_record; both start as NULL.
            database.execSQL("ALTER TABLE t_call_sentence " +
                    "ADD COLUMN device TEXT");
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN imagesUrl TEXT");

            // Keyed by (recordId, name), so one record may own many images with distinct names.
            // With SQLite foreign key enforcement on for the connection, deleting a t_call_record
            // row also deletes its image rows through ON DELETE CASCADE.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_record_image` " +
                    "(`recordId` TEXT NOT NULL, `name` TEXT NOT NULL,  `ts` TEXT, " +
                    "PRIMARY KEY(`recordId`, `name`), " +
                    "FOREIGN KEY (`recordId`) REFERENCES t_call_record (`recordId`) ON DELETE CASCADE" +
                    ")");

            // Keyed by (recordId, p_id) and tied to t_call_record the same way as t_record_image,
            // so with foreign keys enforced, deleting a record removes its feedback rows; type has
            // no DEFAULT, so every insert must supply it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `t_translation_feedback` " +
                    "(`recordId` TEXT NOT NULL, `p_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `content_description` TEXT, `ids` TEXT, " +
                    "PRIMARY KEY(`recordId`, `p_id`), FOREIGN KEY (`recordId`) REFERENCES " +
                    "t_call_record (`recordId`) ON DELETE CASCADE)");

            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " end");
        }
    };


    public static final Migration migration33To34 = new Migration(33, 34) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " start");

            // Eleven single-column statements: isOfflineRecord and isFetchedSmartTitle are NOT
            // NULL DEFAULT 0, and the other nine are nullable TEXT that start as NULL.
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN localId TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN overview TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN mind TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN isOfflineRecord INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN isFetchedSmartTitle INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN version TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN overviewLang TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN titleLang TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN mindLang TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN todoLang TEXT");
            database.execSQL("ALTER TABLE t_call_record ADD COLUMN summaryLang TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " end");
        }
    };


    public static final Migration migration34To35 = new Migration(34, 35) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " start");

            // opusAudioPath is nullable TEXT; the upload path for the same audio follows in 37→38.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN opusAudioPath TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " end");
        }
    };

    public static final Migration migration35To36 = new Migration(35, 36) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 35-36 start");

            // Existing records start with isDeleted = 0 and deleteTime = 0, so none of them reads
            // as deleted after the upgrade.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN isDeleted INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN deleteTime INTEGER NOT NULL DEFAULT 0");

            Log.d("IflybudsRoomDatabase", "migrate: 35-36 end");

        }

    };

    public static final Migration migration36To37 = new Migration(36, 37) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 36-37 start");

            // remainTime reads 0 on every record created before version 37.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN remainTime INTEGER NOT NULL DEFAULT 0");
            Log.d("IflybudsRoomDatabase", "migrate: 36-37 end");

        }

    };

    public static final Migration migration37To38 = new Migration(37, 38) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d("IflybudsRoomDatabase", "migrate: 37-38 start");

            // uploadOpusFilePath is nullable TEXT, so existing records read NULL.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN uploadOpusFilePath TEXT");
            Log.d("IflybudsRoomDatabase", "migrate: 37-38 end");
        }

    };
    public static final Migration migration38To39 = new Migration(38, 39) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Logs migrate: 38_39 start, built from the constructor numbers.
            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " start");

            // Five columns: url_expire_time, trans_url_expire_time and isMergeNeedSmartTitle start
            // at 0, while mergeSourceInfo and imgOssId start as NULL.
            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN url_expire_time INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN trans_url_expire_time INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN isMergeNeedSmartTitle INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN mergeSourceInfo TEXT");

            database.execSQL("ALTER TABLE t_call_record " +
                    "ADD COLUMN imgOssId TEXT");

            Log.d("IflybudsRoomDatabase", "migrate: " + startVersion + "_" + endVersion + " end");
        }
    };



    public abstract SentenceDao getSentenceDao();

    public abstract TodoDao getTodoDao();

    public abstract TranslationFeedbackDao getTranslationFeedbackDao();

}
