/*
 * Checks the CQ code text that CqMsg builds: a long builder chain, escaping and unescaping, and
 * which optional keys image and cardImage write. Expected strings are compared whole, so the key
 * order inside each code is checked too.
 */
package cn.elvadex.gocq.utils;

import cn.elvadex.gocq.enums.EGiftType;
import cn.elvadex.gocq.enums.EImageEffect;
import cn.elvadex.gocq.enums.EImageSubType;
import cn.elvadex.gocq.enums.EImageType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CqMsgTest {

    /**
     * Each call appends one segment in call order, and plain text goes in unwrapped. Short
     * overloads write only their given keys, e.g. record with a file and a magic value gives
     * magic=0 alone, and the gift enum is written as its number (id=13).
     */
    @Test
    void buildsEverySegmentKindInOrder() {
        String message = new CqMsg().text("hi").face(1).record("a.amr", 0).record("a.amr", 1, 1, 0, 30)
                .video("v.mp4").video("v.mp4", "c.jpg").video("v.mp4", "c.jpg", 2)
                .at(4).at(4, "n").atAll().share("u", "t", "c").share("u", "t", "c", "i")
                .music("qq", "9").customMusic("163", "u", "a", "t", "c", "i").image("p.png").reply(7)
                .reply("r", 4, 5, 6).poke(4).gift(4, EGiftType.LoveMask).node(8).node("n", 4, "c", "9")
                .xml("<x/>").json("{}").json("{}", 1).cardImage("p.png").tts("t").build().toString();
        assertEquals("hi[CQ:face,id=1][CQ:record,file=a.amr,magic=0][CQ:record,file=a.amr,magic=1,cache=1,proxy=0,timeout=30]"
                + "[CQ:video,file=v.mp4][CQ:video,file=v.mp4,cover=c.jpg][CQ:video,file=v.mp4,cover=c.jpg,c=2]"
                + "[CQ:at,qq=4][CQ:at,qq=4,name=n][CQ:at,qq=all][CQ:share,url=u,title=t,content=c][CQ:share,url=u,title=t,content=c,image=i]"
                + "[CQ:music,type=qq,id=9][CQ:music,type=custom,subtype=163,url=u,voice=a,title=t,content=c,image=i][CQ:image,file=p.png][CQ:reply,id=7]"
                + "[CQ:reply,text=r,qq=4,time=5,seq=6][CQ:poke,qq=4][CQ:gift,qq=4,id=13][CQ:node,id=8][CQ:node,name=n,uin=4,content=c,seq=9]"
                + "[CQ:xml,data=<x/>][CQ:json,data={}][CQ:json,data={},resid=1][CQ:cardimage,file=p.png][CQ:tts,text=t]", message);
    }

    /**
     * "&" is escaped first and unescaped last, so text that already looks escaped comes back as it was.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "a,b[1]|a&#44;b&#91;1&#93;",
            "&#44;|&amp;#44;",
    })
    void escapesAndUnescapesInTheRightOrder(String text, String escaped) {
        CqMsg msg = new CqMsg().tts(text);
        // "a,b[1]" becomes a&#44;b&#91;1&#93;. "&#44;" becomes &amp;#44;, because its ampersand is
        // escaped and it holds no real comma.
        assertEquals("[CQ:tts,text=" + escaped + "]", msg.toString());
        // Unescaping "&amp;#44;": the text holds no literal "&#44;", so the comma rule leaves it,
        // and only the final &amp; rule runs, giving "&#44;". Doing &amp; first would have
        // produced a comma.
        assertEquals(text, msg.unescape(escaped));
    }

    @Test
    void xmlDataAndReplyTextAreEscaped() {
        // In xml data only the comma and brackets are escaped; quotes and angle brackets stay as
        // they are.
        assertEquals("[CQ:xml,data=<m b=\"x&#44;y\">&#91;hi&#93;</m>]", new CqMsg().xml("<m b=\"x,y\">[hi]</m>").toString());
        // Reply text is escaped the same way, and the space is kept.
        assertEquals("[CQ:reply,text=a&#44;b &#91;1&#93;,qq=4,time=5,seq=6]", new CqMsg().reply("a,b [1]", 4, 5, 6).toString());
    }

    /**
     * The literal null becomes a null subType. type is written only when it is not Plain; subType
     * appears as its number, true as cache=1, Phantom as id=40001 and the last argument as c=2.
     */
    @ParameterizedTest
    @CsvSource(nullValues = "null", delimiter = '|', value = {
            "Plain|null|[CQ:image,file=a&#44;b.png,url=u,cache=1,id=40001,c=2]",
            "Plain|Sticker|[CQ:image,file=a&#44;b.png,subType=7,url=u,cache=1,id=40001,c=2]",
            "Flash|HotSearch|[CQ:image,file=a&#44;b.png,type=flash,subType=13,url=u,cache=1,id=40001,c=2]",
    })
    void imageWritesTypeOnlyWhenNotPlainAndSubTypeAsItsNumber(EImageType type, EImageSubType subType, String expected) {
        // The comma in the file name is escaped as well.
        assertEquals(expected, new CqMsg().image("a,b.png", type, subType, "u", true, EImageEffect.Phantom, 2).toString());
    }

    /**
     * source and icon are appended only when they are not null; the four size keys are always
     * written.
     */
    @ParameterizedTest
    @CsvSource(nullValues = "null", delimiter = '|', value = {
            "null|null|[CQ:cardimage,file=p,minwidth=1,minheight=2,maxwidth=3,maxheight=4]",
            "s|i|[CQ:cardimage,file=p,minwidth=1,minheight=2,maxwidth=3,maxheight=4,source=s,icon=i]",
    })
    void cardImageWritesOnlyTheOptionalKeysGiven(String source, String icon, String expected) {
        assertEquals(expected, new CqMsg().cardImage("p", 1, 2, 3, 4, source, icon).toString());
    }
}
