package cc.ralvonia.messagelibrary.nim.imEvent;

import com.altato.SessionObserver;

/**
 * The app's push-content hooks for sent messages: the SDK's default texts are kept.
 */
public class DemoPushContentProvider implements SessionObserver {
}
