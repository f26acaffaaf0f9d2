package com.lanvito.takeoutfood.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.bean.resp.LoginResp;
import com.lanvito.takeoutfood.bean.resp.PersonInfo;
import com.lanvito.takeoutfood.utils.UserPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Signs a test in without the login screen: the app's own ApiClient logs the seed user in at the
 * stand-in (Base_url, set by AppTestBase), then the token, customer id and profile are stored in
 * UserPrefs the way LoginActivity's callbacks store them. Call it after AppTestBase's @Before
 * (in the test, or in a later @Before) and before the screen that needs the user.
 */
public final class TestLogin {
    /** The stand-in's seed user (seed.json "users"). */
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private TestLogin() {
    }

    /** Logs the seed user in and returns its customer id. */
    public static String signIn() throws Exception {
        return signIn(PHONE, PASSWORD);
    }

    public static String signIn(String phone, String password) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("username", phone);
        params.put("password", password);
        params.put("regionsCode", "+86");
        LoginResp login = await(ApiClient.getInstance().login(params));
        if (login.errorCode != 0) throw new AssertionError("login refused: " + login.message);
        UserPrefs.setCustomerId(login.data.customerId);
        UserPrefs.setUserToken(login.data.token);
        PersonInfo info = await(ApiClient.getInstance().fetchPersonInfo());
        if (info.errorCode != 0) throw new AssertionError("profile refused: " + info.message);
        UserPrefs.saveUser(RuntimeEnvironment.getApplication(), info.data.user);
        UserPrefs.setLoginRegisterCode(info.data.user.regionsCode);
        UserPrefs.setLoginAccount(phone);
        return login.data.customerId;
    }

    /**
     * Signs a new account up at the stand-in (a code for the phone, then /user/login with it, as
     * LoginActivity's code login does), sets its password and stores it in UserPrefs. For tests
     * that change the account, so the seed user stays as it is for everyone else.
     */
    public static String signUp(String phone, String password) throws Exception {
        listenForCodes();
        com.lanvito.takeoutfood.bean.resp.BaseResp sent = await(ApiClient.getInstance().sendVerificationCode(phone, 1, "+86"));
        if (sent.errorCode != 0) throw new AssertionError("no code: " + sent.message);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("username", phone);
        params.put("password", password);
        params.put("captcha", codeFor(phone));
        params.put("regionsCode", "+86");
        LoginResp login = await(ApiClient.getInstance().login(params));
        if (login.errorCode != 0) throw new AssertionError("sign-up refused: " + login.message);
        return signIn(phone, password);
    }

    /**
     * The SMS code the stand-in issued last for a phone. The stand-in sends no SMS; it logs
     * "[backend] code for PHONE: CODE" on stderr, which {@link #listenForCodes()} reads.
     */
    public static String codeFor(String phone) {
        String code = codes().get(phone);
        if (code == null) throw new AssertionError("the stand-in issued no code for " + phone);
        return code;
    }

    /** Starts reading the stand-in's code lines (once per JVM; the map is kept in the system properties). */
    @SuppressWarnings("unchecked")
    public static synchronized void listenForCodes() {
        if (System.getProperties().get("TestLogin.codes") != null) return;
        Map<String, String> map = new ConcurrentHashMap<>();
        System.getProperties().put("TestLogin.codes", map);
        final PrintStream err = System.err;
        final Pattern line = Pattern.compile("\\[backend\\] code for (\\S+): (\\d+)");
        System.setErr(new PrintStream(new OutputStream() {
            private final StringBuilder sb = new StringBuilder();

            @Override
            public synchronized void write(int b) {
                err.write(b);
                if (b == '\n') {
                    Matcher m = line.matcher(sb);
                    if (m.find()) map.put(m.group(1), m.group(2));
                    sb.setLength(0);
                } else {
                    sb.append((char) b);
                }
            }
        }, true));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> codes() {
        listenForCodes();
        return (Map<String, String>) System.getProperties().get("TestLogin.codes");
    }

    /** Runs the main looper until the stand-in answers (ApiClient delivers on the main thread). */
    static <T> T await(io.reactivex.Observable<T> call) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        call.subscribe(out::set, out::set);
        long end = System.currentTimeMillis() + 20000;
        while (out.get() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("the stand-in did not answer");
            Thread.sleep(10);
        }
        if (out.get() instanceof Throwable) throw new AssertionError("request failed", (Throwable) out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }
}
