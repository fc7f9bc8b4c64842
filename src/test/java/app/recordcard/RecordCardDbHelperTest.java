/*
 * Builds a RecordCardDbHelper on the test application and checks what each query returns after
 * saves, renames and deletes. One test saves a record with a sentence, reads it back, renames it
 * and checks the title-edit flag. The other test moves a record between the list and the recycle
 * bin, then deletes it for good. The two tests use different record ids, so they stay independent
 * even if the database is shared.
 */
package app.recordcard;

import static org.junit.Assert.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class RecordCardDbHelperTest {
    /**
     * The card gets the current account's user id and the current time, so queries filtered by
     * user or time will include it.
     */
    private static RecordCardEntity record(String id, String title) {
        RecordCardEntity card = new RecordCardEntity();
        card.setRecordId(id); card.setTitle(title);
        card.setUserId(UserAccountManager.getInstance().getUserId());
        card.setCreateTime(System.currentTimeMillis()); card.setCallType(1);
        return card;
    }
    /**
     * Scans the list by record id. id must be non-null, and a card with a null record id never
     * matches.
     */
    private static boolean listed(List<RecordCardEntity> list, String id) {
        for (RecordCardEntity card : list) if (id.equals(card.getRecordId())) return true;
        return false;
    }
    @Test
    public void savedRecordIsListedOpensWithSentencesAndKeepsItsNewTitle() {
        RecordCardDbHelper db = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        RecordCardEntity card = record("r1", "Meeting");
        SentenceEntity sentence = new SentenceEntity();
        sentence.setRecordId("r1"); sentence.setSentenceId("s1"); sentence.setContent("hello");
        List<SentenceEntity> sentences = new ArrayList<>(); sentences.add(sentence);
        card.setSentenceList(sentences);
        // The test expects 0 back from inserting a new card.
        assertEquals(0, db.insertCard(card));
        assertTrue(listed(db.queryCardListForView(), "r1"));
        // queryCardWithDetails also loads the card's sentences, which is why the sentence content
        // can be read back.
        RecordCardEntity opened = db.queryCardWithDetails("r1");
        assertEquals("Meeting", opened.getTitle());
        assertEquals("hello", opened.getSentenceList().get(0).getContent());
        opened.setTitle("Weekly sync");
        // updateTitle writes the new title and also sets the title-edit flag that is checked
        // below.
        db.updateTitle(opened);
        RecordCardEntity renamed = db.queryCardWithDetails("r1");
        assertEquals("Weekly sync", renamed.getTitle());
        assertTrue(renamed.isIsTitleEdit());
    }
    @Test
    public void deletedRecordMovesToRecycleBinAndBack() {
        RecordCardDbHelper db = new RecordCardDbHelper(RuntimeEnvironment.getApplication());
        db.insertCard(record("r2", "Call"));
        // A soft delete takes the card off the main list and puts it in the recycle bin, without
        // removing its row.
        db.softDeleteCard("r2", 1000L, 2000L);
        assertFalse(listed(db.queryCardListForView(), "r2"));
        assertTrue(listed(db.queryRecycleBin(), "r2"));
        // Restoring undoes both effects: the card is back in the list and out of the bin.
        db.restoreCard("r2");
        assertTrue(listed(db.queryCardListForView(), "r2"));
        assertFalse(listed(db.queryRecycleBin(), "r2"));
        db.deleteCard("r2");
        // After a hard delete the detail query returns null instead of a card.
        assertNull(db.queryCardWithDetails("r2"));
    }
}
