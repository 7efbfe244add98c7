/*
 * Has no fields or methods; the class type alone carries its meaning.
 */
package com.torvevan.eventbus;

public class ApiLoginRequiredEvent {
}
