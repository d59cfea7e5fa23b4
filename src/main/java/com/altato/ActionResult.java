package com.altato;

/**
 * What an asynchronous post to the host delivers; the lifecycle scope of such a post is typed by it.
 */
public class ActionResult {
}
