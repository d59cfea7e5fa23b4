/*
 * Holds one server flag that decides whether a third-party platform binding tip is shown.
 */
package cc.ralvonia.messagelibrary.nim.entity;

/**
 * 是否显示第三方平台绑定提示
 */
public class AccountThirdPlatBindTipsEntity {

    private int is_tip;

    public int getIs_tip()
    {
        return is_tip;
    }

    public boolean isShowTip() {
        // Only exactly 1 shows the tip.
        return is_tip == 1;
    }

    public void setIs_tip(int is_tip)
    {
        this.is_tip = is_tip;
    }

}
