/*
 * Holds one process-wide debug flag, true by default. Any caller can change it through the static
 * setter, and every reader then sees the new value.
 */
package com.misaza.dailydazhou.tools;

public class ToolsSetting {

	// 是否是debug模式
	private static boolean isDebugMode = true;

	public static boolean isDebugMode() {
		return isDebugMode;
	}

	public static void setDebugMode(boolean isDebugMode) {
		ToolsSetting.isDebugMode = isDebugMode;
	}

}
