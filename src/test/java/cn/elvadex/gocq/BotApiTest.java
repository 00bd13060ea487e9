/*
 * Starts the server on a random port and connects a test OneBot client as account 10001. A
 * lifecycle event then hands the resulting Bot to a test plugin, and the Bot API is driven through
 * that client. A table of rows feeds one parameterized test; each row holds an action name, the
 * params JSON the frame must carry, the data JSON the client answers with, and the Bot call to
 * make. Separate tests cover an anonymous ban with nothing to ban, replies answered out of order,
 * a call that never gets a reply, and a very large reply.
 */
package cn.elvadex.gocq;

import cn.elvadex.gocq.bot.Bot;
import cn.elvadex.gocq.bot.IApiRequest;
import cn.elvadex.gocq.enums.HonorType;
import cn.elvadex.gocq.enums.MessageType;
import cn.elvadex.gocq.enums.RequestSubType;
import cn.elvadex.gocq.model.Anonymous;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.context.annotation.Import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A plugin's Bot call goes out as {action, params, echo} and the client's reply comes
 * back typed (written back out, the result is the reply that came in).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Import(TestPlugins.class)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class BotApiTest {
    @LocalServerPort
    int port;

    OneBotTestClient client;
    /**
     * Taken from the plugin rather than built here, so it is the Bot the server bound to the
     * client's session.
     */
    Bot bot;

    /**
     * Lets table rows hold lambdas that throw checked exceptions, as callCustomApi does, and
     * return any result type, since results are only compared after serialization.
     */
    interface BotCall {
        Object call(Bot bot) throws Exception;
    }

    @BeforeAll
    void connect() throws Exception {
        TestPlugins.reset();
        // Account 10001 matches the self_id in the event below and the user_id in the
        // get_login_info reply data.
        client = OneBotTestClient.connect(port, 10001);
        // This frame carries no echo, so the server treats it as an event and runs it on its
        // worker pool.
        client.send("{\"time\":1,\"self_id\":10001,\"post_type\":\"meta_event\",\"meta_event_type\":\"lifecycle\",\"sub_type\":\"connect\"}");
        // Event handling runs on another thread, so this waits up to 10 seconds for the plugin
        // call before reading lastBot.
        TestPlugins.calls.poll(10, TimeUnit.SECONDS);
        bot = TestPlugins.lastBot;
    }

    @AfterAll
    void close() throws Exception {
        client.close();
    }

    /**
     * Argument order matches the parameters of the parameterized test: action, expected params,
     * reply data, call.
     */
    static Arguments call(String action, String params, String data, BotCall call) {
        return Arguments.of(action, params, data, call);
    }

    static Stream<Arguments> messages() {
        String sent = "{\"message_id\":7}";
        String message = "{\"group\":true,\"group_id\":3,\"message_id\":7,\"real_id\":8,\"message_type\":\"group\",\"time\":9,\"message\":\"m\",\"raw_message\":\"m\",\"sender\":{\"user_id\":4,\"nickname\":\"n\"}}";
        // Parsed once and used both inside the expected params string, through its JSON text, and
        // as the argument, so the two agree.
        JSONArray nodes = JSON.parseArray("[{\"type\":\"node\",\"data\":{\"id\":\"1\"}}]");
        // The two-argument sendGroupMsg is expected to send auto_escape false, and sendMsg's null
        // user_id must appear as an explicit null. Rows whose data is null check that a reply
        // without data still round-trips.
        return Stream.of(
                call("send_private_msg", "{\"user_id\":4,\"message\":\"m\",\"auto_escape\":true}", sent, b -> b.sendPrivateMsg(4L, "m", true)),
                call("send_group_msg", "{\"group_id\":3,\"message\":\"m\",\"auto_escape\":false}", sent, b -> b.sendGroupMsg(3L, "m")),
                call("send_group_msg", "{\"group_id\":3,\"message\":\"m\",\"auto_escape\":true}", sent, b -> b.sendGroupMsg(3L, "m", true)),
                call("send_msg", "{\"message_type\":\"group\",\"user_id\":null,\"group_id\":3,\"message\":\"m\",\"auto_escape\":false}", sent, b -> b.sendMsg(MessageType.GROUP, null, 3L, "m", false)),
                call("send_group_forward_msg", "{\"group_id\":3,\"messages\":" + nodes + "}", "{\"message_id\":7,\"forward_id\":\"f\"}", b -> b.sendGroupForwardMsg(3L, nodes)),
                call("send_private_forward_msg", "{\"user_id\":4,\"messages\":" + nodes + "}", "{\"message_id\":7,\"forward_id\":\"f\"}", b -> b.sendPrivateForwardMsg(4L, nodes)),
                call("delete_msg", "{\"message_id\":7}", "null", b -> b.deleteMsg(7)),
                call("get_msg", "{\"message_id\":7}", message, b -> b.getMsg(7)),
                call("get_forward_msg", "{\"message_id\":7}", "{\"messages\":[{\"content\":\"c\",\"time\":9,\"sender\":{\"user_id\":4,\"nickname\":\"n\"}}]}", b -> b.getForwardMsg(7)),
                call("mark_msg_as_read", "{\"message_id\":7}", "null", b -> b.markMsgAsRead(7)),
                call("get_image", "{\"file\":\"a.image\"}", "{\"size\":1,\"filename\":\"a.jpg\",\"url\":\"u\"}", b -> b.getImage("a.image")),
                call("get_group_msg_history", "{\"message_seq\":5,\"group_id\":3}", "{\"messages\":[" + message + "]}", b -> b.getGroupMsgHistory(5L, 3L)),
                call("set_essence_msg", "{\"message_id\":7}", "null", b -> b.setEssenceMsg(7)),
                call("delete_essence_msg", "{\"message_id\":7}", "null", b -> b.deleteEssenceMsg(7)),
                call("get_essence_msg_list", "{\"group_id\":3}", "[{\"sender_id\":4,\"sender_nick\":\"n\",\"sender_time\":1,\"operator_id\":5,\"operator_nick\":\"o\",\"operator_time\":2,\"message_id\":7}]", b -> b.getEssenceMsgList(3L)));
    }

    static Stream<Arguments> groupManagement() {
        // Parsed from JSON so it serializes back into exactly the anonymous object the expected
        // params hold.
        Anonymous anonymous = JSON.parseObject("{\"id\":1,\"name\":\"x\",\"flag\":\"f\"}", Anonymous.class);
        // setGroupAnonymousBan is checked both ways: with an Anonymous the flag goes out as null,
        // and with only a flag the anonymous field goes out as null. Nested reply data, such as
        // the notice images, must survive the round trip too.
        return Stream.of(
                call("set_group_kick", "{\"group_id\":3,\"user_id\":4,\"reject_add_request\":true}", "null", b -> b.setGroupKick(3, 4, true)),
                call("set_group_ban", "{\"group_id\":3,\"user_id\":4,\"duration\":60}", "null", b -> b.setGroupBan(3, 4, 60)),
                call("set_group_anonymous_ban", "{\"group_id\":3,\"anonymous\":{\"id\":1,\"name\":\"x\",\"flag\":\"f\"},\"anonymous_flag\":null,\"duration\":60}", "null", b -> b.setGroupAnonymousBan(3, anonymous, null, 60)),
                call("set_group_anonymous_ban", "{\"group_id\":3,\"anonymous\":null,\"anonymous_flag\":\"f\",\"duration\":60}", "null", b -> b.setGroupAnonymousBan(3, null, "f", 60)),
                call("set_group_whole_ban", "{\"group_id\":3,\"enable\":true}", "null", b -> b.setGroupWholeBan(3, true)),
                call("set_group_admin", "{\"group_id\":3,\"user_id\":4,\"enable\":false}", "null", b -> b.setGroupAdmin(3L, 4L, false)),
                call("set_group_card", "{\"group_id\":3,\"user_id\":4,\"card\":\"c\"}", "null", b -> b.setGroupCard(3L, 4L, "c")),
                call("set_group_name", "{\"group_id\":3,\"group_name\":\"g\"}", "null", b -> b.setGroupName(3L, "g")),
                call("set_group_leave", "{\"group_id\":3,\"is_dismiss\":true}", "null", b -> b.setGroupLeave(3L, true)),
                call("set_group_special_title", "{\"group_id\":3,\"user_id\":4,\"special_title\":\"t\",\"duration\":-1}", "null", b -> b.setGroupSpecialTitle(3L, 4L, "t", -1)),
                call("send_group_sign", "{\"group_id\":3}", "null", b -> b.sendGroupSign(3L)),
                call("set_group_portrait", "{\"group_id\":3,\"file\":\"f\",\"cache\":1}", "null", b -> b.setGroupPortrait(3L, "f", 1)),
                call("_send_group_notice", "{\"group_id\":3,\"content\":\"c\"}", "null", b -> b.sendGroupNotice(3L, "c")),
                call("_get_group_notice", "{\"group_id\":3}", "[{\"notice_id\":\"i\",\"group_id\":3,\"sender_id\":4,\"publish_time\":1651745827,\"message\":{\"text\":\"t\",\"images\":[{\"id\":\"i\",\"height\":\"400\",\"width\":\"400\"}]}}]", b -> b.getGroupNotice(3L)),
                call("get_group_at_all_remain", "{\"group_id\":3}", "{\"can_at_all\":true,\"remain_at_all_count_for_group\":1,\"remain_at_all_count_for_uin\":2}", b -> b.getGroupAtAllRemain(3L)));
    }

    static Stream<Arguments> requests() {
        // RequestSubType.ADD must go out as the string add, and the null reason as an explicit
        // null.
        return Stream.of(
                call("set_friend_add_request", "{\"flag\":\"f\",\"approve\":true,\"remark\":\"r\"}", "null", b -> b.setFriendAddRequest("f", true, "r")),
                call("set_group_add_request", "{\"flag\":\"f\",\"sub_type\":\"add\",\"approve\":true,\"reason\":null}", "null", b -> b.setGroupAddRequest("f", RequestSubType.ADD, true, null)));
    }

    static Stream<Arguments> accountAndContacts() {
        // Rows whose params are "null" are no-argument calls. The frame carries "params":null and
        // JSON.parse("null") is null, so the assertion compares null with null.
        return Stream.of(
                call("get_login_info", "null", "{\"user_id\":10001,\"nickname\":\"me\"}", Bot::getLoginInfo),
                call("qidian_get_account_info", "null", "{\"master_id\":1,\"ext_name\":\"e\",\"create_time\":2}", Bot::getQiDianAccountInfo),
                call("set_qq_profile", "{\"nickname\":\"n\",\"company\":\"c\",\"email\":\"e\",\"college\":\"s\",\"personal_note\":\"p\"}", "null", b -> b.setQQProfile("n", "c", "e", "s", "p")),
                call("_get_model_show", "{\"model\":\"m\"}", "{\"variants\":[{\"model_show\":\"iPhone\",\"need_pay\":true}]}", b -> b.getModelShow("m")),
                call("_set_model_show", "{\"model\":\"m\",\"model_show\":\"iPhone\"}", "null", b -> b.setModelShow("m", "iPhone")),
                call("get_online_clients", "{\"no_cache\":true}", "{\"clients\":[{\"app_id\":1,\"device_name\":\"d\",\"device_kind\":\"k\"}]}", b -> b.getOnlineClients(true)),
                call("get_stranger_info", "{\"user_id\":4,\"no_cache\":false}", "{\"user_id\":4,\"nickname\":\"n\",\"sex\":\"male\",\"age\":18,\"qid\":\"q\",\"level\":1,\"login_days\":2}", b -> b.getStrangerInfo(4L, false)),
                call("get_friend_list", "null", "[{\"user_id\":4,\"nickname\":\"n\",\"remark\":\"r\"}]", Bot::getFriendList),
                call("get_unidirectional_friend_list", "null", "[{\"user_id\":4,\"nickname\":\"n\",\"source\":\"s\"}]", Bot::getUnidirectionalFriendList),
                call("delete_friend", "{\"user_id\":4}", "null", b -> b.deleteFriend(4L)),
                call("delete_unidirectional_friend", "{\"user_id\":4}", "null", b -> b.deleteUnidirectionalFriend(4L)));
    }

    static Stream<Arguments> groupInformation() {
        // Used both as a single reply and as the only element of a list reply.
        String group = "{\"group_id\":3,\"group_name\":\"g\",\"member_count\":5,\"max_member_count\":200}";
        String member = "{\"group_id\":3,\"user_id\":4,\"nickname\":\"n\",\"card\":\"c\",\"role\":\"admin\",\"join_time\":1,\"card_changeable\":true}";
        String honor = "{\"user_id\":4,\"nickname\":\"n\",\"avatar\":\"a\",\"description\":\"d\"}";
        // HonorType.TALKATIVE must go out as talkative. The system-message row checks both request
        // lists, whose entries use different field names.
        return Stream.of(
                call("get_group_info", "{\"group_id\":3,\"no_cache\":true}", group, b -> b.getGroupInfo(3L, true)),
                call("get_group_list", "null", "[" + group + "]", Bot::getGroupList),
                call("get_group_member_info", "{\"group_id\":3,\"user_id\":4,\"no_cache\":false}", member, b -> b.getGroupMemberInfo(3L, 4L, false)),
                call("get_group_member_list", "{\"group_id\":3,\"no_cache\":false}", "[" + member + "]", b -> b.getGroupMemberList(3L, false)),
                call("get_group_honor_info", "{\"group_id\":3,\"type\":\"talkative\"}", "{\"group_id\":3,\"current_talkative\":{\"user_id\":4,\"nickname\":\"n\",\"avatar\":\"a\",\"day_count\":2},\"talkative_list\":[" + honor + "],\"emotion_list\":[" + honor + "]}", b -> b.getGroupHonorInfo(3L, HonorType.TALKATIVE)),
                call("get_group_system_msg", "null", "{\"invited_requests\":[{\"request_id\":1,\"invitor_uin\":4,\"invitor_nick\":\"n\",\"group_id\":3,\"group_name\":\"g\",\"checked\":false,\"actor\":0}],\"join_requests\":[{\"request_id\":2,\"requester_uin\":4,\"requester_nick\":\"n\",\"message\":\"m\",\"group_id\":3,\"group_name\":\"g\",\"checked\":true,\"actor\":5}]}", Bot::getGroupSystemMsg));
    }

    static Stream<Arguments> files() {
        // One listing serves both the root query and the folder query.
        String listing = "{\"files\":[{\"group_id\":3,\"file_id\":\"i\",\"file_name\":\"n\",\"busid\":102,\"file_size\":9,\"upload_time\":1,\"dead_time\":0,\"modify_time\":1,\"download_times\":2,\"uploader\":4,\"uploader_name\":\"u\"}],"
                + "\"folders\":[{\"group_id\":3,\"folder_id\":\"/d\",\"folder_name\":\"d\",\"create_time\":1,\"creator\":4,\"creator_name\":\"u\",\"total_file_count\":1}]}";
        // The doubled backslashes leave a JSON \r\n escape, so the expected headers value parses
        // to the two headers joined by a carriage return and a line feed.
        String download = "{\"url\":\"http://localhost/f\",\"thread_count\":2,\"headers\":\"User-Agent=x\\r\\nReferer=y\"}";
        String path = "{\"file\":\"/tmp/f\"}";
        // All four download_file rows expect the same params, so the map, JSONObject and list
        // forms must build the same string as the literal. LinkedHashMap keeps User-Agent ahead of
        // Referer for that.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", "x");
        headers.put("Referer", "y");
        // The shorter file calls are expected to fill in the rest: createGroupFileFolder sends
        // parent_id "/", deleteGroupFile sends busid 0 and getGroupFileUrl sends busid "image".
        return Stream.of(
                call("upload_private_file", "{\"user_id\":4,\"file\":\"/tmp/f\",\"name\":\"f\"}", "null", b -> b.uploadPrivateFile(4L, "/tmp/f", "f")),
                call("upload_group_file", "{\"group_id\":3,\"file\":\"/tmp/f\",\"name\":\"f\",\"folder\":\"/d\"}", "null", b -> b.uploadGroupFile(3L, "/tmp/f", "f", "/d")),
                call("get_group_file_system_info", "{\"group_id\":3}", "{\"file_count\":1,\"limit_count\":10,\"used_space\":9,\"total_space\":99}", b -> b.getGroupFileSystemInfo(3L)),
                call("get_group_root_files", "{\"group_id\":3}", listing, b -> b.getGroupRootFiles(3L)),
                call("get_group_files_by_folder", "{\"group_id\":3,\"folder_id\":\"/d\"}", listing, b -> b.getGroupFilesByFolder(3L, "/d")),
                call("create_group_file_folder", "{\"group_id\":3,\"name\":\"d\",\"parent_id\":\"/\"}", "null", b -> b.createGroupFileFolder(3L, "d")),
                call("delete_group_folder", "{\"group_id\":3,\"folder_id\":\"/d\"}", "null", b -> b.deleteGroupFolder(3L, "/d")),
                call("delete_group_file", "{\"group_id\":3,\"file_id\":\"i\",\"busid\":0}", "null", b -> b.deleteGroupFile(3L, "i")),
                call("get_group_file_url", "{\"group_id\":3,\"file_id\":\"i\",\"busid\":\"image\"}", "{\"url\":\"u\"}", b -> b.getGroupFileUrl(3L, "i")),
                call("download_file", download, path, b -> b.downloadFile("http://localhost/f", 2, "User-Agent=x\r\nReferer=y")),
                call("download_file", download, path, b -> b.downloadFile("http://localhost/f", 2, headers)),
                call("download_file", download, path, b -> b.downloadFile("http://localhost/f", 2, new JSONObject(headers))),
                call("download_file", download, path, b -> b.downloadFile("http://localhost/f", 2, List.of("User-Agent=x", "Referer=y"))));
    }

    static Stream<Arguments> system() {
        // The status data includes a nested stat object and the OCR data includes nested
        // coordinates; both must come back unchanged.
        return Stream.of(
                call("can_send_image", "null", "{\"yes\":true}", Bot::canSendImage),
                call("can_send_record", "null", "{\"yes\":false}", Bot::canSendRecord),
                call("get_version_info", "null", "{\"app_name\":\"a\",\"app_version\":\"1\",\"protocol_version\":\"v11\"}", Bot::getVersionInfo),
                call("get_status", "null", "{\"app_initialized\":true,\"app_enabled\":true,\"plugins_good\":true,\"app_good\":true,\"online\":true,\"good\":true,\"stat\":{\"packet_received\":1,\"message_sent\":2}}", Bot::getStatus),
                call("reload_event_filter", "{\"file\":\"filter.json\"}", "null", b -> b.reloadEventFilter("filter.json")),
                call("ocr_image", "{\"image\":\"i\"}", "{\"texts\":[{\"text\":\"t\",\"confidence\":90,\"coordinates\":[{\"x\":1,\"y\":2}]}],\"language\":\"zh\"}", b -> b.ocrImage("i")),
                call("check_url_safely", "{\"url\":\"u\"}", "{\"level\":1}", b -> b.checkUrlSafely("u")));
    }

    static Stream<Arguments> customCalls() {
        // Sent through callCustomApi, so the action string and params come from this object as
        // given.
        IApiRequest request = new IApiRequest() {
            public String getAction() {
                return "get_word_slices";
            }

            public JSONObject getParams() {
                return JSON.parseObject("{\"content\":\"c\"}");
            }
        };
        return Stream.of(call("get_word_slices", "{\"content\":\"c\"}", "{\"slices\":[\"c\"]}", b -> b.callCustomApi(request)));
    }

    /**
     * Named by action, so a failing row reports which API it was; rows come from all eight
     * providers.
     */
    @ParameterizedTest(name = "{0}")
    @MethodSource({"messages", "groupManagement", "requests", "accountAndContacts", "groupInformation", "files", "system", "customCalls"})
    void botCallsGoOutAndTheirRepliesComeBackTyped(String action, String params, String data, BotCall call) throws Exception {
        // Empties the record of frames so the poll below sees this call's frame rather than an
        // earlier one.
        client.requests.clear();
        // Registers the data the test client answers this action with before the call blocks
        // waiting for it.
        client.replies.put(action, data);
        Object result = call.call(bot);
        JSONObject request = client.requests.poll();
        assertEquals(action, request.getString("action"));
        // Parses the expected params so that key order and number formatting in the string do not
        // matter.
        assertEquals(JSON.parse(params), request.get("params"));
        // Rebuilds the envelope the client is expected to send, with the echo of this very
        // request.
        JSONObject reply = JSON.parseObject("{\"status\":\"ok\",\"retcode\":0,\"data\":" + data + "}");
        reply.put("echo", request.getString("echo"));
        // Nulls are dropped because toJSONString leaves out null fields by default. For
        // delete_msg, whose data is null, the expected object keeps only status, retcode and echo.
        reply.values().removeIf(Objects::isNull);
        // Round-tripping the typed result through JSON compares it field by field as a map, so any
        // field the result type loses or renames fails the row.
        assertEquals(reply, JSON.parseObject(JSON.toJSONString(result)));
    }

    @Test
    void anonymousBanWithNoAnonymousSendsNothingAndReturnsNull() throws Exception {
        client.requests.clear();
        // With neither an Anonymous nor a flag, the call returns null.
        assertNull(bot.setGroupAnonymousBan(3, null, null, 60));
        client.replies.put("send_group_sign", "null");
        bot.sendGroupSign(3L);
        // The requests were cleared before the ban call, so if the next frame seen is
        // send_group_sign, the ban call sent nothing.
        assertEquals("send_group_sign", client.nextRequest().getString("action"));
    }

    @Test
    void repliesAreMatchedToTheirCallsByEcho() throws Exception {
        client.requests.clear();
        // With no canned reply the client stays silent, so each frame is answered by hand below.
        client.replies.remove("get_image");
        // Each call runs on its own thread because it blocks until its reply arrives.
        CompletableFuture<String> first = CompletableFuture.supplyAsync(() -> bot.getImage("a").getData().getUrl());
        JSONObject firstRequest = client.nextRequest();
        CompletableFuture<String> second = CompletableFuture.supplyAsync(() -> bot.getImage("b").getData().getUrl());
        JSONObject secondRequest = client.nextRequest();
        // Answering the second request first shows that each reply reaches its caller by echo, not
        // by order of arrival.
        client.reply(secondRequest, "{\"url\":\"b\"}");
        client.reply(firstRequest, "{\"url\":\"a\"}");
        assertEquals("a", first.get(10, TimeUnit.SECONDS));
        assertEquals("b", second.get(10, TimeUnit.SECONDS));
    }

    @Test
    void aCallWithNoReplyEndsInAnExceptionNamingTheAction() {
        // No reply is registered, so the call can only end when the API timeout runs out, and the
        // exception must then name get_status.
        client.replies.remove("get_status");
        RuntimeException e = assertThrows(RuntimeException.class, bot::getStatus);
        assertTrue(e.getMessage().contains("get_status"), e.getMessage());
    }

    @Test
    void aReplyOfHundredsOfKilobytesGetsThrough() throws Exception {
        // Each member entry is 240 characters, 200 of them the nickname.
        String member = "{\"group_id\":3,\"user_id\":4,\"nickname\":\"" + "n".repeat(200) + "\"}";
        // 2000 entries plus 1999 commas and two brackets make a data array of 481001 characters,
        // about 470 KB, which must arrive as one frame to be parsed.
        client.replies.put("get_group_member_list", "[" + String.join(",", java.util.Collections.nCopies(2000, member)) + "]");
        assertEquals(2000, bot.getGroupMemberList(3L, false).getData().size());
    }
}
