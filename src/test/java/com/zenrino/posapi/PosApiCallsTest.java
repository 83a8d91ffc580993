/*
 * Runs the PosApi client against a local PosApiServer that is built from two JSON stub files and
 * restarted for each test. All listeners, including the ones created inside tests, push either a
 * response object or a failure code into one shared queue. The next method takes the first entry
 * off that queue, so each test issues a request and then reads the answer in order. Tests that
 * need a session log in first and feed that response's tokens into the next request.
 */
package com.zenrino.posapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.zenrino.posapi.auth.PosApiBankIDLoginRequest;
import com.zenrino.posapi.auth.PosApiLoginRequest;
import com.zenrino.posapi.auth.PosApiLoginResponse;
import com.zenrino.posapi.auth.PosApiLoginResponseFailureReason;
import com.zenrino.posapi.auth.PosApiRefreshSessionRequest;
import com.zenrino.posapi.client.PosApiClient;
import com.zenrino.posapi.client.PosApiRequest;
import com.zenrino.posapi.twofa.DeviceVerificationResponse;
import com.zenrino.posapi.twofa.PosApiVerifyDeviceRequest;
import com.zenrino.posapi.twofa.VerifyDeviceRequestParams;

import java.io.File;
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
 * The PosApi login, BankID, device verification and session refresh calls, which no
 * screen calls, work against the PosApi stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosApiCallsTest {

    /**
     * Created in start and stopped in stop, so each test gets its own server and stub data.
     */
    private PosApiServer server;
    private PosApiClient client;
    /**
     * Holds both successes and failures, since either kind of callback adds to it; a test sees
     * whichever arrives first.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();

    private final PosApiLoginRequest.PosApiLoginResponseListener loginListener = new PosApiLoginRequest.PosApiLoginResponseListener() {
        public void posApiLoginRequestComplete(PosApiRequest request, PosApiLoginResponse response) {
            results.add(response);
        }

        // A failure puts the Integer status code on the queue. A caller expecting a response
        // object then gets a ClassCastException where it assigns the result.
        public void posApiLoginRequestFailed(PosApiRequest request, Integer statusCode) {
            results.add(statusCode);
        }
    };

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl passes that port to the client.
        server = new PosApiServer(0, new File("stubs/posapi/data.json"), new File("stubs/gameserver/data.json"));
        server.start();
        client = new PosApiClient(server.baseUrl(), "local", true);
    }

    @After
    public void stop() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T next() throws InterruptedException {
        // Waits up to 10 s for any callback. A null result means nothing arrived, and the
        // assertion turns that into a "no answer" failure rather than a hang.
        Object r = results.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", r);
        // The cast is unchecked, so the caller's declared type decides what is expected, and a
        // mismatch surfaces only at the caller's assignment.
        return (T) r;
    }

    private PosApiLoginResponse login(String user, String password) throws InterruptedException {
        // Besides the credentials, only the "fr" language argument is set, with null for the other
        // arguments.
        client.execute(new PosApiLoginRequest(user, password, null, "fr", null, loginListener));
        return next();
    }

    @Test
    public void passwordLoginOpensSessionAndWrongPasswordIsRefused() throws Exception {
        PosApiLoginResponse ok = login("alice", "alice-pw");
        assertEquals(0, ok.errorCode);
        assertNotNull(ok.sessionToken);

        PosApiLoginResponse refused = login("alice", "wrong");
        // The raw errorCode is mapped through fromRawPosapiCode, so the test depends on the stub's
        // code for a wrong password matching AUTHENTICATION_FAILED.
        assertEquals(PosApiLoginResponseFailureReason.AUTHENTICATION_FAILED,
                PosApiLoginResponseFailureReason.fromRawPosapiCode(refused.errorCode));
    }

    @Test
    public void bankIdLoginFindsTheAccountOfTheBankSession() throws Exception {
        // A BankID session token replaces user and password, and the stub resolves it to alice's
        // account.
        client.execute(new PosApiBankIDLoginRequest("bankid-alice", loginListener));
        assertEquals("alice", this.<PosApiLoginResponse>next().userName);
    }

    @Test
    public void deviceOfALoggedInUserIsVerified() throws Exception {
        PosApiLoginResponse session = login("alice", "alice-pw");
        // The device request needs the superCookie from a completed login, so login must succeed
        // first.
        client.execute(new PosApiVerifyDeviceRequest(new VerifyDeviceRequestParams(session.superCookie, "phone", "android",
                "15", "1080x1920", "Europe/Paris", "fr", "device-1", ""), new PosApiVerifyDeviceRequest.Listener() {
            public void requestCompleted(PosApiVerifyDeviceRequest request, DeviceVerificationResponse response) {
                results.add(response);
            }

            // The failure code arrives as an int and is boxed into the queue.
            public void requestFailed(PosApiVerifyDeviceRequest request, int res) {
                results.add(res);
            }
        }));
        DeviceVerificationResponse verified = next();
        assertEquals("Verified", verified.getStatus());
        // A non-zero time shows the stub filled in the verification time, not only the status.
        assertNotEquals(0L, verified.getTimeL());
    }

    @Test
    public void sessionRefreshGivesNewToken() throws Exception {
        PosApiLoginResponse session = login("bob", "bob-pw");
        PosApiRefreshSessionRequest.RefreshResponseListener listener = new PosApiRefreshSessionRequest.RefreshResponseListener() {
            public void posApiRefreshSuccess(String response) {
                results.add(response);
            }

            public void posApiRefreshFailed(PosApiRefreshSessionRequest request, int errorCode) {
                results.add(errorCode);
            }
        };
        // The refresh takes both tokens from bob's login. Success returns the raw response text,
        // not a parsed object, hence the substring check below.
        client.execute(new PosApiRefreshSessionRequest(session.sessionToken, session.userToken, listener));
        String refreshed = next();
        assertNotEquals(-1, refreshed.indexOf("sessionToken"));
    }
}
