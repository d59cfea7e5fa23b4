/*
 * Holds a job card as a PostCardBean. The parser supplies only the "job_card" object from the
 * inner message, and fastjson binds it onto the bean here. setData lets a sender fill the bean,
 * and packData turns it back into JSON.
 */
package cc.ralvonia.messagelibrary.nim.session.extension.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albevan.nim.uikit.ralvonia.common.roomdb.bean.PostCardBean;

public class PostCardAttachment extends CustomAttachment {


    private PostCardBean data = null;

    public PostCardAttachment() {
        super(CustomAttachmentType.PostCard);
    }

    public PostCardBean getData() {
        return data;
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        String logStr = "PostCardAttachment:" + data.toJSONString();
        this.data = JSON.parseObject(data.toJSONString(), PostCardBean.class);
    }

    public void setData(PostCardBean data) {
        this.data = data;
    }

}
