/*
 * An empty class: it declares no fields or methods.
 */
package com.fendetor.splash;

public class InitAppEvent {
}
