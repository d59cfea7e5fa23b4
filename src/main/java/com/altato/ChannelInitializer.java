/*
 * Sets up the NIM chat layer and opens chats. init registers a parser for the custom attachments
 * with the SDK's message service. It then links nine attachment classes each to the view holder
 * that draws it. Finally it sets a one-to-one input panel whose only extra action is sending a
 * file. startP2PSession and startTeamSession pass straight on to ChatFacade.
 */
package com.altato;

import android.content.Context;

import cc.ralvonia.messagelibrary.nim.session.action.FileAction;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.AutoQAAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CheatGuideAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomAttachParser;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.CustomTipAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.EntAutoReplyAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.ExchangeContactInformationAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.GuessAskAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.PostCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.attachment.RegisterTaskSettlementCardAttachment;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.IMRegisterTaskCard;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.IMRegisterTaskSettlementCard;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderAutoQA;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderCheatGuideTip;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderCustomTip;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderEntAutoReply;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderExchangeContactInformation;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderGuessAsk;
import cc.ralvonia.messagelibrary.nim.session.extension.viewholder.ImMsgViewHolderPostCard;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;

/**
 * Sets up the chats: the custom attachments' parser, the view holder of each attachment and the one-to-one chat's
 * "more" actions (文件); opens chats.
 */
public class ChannelInitializer {

    /**
     * Each call registers everything again, so it is meant to run once during setup.
     */
    public static void init() {
        // The parser goes to the SDK's MsgService so that custom messages arrive as these
        // attachment objects. The view-holder mappings below are keyed by those classes.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each call pairs one attachment class with its view holder; nine pairs follow, one per
        // custom message type.
        ChatFacade.registerAttachmentViewHolder(PostCardAttachment.class, ImMsgViewHolderPostCard.class);
        ChatFacade.registerAttachmentViewHolder(CustomTipAttachment.class, ImMsgViewHolderCustomTip.class);
        ChatFacade.registerAttachmentViewHolder(EntAutoReplyAttachment.class, ImMsgViewHolderEntAutoReply.class);
        ChatFacade.registerAttachmentViewHolder(AutoQAAttachment.class, ImMsgViewHolderAutoQA.class);
        ChatFacade.registerAttachmentViewHolder(ExchangeContactInformationAttachment.class, ImMsgViewHolderExchangeContactInformation.class);
        ChatFacade.registerAttachmentViewHolder(CheatGuideAttachment.class, ImMsgViewHolderCheatGuideTip.class);
        ChatFacade.registerAttachmentViewHolder(GuessAskAttachment.class, ImMsgViewHolderGuessAsk.class);
        ChatFacade.registerAttachmentViewHolder(RegisterTaskCardAttachment.class, IMRegisterTaskCard.class);
        ChatFacade.registerAttachmentViewHolder(RegisterTaskSettlementCardAttachment.class, IMRegisterTaskSettlementCard.class);
        InputPanelExtension p2p = new InputPanelExtension();
        // A new list is assigned, so the panel's extra actions are exactly the FileAction added
        // next.
        p2p.actions = new ArrayList<>();
        p2p.actions.add(new FileAction());
        ChatFacade.setCurrentSession(p2p);
    }

    /**
     * Opens a one-to-one chat with the given NIM account.
     */
    public static void startP2PSession(Context context, String account) {
        ChatFacade.startSession(context, account);
    }

    /**
     * Opens the chat through ChatFacade.startSuperTeamSession, so teamId must be the id of a super
     * team.
     */
    public static void startTeamSession(Context context, String teamId) {
        ChatFacade.startSuperTeamSession(context, teamId);
    }
}
