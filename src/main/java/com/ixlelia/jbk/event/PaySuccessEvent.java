/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.ixlelia.jbk.event;


public class PaySuccessEvent {
}
