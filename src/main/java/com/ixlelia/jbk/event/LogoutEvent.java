/*
 * Empty event posted on the default EventBus by App.logout after credentials are cleared.
 */
package com.ixlelia.jbk.event;


public class LogoutEvent {
}
