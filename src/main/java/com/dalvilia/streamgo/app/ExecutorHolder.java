/*
 * Holds the single AppEventBus instance, created when this class loads.
 */
package com.dalvilia.streamgo.app;

public class ExecutorHolder {

	public static AppEventBus executor = new AppEventBus();

}
