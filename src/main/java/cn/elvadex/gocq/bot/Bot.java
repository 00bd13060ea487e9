/*
 * Exposes the bot's actions as default methods built on two abstract accessors, a WebSocket
 * session and an ApiHandler. Most methods follow one path: pick an Api constant, copy the
 * arguments into a fresh fastjson2 JSONObject under snake_case keys, pass action, session and
 * params to the handler's sendApiMessage, and convert the reply through an anonymous TypeReference
 * into ApiData, ApiListData or ApiRawData. The Map, JSONObject and List overloads of downloadFile
 * first flatten their headers into one CRLF-joined string and reuse the String overload.
 * callCustomApi hands a prepared request to a separate handler overload. Implementations hold the
 * session and handler, and both are read on every send.
 */
package cn.elvadex.gocq.bot;

import cn.elvadex.gocq.data.ApiData;
import cn.elvadex.gocq.data.ApiListData;
import cn.elvadex.gocq.data.ApiRawData;
import cn.elvadex.gocq.data.retdata.CanDoRespData;
import cn.elvadex.gocq.data.retdata.DownloadFileRespData;
import cn.elvadex.gocq.data.retdata.EssenceMsgData;
import cn.elvadex.gocq.data.retdata.ForwardMsgData;
import cn.elvadex.gocq.data.retdata.FriendInfoData;
import cn.elvadex.gocq.data.retdata.GroupAtAllRemainRespData;
import cn.elvadex.gocq.data.retdata.GroupFileSystemInfoData;
import cn.elvadex.gocq.data.retdata.GroupFilesData;
import cn.elvadex.gocq.data.retdata.GroupHonorInfoData;
import cn.elvadex.gocq.data.retdata.GroupInfoData;
import cn.elvadex.gocq.data.retdata.GroupMemberInfoData;
import cn.elvadex.gocq.data.retdata.GroupMsgHistoryData;
import cn.elvadex.gocq.data.retdata.GroupNoticeRespData;
import cn.elvadex.gocq.data.retdata.GroupSystemMsgData;
import cn.elvadex.gocq.data.retdata.ImageData;
import cn.elvadex.gocq.data.retdata.LoginInfoData;
import cn.elvadex.gocq.data.retdata.MessageData;
import cn.elvadex.gocq.data.retdata.MessageRespData;
import cn.elvadex.gocq.data.retdata.ModelShowRespData;
import cn.elvadex.gocq.data.retdata.OCRRespData;
import cn.elvadex.gocq.data.retdata.OnlineClientsData;
import cn.elvadex.gocq.data.retdata.QiDianAccountInfoData;
import cn.elvadex.gocq.data.retdata.StatusData;
import cn.elvadex.gocq.data.retdata.StrangerInfoData;
import cn.elvadex.gocq.data.retdata.UnidirectionalFriendInfoData;
import cn.elvadex.gocq.data.retdata.UrlData;
import cn.elvadex.gocq.data.retdata.UrlSafetyData;
import cn.elvadex.gocq.data.retdata.VersionInfoData;
import cn.elvadex.gocq.enums.Api;
import cn.elvadex.gocq.enums.HonorType;
import cn.elvadex.gocq.enums.MessageType;
import cn.elvadex.gocq.enums.RequestSubType;
import cn.elvadex.gocq.handler.ApiHandler;
import cn.elvadex.gocq.model.Anonymous;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.web.socket.WebSocketSession;

/**
 * Both warning kinds are silenced for every member of the interface, so methods added later will
 * not report unchecked generic conversions or a lack of callers either.
 */
@SuppressWarnings({"unchecked", "unused"})
public interface Bot {

    // Account number of the logged-in bot, supplied by the implementation; none of the default
    // methods in this interface read it.
    long getSelfId();

    // Stores the WebSocket connection that requests go out on. Action methods do not cache it:
    // each one calls getBotSession at send time, so replacing the session sends later calls over
    // the new connection without rebuilding anything.
    void setBotSession(WebSocketSession botSession);

    // Read afresh by every sending method right before it calls the handler, so whatever session
    // is current at that moment is the one passed along.
    WebSocketSession getBotSession();

    // Injects the component that performs the requests and returns their replies; the default
    // methods only assemble parameters. If the handler is left null, any action that reaches its
    // send step throws NullPointerException at the getApiHandler() call.
    void setApiHandler(ApiHandler apiHandler);

    // Called once per request by each sending method, which passes it the current session, an Api
    // constant naming the action, and the parameter object.
    ApiHandler getApiHandler();

    /**
     * 发送私聊消息
     *
     * @param userId      对方qq
     * @param message     消息内容
     * @param autoEscape  消息内容是否作为纯文本发送（即不解析CQ码）
     * @return 消息ID
     */
    default ApiData<MessageRespData> sendPrivateMsg(Long userId, String message, boolean autoEscape) {
        // The constant names the remote action; the JSONObject built below carries only that
        // action's arguments, under snake_case keys.
        Api action = Api.SEND_PRIVATE_MSG;

        // A new JSONObject is created on each call, so concurrent calls on the same bot never
        // share or overwrite each other's parameters.
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("message", message);
        // autoEscape is a primitive boolean here, so auto_escape is always present as true or
        // false, unlike the Boolean overload of sendGroupMsg, which can pass null.
        params.put("auto_escape", autoEscape);

        // The anonymous TypeReference subclass records the inferred generic type, here ApiData of
        // MessageRespData, so the reply can be converted into that parameterized type and not a
        // raw map; the same idiom ends every sending method below, each with its own return type.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送群消息
     *
     * @param groupId  群号
     * @param message  要发送的内容
     * @return 消息请求结果
     */
    default ApiData<MessageRespData> sendGroupMsg(Long groupId, String message) {
        Api action = Api.SEND_GROUP_MSG;

        JSONObject params = new JSONObject();

        params.put("group_id", groupId);
        params.put("message", message);
        // This overload hard-codes auto_escape to false, so CQ codes inside message are parsed; to
        // send literal text, use the three-argument overload with true.
        params.put("auto_escape", false);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送群消息
     *
     * @param groupId    群号
     * @param message    要发送的内容
     * @param autoEscape 是否作为纯文本发送（即不解析CQ码）
     * @return 消息请求结果
     */
    default ApiData<MessageRespData> sendGroupMsg(Long groupId, String message, Boolean autoEscape) {
        Api action = Api.SEND_GROUP_MSG;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("message", message);
        // autoEscape is a boxed Boolean, so a caller may pass null; the key is then stored with a
        // null value instead of the fixed false that the two-argument overload writes.
        params.put("auto_escape", autoEscape);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送群合并转发消息
     *
     * @param groupId  群号
     * @param messages 要发送的内容
     * @return 消息请求结果
     */
    default ApiRawData sendGroupForwardMsg(Long groupId, JSONArray messages) {
        Api action = Api.SEND_GROUP_FORWARD_MSG;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // The messages array is placed into the parameters as given, with no check of its nodes,
        // so its structure must already match what the forward action expects.
        params.put("messages", messages);


        // Unlike sendPrivateForwardMsg, this reply stays ApiRawData and is not parsed into
        // MessageRespData, so callers read any message id from the raw result.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送消息（不推荐）
     *
     * @param messageType 消息类型
     * @param userId      对方qq
     * @param groupId     群号
     * @param message     消息内容
     * @param autoEscape  消息内容是否作为纯文本发送（即不解析CQ码）
     * @return 消息ID
     */
    default ApiData<MessageRespData> sendMsg(MessageType messageType, Long userId, Long groupId, String message, Boolean autoEscape) {
        Api action = Api.SEND_MSG;

        JSONObject params = new JSONObject();
        // messageType is turned into its protocol string here, so a null messageType throws
        // NullPointerException before anything is sent.
        params.put("message_type", messageType.getMessageType());
        // Both ids are written whatever the message type; the one that does not apply can be null.
        // For example, a private message passes userId 12345 and groupId null, and the params then
        // hold group_id with a null value.
        params.put("user_id", userId);
        params.put("group_id", groupId);
        params.put("message", message);
        params.put("auto_escape", autoEscape);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 撤回消息
     *
     * @param messageId 消息ID
     */
    default ApiRawData deleteMsg(int messageId) {
        // Message ids are int in this method and in getMsg, getForwardMsg, markMsgAsRead,
        // setEssenceMsg and deleteEssenceMsg, so an id held as a long must be narrowed before it
        // can be passed.
        Api action = Api.DELETE_MSG;

        JSONObject params = new JSONObject();
        params.put("message_id", messageId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取消息
     *
     * @param messageId 消息ID
     */
    default ApiData<MessageData> getMsg(int messageId) {
        // The only argument is message_id; the reply is parsed into MessageData.
        Api action = Api.GET_MSG;

        JSONObject params = new JSONObject();
        params.put("message_id", messageId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取合并转发内容
     *
     * @param messageId 消息ID
     */
    default ApiData<ForwardMsgData> getForwardMsg(int messageId) {
        // Takes the same single message_id key as getMsg, but the reply is parsed into
        // ForwardMsgData.
        Api action = Api.GET_FORWARD_MSG;

        JSONObject params = new JSONObject();
        params.put("message_id", messageId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取图片信息
     *
     * @param file 图片缓存文件名
     */
    default ApiData<ImageData> getImage(String file) {
        Api action = Api.GET_IMAGE;

        JSONObject params = new JSONObject();
        // The name is forwarded unchanged; nothing here checks that a cached file of that name
        // exists before the request is sent.
        params.put("file", file);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 标记消息已读
     *
     * @param messageId 消息ID
     */
    default ApiRawData markMsgAsRead(int messageId) {
        Api action = Api.MARK_MSG_AS_READ;

        JSONObject params = new JSONObject();
        params.put("message_id", messageId);

        // The reply is left unparsed as ApiRawData, as for the other write-style actions in this
        // interface.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 踢出群成员
     *
     * @param groupId 群号
     * @param userId  qq号
     */
    default ApiRawData setGroupKick(long groupId, long userId, boolean rejectAddRequest) {
        // The ids are primitive long in this method and in setGroupBan, so null cannot be passed,
        // unlike the Long ids taken by most other methods.
        Api action = Api.SET_GROUP_KICK;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // rejectAddRequest is not in the javadoc; it is a required primitive, so
        // reject_add_request is always present as true or false.
        params.put("reject_add_request", rejectAddRequest);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 禁言群成员
     *
     * @param groupId  群号
     * @param userId   qq号
     * @param duration 禁言时间，单位秒
     */
    default ApiRawData setGroupBan(long groupId, long userId, int duration) {
        Api action = Api.SET_GROUP_BAN;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // duration is in seconds; for example 600 mutes the member for ten minutes. The value is
        // sent unvalidated, so a negative or oversized number reaches the remote side unchanged.
        params.put("duration", duration);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 禁言群匿名成员
     *
     * @param groupId       群号
     * @param anonymous     可选，新版Onebot标准，使用 anonymous 对象
     * @param anonymousFlag 可选，旧版Onebot标准，与anonymous对象互斥
     * @param duration      禁言时间，单位秒
     */
    default ApiRawData setGroupAnonymousBan(long groupId, Anonymous anonymous, String anonymousFlag, int duration) {
        // With neither identification form there is no member to target, so the method returns
        // null without sending anything; callers must check for null before reading the result.
        if (anonymous == null && anonymousFlag == null) {
            return null;
        }

        Api action = Api.SET_GROUP_ANONYMOUS_BAN;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // Both keys are written every time. If the caller supplies both forms, both are sent, and
        // an absent one goes in as a null value.
        params.put("anonymous", anonymous);
        params.put("anonymous_flag", anonymousFlag);
        params.put("duration", duration);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 群全员禁言
     *
     * @param groupId 群号
     * @param enable  是否开启全员禁言
     */
    default ApiRawData setGroupWholeBan(long groupId, boolean enable) {
        Api action = Api.SET_GROUP_WHOLE_BAN;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // One method serves both directions: true turns the group-wide mute on and false lifts it.
        params.put("enable", enable);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置群管理员
     *
     * @param groupId 群号
     * @param userId  qq号
     * @param enable  是否设置为管理员
     */
    default ApiRawData setGroupAdmin(Long groupId, Long userId, boolean enable) {
        Api action = Api.SET_GROUP_ADMIN;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // false removes admin status, so this single method both grants and revokes.
        params.put("enable", enable);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置群名片（群备注）
     *
     * @param groupId 群号
     * @param userId  要设置的qq号
     * @param card    群名片内容，不填或空字符串表示删除群名片
     */
    default ApiRawData setGroupCard(Long groupId, Long userId, String card) {
        Api action = Api.SET_GROUP_CARD;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // card is passed through unchanged, with no trimming or length check; null and empty are
        // both forwarded as given.
        params.put("card", card);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置群名
     *
     * @param groupId   群号
     * @param groupName 新群名
     */
    default ApiRawData setGroupName(Long groupId, String groupName) {
        Api action = Api.SET_GROUP_NAME;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // The new name is sent as given, with no length or content check.
        params.put("group_name", groupName);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 退出群
     *
     * @param groupId   群号
     * @param isDismiss 是否解散，如果登录号是群主，则仅在此项为true时能够解散
     */
    default ApiRawData setGroupLeave(Long groupId, boolean isDismiss) {
        Api action = Api.SET_GROUP_LEAVE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // is_dismiss is always present because the parameter is primitive; callers that only want
        // to leave pass false.
        params.put("is_dismiss", isDismiss);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置群成员专属头衔
     *
     * @param groupId      群号
     * @param userId       要设置的qq号
     * @param specialTitle 专属头衔，不填或空字符串表示删除专属头衔
     * @param duration     专属头衔有效期，单位秒，-1表示永久
     */
    default ApiRawData setGroupSpecialTitle(Long groupId, Long userId, String specialTitle, int duration) {
        Api action = Api.SET_GROUP_SPECIAL_TITLE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        params.put("special_title", specialTitle);
        // -1 makes the title permanent; 86400 keeps it for one day. The number is sent
        // unvalidated, like the other durations here.
        params.put("duration", duration);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送群签到
     *
     * @param groupId 群号
     */
    default ApiRawData sendGroupSign(Long groupId) {
        Api action = Api.SEND_GROUP_SIGN;

        JSONObject params = new JSONObject();
        // Only group_id is sent, and the reply stays raw.
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 处理加好友请求
     *
     * @param flag    加好友请求的 flag（需从上报的数据中获得）
     * @param approve 是否同意请求
     * @param remark  添加后的好友备注（仅在同意时有效）
     */
    default ApiRawData setFriendAddRequest(String flag, boolean approve, String remark) {
        Api action = Api.SET_FRIEND_ADD_REQUEST;

        JSONObject params = new JSONObject();
        // flag is opaque to this code and must be copied from the incoming request event; it is
        // sent unchanged.
        params.put("flag", flag);
        params.put("approve", approve);
        // remark is written even when approve is false, in which case it has no effect.
        params.put("remark", remark);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取登录号信息
     *
     * @return json对象示例: { "user_id":12345678,"nickname":"xxx" }
     */
    default ApiData<LoginInfoData> getLoginInfo() {
        Api action = Api.GET_LOGIN_INFO;

        // The action takes no arguments, so params is passed as null, not as an empty object; the
        // other argument-free queries below do the same.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }


    /**
     * 获取企点账号信息
     *
     * @return QDGetAccountInfo
     */

    default ApiData<QiDianAccountInfoData> getQiDianAccountInfo() {
        Api action = Api.QIDIAN_GET_ACCOUNT_INFO;

        // Argument-free like getLoginInfo; the reply is parsed into QiDianAccountInfoData.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }


    /**
     * 处理加群请求／邀请
     *
     * @param flag    加群请求的 flag（需从上报的数据中获得）
     * @param subType add 或 invite（需从上报数据获得）
     * @param approve 是否同意请求／邀请
     * @param reason  拒绝理由（仅在拒绝时有效）
     */
    default ApiRawData setGroupAddRequest(String flag, RequestSubType subType, boolean approve, String reason) {
        Api action = Api.SET_GROUP_ADD_REQUEST;

        JSONObject params = new JSONObject();
        // As in setFriendAddRequest, flag must come from the request event and is passed through
        // unchanged.
        params.put("flag", flag);
        // The sub-type goes out as its protocol name, add or invite. A null subType throws here,
        // before any request is sent.
        params.put("sub_type", subType.getRequestSubType());
        params.put("approve", approve);
        // reason is always written, but it only matters when approve is false.
        params.put("reason", reason);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 修改个人资料
     *
     * @param nickname     昵称
     * @param company      公司
     * @param email        邮箱
     * @param college      学校
     * @param personalNote 个人说明
     */
    default ApiRawData setQQProfile(String nickname, String company, String email, String college, String personalNote) {
        Api action = Api.SET_QQ_PROFILE;

        JSONObject params = new JSONObject();
        // All five fields are written on each call, even when null, so a caller changing one field
        // must supply values, or null, for the other four.
        params.put("nickname", nickname);
        params.put("company", company);
        params.put("email", email);
        params.put("college", college);
        params.put("personal_note", personalNote);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取陌生人信息
     *
     * @param userId  qq号
     * @param noCache 是否不使用缓存
     * @return json对象示例: { "nickname":"xxx","sex":"male ","age":18 }
     */
    default ApiData<StrangerInfoData> getStrangerInfo(Long userId, boolean noCache) {
        Api action = Api.GET_STRANGER_INFO;

        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        // noCache true asks for fresh data instead of a cached copy; getGroupInfo,
        // getGroupMemberInfo, getGroupMemberList and getOnlineClients take the same kind of flag.
        params.put("no_cache", noCache);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取好友列表
     *
     * @return json对象示例:
     * [
     *     {
     *         "nickname": "xxx",
     *         "sex": "female",
     *         "age": 18,
     *         "user_id": 122333666,
     *         "remark": "xxx"
     *     },
     *     { ... },
     *     ...
     * ]
     */
    default ApiListData<FriendInfoData> getFriendList() {
        Api action = Api.GET_FRIEND_LIST;

        // List-shaped replies are converted into ApiListData; the element type, here
        // FriendInfoData, reaches the conversion through the inferred TypeReference argument.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取单向好友列表
     *
     * @return json对象示例:
     * [
     *     {
     *         "uin": 111222333,
     *         "uid": "abc",
     *         "nickname":"xxx",
     *         "source":"xxx"
     *     },
     *     { ... },
     *     ...
     * ]
     */
    default ApiListData<UnidirectionalFriendInfoData> getUnidirectionalFriendList() {
        Api action = Api.GET_UNIDIRECTIONAL_FRIEND_LIST;

        // Same list conversion as getFriendList, with UnidirectionalFriendInfoData as the element
        // type.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 删除好友
     *
     * @param userId qq号
     */
    default ApiRawData deleteFriend(Long userId) {
        Api action = Api.DELETE_FRIEND;

        JSONObject params = new JSONObject();
        // Only user_id is sent. To remove a one-way friend, use deleteUnidirectionalFriend, which
        // targets a different action.
        params.put("user_id", userId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群信息
     *
     * @param groupId 群号
     * @param noCache 是否不使用缓存
     * @return json对象示例: { "group_id":123456,"group_name":"xxx","member_count":50,"max_member_count":100 }
     */
    default ApiData<GroupInfoData> getGroupInfo(Long groupId, boolean noCache) {
        Api action = Api.GET_GROUP_INFO;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // noCache is primitive, so no_cache is always present as true or false.
        params.put("no_cache", noCache);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群列表
     *
     * @return json对象示例:
     * [
     *     {
     *         "group_id":123456,
     *         "group_name":"xxx",
     *         "member_count":50,
     *         "max_member_count":100
     *     },
     *     { ... },
     *     ...
     * ]
     */
    default ApiListData<GroupInfoData> getGroupList() {
        Api action = Api.GET_GROUP_LIST;

        // Argument-free; each group in the list is parsed into GroupInfoData, the same type
        // getGroupInfo returns for a single group.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群成员信息
     *
     * @param groupId 群号
     * @param userId  qq号
     * @param noCache 是否不使用缓存
     * @return json对象示例:
     * {
     * 	 "group_id": 123456,		//群号
     * 	 "group_name": "xxx",		//群名
     * 	 "user_id": 123456789,		//成员qq号
     * 	 "nickname": "xxx",			//昵称
     * 	 "card": "xxx",				//群名片、备注
     * 	 "sex": "male",				//性别；male 或 female 或 unknown
     * 	 "age": 18,					//年龄
     * 	 "area": "xxx",				//地区
     * 	 "join_time": 1234567890,	//加群时间戳
     * 	 "last_sent_time": 1234567890,	//上次发言时间戳
     * 	 "level": "xxx",			//成员等级
     * 	 "role": "member",			//角色；owner 或 admin 或 member
     * 	 "unfriendly": false,		//是否不良记录
     * 	 "title": "xxx",			//专属头衔
     * 	 "title_expire_time": 1234567890,	//专属头衔过期时间戳
     * 	 "card_changeable": true	//是否允许修改群名片
     * }
     */
    default ApiData<GroupMemberInfoData> getGroupMemberInfo(Long groupId, Long userId, boolean noCache) {
        Api action = Api.GET_GROUP_MEMBER_INFO;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("user_id", userId);
        // The three keys identify one member of one group; the reply is a single
        // GroupMemberInfoData.
        params.put("no_cache", noCache);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群成员列表
     *
     * @param groupId 群号
     * @param noCache 是否不使用缓存
     * @return json对象示例: [ { ... }, { ... }, ... ]
     * 数组中的单项请参考: {@link #getGroupMemberInfo(Long, Long, boolean)}
     */
    default ApiListData<GroupMemberInfoData> getGroupMemberList(Long groupId, boolean noCache) {
        Api action = Api.GET_GROUP_MEMBER_LIST;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("no_cache", noCache);

        // Each element has the shape of getGroupMemberInfo's reply and is parsed into the same
        // GroupMemberInfoData type.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群荣誉信息
     *
     * @param groupId 群号
     * @param type    要获取的群荣誉类型，可传入 talkative performer legend strong_newbie emotion 以分别获取单个类型的群荣誉数据，或传入 all 获取所有数据
     * @return json对象示例:
     * {
     * 	"group_id":xxx,
     * 	"current_talkative":
     * 	{
     * 		"user_id":xxx,
     *        	"nickname":"xxx",
     *        	"avatar":"xxx",
     *        	"day_count":0,
     *        	"description":"xxx"
     * 	},
     * 	"talkative_list":
     * 	[
     * 		{
     *            	"user_id":xxx,
     *            	"nickname":"xxx",
     *            	"avatar":"xxx",
     *            	"description":"xxx"
     * 		}
     * 	],
     * 	"performer_list":[],
     * 	"legend_list":[],
     * 	"strong_newbie_list":[],
     * 	"emotion_list":[]
     * }
     */
    default ApiData<GroupHonorInfoData> getGroupHonorInfo(Long groupId, HonorType type) {
        Api action = Api.GET_GROUP_HONOR_INFO;

        JSONObject params = new JSONObject();
        // Only group_id and type are sent; the reply is one GroupHonorInfoData whose list fields
        // are filled according to the requested type.
        params.put("group_id", groupId);
        // The honor type is sent as its lowercase protocol name, such as talkative. A null type
        // throws a NullPointerException.
        params.put("type", type.getHonorType());

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 检查是否可以发送图片
     *
     * @return json对象示例: { "yes":true }
     */
    default ApiData<CanDoRespData> canSendImage() {
        Api action = Api.CAN_SEND_IMAGE;

        // canSendImage and canSendRecord share CanDoRespData and differ only in their Api
        // constant.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 检查是否可以发送语音
     *
     * @return json对象示例: { "yes":true }
     */
    default ApiData<CanDoRespData> canSendRecord() {
        Api action = Api.CAN_SEND_RECORD;

        // Same shape as canSendImage, with the record action instead.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取版本信息
     *
     * @return json对象示例: { "app_name":"xxx","app_version":"xxx","protocol_version":"v11" }
     */
    default ApiData<VersionInfoData> getVersionInfo() {
        Api action = Api.GET_VERSION_INFO;

        // Argument-free; the reply is parsed into VersionInfoData.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置群头像
     *
     * @param groupId 群号
     * @param file    图片文件名
     * @param cache   表示是否使用已缓存的文件
     */
    default ApiRawData setGroupPortrait(Long groupId, String file, Integer cache) {
        Api action = Api.SET_GROUP_PORTRAIT;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("file", file);
        // cache is a boxed Integer, not a boolean, so it is sent as a number, and a null goes in
        // as a null value.
        params.put("cache", cache);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 图片OCR
     *
     * @param image 图片ID
     * @return json对象示例: { "texts":{ "text":"xxx","coordinates":[{"x":100,"y":100}] },"language":"zh-Hans" }
     */
    default ApiData<OCRRespData> ocrImage(String image) {
        Api action = Api.OCR_IMAGE;

        JSONObject params = new JSONObject();
        // image is an image id, not image bytes; it goes out under the key image, and the reply is
        // parsed into OCRRespData.
        params.put("image", image);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群系统消息
     *
     * @return json对象示例:
     * {
     * 	"invited_requests":
     * 	[
     * 		{
     *            	"request_id":xxx,
     *            	"invitor_uin":xxx,
     *            	"invitor_nick":"xxx",
     *            	"group_id":xxx,
     *            	"group_name":"xxx",
     *            	"checked":false,
     *            	"actor":0
     *        	}
     * 	],
     * 	"join_requests":[]
     * }
     */
    default ApiData<GroupSystemMsgData> getGroupSystemMsg() {
        Api action = Api.GET_GROUP_SYSTEM_MSG;

        // Argument-free; pending invitations and join requests come back together in one
        // GroupSystemMsgData.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 上传私聊文件
     *
     * @param userId 对方qq
     * @param file   文件名
     * @param name   保存的文件名称
     */
    default ApiRawData uploadPrivateFile(Long userId, String file, String name) {
        Api action = Api.UPLOAD_PRIVATE_FILE;

        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("file", file);
        // name is the name the file gets on the remote side and does not have to match the file
        // argument.
        params.put("name", name);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 上传群文件
     *
     * @param groupId 群号
     * @param file    文件名
     * @param name    保存的文件名称
     * @param folder  父目录需要注意 要先使用 create_group_file_folder 创建一个文件夹，然后目录ID类似于 /e16026d1-d0f4-4e10-83e9-96a6aad94f33/
     */
    default ApiRawData uploadGroupFile(Long groupId, String file, String name, String folder) {
        Api action = Api.UPLOAD_GROUP_FILE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("file", file);
        params.put("name", name);
        // folder is passed unchecked; it must be an id from an existing folder, such as one made
        // through createGroupFileFolder.
        params.put("folder", folder);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群文件系统信息
     *
     * @param groupId 群号
     */
    default ApiData<GroupFileSystemInfoData> getGroupFileSystemInfo(Long groupId) {
        Api action = Api.GET_GROUP_FILE_SYSTEM_INFO;

        JSONObject params = new JSONObject();
        // Only group_id is sent; the reply is parsed into GroupFileSystemInfoData.
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });

    }

    /**
     * 获取群根目录文件列表
     *
     * @param groupId 群号
     * @return json对象示例:
     * {
     * 	"files":
     * 	[
     * 		{
     *            "group_id":xxx,
     * 	 		  "file_id":"xxx",
     * 	 	 	  "file_name":"xxx",
     * 	 	 	  "busid":0,
     * 	 	 	  "file_size":65501,
     * 	 	 	  "upload_time":1651418003,
     * 	 	 	  "dead_time":0,
     * 	 	 	  "modify_time":1651418003,
     * 	 	 	  "download_times":1,
     * 	 	 	  "uploader":12345678,
     * 	 	 	  "uploader_name":"xxx"
     * 		}
     * 	],
     * 	"folders":
     * 	[
     * 		{
     *            "group_id":xxx,
     *             "folder_id":"/xxx",
     *             "folder_name":"xxx",
     *             "create_time":1651418003,
     *             "creator":12345678,
     *             "creator_name":"xxx",
     *             "total_file_count":2
     *         }
     * 	]
     * }
     */
    default ApiData<GroupFilesData> getGroupRootFiles(Long groupId) {
        Api action = Api.GET_GROUP_ROOT_FILES;

        JSONObject params = new JSONObject();
        // Lists the root only. Folder ids from the folders part of this reply feed
        // getGroupFilesByFolder and deleteGroupFolder.
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群子目录文件列表
     *
     * @param groupId  群号
     * @param folderId 文件夹ID 参考 Folder 对象
     * @return json对象示例: { "files": [ { ... } ], "folders": [ { ... } ] }
     * files和folders字段的数组中单项请参考: {@link #getGroupRootFiles(Long)}
     */
    default ApiData<GroupFilesData> getGroupFilesByFolder(Long groupId, String folderId) {
        Api action = Api.GET_GROUP_FILES_BY_FOLDER;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // folder_id is usually taken from a folder entry returned by getGroupRootFiles; the reply
        // has the same GroupFilesData shape as the root listing.
        params.put("folder_id", folderId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 创建群文件文件夹
     * 此接口机器人QQ号会出现在文件上传者上
     *
     * @param groupId 群号
     * @param name    文件夹名称必须有效，不能出现 / 等非法字符
     */
    default ApiRawData createGroupFileFolder(Long groupId, String name) {
        Api action = Api.CREATE_GROUP_FILE_FOLDER;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("name", name);
        // parent_id is fixed to the root, so this method can only create top-level folders; there
        // is no parameter for nesting.
        params.put("parent_id", "/");

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 删除群文件夹
     *
     * @param groupId  群号
     * @param folderId 文件夹ID
     */
    default ApiRawData deleteGroupFolder(Long groupId, String folderId) {
        Api action = Api.DELETE_GROUP_FOLDER;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // folderId is sent unchanged; nothing here checks that the folder exists.
        params.put("folder_id", folderId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 删除群文件
     *
     * @param groupId 群号
     * @param fileId  文件ID
     */
    default ApiRawData deleteGroupFile(Long groupId, String fileId) {
        Api action = Api.DELETE_GROUP_FILE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("file_id", fileId);
        // busid is not a parameter; every call sends 0.
        params.put("busid", 0);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群文件下载链接
     *
     * @param groupId 群号
     * @param fileId  文件ID
     */
    default ApiData<UrlData> getGroupFileUrl(Long groupId, String fileId) {
        Api action = Api.GET_GROUP_FILE_URL;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        params.put("file_id", fileId);
        // busid is likewise fixed and not passed in; every call sends the same constant.
        params.put("busid", "image");

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取状态
     *
     * @return 运行状态信息
     */
    default ApiData<StatusData> getStatus() {
        Api action = Api.GET_STATUS;

        // Argument-free; the runtime status is parsed into StatusData.
        return getApiHandler().sendApiMessage(getBotSession(), action, null)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群@全体成员剩余次数
     *
     * @param groupId 群号
     * @return json对象示例: { "can_at_all":false,"remain_at_all_count_for_group":0,"remain_at_all_count_for_uin":0 }
     */
    default ApiData<GroupAtAllRemainRespData> getGroupAtAllRemain(Long groupId) {
        Api action = Api.GET_GROUP_AT_ALL_REMAIN;

        JSONObject params = new JSONObject();
        // Only group_id is sent; the remaining counts come back in GroupAtAllRemainRespData.
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送群公告
     *
     * @param groupId 群号
     * @param content 公告内容
     */
    default ApiRawData sendGroupNotice(Long groupId, String content) {
        Api action = Api.SEND_GROUP_NOTICE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);
        // content is sent as given; this method has no image parameter.
        params.put("content", content);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群公告
     *
     * @param groupId 群号
     * @return json对象示例:
     * [
     * 	{
     *        	"cookie":"xxx",
     *        	"notice_id":"xxx",
     *        	"group_id":xxx,
     *        	"sender_id":2222222222222,
     *        	"publish_time":1651745827.0,
     *        	"message":
     * 		{
     *            	"text":"xxx",
     *            	"images":[{
     * 	 	 		   "id":"xxx",
     * 	 		       "height":"400",
     * 	  	 	       "width":"400"
     * 		}]
     * 	}
     * ]
     */
    default ApiListData<GroupNoticeRespData> getGroupNotice(Long groupId) {
        Api action = Api.GET_GROUP_NOTICE;

        JSONObject params = new JSONObject();
        params.put("group_id", groupId);

        // Parsed as a list; each notice becomes one GroupNoticeRespData element.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 重载事件过滤器
     *
     * @param file 事件过滤器文件
     */
    default ApiRawData reloadEventFilter(String file) {
        Api action = Api.RELOAD_EVENT_FILTER;

        JSONObject params = new JSONObject();
        // file is forwarded unchanged; nothing here reads or checks the filter file.
        params.put("file", file);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 下载文件到缓存目录
     *
     * @param url         链接地址
     * @param threadCount 下载线程数
     * @param headers     自定义请求头
     * @return 下载文件的绝对路径
     */
    default ApiData<DownloadFileRespData> downloadFile(String url, int threadCount, String headers) {
        Api action = Api.DOWNLOAD_FILE;

        JSONObject params = new JSONObject();
        params.put("url", url);
        params.put("thread_count", threadCount);
        // headers is one string of name=value pairs separated by CRLF, which is the format the
        // three overloads below build before they delegate here.
        params.put("headers", headers);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 下载文件到缓存目录
     *
     * @param url         链接地址
     * @param threadCount 下载线程数
     * @param headers     自定义请求头，键为请求头名称，值为请求头内容
     * @return 下载文件的绝对路径
     */
    default ApiData<DownloadFileRespData> downloadFile(String url, int threadCount, Map<String, String> headers) {
        // Flattens each entry to name=value. For a map iterating User-Agent to x, then Referer to
        // y, the string below is User-Agent=x CRLF Referer=y. Order follows the map's iteration
        // order, and a null map throws NullPointerException.
        List<String> headerList = headers.entrySet()
                .stream()
                .map(entry -> entry.getKey() + "=" + entry.getValue()).collect(Collectors.toList());
        // CRLF separates entries but is not appended after the last one, so n entries produce n-1
        // separators.
        String headerString = String.join("\r\n", headerList);
        return downloadFile(url, threadCount, headerString);
    }

    /**
     * 下载文件到缓存目录
     *
     * @param url         链接地址
     * @param threadCount 下载线程数
     * @param headers     自定义请求头，键为请求头名称，值为请求头内容
     * @return 下载文件的绝对路径
     */
    default ApiData<DownloadFileRespData> downloadFile(String url, int threadCount, JSONObject headers) {
        // Values are joined with string concatenation, so non-string values become their string
        // form: a numeric 5 under X-Retry gives X-Retry=5, and a null value gives X-Retry=null.
        List<String> headerList = headers.entrySet()
                .stream()
                .map(entry -> entry.getKey() + "=" + entry.getValue()).collect(Collectors.toList());
        String headerString = String.join("\r\n", headerList);
        return downloadFile(url, threadCount, headerString);
    }

    /**
     * 下载文件到缓存目录
     *
     * @param url         链接地址
     * @param threadCount 下载线程数
     * @param headers     自定义请求头，格式为 "name=value" 的字符串数组
     * @return 下载文件的绝对路径
     */
    default ApiData<DownloadFileRespData> downloadFile(String url, int threadCount, List<String> headers) {
        // Entries must already be in name=value form; they are joined without checks, so a null
        // element becomes the text null and a null list throws NullPointerException.
        String headerString = String.join("\r\n", headers);
        return downloadFile(url, threadCount, headerString);
    }

    /**
     * 获取当前账号在线客户端列表
     *
     * @param noCache 是否无视缓存
     */
    default ApiData<OnlineClientsData> getOnlineClients(boolean noCache) {
        Api action = Api.GET_ONLINE_CLIENTS;

        JSONObject params = new JSONObject();
        // noCache is the only argument.
        params.put("no_cache", noCache);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取群历史消息
     *
     * @param messageSeq 起始消息序号, 可通过 get_msg 获得
     * @param groupId    群号
     */
    default ApiData<GroupMsgHistoryData> getGroupMsgHistory(Long messageSeq, Long groupId) {
        // messageSeq comes before groupId, while most group methods here take groupId first; both
        // are Long, so swapped arguments still compile.
        Api action = Api.GET_GROUP_MSG_HISTORY;

        JSONObject params = new JSONObject();
        // messageSeq may be null; the key is still written, with a null value.
        params.put("message_seq", messageSeq);
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 设置精华消息
     *
     * @param messageId 消息ID
     */
    default ApiRawData setEssenceMsg(int messageId) {
        Api action = Api.SET_ESSENCE_MSG;

        JSONObject params = new JSONObject();
        // Takes the same int message id as deleteMsg; the reply is raw.
        params.put("message_id", messageId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 移除精华消息
     *
     * @param messageId 消息ID
     */
    default ApiRawData deleteEssenceMsg(int messageId) {
        Api action = Api.DELETE_ESSENCE_MSG;

        JSONObject params = new JSONObject();
        // Mirrors setEssenceMsg with the removal action.
        params.put("message_id", messageId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取精华消息列表
     *
     * @param groupId 群号
     */
    default ApiListData<EssenceMsgData> getEssenceMsgList(Long groupId) {
        Api action = Api.GET_ESSENCE_MSG_LIST;

        JSONObject params = new JSONObject();
        // Parsed as a list, with one EssenceMsgData per entry.
        params.put("group_id", groupId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 检查链接安全性
     *
     * @param url 需要检查的链接
     */
    default ApiData<UrlSafetyData> checkUrlSafely(String url) {
        Api action = Api.CHECK_URL_SAFELY;

        JSONObject params = new JSONObject();
        // url is sent as given; the verdict comes back parsed into UrlSafetyData.
        params.put("url", url);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 获取机型显示
     *
     * @param model 机型名称
     */
    default ApiData<ModelShowRespData> getModelShow(String model) {
        Api action = Api.GET_MODEL_SHOW;

        JSONObject params = new JSONObject();
        // The model name is sent as given; the reply in ModelShowRespData holds the display
        // options for it.
        params.put("model", model);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });


    }

    /**
     * 设置机型显示
     *
     * @param model     机型名称, 可通过 _get_model_show 获取
     * @param modelShow 需要显示的机型
     */
    default ApiRawData setModelShow(String model, String modelShow) {
        Api action = Api.SET_MODEL_SHOW;

        JSONObject params = new JSONObject();
        params.put("model", model);
        // model should be a name accepted by getModelShow, and modelShow the display text to apply
        // to it.
        params.put("model_show", modelShow);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 删除单向好友
     *
     * @param userId 对方qq
     */
    default ApiRawData deleteUnidirectionalFriend(Long userId) {
        Api action = Api.DELETE_UNIDIRECTIONAL_FRIEND;

        JSONObject params = new JSONObject();
        // Only user_id is sent, to the action for one-way friends and not the one deleteFriend
        // uses.
        params.put("user_id", userId);

        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 发送私聊合并转发
     *
     * @param userId   对方qq
     * @param messages 要发送的内容
     * @return 消息请求结果
     */
    default ApiData<MessageRespData> sendPrivateForwardMsg(Long userId, JSONArray messages) {
        Api action = Api.SEND_PRIVATE_FORWARD_MSG;

        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("messages", messages);


        // Unlike the group variant, the reply is parsed into MessageRespData.
        return getApiHandler().sendApiMessage(getBotSession(), action, params)
                .to(new TypeReference<>() {
                });
    }

    /**
     * 调用定制API
     *
     * @param apiRequest API请求
     * @return 消息请求结果
     * @throws IOException
     * @throws InterruptedException
     */
    default ApiRawData callCustomApi(IApiRequest apiRequest) throws IOException, InterruptedException {
        // Uses the handler overload that takes a prepared request instead of an Api constant and a
        // params object, so the request object alone decides the action and its arguments. The
        // IOException and InterruptedException come from that overload and are passed on to the
        // caller, not caught here.
        return getApiHandler().sendApiMessage(getBotSession(), apiRequest)
                .to(new TypeReference<>() {
                });
    }
}
