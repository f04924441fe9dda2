package com.android.project.pro.eventbus;

/**
 * The event that screens receive in subBusComming; no screen posts one yet, so it carries
 * nothing.
 */
public class EventCenter {
}
