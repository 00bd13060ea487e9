/*
 * Starts the whole Spring Boot application on a random port with the TestPlugins beans. It checks
 * dispatch two ways: end to end through OneBotTestClient over the WebSocket, and directly through
 * the autowired EventHandler with a null bot. Every assertion reads the static queues and fields
 * of TestPlugins, which the recording mocks fill from whichever thread calls them. End-to-end
 * checks therefore wait on those queues through takeCalls. Direct handle calls are checked
 * straight after they return.
 */
package cn.elvadex.gocq;

import cn.elvadex.gocq.bot.Bot;
import cn.elvadex.gocq.bot.BotPlugin;
import cn.elvadex.gocq.handler.EventHandler;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.context.annotation.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A client connects, its events reach the listed plugins as typed events, in order.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Import(TestPlugins.class)
class EventDispatchTest {
    /**
     * Prefixed to every event body and ends in a comma, so the fields of each row follow it
     * directly; self_id 10001 is the account the default test connection announces in X-Self-ID.
     */
    private static final String BASE = "\"time\":1700000000,\"self_id\":10001,";
    /**
     * Fills every sender field, so the round trip in the first test also covers the nested sender
     * object.
     */
    private static final String SENDER = "\"sender\":{\"user_id\":20002,\"nickname\":\"n\",\"card\":\"c\",\"sex\":\"male\",\"age\":18,\"area\":\"a\",\"level\":\"1\",\"role\":\"member\",\"title\":\"t\"}";
    /**
     * Fields shared by the four message and message_sent rows; each row puts its own message_type
     * and target or group fields in front of these.
     */
    private static final String MESSAGE = "\"sub_type\":\"friend\",\"message_id\":12,\"user_id\":20002,\"message\":\"[CQ:face,id=1]hi\",\"raw_message\":\"hi\",\"font\":0," + SENDER;

    @LocalServerPort
    int port;

    @Autowired
    EventHandler eventHandler;

    /**
     * The TestPlugins state is static and outlives each test, so it is cleared first: leftover
     * calls or a firstResult of 0 would otherwise change the next test's result.
     */
    @BeforeEach
    void reset() {
        TestPlugins.reset();
    }

    /**
     * Each event converts field by field into its class (written back out, it is the JSON that came
     * in) and reaches the callback of its kind, on every listed plugin that has a bean.
     */
    @ParameterizedTest(name = "{1}")
    @CsvSource(delimiter = '|', value = {
            "\"post_type\":\"message\",\"message_type\":\"private\",\"target_id\":10001,\"temp_source\":0," + MESSAGE + "|onPrivateMessage",
            "\"post_type\":\"message\",\"message_type\":\"group\",\"group_id\":3,\"anonymous\":{\"id\":1,\"name\":\"x\",\"flag\":\"f\"}," + MESSAGE + "|onGroupMessage",
            "\"post_type\":\"message_sent\",\"message_type\":\"private\",\"target_id\":20002," + MESSAGE + "|onPrivateMySelfMessage",
            "\"post_type\":\"message_sent\",\"message_type\":\"group\",\"group_id\":3," + MESSAGE + "|onGroupMySelfMessage",
            "\"post_type\":\"notice\",\"notice_type\":\"group_upload\",\"group_id\":3,\"user_id\":4,\"file\":{\"id\":\"i\",\"name\":\"n\",\"size\":9,\"busid\":102}|onGroupUploadNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_admin\",\"sub_type\":\"set\",\"group_id\":3,\"user_id\":4|onGroupAdminNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_decrease\",\"sub_type\":\"kick\",\"group_id\":3,\"operator_id\":5,\"user_id\":4|onGroupDecreaseNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_increase\",\"sub_type\":\"invite\",\"group_id\":3,\"operator_id\":5,\"user_id\":4|onGroupIncreaseNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_ban\",\"sub_type\":\"ban\",\"group_id\":3,\"operator_id\":5,\"user_id\":4,\"duration\":60|onGroupBanNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"friend_add\",\"user_id\":4|onFriendAddNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_recall\",\"group_id\":3,\"user_id\":4,\"operator_id\":5,\"message_id\":6|onGroupRecallNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"friend_recall\",\"user_id\":4,\"message_id\":6|onFriendRecallNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"group_card\",\"group_id\":3,\"user_id\":4,\"card_new\":\"b\",\"card_old\":\"a\"|onGroupCardNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"offline_file\",\"user_id\":4,\"file\":{\"name\":\"n\",\"size\":9,\"url\":\"u\"}|onOfflineFileNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"client_status\",\"online\":true,\"client\":{\"app_id\":1,\"device_name\":\"d\",\"device_kind\":\"k\"}|onClientStatusNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"essence\",\"sub_type\":\"add\",\"group_id\":3,\"sender_id\":4,\"operator_id\":5,\"message_id\":6|onGroupEssenceNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"honor\",\"group_id\":3,\"user_id\":4,\"honor_type\":\"talkative\"|onGroupHonorNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"poke\",\"group_id\":3,\"user_id\":4,\"target_id\":5|onGroupPokeNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"poke\",\"sender_id\":4,\"user_id\":4,\"target_id\":5|onFriendPokeNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"title\",\"group_id\":3,\"user_id\":4,\"title\":\"t\"|onGroupTitleNotice",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"lucky_king\",\"group_id\":3,\"user_id\":4,\"target_id\":5|onGroupLuckyKingNotice",
            "\"post_type\":\"request\",\"request_type\":\"friend\",\"user_id\":4,\"comment\":\"hi\",\"flag\":\"f\"|onFriendRequest",
            "\"post_type\":\"request\",\"request_type\":\"group\",\"sub_type\":\"add\",\"group_id\":3,\"user_id\":4,\"comment\":\"hi\",\"flag\":\"f\"|onGroupRequest",
            "\"post_type\":\"meta_event\",\"meta_event_type\":\"heartbeat\",\"interval\":5000,\"status\":{\"online\":true,\"good\":true}|onHeartbeatMeta",
            "\"post_type\":\"meta_event\",\"meta_event_type\":\"lifecycle\",\"sub_type\":\"connect\"|onLifecycleMeta",
    })
    void eventsReachTheirCallbackAsTypedEvents(String fields, String callback) throws Exception {
        // For the friend_add row this gives
        // {"time":1700000000,"self_id":10001,"post_type":"notice","notice_type":"friend_add","user_id":4}.
        String json = "{" + BASE + fields + "}";
        // Returns only after the handshake has completed, or throws after 10 seconds.
        OneBotTestClient client = OneBotTestClient.connect(port, 10001);
        try {
            client.send(json);
            // Exactly First then Second, with NoBean absent; if a callback never arrives,
            // takeCalls returns a shorter list, so the test fails on this comparison instead of
            // hanging.
            assertEquals(List.of("First:" + callback, "Second:" + callback), takeCalls(2));
            // Takes the event First received, which is queued before Second's. Both sides are
            // parsed into JSONObject maps, so key order and spacing do not matter, while a field
            // the event class drops or renames makes the maps differ.
            assertEquals(JSON.parseObject(json), JSON.parseObject(JSON.toJSONString(TestPlugins.events.take())));
        } finally {
            client.close();
        }
    }

    /**
     * Account 10001 reconnecting must get back the same Bot object, and account 10002 a separate
     * one. The kept Bot's API calls must then travel over the newer session.
     */
    @Test
    void oneBotPerAccountAndAReconnectHandsItTheNewSession() throws Exception {
        // A lifecycle connect event is sent only so that the plugins record the Bot they are
        // handed.
        String lifecycle = "{" + BASE + "\"post_type\":\"meta_event\",\"meta_event_type\":\"lifecycle\",\"sub_type\":\"connect\"}";
        OneBotTestClient first = OneBotTestClient.connect(port, 10001);
        first.send(lifecycle);
        // Waits for both callbacks so lastBot is written before it is read; the returned list is
        // not needed.
        takeCalls(2);
        // The Bot handed to the plugins for account 10001 on the first connection.
        Bot bot = TestPlugins.lastBot;
        first.close();

        OneBotTestClient again = OneBotTestClient.connect(port, 10001);
        // A second account connected at the same time as the reconnected one.
        OneBotTestClient other = OneBotTestClient.connect(port, 10002);
        try {
            again.send(lifecycle);
            takeCalls(2);
            // Identity, not equality: the reconnect must hand back the very same Bot instance.
            assertSame(bot, TestPlugins.lastBot);
            // In this string "10001" occurs only in self_id, so the replace turns it into an event
            // for account 10002.
            other.send(lifecycle.replace("10001", "10002"));
            takeCalls(2);
            assertNotSame(bot, TestPlugins.lastBot);
            assertEquals(10002, TestPlugins.lastBot.getSelfId());

            // Registered before the call, because handleTextMessage answers only actions present
            // in replies when the request arrives.
            again.replies.put("get_login_info", "{\"user_id\":10001,\"nickname\":\"me\"}");
            // The nickname "me" can only come from again's reply, which shows the old Bot now
            // sends over the new session.
            assertEquals("me", bot.getLoginInfo().getData().getNickname());
            // Nothing was sent over the closed first session.
            assertTrue(first.requests.isEmpty());
        } finally {
            again.close();
            other.close();
        }
    }

    /**
     * Plugins are tried in the configured order (First, NoBean, Second); NoBean has no bean and
     * is skipped, and a 0 from First ends the chain.
     */
    @ParameterizedTest
    @CsvSource({"1, 'First:onFriendAddNotice,Second:onFriendAddNotice'", "0, First:onFriendAddNotice"})
    void pluginChainFollowsTheListAndStopsAtZero(int firstResult, String expected) {
        // Read by First's mock answer; 0 is the value that ends the chain.
        TestPlugins.firstResult = firstResult;
        // Called synchronously on the test thread with no WebSocket behind it, so the calls are
        // already recorded when handle returns.
        eventHandler.handle(null, JSON.parseObject("{\"post_type\":\"notice\",\"notice_type\":\"friend_add\",\"user_id\":4}"));
        // The queue is copied into a list in insertion order; split(",") turns
        // "First:onFriendAddNotice,Second:onFriendAddNotice" into the two expected entries.
        assertEquals(List.of(expected.split(",")), new ArrayList<>(TestPlugins.calls));
    }

    /**
     * Each row leaves one level of the type lookup unmatched: post_type, message_type on message
     * and message_sent, notice_type, the notify sub_type, request_type and meta_event_type. handle
     * must return without calling any plugin and without throwing.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "\"post_type\":\"unknown\"",
            "\"post_type\":\"message\",\"message_type\":\"discuss\"",
            "\"post_type\":\"message_sent\",\"message_type\":\"discuss\"",
            "\"post_type\":\"notice\",\"notice_type\":\"unknown\"",
            "\"post_type\":\"notice\",\"notice_type\":\"notify\",\"sub_type\":\"unknown\"",
            "\"post_type\":\"request\",\"request_type\":\"unknown\"",
            "\"post_type\":\"meta_event\",\"meta_event_type\":\"unknown\"",
    })
    void unknownTypesReachNoPlugin(String fields) {
        eventHandler.handle(null, JSON.parseObject("{" + BASE + fields + "}"));
        assertTrue(TestPlugins.calls.isEmpty());
    }

    /**
     * Polls up to count entries, each waiting at most 10 seconds. A timed-out poll gives null and
     * is skipped, so the result is shorter than count rather than holding nulls; at worst this
     * takes count times 10 seconds.
     */
    private static List<String> takeCalls(int count) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String call = TestPlugins.calls.poll(10, TimeUnit.SECONDS);
            if (call != null) {
                calls.add(call);
            }
        }
        return calls;
    }
}
