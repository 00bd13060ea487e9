/*
 * Routes raw event JSON received for a bot to the registered plugins. handle reads post_type and
 * passes the event to one of five branch methods. Each branch reads a second type field
 * (message_type, notice_type, request_type, meta_event_type, or sub_type for notify notices),
 * converts the JSON with fastjson2 into the matching event class, and wraps the matching plugin
 * callback in a lambda. handlePluginMessages then walks the configured plugin classes in list
 * order, fetching each plugin bean from the Spring context, until one callback returns 0.
 * Unrecognised type values are logged at warn level and dropped without reaching any plugin.
 */
package cn.elvadex.gocq.handler;

import cn.elvadex.gocq.bot.Bot;
import cn.elvadex.gocq.bot.BotPlugin;
import cn.elvadex.gocq.config.BotProperties;
import cn.elvadex.gocq.event.message.GroupMessageEvent;
import cn.elvadex.gocq.event.message.PrivateMessageEvent;
import cn.elvadex.gocq.event.meta.HeartbeatMetaEvent;
import cn.elvadex.gocq.event.meta.LifecycleMetaEvent;
import cn.elvadex.gocq.event.notice.ClientStatusNoticeEvent;
import cn.elvadex.gocq.event.notice.FriendAddNoticeEvent;
import cn.elvadex.gocq.event.notice.FriendPokeNoticeEvent;
import cn.elvadex.gocq.event.notice.FriendRecallNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupAdminNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupBanNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupCardNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupDecreaseNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupEssenceNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupHonorNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupIncreaseNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupLuckyKingNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupPokeNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupRecallNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupTitleNoticeEvent;
import cn.elvadex.gocq.event.notice.GroupUploadNoticeEvent;
import cn.elvadex.gocq.event.notice.OfflineFileNoticeEvent;
import cn.elvadex.gocq.event.request.FriendRequestEvent;
import cn.elvadex.gocq.event.request.GroupRequestEvent;

import com.alibaba.fastjson2.JSONObject;

import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/*
事件处理
 */

@Component
public class EventHandler {
    /**
     * Shared by all branches for warnings about unknown event types and for errors from bean
     * lookup.
     */
    private static final Logger log = LoggerFactory.getLogger(EventHandler.class);

    /**
     * Source of plugin instances, which are looked up by class each time an event is dispatched
     * rather than injected up front.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Supplies the ordered list of plugin classes, which decides which plugins see an event and in
     * what order.
     */
    @Autowired
    private BotProperties botProperties;

    /**
     * Returns the Spring bean for the given class, or null when the lookup throws, for example
     * when there is no bean or more than one bean of that type. The error is logged with the class
     * name, and the caller skips that plugin instead of aborting the dispatch.
     */
    private <T> T getPlugin(Class<T> clazz) {
        try {
            return applicationContext.getBean(clazz);
        } catch (Exception e) {
            log.error("获取插件：{}出错", clazz.getName(), e);
            return null;
        }
    }

    /**
     * Entry point for one event. The JSON must carry post_type, because getString yields null for
     * a missing key and switching on a null String throws NullPointerException before any branch
     * runs. "message_sent" covers messages the bot account sent itself and reuses the same event
     * classes as "message".
     */
    public void handle(Bot bot, JSONObject eventJson) {
        String postTypeStr = eventJson.getString("post_type");
        // 消息类型
        switch (postTypeStr) {
            case "message": // 私聊、群聊
                handleMessage(bot, eventJson);
                break;
            case "message_sent": // 我发的消息
                handleMySelfMessage(bot, eventJson);
                break;
            case "notice": // 通知
                handleNotice(bot, eventJson);
                break;
            case "request": // 加好友，加群
                handleRequest(bot, eventJson);
                break;
            case "meta_event": // 元事件
                handleMeta(bot, eventJson);
                break;
            // Any other post_type, including an empty string, is only logged and no plugin is
            // called.
            default:
                log.warn("Unknown post type: {}", eventJson);
                break;
        }
    }

    /**
     * Each case parses the JSON once, so every plugin in the chain receives the same event object,
     * and changes a plugin makes to it are visible to the plugins after it. The braces scope the
     * two variables that are both named event.
     */
    private void handleMessage(Bot bot, JSONObject eventJson) {
        String messageTypeStr = eventJson.getString("message_type");
        switch (messageTypeStr) {
            case "private": {
                PrivateMessageEvent event = eventJson.toJavaObject(PrivateMessageEvent.class);
                handlePluginMessages(plugin -> plugin.onPrivateMessage(bot, event));
                break;
            }
            case "group": {
                GroupMessageEvent event = eventJson.toJavaObject(GroupMessageEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupMessage(bot, event));
                break;
            }
            default:
                log.warn("Unknown message type: {}", eventJson);
                break;
        }
    }

    /**
     * Uses the same two event classes as handleMessage but calls the MySelf callbacks, so a plugin
     * tells the bot's own messages from incoming ones only by which callback fires.
     */
    private void handleMySelfMessage(Bot bot, JSONObject eventJson) {
        String messageTypeStr = eventJson.getString("message_type");
        switch (messageTypeStr) {
            case "private": {
                PrivateMessageEvent event = eventJson.toJavaObject(PrivateMessageEvent.class);
                handlePluginMessages(plugin -> plugin.onPrivateMySelfMessage(bot, event));
                break;
            }
            case "group": {
                GroupMessageEvent event = eventJson.toJavaObject(GroupMessageEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupMySelfMessage(bot, event));
                break;
            }
            default:
                log.warn("Unknown message type: {}", eventJson);
                break;
        }
    }

    /**
     * There is one case per notice_type. The event variables have distinct names because these
     * cases share a single switch scope without braces. The lambdas can capture them because each
     * is assigned once and is therefore effectively final.
     */
    private void handleNotice(Bot bot, JSONObject eventJson) {
        String noticeTypeStr = eventJson.getString("notice_type");
        switch (noticeTypeStr) {
            case "group_upload": // 群文件上传
                GroupUploadNoticeEvent groupUploadEvent = eventJson.toJavaObject(GroupUploadNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupUploadNotice(bot, groupUploadEvent));
                break;
            case "group_admin": // 群管理员变更
                GroupAdminNoticeEvent groupAdminEvent = eventJson.toJavaObject(GroupAdminNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupAdminNotice(bot, groupAdminEvent));
                break;
            case "group_decrease": // 群成员减少
                GroupDecreaseNoticeEvent groupDecreaseEvent = eventJson.toJavaObject(GroupDecreaseNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupDecreaseNotice(bot, groupDecreaseEvent));
                break;
            case "group_increase": // 群成员增加
                GroupIncreaseNoticeEvent groupIncreaseEvent = eventJson.toJavaObject(GroupIncreaseNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupIncreaseNotice(bot, groupIncreaseEvent));
                break;
            case "group_ban": // 群禁言
                GroupBanNoticeEvent groupBanEvent = eventJson.toJavaObject(GroupBanNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupBanNotice(bot, groupBanEvent));
                break;
            case "friend_add": // 好友添加
                FriendAddNoticeEvent friendAddEvent = eventJson.toJavaObject(FriendAddNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onFriendAddNotice(bot, friendAddEvent));
                break;
            case "group_recall": // 群消息撤回
                GroupRecallNoticeEvent groupRecallEvent = eventJson.toJavaObject(GroupRecallNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupRecallNotice(bot, groupRecallEvent));
                break;
            case "friend_recall": // 好友消息撤回
                FriendRecallNoticeEvent friendRecallEvent = eventJson.toJavaObject(FriendRecallNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onFriendRecallNotice(bot, friendRecallEvent));
                break;
            case "group_card": // 群名片变更
                GroupCardNoticeEvent groupCardEvent = eventJson.toJavaObject(GroupCardNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupCardNotice(bot, groupCardEvent));
                break;
            case "offline_file": // 离线文件上传
                OfflineFileNoticeEvent offlineFileEvent = eventJson.toJavaObject(OfflineFileNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onOfflineFileNotice(bot, offlineFileEvent));
                break;
            case "client_status": // 其他客户端在线状态变更
                ClientStatusNoticeEvent clientStatusEvent = eventJson.toJavaObject(ClientStatusNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onClientStatusNotice(bot, clientStatusEvent));
                break;
            case "essence": // 精华消息变更
                GroupEssenceNoticeEvent groupEssenceEvent = eventJson.toJavaObject(GroupEssenceNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupEssenceNotice(bot, groupEssenceEvent));
                break;
            // notify groups several kinds of notice under one notice_type, so handleNotify chooses
            // the concrete class by sub_type.
            case "notify": // 提醒
                handleNotify(bot, eventJson);
                break;
            default:
                log.warn("Unknown notice type: {}", eventJson);
                break;
        }
    }

    /**
     * A missing request_type likewise throws on the null switch, and "friend" and "group" are the
     * only accepted values.
     */
    private void handleRequest(Bot bot, JSONObject eventJson) {
        String requestTypeStr = eventJson.getString("request_type");
        switch (requestTypeStr) {
            case "friend": // 加好友
                FriendRequestEvent friendRequestEvent = eventJson.toJavaObject(FriendRequestEvent.class);
                handlePluginMessages(plugin -> plugin.onFriendRequest(bot, friendRequestEvent));
                break;
            case "group": // 加群
                GroupRequestEvent groupRequestEvent = eventJson.toJavaObject(GroupRequestEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupRequest(bot, groupRequestEvent));
                break;
            default:
                log.warn("Unknown request type: {}", eventJson);
                break;
        }
    }

    /**
     * Heartbeat and lifecycle events go through the same plugin chain as user events, so a plugin
     * returning 0 on a heartbeat also stops later plugins from seeing it.
     */
    private void handleMeta(Bot bot, JSONObject eventJson) {
        String metaEventTypeStr = eventJson.getString("meta_event_type");
        switch (metaEventTypeStr) {
            case "heartbeat": // 心跳
                HeartbeatMetaEvent heartbeatEvent = eventJson.toJavaObject(HeartbeatMetaEvent.class);
                handlePluginMessages(plugin -> plugin.onHeartbeatMeta(bot, heartbeatEvent));
                break;
            case "lifecycle": // 生命周期
                LifecycleMetaEvent lifecycleEvent = eventJson.toJavaObject(LifecycleMetaEvent.class);
                handlePluginMessages(plugin -> plugin.onLifecycleMeta(bot, lifecycleEvent));
                break;
            default:
                log.warn("Unknown meta type: {}", eventJson);
                break;
        }
    }

    /**
     * Second level of dispatch for notice_type "notify". A poke goes one level further because its
     * class depends on whether it happened in a group.
     */
    private void handleNotify(Bot bot, JSONObject eventJson) {
        String subTypeStr = eventJson.getString("sub_type");
        switch (subTypeStr) {
            case "honor":
                GroupHonorNoticeEvent groupHonorEvent = eventJson.toJavaObject(GroupHonorNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupHonorNotice(bot, groupHonorEvent));
                break;
            case "poke":
                handlePoke(bot, eventJson);
                break;
            case "title":
                GroupTitleNoticeEvent groupTitleEvent = eventJson.toJavaObject(GroupTitleNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupTitleNotice(bot, groupTitleEvent));
                break;
            case "lucky_king":
                GroupLuckyKingNoticeEvent groupLuckyKingEvent = eventJson.toJavaObject(GroupLuckyKingNoticeEvent.class);
                handlePluginMessages(plugin -> plugin.onGroupLuckyKingNotice(bot, groupLuckyKingEvent));
                break;
            default:
                log.warn("Unknown notify type: {}", eventJson);
                break;
        }
    }

    /**
     * The class is chosen by key presence alone. containsKey is true even when group_id is present
     * with a null value, so such a poke is still parsed as GroupPokeNoticeEvent. Without group_id
     * the poke is treated as a friend poke.
     */
    private void handlePoke(Bot bot, JSONObject eventJson) {
        if (eventJson.containsKey("group_id")) { // 群聊戳
            GroupPokeNoticeEvent event = eventJson.toJavaObject(GroupPokeNoticeEvent.class);
            handlePluginMessages(plugin -> plugin.onGroupPokeNotice(bot, event));
        } else { // 私聊戳
            FriendPokeNoticeEvent event = eventJson.toJavaObject(FriendPokeNoticeEvent.class);
            handlePluginMessages(plugin -> plugin.onFriendPokeNotice(bot, event));
        }
    }

    /**
     * 通用的事件处理方法
     *
     * @param action 包含处理逻辑的lambda函数或方法引用
     */
    private void handlePluginMessages(Function<BotPlugin, Integer> action) {
        // 遍历所有插件，并处理消息，直到某个插件处理完成并返回0
        for (Class<? extends BotPlugin> pluginClass : botProperties.getPluginList()) {
            // Plugins are tried in the order getPluginList returns them, and a null from getPlugin
            // skips that entry. A callback result of 0 ends the loop so later plugins never see
            // the event, while any other value passes it on. Example: with the list [A, B, C], if
            // A returns 1 and B returns 0, C is not called. The Integer result is unboxed for the
            // comparison, so a null result would throw NullPointerException. An empty list means
            // no plugin runs.
            BotPlugin plugin = getPlugin(pluginClass);
            // 执行给定的处理逻辑
            if (plugin != null && action.apply(plugin) == 0) {
                // 如果处理完成并返回0，则跳出循环
                break;
            }
        }
    }
}
