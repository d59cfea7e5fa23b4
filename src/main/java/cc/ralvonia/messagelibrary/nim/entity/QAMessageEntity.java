/*
 * Carries a customer-service message's send result as an integer code.
 */
package cc.ralvonia.messagelibrary.nim.entity;

/**
 * describe：客服中心消息
 */
public class QAMessageEntity {

    private int sendResult;

    public int getSendResult() {
        return sendResult;
    }

    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }

    public boolean timeOut() {
        // True only when the code is exactly 1.
        return sendResult == 1;
    }

}
