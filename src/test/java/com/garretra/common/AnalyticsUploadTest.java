package com.garretra.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.garretra.AppTestCase;

import symeto.appdataanalysis.dbhelper.SqlImpl;
import symeto.appdataanalysis.entity.AllData;
import symeto.appdataanalysis.entity.PassParameter;

public class AnalyticsUploadTest extends AppTestCase {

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
		server.state.analyticsDown = true;
		assertEquals(1, recordPageEntryAndUpload());
	}
}
