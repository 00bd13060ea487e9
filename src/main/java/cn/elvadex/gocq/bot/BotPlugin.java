/*
 * Supplies a do-nothing default for every event hook a plugin can handle: received messages,
 * messages the bot itself sent, notices, requests and meta events. Each hook gets the Bot that
 * received the event and a typed event object. Each default returns MESSAGE_IGNORE, so a subclass
 * that overrides nothing passes every event through untouched. The class itself holds no fields
 * beyond the two result constants, and an override decides on each call whether to block the event
 * or pass it on.
 */
package cn.elvadex.gocq.bot;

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

/**
 * 插件基类。插件继承本类、注册为 Spring Bean 并列入配置的插件列表，只需覆盖关心的方法。
 * 返回 {@link #MESSAGE_BLOCK} 表示事件已处理、不再交给后面的插件；返回其他值则继续传递。
 */
public class BotPlugin {
    /**
     * 拦截事件，不再交给后面的插件
     */
    public static final int MESSAGE_BLOCK = 0;
    /**
     * 忽略事件，继续交给后面的插件
     */
    public static final int MESSAGE_IGNORE = 1;

    /**
     * 收到私聊消息
     */
    public int onPrivateMessage(Bot bot, PrivateMessageEvent event) {
        // Returning MESSAGE_IGNORE rather than MESSAGE_BLOCK is what keeps a hook that was not
        // overridden invisible to the chain. Any value other than MESSAGE_BLOCK (0) counts as
        // pass-through.
        return MESSAGE_IGNORE;
    }

    /**
     * 收到群消息
     */
    public int onGroupMessage(Bot bot, GroupMessageEvent event) {
        // An override returns MESSAGE_BLOCK only when later plugins should not see this group
        // message.
        return MESSAGE_IGNORE;
    }

    /**
     * 自己发出的私聊消息
     */
    public int onPrivateMySelfMessage(Bot bot, PrivateMessageEvent event) {
        // Takes the same PrivateMessageEvent type as onPrivateMessage, so an override can hand
        // both to shared handling code.
        return MESSAGE_IGNORE;
    }

    /**
     * 自己发出的群消息
     */
    public int onGroupMySelfMessage(Bot bot, GroupMessageEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群文件上传
     */
    public int onGroupUploadNotice(Bot bot, GroupUploadNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群管理员变动
     */
    public int onGroupAdminNotice(Bot bot, GroupAdminNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群成员减少
     */
    public int onGroupDecreaseNotice(Bot bot, GroupDecreaseNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群成员增加
     */
    public int onGroupIncreaseNotice(Bot bot, GroupIncreaseNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群禁言
     */
    public int onGroupBanNotice(Bot bot, GroupBanNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 好友添加
     */
    public int onFriendAddNotice(Bot bot, FriendAddNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群消息撤回
     */
    public int onGroupRecallNotice(Bot bot, GroupRecallNoticeEvent event) {
        // Group and friend recalls have separate hooks with distinct event types, so overriding
        // one does not catch the other.
        return MESSAGE_IGNORE;
    }

    /**
     * 好友消息撤回
     */
    public int onFriendRecallNotice(Bot bot, FriendRecallNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群名片变更
     */
    public int onGroupCardNotice(Bot bot, GroupCardNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 离线文件上传
     */
    public int onOfflineFileNotice(Bot bot, OfflineFileNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 其他客户端在线状态变更
     */
    public int onClientStatusNotice(Bot bot, ClientStatusNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 精华消息变更
     */
    public int onGroupEssenceNotice(Bot bot, GroupEssenceNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群荣誉变更
     */
    public int onGroupHonorNotice(Bot bot, GroupHonorNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群内戳一戳
     */
    public int onGroupPokeNotice(Bot bot, GroupPokeNoticeEvent event) {
        // Group pokes and friend pokes arrive on separate hooks, so a plugin that reacts to both
        // must override both.
        return MESSAGE_IGNORE;
    }

    /**
     * 好友戳一戳
     */
    public int onFriendPokeNotice(Bot bot, FriendPokeNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群成员头衔变更
     */
    public int onGroupTitleNotice(Bot bot, GroupTitleNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 群红包运气王
     */
    public int onGroupLuckyKingNotice(Bot bot, GroupLuckyKingNoticeEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 加好友请求
     */
    public int onFriendRequest(Bot bot, FriendRequestEvent event) {
        // Requests also pass through by default. A plugin that answers a request can return
        // MESSAGE_BLOCK so that later plugins do not receive it too.
        return MESSAGE_IGNORE;
    }

    /**
     * 加群请求／邀请
     */
    public int onGroupRequest(Bot bot, GroupRequestEvent event) {
        return MESSAGE_IGNORE;
    }

    /**
     * 心跳
     */
    public int onHeartbeatMeta(Bot bot, HeartbeatMetaEvent event) {
        // Heartbeats pass through by default, and blocking here would hide them from every later
        // plugin.
        return MESSAGE_IGNORE;
    }

    /**
     * 生命周期
     */
    public int onLifecycleMeta(Bot bot, LifecycleMetaEvent event) {
        // Lifecycle events likewise continue down the list unless an override returns
        // MESSAGE_BLOCK.
        return MESSAGE_IGNORE;
    }
}
