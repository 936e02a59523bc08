/*
 * Runs the Umeng wrapper under Robolectric. After preInit and startInit the SDK must report itself
 * initialised. After events of all four forms (name, label, key and value arrays, arrays with a
 * number) and onKillProcess, Umeng's ua.db must hold their names in call order.
 */
package com.miravo.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** All Umeng assertions stand in one test: the SDK keeps static state. */
@RunWith(RobolectricTestRunner.class)
public class UMAdapterTest {

    @Test
    public void initialisesAndKeepsEventsOfEveryFormOnceTheProcessEnds() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        UMAdapter.preInit(ctx, "YOUR_UMENG_APP_KEY", "xiaomi");
        UMAdapter.startInit(ctx, "xiaomi");
        assertTrue(UMConfigure.getInitStatus());

        UMAdapter.event(ctx, "plain");
        UMAdapter.event(ctx, "labelled", "gold");
        UMAdapter.event(ctx, "mapped", new String[]{"level"}, new String[]{"3"});
        UMAdapter.event(ctx, "valued", new String[]{"level"}, new String[]{"3"}, 42);
        Thread.sleep(1500); // Umeng's worker thread takes the events in
        // Called after the wait, so all four events are queued before the process end is reported.
        UMAdapter.onKillProcess(ctx);

        List<String> names = new ArrayList<>();
        // Read-only, straight from table __et, where column __e holds each event's name; a missing
        // or reordered event fails the list comparison.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath("ua.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT __e FROM __et", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        assertEquals(Arrays.asList("plain", "labelled", "mapped", "valued"), names);
    }
}
