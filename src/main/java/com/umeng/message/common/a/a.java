package com.umeng.message.common.a;

/**
 * Empty type. The tag manager created by reflection in com.umeng.message.b.a is cast to it.
 */
public interface a {
}
