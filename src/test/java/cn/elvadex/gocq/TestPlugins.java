/*
 * Registers Mockito mocks of First and Second as plugin beans; NoBean gets no bean. Each mock
 * records every call to a method declared on BotPlugin into the static queues and lastBot, which
 * tests read from any thread. Only First's return value can be changed, through firstResult, and
 * reset restores it.
 */
package cn.elvadex.gocq;

import cn.elvadex.gocq.bot.Bot;
import cn.elvadex.gocq.bot.BotPlugin;
import cn.elvadex.gocq.event.Event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.mockito.Mockito;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * Users' plugins for the tests. The configuration lists First, NoBean (which has no bean) and
 * Second; each records "Name:callback" and the event it is given.
 */
@TestConfiguration
public class TestPlugins {
    /**
     * Entries such as "First:onFriendAddNotice", in call order across both mocks.
     */
    public static final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    public static final BlockingQueue<Event> events = new LinkedBlockingQueue<>();
    /**
     * The bot argument of the most recent recorded call, from either mock.
     */
    public static volatile Bot lastBot;
    /** What First returns; 0 ends the chain. */
    public static volatile int firstResult = BotPlugin.MESSAGE_IGNORE;

    public static class First extends BotPlugin {
    }

    public static class NoBean extends BotPlugin {
    }

    public static class Second extends BotPlugin {
    }

    @Bean
    First first() {
        return recording(First.class, "First", true);
    }

    @Bean
    Second second() {
        return recording(Second.class, "Second", false);
    }

    private static <T extends BotPlugin> T recording(Class<T> type, String name, boolean first) {
        return Mockito.mock(type, call -> {
            // Methods declared outside BotPlugin, such as those from Object, get Mockito's
            // defaults and are not recorded.
            if (call.getMethod().getDeclaringClass() != BotPlugin.class) {
                return Mockito.RETURNS_DEFAULTS.answer(call);
            }
            lastBot = call.getArgument(0);
            events.add(call.getArgument(1));
            calls.add(name + ":" + call.getMethod().getName());
            // Only First returns the adjustable value; Second always returns MESSAGE_IGNORE.
            return first ? firstResult : BotPlugin.MESSAGE_IGNORE;
        });
    }

    public static void reset() {
        calls.clear();
        events.clear();
        firstResult = BotPlugin.MESSAGE_IGNORE;
    }
}
