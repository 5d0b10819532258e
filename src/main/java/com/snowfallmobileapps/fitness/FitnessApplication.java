/*
 * Stores the running Application in a static field when the process starts, so getInstance()
 * returns null until onCreate has run, and creates a single analytics Tracker the first time one
 * is asked for.
 */
package com.snowfallmobileapps.fitness;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's process-wide instance and its analytics tracker.
 */
public class FitnessApplication extends Application {

	private static FitnessApplication instance;

	private Tracker tracker;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static FitnessApplication getInstance() {
		return instance;
	}

	/**
	 * Synchronized so that two threads asking at the same moment get one shared Tracker.
	 */
	public synchronized Tracker getTracker() {
		if (tracker == null) {
			tracker = new Tracker();
		}
		return tracker;
	}
}
