package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

/**
 * Values of the outer "type" or inner "sub_type". Changing one stops messages that carry the old
 * value from matching their class.
 */
public interface CustomAttachmentType {

    int Sticker = 3; // 贴纸
    int Text = 200; // 默认类
    int PostCard = 201; // 名片类
    int EntAutoReplyContact = 207;//企业端自动回复
    int ExchangeContactInformation = 208;//交换联系方式
    int CustomTip = 100002;//自定义消息专用：提示
    int CheatGuide = 100001;//攻略消息
    int AutoQA = 211;//自动问答回复
    int RegisterTaskSettlementCard = 214; // 结算卡片
    int RegisterTaskCard = 213; // 报名任务卡片
    int GuessAskCard = 216; // 猜你想问卡片
}
