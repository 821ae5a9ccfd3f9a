package com.talvenix.xzg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.bean.CardBinMatchBean;
import com.talvenix.xzg.manager.StoragePaths;
import com.talvenix.xzg.web.card.CardBinManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

/** CardBinService asks 3053 for the file's address, downloads it, and the card lookup then finds banks in it; a kept file of that version is not fetched again. */
@RunWith(RobolectricTestRunner.class)
public class CardBinDownloadTest extends JobTestSupport {

    @Test
    public void theDownloadedFileIsWhatTheCardLookupReads() throws Exception {
        new File(StoragePaths.DOWNLOAD_DIR, "bankCardBin.txt").delete(); // an earlier start's file
        String info = "{\"rstcode\":\"000000\",\"fileUrl\":\"" + server.url("/files/bankCardBin.txt") + "\",\"updateDt\":\"20240601\"}";
        server.enqueue(new MockResponse().setBody(info));
        // the file's first line is its version: updateDt in seconds
        server.enqueue(new MockResponse().setBody(new SimpleDateFormat("yyyyMMdd").parse("20240601").getTime() / 1000 + "\n"
                + "622202|ICBC|工商银行|19|借记卡\n622588|CMB|招商银行|16|借记卡\n621483|CMB|招商银行|16|借记卡\nbad line"));

        CardBinService service = Robolectric.buildService(CardBinService.class).create().get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8().contains("bizcode=3053"));
        assertEquals("/files/bankCardBin.txt", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        CardBinManager manager = CardBinManager.getInstance();
        CardBinMatchBean icbc = manager.findMatch("6222021234567890123");
        assertNotNull(icbc);
        assertEquals("工商银行", icbc.getMatchBean().getBankName());
        assertEquals("CMB", manager.findMatch("6225881234567890").getMatchBean().getBankId());
        assertNull(manager.findMatch("4367421234"));

        // the next start with the same version keeps the file: only 3053 is asked
        server.enqueue(new MockResponse().setBody(info));
        CardBinService again = Robolectric.buildService(CardBinService.class).create().get();
        waitFor(() -> shadowOf(again).isStoppedBySelf());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void anErrorPageIsNotKeptAsTheFile() throws Exception {
        File kept = new File(StoragePaths.DOWNLOAD_DIR, "bankCardBin.txt");
        kept.delete();
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"fileUrl\":\"" + server.url("/files/bankCardBin.txt") + "\",\"updateDt\":\"20240601\"}"));
        // the file address answers with an error page, which is neither kept nor taken as the table
        server.enqueue(new MockResponse().setResponseCode(404).setBody("<html>Not Found</html>"));

        CardBinService service = Robolectric.buildService(CardBinService.class).create().get();
        waitFor(() -> server.getRequestCount() == 2);
        settle();
        assertFalse(kept.exists());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
