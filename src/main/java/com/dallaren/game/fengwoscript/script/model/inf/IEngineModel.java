/*
 * Contract ScriptManager forwards to: run, stop and query a Script4Run, start or stop the color
 * loop, read two coordinates.
 */
package com.dallaren.game.fengwoscript.script.model.inf;

import com.cyjh.mobileanjian.ipc.stuff.Script4Run;

public interface IEngineModel {
	
	boolean isRunningScript();
	
	void runScriptInner(Script4Run script);
	
	void stopScript();
	
	void initScriptListener();
	
	void findColorLoop();
	
	void stopColorLoop();
	
	int getTYTPointX();
	
	int getTYTPointY();

}
