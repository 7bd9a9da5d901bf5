/*
 * Calls run() once on start(), then from any update() that finds more than interval milliseconds
 * since the last call; subclasses override run().
 */
package com.selsatia.utils;

public class MyTimer {

	long startTime;
	int interval;

	public MyTimer(int interval)
	{
		this.interval = interval;	
	}

	public void update()
	{
		if(System.currentTimeMillis() - startTime > interval)
		{
			run();
			startTime = System.currentTimeMillis();
		}
	}

	public void start()
	{
		startTime = System.currentTimeMillis();
		run();
	}

	public void run()
	{

	}


}
