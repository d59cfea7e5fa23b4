package cc.ralvonia.messagelibrary.nim.imEvent;

import com.altato.TeamMemberObserver;

/**
 * How a chat partner's online state is described (the chat screen's subtitle). Online states are not
 * published to this app, so there is nothing to show.
 */
public class DemoOnlineStateContentProvider implements TeamMemberObserver {
    @Override
    public String getSimpleDisplay(String account) {
        return "";
    }

    @Override
    public String getDetailDisplay(String account) {
        return "";
    }
}
