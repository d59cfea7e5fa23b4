package cc.ralvonia.messagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import cc.ralvonia.messagelibrary.nim.session.file.browser.FileBrowserActivity;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.AutoQAAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CheatGuideAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomAttachParser;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.DefaultCustomAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.ExchangeContactInformationAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.GuessAskAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.PostCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskCardAttachment;
import com.albevan.nim.uikit.business.session.activity.P2PMessageActivity;
import com.albevan.nim.uikit.business.session.commonwords.CommonWordsAdapter;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.altato.AppHelper;
import com.altato.activity.PJobDetailActivity;
import com.ixnotro.jkzhaopin.R;
import com.ixnotro.jkzhaopin.StandIn;

import cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest;
import cc.ralvonia.messagelibrary.nim.activity.IMMoreActivity;
import com.netease.nimlib.standin.NimCore;
import com.netease.nimlib.standin.NimServer;
import com.ixnotro.stubserver.handlers.ImHandlers;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chat with an employer, opened from the job detail's chat button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class P2PChatTest {
    @BeforeClass
    public static void up() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void down() {
        StandIn.stop();
    }

    @Before
    public void consent() throws Exception {
        AppHelper.initSdks(RuntimeEnvironment.getApplication());
        cc.ralvonia.messagelibrary.nim.activity.ChatToolsTest.routerOnThisApp();
    }

    /** The chat a test opened; closed after it, so that it doesn't also apply on the next test's first message. */
    static ActivityController<P2PMessageActivity> opened;

    @After
    public void freshClient() {
        if (opened != null) {
            opened.pause().stop().destroy();
            opened = null;
        }
        NimCore.reset();
    }

    /** Signs in through the login screen (which logs into IM) and opens the chat from job 9002's detail. */
    static P2PMessageActivity openChat() throws Exception {
        return openChat(9002);
    }

    static P2PMessageActivity openChat(int jobId) throws Exception {
        ImLoginTest.loginThroughScreen();
        Context ctx = RuntimeEnvironment.getApplication();
        PJobDetailActivity detail = Robolectric.buildActivity(PJobDetailActivity.class,
                new Intent(ctx, PJobDetailActivity.class).putExtra("jobId", jobId)).setup().get();
        StandIn.await(() -> detail.findViewById(R.id.iv_collection).getVisibility() == android.view.View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.tv_im).performClick();
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = StandIn.next(P2PMessageActivity.class);
        opened = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        return opened.get();
    }

    static String text(P2PMessageActivity chat, int id) {
        return ((TextView) chat.findViewById(id)).getText().toString();
    }

    static java.util.List<String> listTexts(P2PMessageActivity chat) {
        return StandIn.visibleTexts(chat.findViewById(R.id.nim_message_list));
    }

    static com.google.gson.JsonObject application(int jobId) {
        for (com.google.gson.JsonObject a : StandIn.server().state.findAll("applications", "user_id", 10001)) {
            if (a.get("job_id").getAsInt() == jobId) return a;
        }
        return null;
    }

    @Test
    public void chatWithEmployerSendsTextAndAgreesToExchangePhones() throws Exception {
        P2PMessageActivity chat = openChat();
        // The header as the server computed it: the employer, the job the employer recommended, phone to ask for.
        StandIn.await(() -> "王经理".equals(text(chat, R.id.tv_name)) && "周末超市促销员".equals(text(chat, R.id.tv_job_title)));
        assertEquals("上海星辰商贸有限公司", text(chat, R.id.tv_company_name));
        assertEquals("请求电话", text(chat, R.id.tv_contact_information));
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.cl_quick_enroll).getVisibility());
        // The job card that opening the chat pushed (pushApplyJobIm) is shown by the post-card holder.
        StandIn.await(() -> listTexts(chat).contains("上海星辰商贸有限公司") && listTexts(chat).contains("餐厅服务员（晚班）"));
        // A tap on the card opens the job.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandIn.touch((View) com.altato.fragments.HomeListsTest.findText(chat.findViewById(R.id.nim_message_list), "餐厅服务员（晚班）").getParent());
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(9002, StandIn.next(PJobDetailActivity.class).getIntExtra("jobId", 0));

        // The message applies only once the chat has the job to apply to (queryEntAndStuJobRelation's answer, which
        // may come after the header and the card).
        StandIn.await(() -> ReflectionHelpers.getField(chat, "imEntAndStuJobRelationEntity") != null);
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText("你好，还招人吗");
        chat.findViewById(R.id.nim_send).performClick();
        StandIn.await(() -> NimServer.get().history("im10001", "im20001").stream()
                .anyMatch(m -> "你好，还招人吗".equals(m.optString("content"))));
        assertTrue(listTexts(chat).contains("你好，还招人吗"));
        // The first message applies to the recommended job, whose card then goes to the employer.
        StandIn.await(() -> application(9001) != null && listTexts(chat).contains("周末超市促销员"));
        StandIn.await(() -> chat.findViewById(R.id.cl_quick_enroll).getVisibility() == View.GONE);

        // The employer asks to exchange phones; the student agrees on the card.
        ImHandlers.askContactExchange(StandIn.server().state, 20001, 10001);
        StandIn.await(() -> listTexts(chat).contains("同意"));
        assertTrue(listTexts(chat).contains("上海星辰商贸有限公司想与您交换电话"));
        card(chat, R.id.tv_status_text).findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> listTexts(chat).contains("已同意") && listTexts(chat).contains("您已同意对方的电话沟通申请"));
        assertTrue(StandIn.server().state.findAll("quick_communications", "user_id", 10001).get(0).get("agreed").getAsBoolean());
    }

    /** The default city 北京's one job (9003): its employer's chat opens, its panel offering the user's own words. */
    @Test
    public void chatWithBeijingEmployerOffersTheUsersWords() throws Exception {
        P2PMessageActivity chat = openChat(9003);
        StandIn.await(() -> "北京优学教育".equals(text(chat, R.id.tv_company_name)));
        // the common words (设置常用语) first, then the quick replies saved for the student's side
        RecyclerView panel = chat.findViewById(R.id.rl_common_word);
        CommonWordsAdapter words = (CommonWordsAdapter) panel.getAdapter();
        StandIn.await(() -> words.getItemCount() == 4);
        assertEquals("我周末都有时间", words.getItem(1).getCommonWords());
        assertEquals("我可以明天到岗", words.getItem(3).getCommonWords());
    }

    /** The row of the list that holds a view with this id: a card found by its view, not by its place. */
    static View card(P2PMessageActivity chat, int id) {
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The employer's task card: the seeker takes the task (a second tap is refused), the task bar shows it; the
     * picture handed in from the bar puts the task in review and counts on the progress bar.
     */
    @Test
    public void takesTaskFromCardAndHandsInItsPicture() throws Exception {
        P2PMessageActivity chat = openChat();
        int assignId = ImHandlers.sendTaskCard(StandIn.server().state, 1, 10001);
        com.google.gson.JsonObject assign = StandIn.server().state.find("im_task_assigns", "id", assignId);
        StandIn.await(() -> listTexts(chat).contains("下载App完成注册") && listTexts(chat).contains("开始任务"));
        card(chat, R.id.tv_task_name).findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> chat.findViewById(R.id.cl_register_task).getVisibility() == View.VISIBLE
                && "0/10".equals(text(chat, R.id.nim_commission_num)));
        assertEquals(2, assign.get("status").getAsInt());
        assertEquals("【下载App完成注册", text(chat, R.id.tv_register_task_tip));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.nim_commission_progress).getVisibility());

        card(chat, R.id.tv_task_name).findViewById(R.id.tv_ok).performClick();
        StandIn.await(() -> ShadowToast.showedToast("任务已领取"));
        assertEquals(2, assign.get("status").getAsInt());

        // The bar's button opens the picture picker; the picked picture is uploaded and handed in.
        chat.findViewById(R.id.tv_register_task_ok).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        File photo = File.createTempFile("task", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(picked)));
        StandIn.await(() -> assign.get("status").getAsInt() == 3
                && chat.findViewById(R.id.cl_register_task).getVisibility() == View.GONE
                && "1/10".equals(text(chat, R.id.nim_commission_num)));
        assertTrue(assign.get("submit_content").getAsString().startsWith("http"));
    }

    /** A blank message is not sent: nothing reaches the server and the list keeps its rows. */
    @Test
    public void blankMessageIsNotSent() throws Exception {
        P2PMessageActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.nim_message_list);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        int stored = NimServer.get().history("im10001", "im20001").size();
        int rows = list.getAdapter().getItemCount();
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText("   ");
        chat.findViewById(R.id.nim_send).performClick();
        StandIn.await(() -> true);
        assertEquals(stored, NimServer.get().history("im10001", "im20001").size());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** The title bar's 更多 opens the chat's settings (the blacklist) for the employer's account. */
    @Test
    public void moreOpensTheChatSettings() throws Exception {
        P2PMessageActivity chat = openChat();
        StandIn.tap(chat.getWindow().getDecorView(), "更多");
        assertEquals("im20001", ChatToolsTest.startedIntent(IMMoreActivity.class).getStringExtra("sessionId"));
    }

    /**
     * 文件 in the chat's "+" panel: the browser opens on the shared storage, and the file chosen there is sent, listed
     * and kept by the IM server.
     */
    @Test
    public void sendsFileChosenFromSharedStorage() throws Exception {
        P2PMessageActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Files.write(new File(android.os.Environment.getExternalStorageDirectory(), "简历.pdf").toPath(), new byte[] {1, 2, 3});
        StandIn.tap(chat.getWindow().getDecorView(), "+");
        StandIn.tap(chat.getWindow().getDecorView(), "文件");
        org.robolectric.shadows.ShadowActivity.IntentForResult browse = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(browse.intent, android.app.Activity.RESULT_CANCELED, null); // left by 返回: nothing sent
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, browse.intent).setup().get();
        StandIn.tap(browser.getWindow().getDecorView(), "简历.pdf");
        // the list takes a row's tap once the row has shown it was pressed
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        shadowOf(chat).receiveResult(browse.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        StandIn.await(() -> NimServer.get().history("im10001", "im20001").stream()
                .anyMatch(m -> "file".equals(m.optString("type")) && m.optString("attach").contains("简历.pdf")));
        assertTrue(listTexts(chat).contains("[文件]"));
    }

    /** The server's wrapped form: {"msg": "<the message as a JSON string>"}. */
    static String wrapped(String... keysAndValues) {
        com.alibaba.fastjson.JSONObject msg = new com.alibaba.fastjson.JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            msg.put(keysAndValues[i], com.alibaba.fastjson.JSON.parse(keysAndValues[i + 1]));
        }
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("msg", msg.toJSONString());
        return o.toJSONString();
    }

    /** The parser picks the attachment by the wrapped sub_type or the plain type; no type gives none. */
    @Test
    public void attachParserDispatchesByType() {
        CustomAttachParser parser = new CustomAttachParser();
        MsgAttachment card = parser.parse(wrapped("sub_type", "201", "job_card", "{'job_title':'促销员'}"));
        assertEquals("促销员", ((PostCardAttachment) card).getData().getJob_title());

        ExchangeContactInformationAttachment exchange = (ExchangeContactInformationAttachment) parser.parse(
                wrapped("sub_type", "208", "notic_type", "'110'", "exchange_message", "'{\\'exchange_message\\':\\'换电话\\'}'"));
        assertEquals("110", exchange.getNoticeType());
        assertEquals("换电话", exchange.getData().getExchange_message());
        // without its notice type, an exchange card is the one about an application
        assertEquals(ExchangeContactInformationAttachment.NOTYPE_APPLYJOB,
                ((ExchangeContactInformationAttachment) parser.parse("{'type':208,'data':{}}")).getNoticeType());

        assertTrue(parser.parse(wrapped("sub_type", "211")) instanceof AutoQAAttachment);
        assertTrue(parser.parse(wrapped("sub_type", "216")) instanceof GuessAskAttachment);
        assertTrue(parser.parse(wrapped("sub_type", "213")) instanceof RegisterTaskCardAttachment);
        assertTrue(parser.parse("{'type':100001}") instanceof CheatGuideAttachment);
        assertTrue(parser.parse("{'type':3}") instanceof DefaultCustomAttachment);
        assertNull(parser.parse(wrapped()));
    }

    /** An auto Q&A reply or a guess-you-ask card written out (as when stored) reads back as the same. */
    @Test
    public void autoQAAndGuessAskReadBackAsWritten() {
        CustomAttachParser parser = new CustomAttachParser();
        AutoQAAttachment qa = (AutoQAAttachment) parser.parse(wrapped("sub_type", "211", "question", "'几点上班？'"));
        MsgAttachment again = parser.parse(qa.toJson(false));
        assertTrue(again instanceof AutoQAAttachment);
        assertEquals("几点上班？", ((AutoQAAttachment) again).getData().getQuestion());

        GuessAskAttachment ask = (GuessAskAttachment) parser.parse(wrapped("sub_type", "216", "askList", "['工资怎么结？']"));
        again = parser.parse(ask.toJson(false));
        assertTrue(again instanceof GuessAskAttachment);
        assertEquals("工资怎么结？", ((GuessAskAttachment) again).getData().getAskList().get(0));
    }
}
