/*
 * Holds an enterprise-side auto-reply payload as an AutoReplyBean, parsed from and packed to JSON
 * with fastjson. setData lets code build one for sending.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.AutoReplyBean;

public class EntAutoReplyAttachment extends CustomAttachment {


    private AutoReplyBean data;

    /**
     * The package-private constructor limits creation to classes in this package, such as
     * CustomAttachParser.
     */
    EntAutoReplyAttachment() {
        super(CustomAttachmentType.EntAutoReplyContact);
    }

    public AutoReplyBean getData() {
        return data;
    }

    @Override
    protected JSONObject packData() {
        // While data is still null, JSON.toJSON gives null, and CustomAttachParser.packData then
        // leaves out the data key.
        return (JSONObject) JSON.toJSON(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JSON.parseObject(data.toJSONString(), AutoReplyBean.class);
    }


    public void setData(AutoReplyBean data) {
        this.data = data;
    }
}
