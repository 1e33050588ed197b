/*
 * Android activity that takes all its behaviour from Capacitor's BridgeActivity and overrides
 * nothing.
 */
package com.syvolix.casa;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
