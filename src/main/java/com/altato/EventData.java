package com.altato;

/**
 * An event an EventDispatcher passes to a FloatingView.
 */
public class EventData {
}
