/*
 * Tests the analytics recorder, which writes each event as a local row and sends all rows to the
 * stub server when exectue runs. A reply of OK deletes the rows, and any other reply keeps them.
 * The third test blocks the shared executor to check that a start row queued behind a page entry
 * still keeps its own fields.
 */
package com.garretra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.garretra.AppTestCase;

import symeto.appdataanalysis.dbhelper.SqlImpl;
import symeto.appdataanalysis.entity.AllData;
import symeto.appdataanalysis.entity.PassParameter;
import symeto.appdataanalysis.util.AndroidUtil;

public class AnalyticsUploadTest extends AppTestCase {

	/**
	 * Records one page entry, checks that it became one row, uploads, and returns how many rows
	 * remain. The count is read right after exectue with no wait, because the upload and deletion
	 * are expected to be done by then.
	 */
	private int recordPageEntryAndUpload() {
		Context app = RuntimeEnvironment.getApplication();
		PassParameter analytics = new PassParameter(app);
		analytics.entryPageParameter("AboutActivity", "关于_页面_进入");
		SqlImpl rows = new SqlImpl(app);
		assertEquals(1, rows.searchAllData(AllData.class).size());
		analytics.exectue();
		return rows.searchAllData(AllData.class).size();
	}

	@Test
	public void pageEntryIsUploadedAndItsRowDeletedOnOk() {
		assertEquals(0, recordPageEntryAndUpload());
		assertEquals("entryPage", server.state.analyticsUploads.get(0).get("method"));
		assertEquals("关于_页面_进入", server.state.analyticsUploads.get(0).get("pageName"));
	}

	@Test
	public void rowIsKeptWhenTheReplyIsNotOk() {
		// This makes the stub server reply with something other than OK.
		server.state.analyticsDown = true;
		assertEquals(1, recordPageEntryAndUpload());
	}

	@Test
	public void startRowKeepsItsOwnFieldsWhenAPageEntryFollowsIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PassParameter analytics = new PassParameter(app);
		// The task below holds the executor until countDown, so the start row's insert is still
		// pending while the page entry is recorded.
		CountDownLatch held = new CountDownLatch(1);
		AndroidUtil.getExecutorService().execute(() -> { // the start row's insert waits its turn behind this
			try {
				held.await();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		analytics.startAppParameter();
		analytics.entryPageParameter("AboutActivity", "关于_页面_进入");
		held.countDown();
		SqlImpl rows = new SqlImpl(app);
		waitFor(() -> rows.searchAllData(AllData.class).size() == 2);
		// The start row is expected at index 1, after the page-entry row that was written while
		// the start row was held.
		AllData start = rows.searchAllData(AllData.class).get(1);
		assertEquals(1, start.getType());
		// The start row has no page name, even though a page entry was recorded before its insert
		// ran.
		assertNull(start.getPageEntryName());
		analytics.closeAppParameter(); // the close row still uploads the start's network type and address
		// The close row is read at index 2 with no wait, so closeAppParameter is expected to write
		// it right away.
		AllData close = rows.searchAllData(AllData.class).get(2);
		assertEquals(start.getStartAppNetType(), close.getStartAppNetType());
		assertEquals(start.getStartAppIPAddress(), close.getStartAppIPAddress());
	}
}
