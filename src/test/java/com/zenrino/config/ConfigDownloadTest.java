/*
 * Runs the multi-domain config downloader against a local PosApi server that is started for each
 * test, and checks which host's config it reports. start() builds an AppContext whose only real
 * content is a dynacon config. download() starts a downloader over a host list and blocks on a
 * queue that the listener fills with a {domain, config} pair. A host that refuses the connection
 * or answers JSON null must be passed over for the next one, and a list with no usable host still
 * reports once, with nulls. The last test calls the single-URL downloader directly and pumps the
 * main looper, where its callback is expected.
 */
package com.zenrino.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenrino.config.utils.BaseConfigDownloader;
import com.zenrino.config.utils.MultiDomainAppConfigDownloader;
import com.zenrino.context.AppContext;
import com.zenrino.factories.IFactoryClub;
import com.zenrino.posapi.dynacon.PosApiDynaconConfig;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import posapi.PosApiServer;

/**
 * The config download tries the hosts in order, skips one that does not answer and reads the
 * dynacon config of the PosApi stand-in; with no host answering there is no config (Retry); a
 * config file the server lacks gives its HTTP status, not a failed connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigDownloadTest {
    /**
     * Loopback port 1, which the tests expect to refuse the connection, so it counts as a host
     * that does not answer.
     */
    private static final String DEAD_HOST = "http://127.0.0.1:1";

    private PosApiServer server;
    private AppContext appContext;
    /**
     * Each listener call adds one array here, possibly from another thread; JUnit creates a new
     * test instance for each test method, so no result carries over from one test to the next.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();

    @Before
    public void start() throws Exception {
        server = new PosApiServer(0, new File("stubs/posapi/data.json"), new File("stubs/gameserver/data.json"));
        server.start();
        // Only the dynacon config of the context is read by the downloader.
        IFactoryClub factoryClub = (IFactoryClub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IFactoryClub.class}, (proxy, method, args) -> Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[] {method.getReturnType()}, (p, m, a) -> null));
        // Every IFactoryClub method returns a further proxy whose methods all return null, so the
        // context can be built without real factories.
        appContext = new AppContext(null, null, factoryClub, null);
        PosApiDynaconConfig dynacon = new PosApiDynaconConfig();
        dynacon.posApiAccessId = "local";
        dynacon.envName = "local";
        appContext.replacePosApiDynaconConfig(dynacon);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Hosts are tried in the given order; the call fails with "no result" if the listener has not
     * reported within 30 seconds, because poll returns null on timeout.
     */
    private Object[] download(String... hosts) throws InterruptedException {
        new MultiDomainAppConfigDownloader<PMUFrAppConfig>(appContext, PMUFrAppConfig.class, Arrays.asList(hosts), new Object(),
                (downloader, domain, config) -> results.add(new Object[] {domain, config})).startDownload();
        Object[] r = results.poll(30, TimeUnit.SECONDS);
        assertNotNull("no result", r);
        return r;
    }

    @Test
    public void skipsHostThatDoesNotAnswerAndReadsTheNextOnesConfig() throws Exception {
        Object[] r = download(DEAD_HOST, server.baseUrl());
        PMUFrAppConfig config = (PMUFrAppConfig) r[1];
        assertEquals(server.baseUrl(), r[0]);
        assertEquals(server.baseUrl(), config.getValidPosApiUrl());
        assertEquals("7777", config.getPgBackendPort());
        assertEquals("127.0.0.1", config.getPgBackendHost()[0]);
        assertEquals(server.baseUrl(), config.getPosApiUrls()[0]);
    }

    @Test
    public void hostAnsweringNoConfigIsSkipped() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below through getAddress().
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "null".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The headers, with the body length, must be sent before the body is written; the
            // answer is a successful HTTP 200 whose JSON is null, so the downloader connects but
            // gets no config object.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            Object[] r = download("http://127.0.0.1:" + empty.getAddress().getPort(), server.baseUrl());
            assertEquals(server.baseUrl(), r[0]);
            assertEquals("7777", ((PMUFrAppConfig) r[1]).getPgBackendPort());
        } finally {
            // Stopped with no delay, in finally, so the port is released even when an assertion
            // fails.
            empty.stop(0);
        }
    }

    @Test
    public void noAnsweringHostGivesNoConfig() throws Exception {
        // With the only host dead, the listener is still called once, with both domain and config
        // null.
        Object[] r = download(DEAD_HOST);
        assertNull(r[0]);
        assertNull(r[1]);
    }

    @Test
    public void missingConfigFileGivesItsHttpStatus() throws Exception {
        BaseConfigDownloader.Download(server.baseUrl() + "/media/none.json", JsonObject.class, new BaseConfigDownloader.Listener<JsonObject>() {
            public void onConfigDownloaded(BaseConfigDownloader downloader, JsonObject config) {
                results.add(new Object[] {config});
            }

            public void onConfigDownloadError(BaseConfigDownloader downloader, int errorCode) {
                results.add(new Object[] {errorCode});
            }
        });
        // The downloader reports on the main looper.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            // At most 500 rounds of 20 ms, about 10 seconds; each round runs the tasks queued on
            // the main looper so that the posted callback can fire.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object[] r = results.poll();
        assertNotNull("no result", r);
        // The error code arrives boxed as an Integer, so it equals the boxed literal 404.
        assertEquals(404, r[0]);
    }
}
