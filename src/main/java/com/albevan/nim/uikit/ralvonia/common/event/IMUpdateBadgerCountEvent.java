/*
 * Holds no data; the event's type alone is the signal.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

public class IMUpdateBadgerCountEvent {
}
