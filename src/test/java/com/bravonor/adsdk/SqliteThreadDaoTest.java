/*
 * Exercises SqliteThreadDao on Robolectric's application context: rows are matched by url and
 * thread id, update changes one thread's finished count and downing flag, delete drops every
 * thread of a url, and queries on one thread run alongside updates on another without errors or
 * lost writes.
 */
package com.bravonor.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bravonor.adsdk.bean.ThreadInfo;
import com.bravonor.adsdk.database.SqliteThreadDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteThreadDaoTest {
    private static ThreadInfo info(int id, String url, int start, int end, int finished) {
        ThreadInfo info = new ThreadInfo();
        info.setId(id);
        info.setUrl(url);
        info.setStart(start);
        info.setEnd(end);
        info.setFinished(finished);
        // Every inserted row starts with downing 1, so a 0 in a query result can only come from
        // update.
        info.setDowning(1);
        return info;
    }

    private static List<String> rows(List<ThreadInfo> infos) {
        List<String> rows = new ArrayList<>();
        for (ThreadInfo i : infos) rows.add(i.getId() + " " + i.getUrl() + " " + i.getStart() + "-" + i.getEnd() + " " + i.getFinished() + " " + i.getDowning());
        return rows;
    }

    @Test
    public void updateChangesOneThreadsProgressAndDeleteRemovesTheWholeUrl() {
        SqliteThreadDao dao = new SqliteThreadDao(RuntimeEnvironment.getApplication());
        dao.insert(info(0, "http://a/x.apk", 0, 99, 10));
        dao.insert(info(1, "http://a/x.apk", 100, 199, 20));
        // Same thread id 1 under another url, to show that update and delete match on the url as
        // well as the id.
        dao.insert(info(1, "http://a/y.apk", 0, 49, 30));
        // Sets thread 1 of x.apk to finished 150 and downing 0; thread 0 and the y.apk row keep
        // their values.
        dao.update("http://a/x.apk", 1, 150, 0);
        assertEquals(List.of("0 http://a/x.apk 0-99 10 1", "1 http://a/x.apk 100-199 150 0"), rows(dao.query("http://a/x.apk")));
        assertEquals(List.of("1 http://a/y.apk 0-49 30 1"), rows(dao.query("http://a/y.apk")));
        dao.delete("http://a/x.apk");
        assertEquals(List.of(), rows(dao.query("http://a/x.apk")));
        assertEquals(1, dao.query("http://a/y.apk").size());
    }

    @Test
    public void aQueryDoesNotCloseTheDatabaseUnderAWriteOnAnotherThread() throws Exception {
        SqliteThreadDao dao = new SqliteThreadDao(RuntimeEnvironment.getApplication());
        dao.insert(info(0, "http://a/z.apk", 0, 99, 0));
        Throwable[] failure = new Throwable[1];
        Thread writer = new Thread(() -> {
            try {
                // The writer ends with finished 100 and downing 1, the row the last assertion
                // expects.
                for (int i = 1; i <= 100; i++) dao.update("http://a/z.apk", 0, i, 1);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        // While the writer runs, the main thread keeps querying the same url; any exception in the
        // writer is kept in failure and checked after join.
        writer.start();
        while (writer.isAlive()) dao.query("http://a/z.apk");
        writer.join();
        assertNull(failure[0]);
        assertEquals(List.of("0 http://a/z.apk 0-99 100 1"), rows(dao.query("http://a/z.apk")));
    }
}
