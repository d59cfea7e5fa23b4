/*
 * Fans friend and blacklist events out to registered FriendEventListener objects on the main
 * thread. Each notify method posts a Runnable to a Handler bound to the context's main Looper.
 * When that Runnable runs, it copies the listener list under this object's monitor and calls the
 * matching callback on each listener in registration order. Registration and copying share the
 * monitor, so adding or removing a listener during delivery cannot disturb a loop already in
 * progress.
 */
package com.altato;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendEventNotifier {

	private List<FriendEventListener> listeners;

	private Handler handler;

	public FriendEventNotifier(Context context) {
		listeners = new ArrayList<>();
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * Iterating this copy instead of the live list keeps a listener that unregisters itself inside
	 * a callback from breaking the loop.
	 */
	private synchronized List<FriendEventListener> snapshotListeners() {
		return new ArrayList<>(listeners);
	}

	/**
	 * Returns as soon as the post is made. The same accounts list is handed to every listener
	 * later on the main thread, so the caller should not change it afterwards.
	 */
	public synchronized void notifyUserAddedToBlackList(List<String> accounts) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The copy is taken when the Runnable runs, not when notify was called, so a
				// listener registered in between still gets this event.
				Iterator<FriendEventListener> it = snapshotListeners().iterator();
				while (it.hasNext()) {
					FriendEventListener listener = it.next();
					listener.onAddUserToBlackList(accounts);
				}
			}
		});
	}

	public synchronized void notifyFriendsAddedOrUpdated(List<String> accounts) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Iterator<FriendEventListener> it = snapshotListeners().iterator();
				while (it.hasNext()) {
					FriendEventListener listener = it.next();
					listener.onAddedOrUpdatedFriends(accounts);
				}
			}
		});
	}

	public synchronized void notifyFriendsDeleted(List<String> accounts) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Iterator<FriendEventListener> it = snapshotListeners().iterator();
				while (it.hasNext()) {
					FriendEventListener listener = it.next();
					listener.onDeletedFriends(accounts);
				}
			}
		});
	}

	public synchronized void notifyUserRemovedFromBlackList(List<String> accounts) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Iterator<FriendEventListener> it = snapshotListeners().iterator();
				while (it.hasNext()) {
					FriendEventListener listener = it.next();
					listener.onRemoveUserFromBlackList(accounts);
				}
			}
		});
	}

	/**
	 * True adds the listener and false removes it, and a null listener is ignored. Registering one
	 * listener twice adds it twice, so it is called twice, and one unregister call removes only
	 * one of those entries.
	 */
	public synchronized void registerListener(FriendEventListener listener, boolean regOrUnreg) {
		if (listener == null) {
			return;
		}
		if (regOrUnreg) {
			listeners.add(listener);
		} else {
			listeners.remove(listener);
		}
	}
}
